/*
 * Lets the user change their password by entering the old one and the new one twice. onCreate
 * builds the loading dialog, looks up the views and registers this activity as the click handler.
 * The save click validates the fields and, only when all checks pass, calls requestModifyPwdUrl.
 * That method posts the Des3-encrypted old and new passwords and, on a success code, shows a toast
 * and closes the screen.
 */
package com.evriren.ui;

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
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {
    private LinearLayout llBack;
    private TextView tvSave;
    private EditText edtOldpwd, edtNewPwd, edtConfirmpwd;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle("");

        initView();
        initListener();
        initData();
    }

    private void initView() {
        llBack = findViewById(R.id.left_top_back);
        tvSave = findViewById(R.id.tv_save);
        edtOldpwd = findViewById(R.id.edt_old_pwd);
        edtNewPwd = findViewById(R.id.edt_new_pwd);
        edtConfirmpwd = findViewById(R.id.edt_confirm_pwd);
    }

    private void initListener() {
        llBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_save:
                // Inputs are trimmed before the checks, so whitespace-only input counts as empty.
                // The checks run in order old, new, confirm, and the first empty field shows its
                // own prompt and returns.
                String oldPwd = edtOldpwd.getText().toString().trim();
                String newPwd = edtNewPwd.getText().toString().trim();
                String confirmPwd = edtConfirmpwd.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.showToast(context, getString(R.string.plz_input_old_pwd));
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showToast(context, getString(R.string.plz_input_new_pwd));
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtil.showToast(context, getString(R.string.plz_input_new_pwd_again));
                    return;
                }
                // Only an exact match of the two new entries sends the request; a mismatch shows
                // pwd_not_same and leaves the fields as typed.
                if (newPwd.equals(confirmPwd)) {
                    requestModifyPwdUrl(oldPwd, newPwd);
                } else {
                    ToastUtil.showToast(context, getString(R.string.pwd_not_same));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求修改密码接口
     */
    private void requestModifyPwdUrl(String oldPwd, String newPwd) {
        // If building or encrypting the JSON throws, param stays empty and the request is still
        // posted.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("oldPwd", oldPwd);
            jsonParam.put("newPwd", newPwd);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog,
                "http://app-server.example:9090/uappapi/staffApp/editStaffPasswordApi", param, new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            // re_code "0" closes the screen after a success toast; any other code
                            // shows re_msg and keeps the screen open. Decode errors and network
                            // failures both show the timeout text.
                            if ("0".equals(re_code)) {
                                ToastUtil.showToast(context, getString(R.string.modify_success));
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
}
