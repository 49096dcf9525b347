/*
 * Binds a card by its ICCID and service password. The ICCID can be typed, or filled in by scanning
 * a QR code with MipcaActivityCapture, whose result onActivityResult writes into the ICCID field.
 * doBind checks both fields and posts them as Des3-encoded JSON while a loading dialog shows. It
 * closes the screen when the server answers with code "0". On Android 6.0 and later, the camera
 * permission is requested through AndPermission before the scanner opens.
 */
package com.evriren.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mining.app.zxing.view.MipcaActivityCapture;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.evriren.config.MyApplication;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.json.JSONObject;

public class PerCardBindActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code used when the scanner is started; onActivityResult matches the scanner's reply
     * against it.
     */
    private static final int CAR_GREQUEST_CODE = 0;    //车载二维码的请求码
    private static final int TERMINAL_GREQUEST_CODE = 1;  //终端二维码的请求码
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 2;
    /**
     * Reused for the bind request. Its title is set once in initView and replaced in doBind before
     * showing.
     */
    LoadingDialog loadingDialog;
    //   标题栏组件
    private LinearLayout left_top_back;
    private EditText iccid_num, server_password;
    private ImageView saoyisao;
    private Button bind_btn;
    private String sIccid_num, sServer_password;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_card_bind);
        //如果要改变顶部状态栏颜色，使用此方法。
        setDefaultStatusBarColor();
        // Registers this screen with the application object's activity list.
        MyApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        saoyisao = (ImageView) findViewById(R.id.saoyisao);
        saoyisao.setOnClickListener(this);
        bind_btn = (Button) findViewById(R.id.bind_btn);
        iccid_num = (EditText) findViewById(R.id.iccid_num);
        server_password = (EditText) findViewById(R.id.server_password);
        bind_btn.setOnClickListener(this);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        left_top_back.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("请稍等...");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.saoyisao:
                // From API 23, camera access is a runtime permission, so it is requested first.
                // Below that, the manifest grant is enough and the scanner starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    //允许
                                    Intent intentCar = new Intent();
                                    intentCar.setClass(PerCardBindActivity.this, MipcaActivityCapture.class);
                                    // With FLAG_ACTIVITY_CLEAR_TOP, if a scanner instance is
                                    // already in the task, the activities above it are cleared.
                                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    PerCardBindActivity.this.startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    //拒绝，引导用户到设置中去进行授权。
                                    DialogUtil.showErrorMsg(context, "相机权限被拒绝，请到设置中打开权限");
                                }
                            })
                            .start();
                } else {
                    Intent intentCar = new Intent();
                    intentCar.setClass(PerCardBindActivity.this, MipcaActivityCapture.class);
                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PerCardBindActivity.this.startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                }
                break;
            case R.id.bind_btn:
                doBind();
                break;
        }
    }

    private void doBind() {
        // Inputs are trimmed, so an all-space entry counts as empty. ICCID is checked first, so
        // when both fields are empty only its prompt shows.
        sIccid_num = iccid_num.getText().toString().trim();
        if (TextUtils.isEmpty(sIccid_num)){
            ToastUtil.showToast(this,"请输入ICCID");
            return;
        }
        sServer_password = server_password.getText().toString().trim();
        if (TextUtils.isEmpty(sServer_password)){
            ToastUtil.showToast(this,"请输入服务密码");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        String param = "";
        try {
            jsonObject.put("iccId", sIccid_num);
            jsonObject.put("custPwd", sServer_password);
            // If encoding fails, the exception is only logged and an empty param is sent.
            param = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.setTitle("绑定中，请稍后...");
        loadingDialog.show();
        // The dialog is also handed to postAddHeader. Both callbacks dismiss it, so it closes on
        // success and on failure alike.
        OkHttpUtil.postAddHeader(getApplicationContext(), loadingDialog, "http://iotapp.example:9090/uapp/certifApp/IPersonBind.action", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            resultObj.optJSONObject("re_value");
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            // "0" shows the server message and closes the screen. Codes -3, -4 and
                            // -5 show it and return to the login screen. Other codes only show it,
                            // leaving the form filled in for another try.
                            if ("0".equals(re_code)) {
                                ToastUtil.showToast(getApplication(), re_msg);
                                finish();
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                                SysUtils.backLoginActivity(PerCardBindActivity.this);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                            }
                        } catch (Exception e) {
                            // Decode or parse failures show a fixed retry message instead of the
                            // raw exception.
                            e.printStackTrace();
                            ToastUtil.showToast(getApplicationContext(), "绑定结果解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.showToast(getApplicationContext(), error);
                        loadingDialog.dismiss();

                    }
                });
    }

    /**
     * 该方法只发生在START_ACTIVITY_FOR_RESULT（）方法中
     *
     * @param requestCode
     * @param resultCode
     * @param data 该data数据来源于MipcaActivityCapture()
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode:请求码
        // resultCode：结果码
        // 这里的RESULT_OK是一个常量，该常量为"-1"
        switch (requestCode) {
            case CAR_GREQUEST_CODE:
                // Only RESULT_OK is handled, so a cancelled scan leaves the field as it was. The
                // scanned text arrives in the "result" extra of the returned Intent.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    iccid_num.setText(bundle.getString("result"));
                    iccid_num.setFocusable(true);
                }
                break;
            // 终端二维码
            case TERMINAL_GREQUEST_CODE:
                // Handled the same way as the scanner code: the "result" extra is written into the
                // ICCID field.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    iccid_num.setText(bundle.getString("result"));
                    iccid_num.setFocusable(true);
                }
                break;
            default:
                break;
        }
    }




}
