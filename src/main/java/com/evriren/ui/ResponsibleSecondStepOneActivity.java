/*
 * Walks the user through the first step of a responsible-party certification: choose a platform,
 * fill in that platform's fields, then submit. On creation it fetches the platform list from the
 * server and builds a picker from it, and nothing can be picked until that list arrives. The
 * chosen platform id in platformType decides which input rows are shown, which fields must be
 * filled before the submit button is enabled, and which fields are sent. A camera scan can fill
 * the ICCID field. A successful submit starts CerStepTwoActivity, and a later onNewIntent with a
 * "continue" extra clears the fields of the platform that was used.
 */
package com.evriren.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mining.app.zxing.view.MipcaActivityCapture;
import com.caltelio.bean.ZsBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.certif.CerStepTwoActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponsibleSecondStepOneActivity extends BaseActivity {

    /**
     * Request code handled in onRequestPermissionsResult; the scan click below asks for the camera
     * through AndPermission's own callbacks rather than through this code.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 2;
    private ImageView imgBack, img_saoyisao;
    private static final String TAG = "ResponsibleSecond";
    /**
     * Request code for the scanner activity; onActivityResult matches it and copies the scan's
     * "result" extra into the ICCID field.
     */
    private static final int CAR_GREQUEST_CODE = 0;
    private EditText edt_iccid_num, t_phonenum, e_contactname;
    private Button bind_btn;
    private TextView tv_platform;
    /**
     * Shown only while the certification submit is in flight; the platform-list request passes no
     * dialog to OkHttpUtil.
     */
    private LoadingDialog loadingDialog;

    private LinearLayout ll_choose_platform_type;
    private LinearLayout ll_iccid;
    private LinearLayout l_contactname;
    private LinearLayout l_phoneNum;
    private LinearLayout ll_industruction;
    /**
     * Filled once by requestCardTypeUrl from the server's ID/NAME pairs and passed to the picker
     * as is, so the picker's options1 index points straight into this list.
     */
    private ArrayList<ZsBean> platformTypeData = new ArrayList<>();
    /**
     * Stays null until the platform list has loaded, so the platform row ignores clicks until
     * then.
     */
    private OptionsPickerView pvOptions3;
    /**
     * Id of the selected platform, sent as sysType; it starts as "CRM", so before any pick the
     * contact name and phone rules decide the submit button.
     */
    private String platformType = "CRM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsible_second_step_one);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // The dialog is built here because requestSecondOpenStepOneUrl shows it without checking
        // for null.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.comfirm_user_info));
        // Views must be looked up before initListener attaches listeners to them; initData runs
        // last because its response builds the picker from those views' data.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        imgBack = findViewById(R.id.tv_back);
        img_saoyisao = findViewById(R.id.img_saoyisao);
        edt_iccid_num = findViewById(R.id.edt_iccid_num);
        e_contactname = findViewById(R.id.e_contactname);
        t_phonenum = findViewById(R.id.t_phonenum);
        bind_btn = findViewById(R.id.bind_btn);
        tv_platform = findViewById(R.id.tv_platform);
        ll_choose_platform_type = findViewById(R.id.ll_choose_platform_type);
        ll_iccid = findViewById(R.id.ll_iccid);
        l_contactname = findViewById(R.id.l_contactname);
        l_phoneNum = findViewById(R.id.l_phoneNum);
        ll_industruction = findViewById(R.id.ll_industruction);

    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        bind_btn.setOnClickListener(this);
        img_saoyisao.setOnClickListener(this);
        ll_choose_platform_type.setOnClickListener(this);
        // Besides reacting to ICCID typing, this watcher is re-fired on purpose after each
        // platform pick, so it checks whichever fields the current platform requires.
        edt_iccid_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For "CRM" the ICCID text is ignored and both name and phone must be non-blank;
                // any other platform needs only a non-empty ICCID. Example: platform "DCP", ICCID
                // "8986" gives missing=false and the button turns on, while platform "CRM" with
                // name "Li" and an empty phone gives missing=true and the button turns off.
                boolean missing = "CRM".equals(platformType)
                        ? TextUtils.isEmpty(e_contactname.getText().toString().trim()) || TextUtils.isEmpty(t_phonenum.getText().toString().trim())
                        : TextUtils.isEmpty(String.valueOf(s));
                if (missing) {
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                } else {
                    bind_btn.setEnabled(true);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        e_contactname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher and the phone watcher check name and phone together, whatever
                // platform is selected.
                String phoneNum = t_phonenum.getText().toString().trim();
                if (TextUtils.isEmpty(String.valueOf(s)) || TextUtils.isEmpty(phoneNum)) {
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                } else {
                    bind_btn.setEnabled(true);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        t_phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the contact-name watcher: the button is enabled only when both the new
                // phone text and the trimmed contact name are non-empty.
                String contact_name = e_contactname.getText().toString().trim();

                if (TextUtils.isEmpty(String.valueOf(s)) || TextUtils.isEmpty(contact_name)) {
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                } else {
                    bind_btn.setEnabled(true);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initData() {
        // Asks for the options of dimension code "10040"; the reply becomes the platform list and
        // the picker.
        requestCardTypeUrl("10040");

    }

    /**
     * 根据维度编码请求选项数据
     *
     * @param type
     */
    private void requestCardTypeUrl(String type) {
        /*获取平台信息*/
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("dimcode", type);
            // The request body is the JSON object encoded with Des3, the same scheme the reply is
            // decoded with.
            params = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://app-host.example:9090/uapp/loginApp/IqueryDimSelect.action", params, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is a Des3-encoded JSON object carrying re_code, re_msg and
                    // re_value; decoding or parsing errors fall to the catch below.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // re_code "0" means success, and only then is re_value.data read.
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        JSONArray dataArray = valueObj.optJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            // Each entry adds one ZsBean to platformTypeData, in server order,
                            // which is the order the picker shows.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObj = (JSONObject) dataArray.get(i);
                                String id = dataObj.optString("ID");
                                String name = dataObj.optString("NAME");
                                ZsBean zsBean = new ZsBean();
                                zsBean.setId(id);
                                zsBean.setName(name);
                                platformTypeData.add(zsBean);
                            }
                            // The picker is built only after the list is complete, so a reply with
                            // no entries leaves pvOptions3 null.
                            setPlatFormData();
                        } else {
                            ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(ResponsibleSecondStepOneActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    // A malformed reply is reported with the same "no card types" message as an
                    // empty list.
                    e.printStackTrace();
                    ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                }
            }

            @Override
            public void onFailure(String error) {
                // Every transport failure is reported as a timeout.
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    /**
     * 构建平台选择器
     */
    private void setPlatFormData() {
        pvOptions3 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes platformTypeData because that same list was handed to
                // setPicker; options2 and options3 are unused since there is a single column.
                String tx = platformTypeData.get(options1).getName();
                tv_platform.setText(tx);
                tv_platform.setTextColor(Color.parseColor("#333333"));
                // The stored value is the platform's ID, not its display name, and the later
                // "CRM"/"DCP" checks compare against it.
                platformType = platformTypeData.get(options1).getId();
                // "CRM" shows the contact name and phone rows; "DCP" shows the ICCID and
                // instruction rows. Any other id leaves the rows as they were.
                if ("CRM".equals(platformType)) {
                    l_contactname.setVisibility(View.VISIBLE);
                    l_phoneNum.setVisibility(View.VISIBLE);
                    ll_iccid.setVisibility(View.GONE);
                    ll_industruction.setVisibility(View.GONE);
                } else if ("DCP".equals(platformType)) {
                    l_contactname.setVisibility(View.GONE);
                    l_phoneNum.setVisibility(View.GONE);
                    ll_iccid.setVisibility(View.VISIBLE);
                    ll_industruction.setVisibility(View.VISIBLE);
                }
                //按所选平台的必填项重新判断提交按钮
                edt_iccid_num.setText(edt_iccid_num.getText());
            }
        }).setTitleText(getString(R.string.plz_choose_platform))
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(14)
                .build();
        // Binds the list to the picker's only column; ZsBean supplies the text the picker shows
        // for each row.
        pvOptions3.setPicker(platformTypeData);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String aContinue = null;
        try {
            // The read is wrapped in a try so a bad extra leaves aContinue null and nothing is
            // cleared.
            aContinue = intent.getStringExtra("continue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both values are the "type" extras this screen passes to CerStepTwoActivity, so a return
        // from step two clears the fields of the platform that was submitted.
        if (!TextUtils.isEmpty(aContinue)) {
            switch (aContinue) {
                case "RESPONSIBLE_OPEN_SECOND_CMP":
                    // Clearing fires the text watchers, which turn the submit button off again.
                    t_phonenum.setText("");
                    e_contactname.setText("");
                    break;
                case "RESPONSIBLE_OPEN_SECOND_DCP":
                    edt_iccid_num.setText("");
                    break;
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO_PERMISSION:
                // Opens the scanner only if the first result is a grant; an empty result array
                // counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intentCar = new Intent();
                    intentCar.setClass(this, MipcaActivityCapture.class);
                    // CLEAR_TOP drops any activities stacked above an existing scanner instance
                    // instead of piling up a second one.
                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                } else {
                    Toast.makeText(this, "CAMERA PERMISSION DENIED", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAR_GREQUEST_CODE:
                // The ICCID field is filled only for RESULT_OK, so a cancelled scan leaves the
                // current text.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // setText fires the ICCID watcher, so a successful scan can enable the submit
                    // button in non-CRM modes.
                    edt_iccid_num.setText(bundle.getString("result"));
                    edt_iccid_num.setFocusable(true);
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch below handles only this screen's views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.img_saoyisao:
                // From Android M on, the camera permission must be granted at runtime, so the
                // scanner opens only from onGranted; older versions grant it at install and open
                // it straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intentCar = new Intent();
                                    intentCar.setClass(ResponsibleSecondStepOneActivity.this, MipcaActivityCapture.class);
                                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    DialogUtil.showErrorMsg(context, "相机权限被拒绝，请到设置中打开权限");
                                }
                            })
                            .start();
                } else {
                    Intent intentCar = new Intent();
                    intentCar.setClass(this, MipcaActivityCapture.class);
                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                }
                break;
            case R.id.bind_btn:
                // All three fields are read every time; requestSecondOpenStepOneUrl decides from
                // platformType which of them go into the request.
                String iccidnum = edt_iccid_num.getText().toString().trim();
                String contact_name=e_contactname.getText().toString().trim();
                String phone_num=t_phonenum.getText().toString().trim();
                // "1001" is sent as certiferType and "2" as openCardType, and openCardType is
                // passed on to the next step.
                requestSecondOpenStepOneUrl("1001", "2",iccidnum ,contact_name,phone_num,platformType);
                break;
            case R.id.ll_choose_platform_type:
                // The keyboard is hidden first so it does not cover the picker.
                hideInputMethod(v);
                // the picker only exists once the platform list has loaded
                if (pvOptions3 != null) {
                    pvOptions3.show();
                }
                break;
        }
    }


    /*实名认证第一步*/
    private void requestSecondOpenStepOneUrl(String certiferType, String openCardType, String iccId, String contact_name, String phone_num, final String platformType) {
        // The dialog is dismissed in both onSuccess and onFailure, and it is also handed to
        // OkHttpUtil with the request.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("certiferType", certiferType);
            jsonParam.put("openCardType", openCardType);
            jsonParam.put("sysType", platformType);
            // "CRM" sends the contact phone and name, "DCP" sends the ICCID, and any other
            // platform sends only the three common keys.
            if ("CRM".equals(platformType)) {
                jsonParam.put("contactPhoneNum", phone_num);
                jsonParam.put("contactName", contact_name);
            } else if ("DCP".equals(platformType)) {
                jsonParam.put("iccId", iccId);
            }
            // If encoding throws, the exception is only printed and the request still goes out.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(context, loadingDialog, "http://app-host.example:9090/uapp/certifApp/IrealFirstStepCertif.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // On success the certifId from re_value identifies this certification in
                    // CerStepTwoActivity.
                    if ("0".equals(re_code)) {
                        JSONObject data = resultObj.optJSONObject("re_value");
                        String certifId = data.optString("certifId");
                        Intent intent = new Intent(context, CerStepTwoActivity.class);
                        // The "type" extra names the platform, and onNewIntent reads the same
                        // strings back from a "continue" extra to know which fields to clear.
                        if ("CRM".equals(platformType)) {
                            intent.putExtra("type", "RESPONSIBLE_OPEN_SECOND_CMP");
                        } else if ("DCP".equals(platformType)) {
                            intent.putExtra("type", "RESPONSIBLE_OPEN_SECOND_DCP");
                        }
                        intent.putExtra("certifId", certifId);
                        intent.putExtra("openCardType", openCardType);
                        startActivity(intent);
                        overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(ResponsibleSecondStepOneActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    // Reply parsing errors are shown to the user as a timeout, the same message as
                    // a network failure.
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
     * @desc 隐藏软键盘
     */
    private void hideInputMethod(View view) {
        //隐藏
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow is called only when the input method manager reports an active
        // input; the clicked view supplies the window token.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
