/*
 * Collects the input for a certification request, submits it, and on success opens
 * CerStepTwoActivity with the returned certifId. onCreate finds the views and registers listeners.
 * initData then fetches two option lists, and their responses build the card-type and platform
 * pickers. A third picker is built only after a customer query returns. The chosen platform ("DCP"
 * by default, or "CRM") decides which rows are visible, which fields enable the bind button and
 * which keys the submit request carries. The choice is held in the String fields below, which
 * clearData resets when the platform changes or a continue intent arrives.
 */
package com.evriren.ui;

import android.content.Intent;
import android.graphics.Color;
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
import com.caltelio.bean.ZsBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.certif.CerStepTwoActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity itself is the click listener registered in initListener, and onClick sends each
 * click to a branch by view id.
 */
public class ResponsibleFirstStepOneActivity extends BaseActivity {
    private static final String TAG = "ResponsibleFirstStepOne";
    private ImageView imgBack;
    private TextView tv_company_card_type;
    private TextView tv_custom_name;
    private TextView tv_qurry_custom;
    private TextView tv_platform;
    private LinearLayout ll_choose_company_card_type;
    private LinearLayout ll_company_card_num;
    private LinearLayout ll_choose_customer_name;
    private LinearLayout ll_choose_platform_type;
    private LinearLayout l_contactname;
    private LinearLayout l_phoneNum;

    private LinearLayout ll_industruction;
    private EditText edt_company_card_num;
    private EditText e_contactname;
    private EditText t_phonenum;
    private Button bind_btn;
    private LoadingDialog loadingDialog;

    /**
     * Pickers for card type, platform and customer. Each is null until a server response fills its
     * list and builds it, so onClick checks the list size before calling show().
     */
    private OptionsPickerView pvOptions2;
    private OptionsPickerView pvOptions3;
    private OptionsPickerView pvOptions4;
    /**
     * Backing lists for the pickers. A picker reports only a row index, which is looked up in
     * these lists, so a list must keep its order while its picker is on screen.
     */
    private ArrayList<ZsBean> cardTypeData = new ArrayList<>();
    private ArrayList<ZsBean> customnameData = new ArrayList<>();
    private ArrayList<ZsBean> platformTypeData = new ArrayList<>();
    /**
     * Server id of the chosen platform. Only "DCP" and "CRM" change the layout and the request.
     * clearData never resets it.
     */
    private String platformType = "DCP";//平台类型 默认DCP

