/*
 * Runs the staff self-registration screen, where the user enters a phone number, a verification
 * code and a password twice, can ask the server for a code, and submits the form. ButterKnife
 * injects the views, and clicks on back, register and get-code all reach one handler. Both
 * requests encode a JSON body with Des3.encode, post it with OkHttpUtil.postAddHeader and decode
 * the reply with Des3.decode before checking re_code. A successful code request starts a
 * one-second resend countdown, which onDestroy cancels, and a successful registration closes the
 * screen.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.IotTextView;
import com.evriren.view.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class NewRegisterActivity extends BaseActivity {
    private static final String TAG = "NewRegisterActivity";
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.edt_crm_num)
    EditText edtPhoneNum;
    @BindView(R.id.edt_verify_code)
    EditText edtVerifyCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edtConfirmPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iot_tv_get_verify)
    IotTextView iotTvGetVerify;

    private LoadingDialog loadingDialog;
    /**
     * Countdown seconds, reset to 60 whenever a countdown finishes.
     */
    private int sec = 60;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 系统防截屏
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // bind needs the layout already set, so it follows setContentView. The @BindView fields
        // stay null until this call.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_back, R.id.tv_register, R.id.iot_tv_get_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                // Called after finish so that the closing screen uses this slide-out animation
                // instead of the default.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_register:
                // 注册
                String crm_num = edtPhoneNum.getText().toString().trim();
                String verify_code = edtVerifyCode.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                String confirm_pwd = edtConfirmPwd.getText().toString().trim();
                if (TextUtils.isEmpty(crm_num)){
                    ToastUtil.showToast(context, getString(R.string.plz_input_phone_num));
                    break;
                }
                if (TextUtils.isEmpty(verify_code)){
                    ToastUtil.showToast(context, getString(R.string.plz_input_verify_code));
                    break;
                }
                if (TextUtils.isEmpty(pwd)){
                    ToastUtil.showToast(context, getString(R.string.plz_input_pwd));
                    break;
                }
                if (TextUtils.isEmpty(confirm_pwd)){
                    ToastUtil.showToast(context, getString(R.string.plz_input_pwd_again));
                    break;
                }
                // On a mismatch only the confirm field is cleared, so the user retypes just that
                // one.
                if (!pwd.equals(confirm_pwd)){
                    ToastUtil.showToast(context, getString(R.string.pwd_not_same));
                    edtConfirmPwd.setText("");
                    break;
                }
                // The code goes into the passWord slot and the chosen password into newPwd,
                // matching the keys requestRegisterUrl writes.
                requestRegisterUrl(crm_num, verify_code, pwd);
                break;
            case R.id.iot_tv_get_verify:
                // 获取验证码
                String phone_num = edtPhoneNum.getText().toString().trim();
                // A code request needs only the phone field, and an empty one is stopped here with
                // a toast.
                if (TextUtils.isEmpty(phone_num)){
                    ToastUtil.showToast(context, getString(R.string.plz_input_crm_num));
                    break;
                }
                requestVerifyCodeUrl(phone_num);
                break;
        }
    }

    /**
     * 获取验证码接口
     */
    private void requestVerifyCodeUrl(String phone_num) {
        loadingDialog.setTitle(getString(R.string.verify_code_sending));
        loadingDialog.show();
        JSONObject jsonParam  = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffCode", phone_num);
            // If encoding throws, param keeps its empty value and is posted as it is.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://iotapp.example:9090/uappapi/staffApp/IGetVerifCodeApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Replies are handled as on the login screen, except that a decode or parse
                    // error shows the timeout string instead of the exception text.
                    if ("0".equals(re_code)){
                        ToastUtil.showToast(context, re_msg);
                        doTimer();
                    }else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(NewRegisterActivity.this);
                    }else{
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    /**
     * 发送验证码等待定时器
     */
    private void doTimer() {
        iotTvGetVerify.setClickable(false);
        iotTvGetVerify.setText("重新发送("+sec+")秒");
        timer = new Timer();
        TimerTask task = new TimerTask(){
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Example: the label shows 60 at once, then 59, 58 and so on each second
                        // down to 2. The tick that brings sec to 1 re-enables the button, stops
                        // the timer, restores the label and resets sec to 60.
                        sec--;
                        if (sec<2){
                            iotTvGetVerify.setClickable(true);
                            timer.cancel();
                            iotTvGetVerify.setText("获取验证码");
                            sec=60;
                        }else{
                            iotTvGetVerify.setText("重新发送("+String.valueOf(sec)+")秒");
                        }
                    }
                });
            }
        };
        timer.schedule(task, 1000, 1000);// 1s 后启动任务，每1s 执行一次
    }

    /**
     * 注册
     * @param staffCode
     * @param passWord
     * @param newPwd
     */
    private void requestRegisterUrl(String staffCode, String passWord, String newPwd) {
        // The JSON keys are staffCode, passWord and newPwd. As called from onViewClicked, passWord
        // holds the verification code and newPwd the chosen password.
        loadingDialog.setTitle("注册中");
        loadingDialog.show();
        JSONObject jsonParam  = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffCode", staffCode);
            jsonParam.put("passWord", passWord);
            jsonParam.put("newPwd", newPwd);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://iotapp.example:9090/uappapi/staffApp/staffRegistAppApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)){
                        ToastUtil.showToast(context, getString(R.string.register_success));
                        // On success the screen closes after the toast. Any other re_code keeps it
                        // open and shows the server's message.
                        finish();
                    }else{
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                // Transport failures show the helper's error text here, while reply parse errors
                // above show the timeout string.
                ToastUtil.showToast(context, error);
            }
        });
    }
}
