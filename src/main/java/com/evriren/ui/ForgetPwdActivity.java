/*
 * Runs the first step of password recovery: the user enters a phone number, requests a
 * verification code, types it, and the server checks the code before ModifyPwdActivity opens. Both
 * requests build a small JSON object, encode it with Des3, post it through OkHttpUtil and decode
 * the reply with Des3 before reading re_code, where "0" means success. The number is stored in
 * phoneNum when a code is requested, and that stored value, not the field's current text, is what
 * the check sends. A java.util.Timer drives a countdown on the request button through the shared
 * sec counter, and onDestroy cancels it.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.VertificationUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.IotRelativeLayout;
import com.evriren.view.IotTextView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ForgetPwdActivity";
    private EditText edtPhoneNum;
    private EditText edtVerifyCode;
    private IotTextView iotBtnGetVerify;
    private TextView tvNext;
    /**
     * Seconds shown in the countdown label; each tick decrements it and it is reset to 60 when the
     * countdown ends.
     */
    private int sec = 60;
    private Timer timer;
    private IotRelativeLayout iotBack;
    /**
     * Assigned only when the get-code button is pressed; the next-step check sends this value, so
     * it stays empty if no code was requested on this screen.
     */
    private String phoneNum = "";//手机号码
    /**
     * Passed on unchanged to ModifyPwdActivity; it becomes null when the intent has no "modify"
     * extra, since getStringExtra returns null then.
     */
    private String modify = "";
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        //设置沉浸式状态栏
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);

        // 获取Activity传过来的值
        String setting = null;
        // Both reads share one try, so if the first throws, setting stays null and the default
        // title is kept.
        try {
            modify = getIntent().getStringExtra("modify");
            setting = getIntent().getStringExtra("setting");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvTitle = (TextView) findViewById(R.id.menu_title);
        // Any non-empty "setting" extra switches the title to the modify-password text; its actual
        // value is not otherwise used.
        if (!TextUtils.isEmpty(setting)) {
            tvTitle.setText(getString(R.string.modify_password));
        }

        // 获取控件
        edtPhoneNum = (EditText) findViewById(R.id.edt_phone_num);//手机号码
        edtVerifyCode = (EditText) findViewById(R.id.edt_verify_code);//验证码
        iotBtnGetVerify = (IotTextView) findViewById(R.id.iot_btn_get_verify);//获取验证码
        tvNext = (TextView) findViewById(R.id.tv_next);//下一步
        iotBack = (IotRelativeLayout) findViewById(R.id.iot_back);//返回

        initListener();
    }

    private void initListener() {
        iotBtnGetVerify.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        iotBack.setOnClickListener(this);
        // Keeps the next button disabled and grey while the trimmed code is empty, so whitespace
        // alone does not enable it.
        edtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                String verifyCode = edtVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundResource(R.drawable.login_btn_gray_bg);
                } else {
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundResource(R.drawable.login_btn_bg);
                }
            }
        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iot_back: // 返回
                finish();
                break;
            case R.id.iot_btn_get_verify: //获取验证码
                phoneNum = edtPhoneNum.getText().toString().trim();
                // Emptiness is tested before format, so an empty field gets the empty-number
                // message rather than the invalid-format one.
                if (TextUtils.isEmpty(phoneNum)) {//号码为空
                    ToastUtil.showToast(context, UIUtils.getResString(R.string.empty_phone_num));
                } else if (!VertificationUtil.VerPhone(phoneNum)) {//号码格式错误
                    ToastUtil.showToast(context, UIUtils.getResString(R.string.plz_input_valid_phone_num));
                } else {
                    getVerifyCode(phoneNum);
                }
                break;
            case R.id.tv_next: //下一步
                // The watcher already controls whether this button is enabled, but this check
                // still stops an empty code from being sent.
                final String verifyCode = edtVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast(context, UIUtils.getResString(R.string.plz_input_verify_code));
                } else {
                    requestValidCode(phoneNum, verifyCode);
                }
                break;
        }
    }

    /**
     * 验证验证码是否有效
     */
    private void requestValidCode(final String phoneNum, String verifyCode) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("accNbr", phoneNum);
            jsonParam.put("validCode", verifyCode);
            // If building or encoding throws, param keeps its initial empty value and is posted as
            // is.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapp/loginApp/IValidPublicRISCValidCode.action", param, new OkHttpRequestCallback() {
            @Override public void onSuccess(String result) {
                try {
                    // The reply body is itself Des3-encoded JSON; a decode or parse failure falls
                    // into the catch and shows the time-out message.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Only re_code "0" counts as a valid code; any other value shows the server's
                    // re_msg.
                    if ("0".equals(re_code)) {
                        Intent intent = new Intent(context, ModifyPwdActivity.class);
                        intent.putExtra("accNbr", phoneNum);
                        intent.putExtra("modify", modify);
                        // The number and the modify value travel as extras, and this screen
                        // finishes so Back from the next step does not return here.
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override public void onFailure(String error) {
                // Transport failures show the callback's error text directly.
                ToastUtil.showToast(context, error);
            }
        });
    }

    /**
     * 验证码获取
     */
    private void getVerifyCode(String phoneNum) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("accNbr", phoneNum);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapp/loginApp/IGetPublicRISCValidCode.action", param, new OkHttpRequestCallback() {
            @Override public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // The countdown starts only after the server accepts the request, so a
                        // rejected number leaves the button enabled.
                        doTimer();
                        // optJSONObject returns null when re_value is missing or not an object; a
                        // null here throws inside the try and shows the time-out message instead.
                        String msg = re_value.optString("msg");
                        ToastUtil.showToast(context, msg);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override public void onFailure(String error) {
                ToastUtil.showToast(context, error);
            }
        });
    }

    /**
     * 定时器
     */
    private void doTimer() {
        // 倒计时按钮不可点击
        iotBtnGetVerify.setEnabled(false);
        // The label is built from the re_send, right_kuohu and second strings around sec, so the
        // first label shows 60.
        iotBtnGetVerify.setText(UIUtils.getResString(R.string.re_send) + sec + UIUtils.getResString(R.string.right_kuohu) + UIUtils.getResString(R.string.second));
        // Kept in a field so both the tick at the end of the countdown and onDestroy can cancel
        // it.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override public void run() {
                // TimerTask runs on the Timer's background thread, so every change to sec and to
                // the button is posted to the UI thread.
                runOnUiThread(new Runnable() { // UI thread
                    @Override public void run() {
                        sec--;
                        // Ticks begin one second after scheduling and tick k leaves sec at 60
                        // minus k, so the label counts 59 down to 2 and tick 59 (sec 1) restores
                        // the button about 59 seconds after the request.
                        if (sec < 2) {
                            iotBtnGetVerify.setEnabled(true);
                            iotBtnGetVerify.setText(UIUtils.getResString(R.string.send_verify_code));
                            timer.cancel();
                            // Reset so the next successful request counts from 60 again.
                            sec = 60;
                        } else {
                            iotBtnGetVerify.setText(UIUtils.getResString(R.string.re_send) + sec + UIUtils.getResString(R.string.right_kuohu) + UIUtils.getResString(R.string.second));
                        }
                    }
                });
            }
        };
        // First run after 1000 ms, then every 1000 ms until cancelled.
        timer.schedule(task, 1000, 1000);
    }

    @Override protected void onDestroy() {
        // Stops any running countdown so no ticks post UI updates after destruction; timer is null
        // if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