    /**
     * Values sent in the DCP request: card type id, card number, and the customer id and name
     * picked from the query result. An empty string means nothing has been chosen yet.
     */
    private String companyPpType;
    private String companyPpNbr;
    private String customName;
    private String customNameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsible_first_step_one);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // This dialog is shared by the submit and the customer query, and each sets its own title
        // before show().
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.comfirm_user_info));
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Starts as null so that a missing extra, or one that throws while being read, skips the
        // reset. Any non-empty value triggers it.
        String aContinue = null;
        try {
            aContinue = intent.getStringExtra("continue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blanks the DCP inputs and the state so another request can start from scratch. The
        // selected platform is kept because clearData does not touch platformType.
        if (!TextUtils.isEmpty(aContinue)) {
            //继续完成下一步
            tv_company_card_type.setText("");
            edt_company_card_num.setText("");
            tv_custom_name.setText("");
            clearData();
        }
    }

    private void initView() {

        imgBack = (ImageView) findViewById(R.id.tv_back);
        tv_company_card_type = (TextView) this.findViewById(R.id.tv_company_card_type);
        tv_qurry_custom = (TextView) this.findViewById(R.id.tv_qurry_custom);
        tv_custom_name = (TextView) this.findViewById(R.id.tv_custom_name);
        tv_platform = (TextView) this.findViewById(R.id.tv_platform);
        ll_choose_company_card_type = (LinearLayout) this.findViewById(R.id.ll_choose_company_card_type);
        ll_company_card_num = (LinearLayout) this.findViewById(R.id.ll_company_card_num);
        ll_choose_customer_name = (LinearLayout) this.findViewById(R.id.ll_choose_customer_name);
        ll_choose_platform_type = (LinearLayout) this.findViewById(R.id.ll_choose_platform_type);
        l_contactname = (LinearLayout) findViewById(R.id.l_contactname);
        l_phoneNum = (LinearLayout) findViewById(R.id.l_phoneNum);

        ll_industruction = (LinearLayout) this.findViewById(R.id.ll_industruction);
        edt_company_card_num = (EditText) this.findViewById(R.id.edt_company_card_num);
        e_contactname = (EditText) this.findViewById(R.id.e_contactname);
        t_phonenum = (EditText) this.findViewById(R.id.t_phonenum);
        bind_btn = (Button) this.findViewById(R.id.bind_btn);
    }

    /**
     * Besides the click targets, three text watchers recompute the bind button state. The
     * card-number watcher applies the DCP rule and the two contact watchers apply the CRM rule.
     */
    private void initListener() {
        imgBack.setOnClickListener(this);
        ll_choose_company_card_type.setOnClickListener(this);
        ll_choose_customer_name.setOnClickListener(this);
        ll_choose_platform_type.setOnClickListener(this);
        tv_qurry_custom.setOnClickListener(this);

        bind_btn.setOnClickListener(this);

        /**输入框内容变化时触发*/
        edt_company_card_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored untrimmed on every keystroke. The bind click reads and trims the field
                // again before submitting.
                companyPpNbr = String.valueOf(s);
                // DCP rule: the button is enabled only when card type, customer id and card number
                // are all non-empty. The card-type and customer picker callbacks run the same
                // check, so whichever input changes last decides the state.
                if (!TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) &&
                        !TextUtils.isEmpty(companyPpNbr)) {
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

        t_phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // CRM rule: contact name and phone must both be non-empty. This watcher and the
                // one on e_contactname each read the other field, so editing either rechecks both.
                // Example: with a name filled and the phone empty the button stays gray, and
                // typing one digit enables it.
                String contact_name = e_contactname.getText().toString().trim();
                if (!TextUtils.isEmpty(contact_name) && !TextUtils.isEmpty(String.valueOf(s))
                        ) {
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

        e_contactname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone_num = t_phonenum.getText().toString().trim();
                if (!TextUtils.isEmpty(phone_num) && !TextUtils.isEmpty(String.valueOf(s))
                        ) {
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

    /**
     * Both lookups are started together and go to the same endpoint with different dimcode values.
     * Each response builds its own picker independently of the other.
     */
    private void initData() {
//        设置证件类型
        requestCardTypeUrl("10021");
//        设置平台类型
        requestPlatTypeUrl("10040");
    }

    /**
     * Fetches the card-type options and fills cardTypeData. The request body is the JSON
     * {"dimcode": type} passed through Des3.encode.
     */
    private void requestCardTypeUrl(String type) {

        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("dimcode", type);
            // If building or encoding the body throws, params keeps its initial value and the post
            // below is still sent.
            params = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://app.service.example:9090/uapp/loginApp/IqueryDimSelect.action",
                params, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The response is run through Des3.decode before parsing. A body that is not
                    // JSON, or a response without a re_value object, throws inside this try and
                    // ends in the time-out toast.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Only re_code "0" reads the data. "-3", "-4" and "-5" show re_msg and then
                    // call SysUtils.backLoginActivity. Any other code only shows re_msg.
                    if ("0".equals(re_code)) {
                        JSONArray dataArray = resultObj.optJSONObject("re_value").optJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            // Entries are appended in server order, so picker row i maps to array
                            // entry i. initData is the only caller and runs once from onCreate, so
                            // the list is filled once.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObj = (JSONObject) dataArray.get(i);
                                String id = dataObj.optString("ID");
                                String name = dataObj.optString("NAME");

                                ZsBean zsBean = new ZsBean();
                                zsBean.setId(id);
                                zsBean.setName(name);
                                cardTypeData.add(zsBean);
                            }
                            // The picker is built after the whole loop, so it is given every
                            // entry.
                            setCardTypeData();
                        } else {
                            ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(ResponsibleFirstStepOneActivity.this);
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
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    /**
     * Same request and response handling as requestCardTypeUrl, with a different dimcode. It fills
     * platformTypeData and builds pvOptions3.
     */
    private void requestPlatTypeUrl(String type) {

        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("dimcode", type);
            params = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://app.service.example:9090/uapp/loginApp/IqueryDimSelect.action",
                params, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONArray dataArray = resultObj.optJSONObject("re_value").optJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            // Iterates backwards, so platforms are listed in reverse server order.
                            // Example: a response [A, B, C] gives rows C, B, A, and row 0 maps to
                            // C.
                            for (int i = dataArray.length() - 1; i >= 0; i--) {

                                JSONObject dataObj = (JSONObject) dataArray.get(i);
                                String id = dataObj.optString("ID");
                                String name = dataObj.optString("NAME");
                                ZsBean zsBean = new ZsBean();
                                zsBean.setId(id);
                                zsBean.setName(name);
                                platformTypeData.add(zsBean);
                            }
                            setPlatFormData();
                        } else {
                            // An empty platform list shows the same not_find_card_types message
                            // used for card types.
                            ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(ResponsibleFirstStepOneActivity.this);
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
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    /**
     * Builds the single-level card-type picker over cardTypeData. Its selection callback records
     * the id and rechecks the DCP enable rule.
     */
    private void setCardTypeData() {

        //条件选择器初始化
        pvOptions2 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the row index into cardTypeData. The other two indices are unused
                // because setPicker is given only one list.
                tv_company_card_type.setText(cardTypeData.get(options1).getName());
                tv_company_card_type.setTextColor(Color.parseColor("#333333"));
                companyPpType = cardTypeData.get(options1).getId();

                if (!TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) &&
                        !TextUtils.isEmpty(companyPpNbr)) {
                    bind_btn.setEnabled(true);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                } else {
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                }
            }
        }).setTitleText(getString(R.string.plz_choose_card_type)).setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal)).
                        setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK).setContentTextSize(14).build();
        pvOptions2.setPicker(cardTypeData);
    }

    /**
     * Builds the platform picker. Picking a row switches the visible form between the DCP and CRM
     * layouts.
     */
    private void setPlatFormData() {

        //条件选择器初始化
        pvOptions3 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_platform.setText(platformTypeData.get(options1).getName());
                tv_platform.setTextColor(Color.parseColor("#333333"));
                platformType = platformTypeData.get(options1).getId();
                // CRM shows the contact and phone rows and hides the DCP rows, and DCP does the
                // reverse. Both branches call clearData, even when the same platform is picked
                // again, so partial input is dropped. Any other id only updates platformType and
                // the label.
                if ("CRM".equals(platformType)) {
                    l_contactname.setVisibility(View.VISIBLE);
                    l_phoneNum.setVisibility(View.VISIBLE);

                    ll_choose_company_card_type.setVisibility(View.GONE);
                    ll_choose_customer_name.setVisibility(View.GONE);
                    ll_company_card_num.setVisibility(View.GONE);

                    ll_industruction.setVisibility(View.GONE);
                    clearData();
                } else if ("DCP".equals(platformType)) {
                    l_contactname.setVisibility(View.GONE);
                    l_phoneNum.setVisibility(View.GONE);
                    ll_choose_company_card_type.setVisibility(View.VISIBLE);
                    ll_choose_customer_name.setVisibility(View.VISIBLE);
                    ll_company_card_num.setVisibility(View.VISIBLE);
                    ll_industruction.setVisibility(View.VISIBLE);
                    clearData();
                }
            }
        }).setTitleText(getString(R.string.plz_choose_platform)).setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal)).
                        setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK).setContentTextSize(14).build();
        pvOptions3.setPicker(platformTypeData);
    }

    /**
     * 切换平台后 清空已填写的数据
     */
    private void clearData() {
        customnameData.clear();
        tv_company_card_type.setText("");
        edt_company_card_num.setText("");
        tv_custom_name.setText("");
        customNameId = "";
        customName = "";
        companyPpNbr = "";
        companyPpType = "";

        e_contactname.setText("");
        t_phonenum.setText("");
        bind_btn.setEnabled(false);
        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bind_btn:
                //提交第一步验证
                companyPpNbr = edt_company_card_num.getText().toString().trim();
                String contact_name = e_contactname.getText().toString().trim();
                String phone_num = t_phonenum.getText().toString().trim();
                // openCardType is "1" for DCP and "2" for every other platform, including CRM.
                // Both the DCP values and the contact values are passed, and
                // requestRealNameStepUrl chooses which to send.
                requestRealNameStepUrl("1001", "DCP".equals(platformType) ? "1" : "2", companyPpType, companyPpNbr, customNameId, customName, contact_name, phone_num);
                break;
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.ll_choose_platform_type:
                hideInputMethod(v);
                // Guards against show() being called on pvOptions3 before the platform response
                // has built it.
                if (platformTypeData.size() != 0) {
                    pvOptions3.show();
                }
                break;
            case R.id.ll_choose_company_card_type:
                hideInputMethod(v);
                if (cardTypeData.size() != 0) {
                    pvOptions2.show();
                }
                break;
            case R.id.tv_qurry_custom:
                // Validation checks the card type first and only then the card number, so at most
                // one prompt appears per click.
                String company_card_num = edt_company_card_num.getText().toString().trim();
                if (TextUtils.isEmpty(companyPpType)) {
                    ToastUtil.showToast(context, getString(R.string.plz_choose_companypptype));
                } else if (TextUtils.isEmpty(company_card_num)) {
                    ToastUtil.showToast(context, getString(R.string.plz_input_company_card));
                } else {
                    // Drops any earlier customer choice before the new query, so a customNameId
                    // from a previous card number cannot be submitted. The button stays gray until
                    // a customer is picked from the new result.
                    customnameData.clear();
                    customNameId = "";
                    customName = "";
                    tv_custom_name.setText("");
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                    // sysType is fixed to "DCP" because the query row is visible only in the DCP
                    // layout.
                    requestCoutomNameUrl("DCP", companyPpType, company_card_num);
                }
                break;
            case R.id.ll_choose_customer_name:
                // customnameData is filled only right before pvOptions4 is built, so a non-empty
                // list means the picker exists.
                if (customnameData.size() != 0) {
                    hideInputMethod(v);
                    pvOptions4.show();
                } else {
                    ToastUtil.showToast(context, getString(R.string.plz_get_custom_name_first));
                }
                break;
        }
    }

    /**
     * 提交第一步
     */
    private void requestRealNameStepUrl(String certiferType, String openCardType, String
            companyPpType, String companyPpNbr, String custId, String custName, String
                                                contact_name, String phone_num) {

        // The title is reset here because requestCoutomNameUrl changes the title of this shared
        // dialog.
        loadingDialog.setTitle(getString(R.string.comfirm_user_info));
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("certiferType", certiferType);
            jsonParam.put("openCardType", openCardType);
            // platformType here is the field. DCP sends the card and customer values, CRM sends
            // the contact values, and any other platform sends only certiferType and openCardType.
            if ("DCP".equals(platformType)) {//DCP
                jsonParam.put("sysType", platformType);
                jsonParam.put("companyPpType", companyPpType);
                jsonParam.put("companyPpNbr", companyPpNbr);
                jsonParam.put("custId", custId);
                jsonParam.put("custName", custName);
            } else if ("CRM".equals(platformType)) {
                jsonParam.put("sysType", platformType);
                jsonParam.put("contactPhoneNum", phone_num);
                jsonParam.put("contactName", contact_name);
            }

            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog,
                "http://app.service.example:9090/uapp/certifApp/IrealFirstStepCertif.action", param, new
                OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The dialog is dismissed before parsing, so it also closes when parsing
                        // throws.
                        loadingDialog.dismiss();
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                // certifId and openCardType are forwarded to CerStepTwoActivity.
                                // The type extra depends on the platform and is not set for a
                                // platform other than DCP or CRM.
                                String certifId = resultObj.optJSONObject("re_value").optString("certifId");

                                Intent intent = new Intent(context, CerStepTwoActivity.class);
                                intent.putExtra("certifId", certifId);
                                if ("DCP".equals(platformType)) {
                                    intent.putExtra("type", "RESPONSIBLE_OPEN_FIRST");
                                } else if ("CRM".equals(platformType)) {
                                    intent.putExtra("type", "RESPONSIBLE_OPEN_SECOND_CMP");
                                }
                                intent.putExtra("openCardType", openCardType);
                                startActivity(intent);
                                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals
                                    (re_code)) {
                                // Same login-return handling as the option lookups, but the toast
                                // uses the application context.
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                                SysUtils.backLoginActivity(ResponsibleFirstStepOneActivity.this);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getApplicationContext(), "数据解析失败");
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
     * 查询实名认证账户集团客户列表数据*/
    private void requestCoutomNameUrl(String platformType, String companyPpType, String
            company_card_num) {

        // This title stays on the shared dialog until requestRealNameStepUrl sets its own.
        loadingDialog.setTitle("查询中");
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            // The parameter platformType shadows the field, so this sends the caller's value
            // rather than the selected platform.
            jsonParam.put("sysType", platformType);
            jsonParam.put("companyPpType", companyPpType);
            jsonParam.put("companyPpNbr", company_card_num);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog,
                "http://app.service.example:9090/uapp/certifApp/IqueryCustListBySysType.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONArray custList = resultObj.optJSONObject("re_value").optJSONArray
                                ("custList");
                        // An empty or missing custList shows no message and leaves customnameData
                        // empty, so the customer row keeps asking for a query.
                        if (custList != null && custList.length() > 0) {
                            for (int i = 0; i < custList.length(); i++) {
                                JSONObject custObj = (JSONObject) custList.get(i);
                                String custId = custObj.optString("custId");
                                String custName = custObj.optString("custName");

                                ZsBean zsBean = new ZsBean();
                                zsBean.setId(custId);
                                zsBean.setName(custName);
                                customnameData.add(zsBean);
                            }
                            // pvOptions4 is rebuilt on each successful query. The tv_qurry_custom
                            // handler cleared the list first, so only this result is listed.
                            setCustomnameData();
                            ToastUtil.showToast(context, getString(R.string.qurry_success));
                        }

                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals
                            (re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(ResponsibleFirstStepOneActivity.this);
                    } else {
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
     * Builds the customer picker over customnameData. The selection stores both the name and the
     * id that the DCP submit sends as custName and custId.
     */
    private void setCustomnameData() {
        //条件选择器初始化
        pvOptions4 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                customName = customnameData.get(options1).getName();
                tv_custom_name.setText(customName);
                tv_custom_name.setTextColor(Color.parseColor("#333333"));
                // The id drives the enable check and the request, while the name is only displayed
                // and sent alongside the id.
                customNameId = customnameData.get(options1).getId();

                // Same DCP rule as the card-number watcher, so picking a customer enables the
                // button only if a type and a number are already present.
                if (!TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) &&
                        !TextUtils.isEmpty(companyPpNbr)) {
                    bind_btn.setEnabled(true);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                } else {
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                }
            }
        }).setTitleText(getString(R.string.plz_choose_custom_name)).setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal)).
                        setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK).setContentTextSize(14).build();
        pvOptions4.setPicker(customnameData);
    }

    /**
     * Hides the soft keyboard before a picker opens so the keyboard does not cover it. The clicked
     * view supplies the window token.
     */
    private void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether an input method is active in this process.
        // When it is not, the hide call is skipped. HIDE_NOT_ALWAYS leaves a keyboard open if it
        // was shown forcibly.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
        }
    }
}
