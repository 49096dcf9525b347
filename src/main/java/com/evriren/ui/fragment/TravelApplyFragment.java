/*
 * Collects a travel application made of a title plus one or more detail rows, which are edited
 * through TravelTripAdapter, and submits it. On start it fetches the travel types and hands them
 * to the adapter. Adding a row appends a placeholder to datas, redraws the list and reports the
 * new row's index to the registered OnAddDetailListener. Submitting checks the title, reads the
 * adapter's map of TravelDataBean values and checks every row field by field. It then turns the
 * rows into a JSON array with Gson and posts them Des3-encoded, together with the title and the
 * stored PHONE preference.
 */
package com.evriren.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.caltelio.bean.ZsBean;
import com.evriren.bean.TravelDataBean;
import com.evriren.frame.TravelTripAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 出差申请
 */
public class TravelApplyFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "TravelApplyFragment";
    private TravelTripAdapter adapter;
    /**
     * Holds one placeholder string per detail row. In this class only its size is used; the values
     * the user enters come from the adapter's data bean map.
     */
    private List<String> datas = new ArrayList<>();
    private TravelApplyFragment fragment;
    private LoadingDialog loadingDialog;
    private RecyclerView rvTripdetails;
    private EditText edtTitle;
    private LinearLayout llAddtrip;
    private TextView tvSubmit;
    /**
     * Filled by initData; each ZsBean gets only a name.
     */
    private List<ZsBean> travelTypes = new ArrayList<>();
    /**
     * Must be set through setOnAddDetailListener before the add-detail button is clicked, because
     * onClick calls it without a null check.
     */
    private OnAddDetailListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_travel_apply;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        fragment = TravelApplyFragment.this;
        loadingDialog = new LoadingDialog(mActivity);
        edtTitle = (EditText) view.findViewById(R.id.edt_travel_title);
        llAddtrip = (LinearLayout) view.findViewById(R.id.ll_add_detail);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        rvTripdetails = (RecyclerView) view.findViewById(R.id.rv_details);
        // The list's own vertical scrolling is switched off, so touches never scroll the
        // RecyclerView itself.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity) {
            //禁止列表自身纵向滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TravelTripAdapter(mActivity, fragment);
        adapter.setDatas(datas);
        rvTripdetails.setLayoutManager(manager);
        // Declared before setAdapter, because RecyclerView throws if this changes once the adapter
        // has registered observers.
        adapter.setHasStableIds(true);//使用稳定的item id
        rvTripdetails.setAdapter(adapter);
        initListener();
        initData();
    }

    private void initListener() {
        llAddtrip.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * The travel types come from roleList in the decoded reply. A nonzero re_code or an empty
     * roleList leaves travelTypes and the adapter untouched and shows no message.
     */
    private void initData() {
        loadingDialog.show();
        String url = "http://iot-app.example:9090/uapi/api/UappAttendanceReport/travel/getTravelTypeList";
        OkHttpUtil.postAddHeader(mActivity, null, url, "", new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        JSONArray roleList = valueObj.optJSONArray("roleList");
                        if (roleList != null && roleList.length() > 0) {
                            for (int i = 0; i < roleList.length(); i++) {
                                ZsBean zsBean = new ZsBean();
                                // Each entry is cast to String. Any other JSON type throws, which
                                // reaches the catch block and shows the time-out toast.
                                zsBean.setName((String) roleList.get(i));
                                // Appended to whatever travelTypes already holds; the list is
                                // never cleared first.
                                travelTypes.add(zsBean);
                            }
                            adapter.setTravelTypes(travelTypes);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }


            }

            @Override
            public void onFailure(String error) {
                // A failure only hides the dialog; no message is shown.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_detail://添加出差详情
                // Each click adds one row. For example, with two rows, datas grows to size 3 and
                // the listener receives index 2.
                datas.add("1");
                adapter.setDatas(datas);
                adapter.notifyDataSetChanged();
                listener.onAddDetailListener(datas.size() - 1);
                break;
            case R.id.tv_submit://提交
                // The title is checked first. Then getTravelDetailStr checks the rows; it shows
                // its own toast and returns an empty string on any problem, and in that case
                // nothing is posted.
                String travelTitle = edtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(travelTitle)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_input_title));
                } else {
                    Map<Integer, TravelDataBean> dataBeanMap = adapter.getDataBeanMap();
                    String strokeDataList = getTravelDetailStr(dataBeanMap);
                    if (!TextUtils.isEmpty(strokeDataList)) {
                        // The phone number is read from preferences under the key PHONE at submit
                        // time.
                        String currentPhone = PreferencesUtils.getSharePreStr(mActivity, "PHONE");
                        requestSubmitTravelUrl(currentPhone, travelTitle, strokeDataList);
                    }
                }
                break;
        }
    }

    //提交出差申请
    private void requestSubmitTravelUrl(String currentPhone, String travelTitle, String strokeDataList) {
        // Switches the dialog title to the submitting text; it is not set back afterwards.
        loadingDialog.setTitle(getString(R.string.submiting));
        loadingDialog.show();
        String url = "http://iot-app.example:9090/uapi/api/UappAttendanceReport/travel/addTravelInfo";
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("travelTitle", travelTitle);
            jsonParam.put("strokeDataList", strokeDataList);
            // If encoding throws, param stays an empty string and the post still goes out.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, loadingDialog, url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // Success only shows the server message; the title and rows are left as
                        // they are.
                        ToastUtil.showToast(mActivity, re_msg);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
            }
        });

    }

    /**
     * @return 将数据转化为json格式
     * travelType              出差类型
     * travelAddress          出差地点
     * startTime              开始时间
     * endTime                结束时间
     * peerUserName           同行人员
     * travelRemake           出差事由
     */
    private String getTravelDetailStr(Map<Integer, TravelDataBean> dataBeanMap) {
        // An empty string is returned both when there are no rows and when any row is invalid, and
        // the caller treats the two cases the same.
        String result = "";
        if (dataBeanMap.size() == 0) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_add_travel_detail));
            return result;
        }
        List<TravelDataBean> beanList = new ArrayList<>();
        // Rows are checked in the map's iteration order. The loop stops at the first bad field of
        // the first bad row, so only one toast appears.
        for (Map.Entry<Integer, TravelDataBean> entry : dataBeanMap.entrySet()) {
            TravelDataBean travelDataBean = entry.getValue();
            if (TextUtils.isEmpty(travelDataBean.travelType)) {
                ToastUtil.showToast(mActivity, getString(R.string.plz_choose_travel_type));
                break;
            } else if (TextUtils.isEmpty(travelDataBean.travelAddress)) {
                ToastUtil.showToast(mActivity, getString(R.string.plz_input_travel_addr));
                break;
            } else if (TextUtils.isEmpty(travelDataBean.startTime)) {
                ToastUtil.showToast(mActivity, getString(R.string.plz_choose_start_time));
                break;
            } else if (TextUtils.isEmpty(travelDataBean.endTime)) {
                ToastUtil.showToast(mActivity, getString(R.string.plz_choose_end_time));
                break;
            } else if (travelDataBean.endTime.compareTo(travelDataBean.startTime) < 0) {
                ToastUtil.showToast(mActivity, getString(R.string.plz_choose_end_time));
                break;
            } else if (TextUtils.isEmpty(travelDataBean.peerUserName)) {
                ToastUtil.showToast(mActivity, getString(R.string.plz_input_peer_name));
                break;
            } else if (TextUtils.isEmpty(travelDataBean.travelRemake)) {
                ToastUtil.showToast(mActivity, getString(R.string.plz_input_travel_cause));
                break;
            } else {
                beanList.add(travelDataBean);
            }

        }
        // beanList reaches the map's size only when no break happened, meaning every row passed.
        // For example, with three rows where the second lacks an address, beanList holds 1 bean,
        // not 3, so result stays empty.
        if (beanList.size() != 0 && beanList.size() == dataBeanMap.size()) {
            result = new Gson().toJson(beanList);
        }
        return result;
    }

    /**
     * 设置添加出差详情的监听
     */
    public void setOnAddDetailListener(OnAddDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the 0-based index of the row that was just added.
     */
    public interface OnAddDetailListener {
        void onAddDetailListener(int position);
    }
}
