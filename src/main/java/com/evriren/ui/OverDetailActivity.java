/*
 * Shows the details of one overtime record. onCreate reads the record id from the launching
 * Intent, binds the views, styles the status bar and then calls initData. initData hands the
 * stored phone number and that id to a presenter, and fills the labels when the presenter reports
 * success. requestLeaveDetailUrl is a second path: it posts the same two values itself as
 * Des3-encoded JSON, decodes the reply and fills the type, time and reason labels from it. The
 * back arrow closes the screen with a slide-out animation.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltelio.model.Jb_details_Modle;
import com.caltelio.presenter.Jb_detail_Presenter;
import com.evriren.bean.JbDetailsBean;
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

public class OverDetailActivity extends BaseActivity {
    private static final String TAG = "OverDetailActivity";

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
    @BindView(R.id.houst_time)
    TextView houst_time;
    @BindView(R.id.tv_jjr)
    TextView tv_jjr;
    /**
     * Id of the record to show. It stays null when the Intent has no "leaveId" extra, and is then
     * passed on as null.
     */
    private String leaveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_detail);
        // getStringExtra returns null for a missing key rather than throwing, so this catch only
        // logs unexpected failures.
        try {
            leaveId = getIntent().getStringExtra("leaveId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binding must come after setContentView, because ButterKnife looks the annotated views up
        // in the inflated layout. It must also come before initData, whose callback writes into
        // those views.
        ButterKnife.bind(OverDetailActivity.this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        initData();
    }

    private void initData() {
        // The anonymous Jb_details_Modle is the presenter's callback. onCallSuccess copies fields
        // of the bean's re_value straight into the labels, and onCallError leaves the screen
        // unchanged.
        Jb_detail_Presenter jb_detail_presenter = new Jb_detail_Presenter(this, new Jb_details_Modle() {
            @Override
            public void onCallSuccess(JbDetailsBean mPoolBean) {
                tvLeaveType.setText(mPoolBean.re_value.isBusinessType);
                tvStartTime.setText(mPoolBean.re_value.startTime);
                tvEndTime.setText(mPoolBean.re_value.endTime);
                tvLeaveCause.setText(mPoolBean.re_value.overTimeRemake);
                // Appends the hours unit, so an overTimeDate of "3" shows as "3 小时".
                houst_time.setText(mPoolBean.re_value.overTimeDate+" 小时");
                // Written as "0".equals(...) so that a null flag falls through to "否" instead of
                // throwing.
                tv_jjr.setText("0".equals(mPoolBean.re_value.isVacations) ? "是" : "否");
                //0 是   1 否
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        // The phone number is read from shared preferences under "PHONE". The presenter drives the
        // request and then calls back into the model above.
        jb_detail_presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(context, "PHONE"),leaveId);
    }

    /**
     * Posts currentPhone and leaveId as one JSON object encoded with Des3. If building or encoding
     * fails, the exception is only logged and an empty param string is sent.
     */
    private void requestLeaveDetailUrl(String currentPhone, String leaveId) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("leaveId", leaveId);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapi/api/UappAttendanceReport/leave/getLeaveInfoDetail", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply body is itself Des3-encoded, so it is decoded before JSON parsing.
                    // Any decode or parse error lands in the catch and leaves the labels
                    // unchanged.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // re_code "0" carries the data in re_value. Codes -3, -4 and -5 show the
                    // server message and return to the login screen; any other code only shows the
                    // message.
                    if ("0".equals(re_code)) {
                        // If re_value is absent, optJSONObject returns null and the next line
                        // throws, which the catch below absorbs.
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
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
                        SysUtils.backLoginActivity(OverDetailActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked() {
        finish();
        // The exit animation is set right after finish so the screen slides out to the right
        // instead of using the default transition.
        overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
    }
}
