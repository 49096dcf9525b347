/*
 * Shows the detail of one business trip: a title and a non-scrolling list of its legs. The trip id
 * comes from the "travelId" intent extra and the phone from the preferences key "PHONE". Both are
 * put into a JSON object, Des3-encrypted and posted. The response is decrypted, and each entry of
 * "strokeList" becomes a TravelDataBean appended to the list the adapter was given. Session codes
 * "-3", "-4" and "-5" call backLoginActivity, other error codes show the server message, and both
 * network failure and parse errors show the time_out string.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.bean.TravelDataBean;
import com.evriren.frame.TravelDetailAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 出差行查看详情
 */
public class TravelDetailActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.menu_title)
    TextView menuTitle;
    @BindView(R.id.tv_travel_title)
    TextView tvTravelTitle;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    /**
     * Handed to the adapter in onCreate and appended to by the response handler.
     */
    private List<TravelDataBean> dataBeanList = new ArrayList<>();
    private TravelDetailAdapter adapter;
    /**
     * Null when the intent has no "travelId" extra. It is still sent in the request.
     */
    private String travelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_detail);
        try {
            // getStringExtra returns null rather than throwing when the extra is missing.
            travelId = getIntent().getStringExtra("travelId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must follow setContentView, since binding looks up views in the inflated layout, and
        // must precede any use of rvDetails.
        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // Vertical scrolling is off, so the list does not take vertical drags itself.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new TravelDetailAdapter(context);
        adapter.setDatas(dataBeanList);
        rvDetails.setLayoutManager(manager);
        rvDetails.setAdapter(adapter);
        // Runs after the adapter is attached so the response can fill the list it displays.
        initData();
    }

    private void initData() {
        requestTravelDetailUrl(PreferencesUtils.getSharePreStr(context, "PHONE"), travelId);

    }

    private void requestTravelDetailUrl(String currentPhone, String travelId) {
        JSONObject jsonParam = new JSONObject();
        // Stays empty if building or encrypting the JSON throws. The request is still posted with
        // the empty body.
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("travelId", travelId);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result string is Des3-decrypted before it is parsed as JSON.
        OkHttpUtil.postAddHeader(context, null, "http://app-server.example:9090/uapi/api/UappAttendanceReport/travel/getTravelInfoDetail", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // A missing "re_value" gives null, so optString throws and the catch shows the
                    // time_out message.
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String travelTitle = valueObj.optString("travelTitle");
                        tvTravelTitle.setText(travelTitle);
                        JSONArray strokeList = valueObj.optJSONArray("strokeList");
                        // An empty or missing strokeList leaves the list unchanged and skips the
                        // notify.
                        if (strokeList != null && strokeList.length() > 0) {
                            for (int i = 0; i < strokeList.length(); i++) {
                                // An entry that is not a JSON object throws ClassCastException,
                                // which the catch turns into the time_out message.
                                JSONObject strokeObj = (JSONObject) strokeList.get(i);
                                String travelType = strokeObj.optString("travelType");
                                String travelAddress = strokeObj.optString("travelAddress");
                                String peerUserName = strokeObj.optString("peerUserName");
                                String travelRemake = strokeObj.optString("travelRemake");
                                String startTime = strokeObj.optString("startTime");
                                String endTime = strokeObj.optString("endTime");
                                String strokeId = strokeObj.optString("strokeId");
                                // The constructor order differs from the read order: startTime and
                                // endTime come before peerUserName and travelRemake.
                                TravelDataBean travelDataBean = new TravelDataBean(travelType, travelAddress, startTime, endTime, peerUserName, travelRemake, strokeId);
                                dataBeanList.add(travelDataBean);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        // The message is shown before backLoginActivity is called with this
                        // activity.
                        SysUtils.backLoginActivity(TravelDetailActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or decrypt failure shows the same time_out message as a network
                    // failure.
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed request leaves the title and list empty and shows the time_out message.
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
        // Called after finish so the closing transition uses these slide animations.
        overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
    }
}
