/*
 * Runs the first step of a qualification check. It collects an ICCID, either typed or scanned from
 * a QR code, and for cerType "2" also a contact name and phone. It posts them as a Des3-encoded
 * JSON string and, on success, opens CerStepTwoActivity with the returned certifId. onCreate reads
 * the certification type, stored ICCID and certifier type from shared preferences before initData
 * chooses the title, the visible rows and the text watchers that enable bind_btn.
 * recordInformation validates the input and hands the encoded parameters to
 * requestRealNameAuthUrl.
 */
package com.evriren.ui.certif;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mining.app.zxing.view.MipcaActivityCapture;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.StringUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.VertificationUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.json.JSONObject;

/**
 * 类功能：资格核实，用户输入信息
 */
public class CerStepOneActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CerStepOneActivity";
    private EditText iccid_num, t_phonenum,e_contactname;
    private LinearLayout  left_top_back,l_phoneNum,ll_industruction,iccid_num_show,l_contactname;
    private Button bind_btn;
    /**
     * Loaded from preferences at startup, then overwritten with the trimmed field text in
     * recordInformation, so the success callback stores exactly the ICCID that was submitted.
     */
    private String iccidNum = "";
    /**
     * Taken from the launching intent and forwarded unchanged to CerStepTwoActivity.
     */
    private String flag;
    /**
     * Drives every branch here: "2" shows the contact rows and checks name and phone, "3" hides
     * them, and any other value gets the real-name layout.
     */
    private String cerType = "";
    /**
     * Sent as certiferType in every request built by recordInformation.
     */
    private String certifertype = "";
    LoadingDialog loadingDialog;
    private TextView stepone_title;
    /**
     * Request code for the QR scanner; onActivityResult matches it to put the scanned text into
     * the ICCID field.
     */
    private final static int CAR_GREQUEST_CODE = 0;//扫一扫
    private ImageView saoyisao;
    private final static int REQUEST_TAKE_PHOTO_PERMISSION = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percard_cer_step_one);
        setDefaultStatusBarColor();
        // Must run before initData, because initData branches on cerType.
        getPreShareString();
        // Views must be bound before the ICCID extra is written into iccid_num below.
        initView();
        Intent intent = getIntent();
        String iccid=null;
        // A missing extra leaves iccid null, and the isEmpty check below then skips the prefill.
        try {
            flag = intent.getStringExtra("flag");
            iccid = intent.getStringExtra("ICCID");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(iccid)){
            iccid_num.setText(iccid);
        }

        // Runs after the prefill, so the watchers it adds only react to later edits, not to the
        // ICCID set above.
        initData();

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the "continue" extra is read, so flag keeps the value read in onCreate.
        String continueExtra = null;
        try {
             continueExtra = intent.getStringExtra("continue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any non-empty "continue" value clears input. For type "2" it clears phone and name, and
        // their watchers then grey out bind_btn. Otherwise it clears the ICCID.
        if (!TextUtils.isEmpty(continueExtra)){
            //清空输入
            if (cerType.equals("2")){
                t_phonenum.setText("");
                e_contactname.setText("");
            }else {
                iccid_num.setText("");
            }

        }
    }

    private void getPreShareString() {
        iccidNum = PreferencesUtils.getSharePreStr(this, "STAR_ICCID");
        cerType = PreferencesUtils.getSharePreStr(this, "STARCER_TYPE");
        certifertype = PreferencesUtils.getSharePreStr(this, "CERTIFERTYPE");
    }

    /*按认证类型设置视图*/
    private void initData() {
        // cerType must be non-null here, since equals is called on it directly.
        if (cerType.equals("2")) {
            // 责任人新增
            stepone_title.setText("责任人新增");
            l_phoneNum.setVisibility(View.VISIBLE);
            l_contactname.setVisibility(View.VISIBLE);
            iccid_num_show.setVisibility(View.VISIBLE);
            ll_industruction.setVisibility(View.VISIBLE);

            //添加文本监听
            e_contactname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String  contact_name = String.valueOf(s);
                    String phoneNum = t_phonenum.getText().toString().trim();
                    if (!TextUtils.isEmpty(phoneNum)&&!TextUtils.isEmpty(contact_name)){
                        bind_btn.setEnabled(true);
                        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                    }else {
                        bind_btn.setEnabled(false);
                        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            //添加文本监听
            t_phonenum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String phoneNum = String.valueOf(s);
                    String contact_name = e_contactname.getText().toString().trim();
                    if (!TextUtils.isEmpty(phoneNum)&&!TextUtils.isEmpty(contact_name)){
                        bind_btn.setEnabled(true);
                        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                    }else {
                        bind_btn.setEnabled(false);
                        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } else if (cerType.equals("3")) {
            // 经办人同步
            stepone_title.setText("经办人同步");
            // No watcher is added for type "3", so bind_btn keeps the state set by the layout.
            l_phoneNum.setVisibility(View.GONE);
            l_contactname.setVisibility(View.GONE);
        } else {
            // 实名认证，隐藏联系人相关视图
            stepone_title.setText("实名认证");
            ll_industruction.setVisibility(View.VISIBLE);
            l_phoneNum.setVisibility(View.GONE);
            l_contactname.setVisibility(View.GONE);
            //添加文本监听
            iccid_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String iccid = String.valueOf(s);
                    if (!TextUtils.isEmpty(iccid)){
                        bind_btn.setEnabled(true);
                        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                    }else {
                        bind_btn.setEnabled(false);
                        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /** 初始化控件 */
    public void initView() {
        // Binds all views and click listeners. The LoadingDialog created here is reused by every
        // request on this screen.
        saoyisao = (ImageView) findViewById(R.id.saoyisao);
        saoyisao.setOnClickListener(this);
        iccid_num = (EditText) findViewById(R.id.iccid_num);
        t_phonenum = (EditText) findViewById(R.id.t_phonenum);
        l_phoneNum = (LinearLayout) findViewById(R.id.l_phoneNum);
        l_contactname = (LinearLayout) findViewById(R.id.l_contactname);
        e_contactname = (EditText) findViewById(R.id.e_contactname);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        ll_industruction = (LinearLayout) findViewById(R.id.ll_industruction);
        bind_btn = (Button) findViewById(R.id.bind_btn);
        iccid_num_show = (LinearLayout) findViewById(R.id.iccid_num_show);
        stepone_title = (TextView) findViewById(R.id.stepone_title);
        left_top_back.setOnClickListener(this);
        bind_btn.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("用户产品信息正在确认");

    }
 /*点击事件*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_top_back:
                finish();
                // Called after finish so the screen slides out to the right.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.saoyisao:
                // From API 23 the camera permission must be granted at runtime; older versions
                // grant it at install, so the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 请求打开相机权限
                    AndPermission.with(this)
                            .permission(
                                    Manifest.permission.CAMERA
                            )
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intentCar = new Intent();
                                    intentCar.setClass(CerStepOneActivity.this, MipcaActivityCapture.class);
                                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // The scan result comes back through onActivityResult with
                                    // CAR_GREQUEST_CODE.
                                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    DialogUtil.showErrorMsg(context, "相机权限被拒绝，请到设置中打开权限");
                                }
                            }).start();
                } else {
                    Intent intentCar = new Intent();
                    intentCar.setClass(CerStepOneActivity.this, MipcaActivityCapture.class);
                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                }
                break;
            case R.id.bind_btn:
                recordInformation();
                break;
            default:
                break;
        }
    }

    // 确认iccid信息,
    private void recordInformation() {
        // Trimmed values are used for validation and sending. For example, " 8986 " is submitted
        // as "8986".
        iccidNum = iccid_num.getText().toString().trim();
        String phoneNum = t_phonenum.getText().toString().trim();
        String contactName = e_contactname.getText().toString().trim();
        // Stored before any validation, so CONNECTNAME is written even when the checks below
        // reject the input, and for other types it holds whatever the hidden name field contains.
        PreferencesUtils.putSharePre(getApplicationContext(), "CONNECTNAME", contactName);
        // 验证iccid的有效性
        if (!cerType.equals("2") && !VertificationUtil.VerIccIdNum(iccidNum)) {
            ToastUtil.showToast(this, "请输入有效的ICCID/接入号");
            return;
        } else {
            if (StringUtil.isNullOrEmpty(contactName) && cerType.equals("2")) {
                ToastUtil.showToast(this, "请输入联系人姓名");
                return;
            }
            // 当为责任人新增的时候，需要验证联系人电话
            if (cerType.equals("2")) {
                if (!VertificationUtil.VerPhone(phoneNum)) {
                    ToastUtil.showToast(this, "请输入有效的号码");
                    return;
                }
                // OPHONE_NUM is written only after the phone passes VerPhone.
                PreferencesUtils.putSharePre(getApplicationContext(), "OPHONE_NUM", phoneNum);
            }
            // Type "2" sends certiferType, iccId, contactPhoneNum and contactName. Types "3" and
            // "1" send only certiferType and iccId. Any other value falls to default and sends
            // nothing.
            JSONObject jsonParam = new JSONObject();
            switch (cerType) {
                case "2":// 责任人
                    try {
                        jsonParam.put("certiferType", certifertype);
                        jsonParam.put("iccId", iccidNum);
                        jsonParam.put("contactPhoneNum", phoneNum);
                        jsonParam.put("contactName", contactName);
                        // If put or Des3.encode throws, the catch only prints the trace, so no
                        // request goes out and the user sees no message.
                        String param = Des3.encode(jsonParam.toString());
                        requestRealNameAuthUrl(param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "3":
                case "1":
                    try {
                        jsonParam.put("certiferType", certifertype);
                        jsonParam.put("iccId", iccidNum);
                        String param = Des3.encode(jsonParam.toString());
                        requestRealNameAuthUrl(param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** 开启实名认证 */
    private void requestRealNameAuthUrl(String param) {
        // Shown before the call and dismissed in both callbacks. It is also passed to
        // OkHttpUtil.postAddHeader.
        loadingDialog.show();
        OkHttpUtil.postAddHeader(context, loadingDialog,
                "http://app.example:9090/uapp/certifApp/IrealFirstStepCertif.action", param, new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        try {
                            // The response body is itself Des3-encoded and decodes to JSON
                            // carrying re_code, re_msg and re_value.
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            // "0" is success. "-3", "-4" and "-5" show the message and return to
                            // login. Any other code only shows re_msg and stays on this screen.
                            if ("0".equals(re_code)) {
                                // STAR_ICCID is updated only on success. CerStepThreeActivity
                                // later reads it back as iccId.
                                PreferencesUtils.putSharePre(getApplicationContext(),
                                        "STAR_ICCID", iccidNum);
                                // certifId from re_value is the only server value passed on to
                                // step two, together with flag.
                                JSONObject re_value = resultObj.optJSONObject("re_value");
                                String certifId = re_value.optString("certifId");
                                Intent intent = new Intent(context, CerStepTwoActivity.class);
                                intent.putExtra("certifId", certifId);
                                intent.putExtra("flag", flag);
                                startActivity(intent);
                                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                            } else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)) {
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                                SysUtils.backLoginActivity(CerStepOneActivity.this);
                            }else{
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                            }
                        } catch (Exception e) {
                            // Decoding or JSON errors, including a missing re_value, end here with
                            // a generic parse-error toast.
                            e.printStackTrace();
                            ToastUtil.showToast(getApplicationContext(), "数据解析异常，请稍后重试");
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(context, error);
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request code is handled. The "result" extra replaces the ICCID text,
        // which in real-name mode fires the watcher and enables bind_btn when the text is
        // non-empty.
        switch (requestCode) {
// 处理二维码扫描结果
            case CAR_GREQUEST_CODE:
                // 扫码成功
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    iccid_num.setText(result);
                    iccid_num.setFocusable(true);
                }
                break;
        }
    }
}
