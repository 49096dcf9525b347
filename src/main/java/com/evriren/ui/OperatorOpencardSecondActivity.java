/*
 * Runs the first step of opening a card for an operator: pick a platform, enter or scan an ICCID,
 * and submit. onCreate records STARCER_TYPE 3 and fetches the platform list with dimension code
 * 10040; the picker is built only after that list arrives, and choosing an entry replaces
 * platformType (default CRM) and clears the ICCID. The bind button is enabled by the ICCID text
 * watcher, and a click posts certifier type 1002, open-card type 2, the ICCID and platformType. A
 * successful reply yields a certifId, which is passed with the open-card type to
 * OperatorOpencardTwoActivity. The scan icon starts the camera capture screen, and its result
 * fills the ICCID field.
 */
package com.evriren.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mining.app.zxing.view.MipcaActivityCapture;
import com.caltelio.bean.ZsBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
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

public class OperatorOpencardSecondActivity extends BaseActivity {
    private static final String TAG = "OperatorOpencardSecond";
    private Button bind_btn;
    private ImageView imgBack;
    private ImageView img_saoyisao;
    private EditText edt_iccid_num;
    private LoadingDialog loadingDialog;
    /**
     * Request code for the scan screen; onActivityResult matches on it to read the scanned text.
     */
    private static final int CAR_GREQUEST_CODE = 0;
    /**
     * Platform choices in the order the server returns them. The picker index options1 maps
     * straight into this list, which only the platform request fills, by appending.
     */
    private ArrayList<ZsBean> platformTypeData = new ArrayList<>();
    private LinearLayout ll_choose_platform_type;
    private TextView tv_platform;
    /**
     * Created once by setPlatFormData over platformTypeData, and null until then.
     */
    private OptionsPickerView pvOptions3;
    /**
     * Sent as sysType. CRM is used until the user picks an entry; after that it holds the chosen
     * entry's ID.
     */
    private String platformType = "CRM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_open_card_second);
        // Stores STARCER_TYPE as 3 in shared preferences on every creation, before any request is
        // made.
        PreferencesUtils.putSharePre(this,"STARCER_TYPE","3");
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // One loading dialog, titled for confirming user info, is reused for every submit request.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.comfirm_user_info));
        initView();
        initListener();
        // initView must run before initListener, which attaches listeners to the views it finds.
        // initData then starts the platform request.
        initData();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        img_saoyisao = (ImageView) findViewById(R.id.img_saoyisao);
        edt_iccid_num = (EditText) findViewById(R.id.edt_iccid_num);
        bind_btn = (Button) findViewById(R.id.bind_btn);
        ll_choose_platform_type = (LinearLayout) findViewById(R.id.ll_choose_platform_type);
        tv_platform = (TextView) findViewById(R.id.tv_platform);
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        bind_btn.setOnClickListener(this);
        img_saoyisao.setOnClickListener(this);
        ll_choose_platform_type.setOnClickListener(this);
        edt_iccid_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled for any non-empty text, untrimmed. Text of only spaces
                // enables it, while the click sends the trimmed string.
                String iccid = String.valueOf(s);
                if (!TextUtils.isEmpty(iccid)) {
                    bind_btn.setEnabled(true);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                } else {
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Called once from onCreate, so the platform list is fetched a single time per activity
        // instance.
        requestCardTypeUrl("10040");
    }

