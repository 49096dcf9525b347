/*
 * Sets a first login password. Two fields must both be non-empty after trimming and must be equal;
 * then the new password, with an empty old password, is sent as a Des3-encoded JSON body to a
 * staff-password endpoint. When the reply has re_code "0", the activity stores a LOGIN_PWD flag
 * and goes to pattern-lock setup if no pattern is saved, or to the pattern-lock screen otherwise.
 * A static helper also reports whether a package owns any of the running tasks.
 */
package com.evriren.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.patternlock.MainNineLockActivity;
import com.evriren.ui.patternlock.NineSettingPActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.List;

import org.json.JSONObject;

/**
 * 设置登录密码
 */

public class SetLoginPwdActivity extends BaseActivity {

    private LinearLayout llBack;
    private TextView tvSave;
    private EditText edtNewpwd;
    private EditText edtConfirmpwd;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_pwd);
        // The same dialog is passed to postAddHeader and is closed in both the success and the
        // failure callbacks.
        loadingDialog=new LoadingDialog(context);
        loadingDialog.setTitle("");
        initView();
        initListener();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        tvSave = (TextView) findViewById(R.id.tv_save);
        edtNewpwd = (EditText) findViewById(R.id.edt_new_pwd);
        edtConfirmpwd = (EditText) findViewById(R.id.edt_confirm_new_pwd);
    }

    private void initListener() {
        // The activity itself listens for both clicks, and onClick tells them apart by view id.
        tvSave.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs before the ids handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_save:
                // Both values are trimmed, so " abc " matches "abc" and a field holding only
                // spaces counts as empty.
                String newPwd = edtNewpwd.getText().toString().trim();
                String confirmPwd = edtConfirmpwd.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showToast(context, getString(R.string.plz_input_pwd));
                } else {
                    if (TextUtils.isEmpty(confirmPwd)) {
                        ToastUtil.showToast(context, getString(R.string.plz_input_pwd));
                    } else {
                        if (!newPwd.equals(confirmPwd)) {
                            ToastUtil.showToast(context, getString(R.string.pwd_not_same));
                        } else {
                            requestSetPwdUrl(newPwd);
                        }
                    }
                }
                break;
        }
    }

    //请求设置密码
    private void requestSetPwdUrl(String newPwd) {
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("newPwd", newPwd);
            jsonParam.put("oldPwd", "");  //首次设置密码，旧密码为空
            // If building or encoding the JSON throws, param keeps its empty initial value and the
            // request is still sent.
            param = Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog,
                "http://app.example:9090/uappapi/staffApp/editStaffPasswordApi", param, new
                OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    // The reply body is Des3-encoded too. Decoding or JSON parsing failures land
                    // in the catch and show the time-out toast.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Any code other than "0" shows the server's re_msg as it stands.
                    if ("0".equals(re_code)) {
                        ToastUtil.showToast(context, getString(R.string.pwd_set_success));

                        PreferencesUtils.putSharePre(SetLoginPwdActivity.this.context, "LOGIN_PWD", "Y");
                        //如果九宫格密码没有设置，进行9宫格密码设置
                        String isNineLock = PreferencesUtils.getSharePreStr(getApplicationContext(),
                                "NINELOCKPASSWORD");
                        // An empty stored pattern value sends the user to pattern setup; a
                        // non-empty one goes to the pattern-lock screen.
                        if (TextUtils.isEmpty(isNineLock)) {
                            SysUtils.startActivity(SetLoginPwdActivity.this, NineSettingPActivity.class, true);
                        } else {
                            SysUtils.startActivity(SetLoginPwdActivity.this, MainNineLockActivity.class, true);
                        }
                        // Finishing removes this screen, so Back from the next screen does not
                        // return here.
                        finish();
                    } else {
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
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    // 判断app 是否正在运行
    public static boolean isAppRunning(final Context context, final String packageName) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        // Asks for at most 100 running tasks and matches on each task's base activity package,
        // with case-sensitive equality.
        final List<ActivityManager.RunningTaskInfo> procInfos = activityManager.getRunningTasks(100);
        if (procInfos.size() > 0) {
            for (final ActivityManager.RunningTaskInfo processInfo : procInfos) {
                if (processInfo.baseActivity.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


}
