/*
 * Resets the password for the account number passed in the intent, without asking for the old one.
 * onCreate reads the modify and accNbr extras, wires the confirm and back buttons, and prepares a
 * dialog titled with the modifying text. Confirm checks that both fields are filled and equal
 * before requestModifyPwdUrl posts the Des3-encrypted account number and new password. The modify
 * extra decides where a success leads: absent or empty just closes the screen, and any other value
 * returns to login.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.des.Des3;
import com.evriren.view.IotRelativeLayout;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

/**
 * 重置密码
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtNewPwd, edtConfirmPwd;
    /**
     * Both start empty but are overwritten by getStringExtra, which yields null when an extra is
     * missing.
     */
    private String phoneNum = "";
    private String modify = "";
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        try {
            modify = getIntent().getStringExtra("modify");
            phoneNum = getIntent().getStringExtra("accNbr");
        } catch (Exception e) {
            e.printStackTrace();
        }
        edtNewPwd = (EditText) findViewById(R.id.edt_input_pwd);
        edtConfirmPwd = (EditText) findViewById(R.id.edt_confirm_num);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        IotRelativeLayout iotBack = (IotRelativeLayout) findViewById(R.id.iot_back);

        tvConfirm.setOnClickListener(this);
        iotBack.setOnClickListener(this);

        dialog = new LoadingDialog(context);
        dialog.setTitle(UIUtils.getResString(R.string.modifying));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iot_back:
                finish();
                break;
            case R.id.tv_confirm:
                String newPwd = edtNewPwd.getText().toString().trim();
                String confirmPwd = edtConfirmPwd.getText().toString().trim();
                // One prompt covers either field being empty after trimming.
                if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
                    ToastUtil.showToast(context,
                            UIUtils.getResString(R.string.plz_input_pwd));
                    return;
                }
                if (newPwd.equals(confirmPwd)) {
                    requestModifyPwdUrl(newPwd);
                } else {
                    ToastUtil.showToast(context,
                            UIUtils.getResString(R.string.pwd_not_same));
                    // On a mismatch only the confirmation field is cleared, so the user retypes it
                    // against the kept new password.
                    edtConfirmPwd.setText("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求修改密码接口
     */
    private void requestModifyPwdUrl(String newPwd) {
        // The body keys are accNbr and passWord; an exception while building it leaves param empty
        // and the post still runs.
        dialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("accNbr", phoneNum);
            jsonParam.put("passWord", newPwd);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, dialog,
                "http://app-server.example:9090/uapp/loginApp/forgotPassword.action", param, new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dialog.dismiss();
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                // On success the server message is shown either way.
                                // TextUtils.isEmpty treats a null modify as empty, so a launch
                                // without the extra just finishes, while any value sends the user
                                // back to login.
                                if (TextUtils.isEmpty(modify)) {
                                    ToastUtil.showToast(context, re_msg);
                                    finish();
                                } else {
                                    ToastUtil.showToast(getApplicationContext(),
                                            re_msg);
                                    SysUtils.backLoginActivity(ModifyPwdActivity.this);
                                }
                            } else {
                                ToastUtil.showToast(context, re_msg);
                            }
                        } catch (Exception e) {
                            // Unlike the other screens, a decode error here shows the exception's
                            // own text, and a network failure shows the error string from the
                            // callback.
                            e.printStackTrace();
                            ToastUtil.showToast(context, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dialog.dismiss();
                        ToastUtil.showToast(context, error);
                    }
                });
    }
}