    //查询平台类型列表
    private void requestCardTypeUrl(String type) {
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("dimcode", type);
            params = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No dialog is passed, so the list loads without blocking the screen. re_code 0 carries
        // re_value.data, an array of ID and NAME pairs.
        OkHttpUtil.postAddHeader(context, null, "http://app.example:9090/uapp/loginApp/IqueryDimSelect.action", params, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if (("0").equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // A missing re_value throws here, and the catch shows the same
                        // no-card-types toast as an empty array.
                        JSONArray dataArray = valueObj.optJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObj = (JSONObject) dataArray.get(i);
                                String id = dataObj.optString("ID");
                                String name = dataObj.optString("NAME");
                                ZsBean zsBean = new ZsBean();
                                zsBean.setId(id);
                                zsBean.setName(name);
                                // Entries are appended in order; with two entries returned, picker
                                // indexes 0 and 1 select them.
                                platformTypeData.add(zsBean);
                            }
                            // The picker is built only when at least one entry arrived, so an
                            // empty list leaves pvOptions3 null.
                            setPlatFormData();
                        }  else {
                            ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                        }
                    }  else if (("-3").equals(re_code) || ("-4").equals(re_code)
                            || ("-5").equals(re_code)) {
                        //跳转到登录界面
                        ToastUtil.showToast(context, re_msg);
                        // Codes -3, -4 and -5 end the session, and SysUtils.backLoginActivity
                        // handles the return to login.
                        SysUtils.backLoginActivity(OperatorOpencardSecondActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure shows the time-out text. The list is not fetched again, so the
                // picker stays unavailable for this activity.
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    private void setPlatFormData() {
        pvOptions3 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes platformTypeData; this single-column picker ignores options2
                // and options3.
                tv_platform.setText(platformTypeData.get(options1).getName());
                tv_platform.setTextColor(Color.parseColor("#333333"));
                platformType = platformTypeData.get(options1).getId();
                // Changing platform empties the ICCID and disables bind, so the ICCID must be
                // entered again for the new platform.
                clearData();
            }
        }).setTitleText(getString(R.string.plz_choose_platform))
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        // setPicker takes the ZsBean list directly as the picker's one column.
        pvOptions3.setPicker(platformTypeData);
    }

    private void clearData() {
        // setText also fires the text watcher, which greys the button; the explicit disable below
        // sets the same state.
        edt_iccid_num.setText("");
        bind_btn.setEnabled(false);
        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
    }

    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 2;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String aContinue = null;
        try {
            // Any non-empty continue extra clears the ICCID, and through the watcher this also
            // disables bind, so the screen can start on another card.
            aContinue = intent.getStringExtra("continue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(aContinue)) {
            edt_iccid_num.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAR_GREQUEST_CODE://扫一扫返回值
                // Only a successful scan fills the field. The scanned text arrives in the result
                // extra, and setting it enables bind through the watcher when it is non-empty.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    edt_iccid_num.setText(bundle.getString("result"));
                    edt_iccid_num.setFocusable(true);
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bind_btn:
                // The trimmed ICCID is sent, with 1002 as the certifier type and 2 as the
                // open-card type.
                String iccidnum = edt_iccid_num.getText().toString().trim();
                requestSecondOpenStepOneUrl("1002", "2", iccidnum,platformType);
                break;
            case R.id.tv_back://返回
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.ll_choose_platform_type://选择开户platform
                // The keyboard is closed first, because the ICCID field may still have focus.
                hideInputMethod(v);
                // 平台列表尚未加载成功时选择器还不存在
                if (pvOptions3 != null) {
                    pvOptions3.show();
                }
                break;
            case R.id.img_saoyisao:
                // From Android 6.0 the camera needs a runtime grant, requested here through
                // AndPermission. Older versions grant it at install, so the scanner starts
                // directly.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    AndPermission.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intentCar = new Intent();
                                    intentCar.setClass(OperatorOpencardSecondActivity.this, MipcaActivityCapture.class);
                                    // CLEAR_TOP is set on the scanner launch, and the result comes
                                    // back under CAR_GREQUEST_CODE.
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
        }
    }

    private void requestSecondOpenStepOneUrl(String certiferType, String openCardType, String iccId,String platformType) {
        // The dialog is shown before the body is built and is also passed to postAddHeader. Both
        // callbacks dismiss it, so it closes on any reply or failure.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("certiferType", certiferType);
            jsonParam.put("openCardType", openCardType);
            //ICCID
            jsonParam.put("iccId", iccId);
            //平台类型
            jsonParam.put("sysType", platformType);
            // If encoding throws, param stays empty and the request is still sent.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://app.example:9090/uapp/certifApp/IrealFirstStepCertif.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if (("0").equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // certifId identifies this certification for the next step. openCardType
                        // is forwarded unchanged, which is 2 when the request comes from the bind
                        // click.
                        String certifId = valueObj.optString("certifId");
                        Intent intent = new Intent(context, OperatorOpencardTwoActivity.class);
                        intent.putExtra("certifId", certifId);
                        intent.putExtra("openCardType", openCardType);
                        startActivity(intent);
                        // This screen is not finished, so it stays under the next one, which
                        // slides in from the right.
                        overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                    }  else if (("-3").equals(re_code) || ("-4").equals(re_code)
                            || ("-5").equals(re_code)) {
                        //跳转到登录界面
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(OperatorOpencardSecondActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that fails to decode or parse shows the same time-out text as a
                    // network failure.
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
     * 隐藏输入法
     */
    private void hideInputMethod(View view) {
        // isActive with no view argument reports whether any view in this window uses the input
        // method. Only then is the keyboard hidden, using the clicked view's window token, which
        // every view in the window shares.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
