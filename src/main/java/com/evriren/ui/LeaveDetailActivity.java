/*
 * Shows one leave record. onCreate takes leaveId from the launching intent, initData pairs it with
 * the PHONE preference, and requestLeaveDetailUrl posts both as Des3-encrypted JSON. On re_code
 * "0" the decoded re_value fills the type, start, end and cause views. ButterKnife.bind runs
 * before initData because the success callback writes to the bound views.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import org.json.JSONObject;

public class LeaveDetailActivity extends BaseActivity {
    private static final String TAG = "LeaveDetailActivity";
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_leave_cause)
    TextView tvLeaveCause;
    private String leaveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_detail);
        try{
            // A missing extra leaves leaveId null; the request is still sent.
            leaveId = getIntent().getStringExtra("leaveId");
        }catch (Exception e){
            e.printStackTrace();
        }

        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this,true);
        StatusBarModeUtil.setStatusBarMode(this,false);
        initData();

    }

    private void initData() {
        requestLeaveDetailUrl(PreferencesUtils.getSharePreStr(context, "PHONE"),leaveId);
    }

    private void requestLeaveDetailUrl(String currentPhone, String leaveId) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("leaveId", leaveId);
            // If building or encrypting the JSON throws, param stays empty and the post below
            // still goes out with an empty body.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://api.example:9090/uapi/api/UappAttendanceReport/leave/getLeaveInfoDetail", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = null;
                    String decodeResult = Des3.decode(result);
                    resultObj = new JSONObject(decodeResult);

                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // optString yields an empty string for a missing field, which blanks that
                        // view instead of throwing. A missing re_value makes these calls throw,
                        // which ends in the catch and leaves all four views unchanged.
                        String leaveType = valueObj.optString("leaveType");
                        String startTime = valueObj.optString("startTime");
                        String endTime = valueObj.optString("endTime");
                        String leaveRemake = valueObj.optString("leaveRemake");

                        tvLeaveType.setText(leaveType);
                        tvStartTime.setText(startTime);
                        tvEndTime.setText(endTime);
                        tvLeaveCause.setText(leaveRemake);

                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(LeaveDetailActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Transport failures are ignored, so the views keep their layout text.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
        // Applied after finish so the slide animation covers this screen's exit.
        overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
    }
}
