/*
 * Runs the first step of an operator card-opening flow. On creation it asks the server, in
 * parallel, for the sales units under the operator's stored org id and for two dimension lists
 * (card types and business platforms), and turns each response into an options picker. The
 * operator picks a platform, a sales unit and a card type, types a card number, queries customers
 * for that combination and picks one. Picker choices and keystrokes write the shared selection
 * fields (platformType, org_id, companyPpType, companyPpNbr, customNameId) and update whether the
 * bind button is enabled. The bind click sends those fields in a final request whose certifId
 * starts OperatorOpencardTwoActivity. Every request and response is Des3-encoded JSON where
 * re_code "0" means success and -3, -4 or -5 return to the login screen.
 */
package com.evriren.ui;

import android.content.Context;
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
import com.caltelio.bean.JsonBean1;
import com.caltelio.bean.ZsBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 营业开卡：第一步
 */
public class OperatorOpencardFirstActivity extends BaseActivity {

    private static final String TAG = "OperatorOpencardFirst";
    private ImageView imgBack;
    /**
     * Text views that show the names of the current selections; their text is cleared together
     * with the matching id fields in clearData and onNewIntent.
     */
    private TextView tv_sale_unit, tv_company_card_type, tv_platform, tv_custom_name;
    private TextView tv_qurry_custom;
    private LinearLayout ll_choose_sale_unit, ll_choose_company_card_type, ll_choose_platform_type, ll_choose_customer_name;
    private EditText edt_company_card_num;
    private Button bind_btn;
    /**
     * optionsPickerView is the two-level sales-unit picker used when level is "2", and pvOptions1
     * the flat one used when level is "1". pvOptions2 holds card types, pvOptions3 platforms and
     * pvOptions4 customers. Each stays null until its response arrives.
     */
    private OptionsPickerView optionsPickerView, pvOptions1, pvOptions2, pvOptions3, pvOptions4;
    /**
     * Parallel lists for the two-level picker: citys.get(i) holds the sub-unit names of
     * provinceBeanList.get(i), and the second picker column index is used against both lists.
     */
    private List<JsonBean1> provinceBeanList = new ArrayList<>();
    private List<List<String>> citys = new ArrayList<>();
    /**
     * Ids of the chosen sales unit and card type, plus the current card number text; the
     * bind-button checks read all three.
     */
    private String org_id, companyPpType, companyPpNbr;
    private LoadingDialog loadingDialog;
    private String orgName;
    /**
     * Shape of the sales-unit response, "1" for a flat list or "2" for a nested one; it is null
     * until that response arrives, and then tapping the sales-unit row shows nothing.
     */
    private String level;
    /**
     * Starts as CRM, so before any platform is picked the CRM rule applies, which also requires a
     * sales unit.
     */
    private String platformType = "CRM";//默认业务平台CRM
    /**
     * Flat sales units used when level is "1"; pvOptions1 reads it by index.
     */
    private ArrayList<ZsBean> cardItem = new ArrayList<>();
    private ArrayList<ZsBean> cardTypeData = new ArrayList<>();
    private ArrayList<ZsBean> platformTypeData = new ArrayList<>();
    /**
     * Customers from the latest query, cleared before each query and by clearData; pvOptions4
     * reads it by index.
     */
    private ArrayList<ZsBean> customnameData = new ArrayList<>();
    /**
     * Selected customer, sent as custId and custName in the final request and reset before each
     * new customer query.
     */
    private String customNameId, customName;


    /**
     * Views are bound before listeners are attached and before any request is sent, because
     * initListener and the response callbacks dereference the view fields set in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_open_card_first);
        // Writes the value "3" under the STARCER_TYPE preference key each time this screen is
        // created.
        PreferencesUtils.putSharePre(this, "STARCER_TYPE", "3");
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // The dialog is built here and shown only for the customer query and the final request;
        // the startup requests pass no dialog.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.comfirm_user_info));
        // initView must run first: initListener attaches listeners to fields that initView
        // assigns, and initData's callbacks write to those views.
        initView();
        initListener();
        initData();
    }

    /**
     * Handles a re-delivered intent; a non-empty "continue" extra resets the sales unit, card type
     * and card number so another card can be entered.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String aContinue = null;
        try {
            // Reading the extra is wrapped so that a failure leaves aContinue null and nothing is
            // cleared.
            aContinue = intent.getStringExtra("continue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(aContinue)) {
            //  清除销售单位和公网卡型的数据
            tv_sale_unit.setText("");
            tv_company_card_type.setText("");
            org_id = "";
            companyPpType = "";
            // Clearing the field fires the TextWatcher, which sets companyPpNbr to "" and, for DCP
            // or CRM, disables the bind button because the number is now empty.
            edt_company_card_num.setText("");
        }
    }

    /**
     * Sends three independent requests whose responses may arrive in any order: sales units for
     * the stored operator org id, then dimension code "10021" (filled into card types) and "10040"
     * (filled into platforms) per the branches in requestCardTypeUrl.
     */
    private void initData() {
        requestSaleUnitUrl(PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID"));
        requestCardTypeUrl("10021");
        requestCardTypeUrl("10040");
    }

    /**
     * Fetches one dimension list by code. If building or encoding the parameter throws, param
     * stays "" and the request is still sent.
     */
    private void requestCardTypeUrl(final String type) {
        String param = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dimcode", type);
            param = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapp/loginApp/IqueryDimSelect.action", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            // On success, each data item's ID and NAME become a ZsBean appended to
                            // the list chosen by the code; items are appended to what the list
                            // already holds.
                            if ("0".equals(re_code)) {
                                JSONObject valueObj = resultObj.optJSONObject("re_value");
                                JSONArray dataArray = valueObj.optJSONArray("data");
                                // An empty or missing data array only shows a toast and builds no
                                // picker, so the matching row stays inert because its picker is
                                // null-checked in onClick.
                                if (dataArray == null || dataArray.length() <= 0) {
                                    ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                                } else {
                                    if ("10021".equals(type)) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject dataObj = (JSONObject) dataArray.get(i);
                                            String id = dataObj.optString("ID");
                                            String name = dataObj.optString("NAME");
                                            ZsBean zsBean = new ZsBean();
                                            zsBean.setId(id);
                                            zsBean.setName(name);
                                            cardTypeData.add(zsBean);
                                            // The card-type picker is rebuilt after every appended
                                            // item, so the last build holds the full list; with
                                            // three items it is built three times and the third
                                            // sees all three.
                                            setCardTypeData();
                                        }
                                    } else if ("10040".equals(type)) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject dataObj = (JSONObject) dataArray.get(i);
                                            String id = dataObj.optString("ID");
                                            String name = dataObj.optString("NAME");
                                            ZsBean zsBean = new ZsBean();
                                            zsBean.setId(id);
                                            zsBean.setName(name);
                                            platformTypeData.add(zsBean);
                                            // Same per-item rebuild for the platform picker.
                                            setPlatFormData();
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showToast(context, re_msg);
                                // These codes show the server message and then leave for the login
                                // screen.
                                if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                    SysUtils.backLoginActivity(OperatorOpencardFirstActivity.this);
                                }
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
     * Fetches the sales units for the given org id; the response's level field decides whether a
     * flat or a nested picker is built.
     */
    private void requestSaleUnitUrl(String orgId) {
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("orgId", orgId);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapp/certifApp/IqueryOrgTreeListBygrade.action",
                param, new OkHttpRequestCallback() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                JSONObject valueObj = resultObj.optJSONObject("re_value");
                                level = valueObj.optString("level");
                                // Level "1": each list entry's ORG_NAME and ORG_ID become a ZsBean
                                // in cardItem.
                                if ("1".equals(level)) {
                                    JSONArray list = valueObj.optJSONArray("list");
                                    if (list != null && list.length() > 0) {
                                        for (int i = 0; i < list.length(); i++) {
                                            JSONObject listObj = (JSONObject) list
                                                    .get(i);
                                            String org_name = listObj.optString("ORG_NAME");
                                            String org_id = listObj.optString("ORG_ID");
                                            ZsBean zsBean = new ZsBean();
                                            zsBean.setId(org_id);
                                            zsBean.setName(org_name);
                                            cardItem.add(zsBean);
                                        }
                                    }
                                    // Called even when the list is empty, so pvOptions1 is
                                    // non-null whenever level is "1"; onClick relies on this
                                    // because it shows pvOptions1 without a null check.
                                    setZSData();
                                } else if ("2".equals(level)) {
                                    JSONArray firstArray = valueObj.optJSONArray("list");
                                    if (firstArray != null && firstArray.length() > 0) {
                                        for (int i = 0; i < firstArray.length(); i++) {
                                            JsonBean1 jsonBean1 = new JsonBean1();
                                            List<String> cityList = new ArrayList<>();
                                            List<JsonBean1.CityBean> cityBeanList = new ArrayList<>();
                                            JSONObject firstObj = (JSONObject) firstArray.get(i);
                                            String org_name = firstObj.optString("ORG_NAME");
                                            String org_id = firstObj.optString("ORG_ID");
                                            jsonBean1.setName(org_name);
                                            jsonBean1.setOrg_id(org_id);
                                            JSONArray secondList = firstObj.optJSONArray("list");
                                            // A top-level entry with a missing or empty sub-list
                                            // is skipped in both lists, which keeps them aligned.
                                            // Example: A with [a1, a2], B with [], C with [c1]
                                            // gives provinceBeanList [A, C] and citys [[a1, a2],
                                            // [c1]].
                                            if (secondList != null && secondList.length() > 0) {
                                                for (int j = 0; j < secondList.length(); j++) {
                                                    JsonBean1.CityBean cityBean = new JsonBean1.CityBean();
                                                    JSONObject secondObj = (JSONObject) secondList.get(j);
                                                    String org_id1 = secondObj.optString("ORG_ID");
                                                    String org_name1 = secondObj.optString("ORG_NAME");
                                                    cityBean.setName(org_name1);
                                                    cityBean.setOrg_id(org_id1);
                                                    cityBeanList.add(cityBean);
                                                    cityList.add(org_name1);
                                                }
                                                jsonBean1.setCityList(cityBeanList);
                                                citys.add(cityList);
                                                provinceBeanList.add(jsonBean1);
                                            }
                                        }
                                    }
                                    // Also called with no entries, so optionsPickerView is
                                    // non-null whenever level is "2", which onClick relies on. Any
                                    // other level builds no picker.
                                    initOptionsPickView();// 初始化销售地点的选择器
                                }

                            } else {
                                // Either branch shows the server message; the -3, -4 and -5 codes
                                // also return to login.
                                if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                    ToastUtil.showToast(context, re_msg);
                                    SysUtils.backLoginActivity(OperatorOpencardFirstActivity.this);
                                } else {
                                    ToastUtil.showToast(context, re_msg);
                                }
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
     * Builds the platform picker. A choice stores the item's id in platformType; DCP hides the
     * sales-unit row and CRM shows it.
     */
    private void setPlatFormData() {
        // 业务平台类型数据初始化
        pvOptions3 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_platform.setText(platformTypeData.get(options1).getName());
                tv_platform.setTextColor(Color.parseColor("#333333"));
                platformType = platformTypeData.get(options1).getId();
                if ("DCP".equals(platformType)) {
                    ll_choose_sale_unit.setVisibility(View.GONE);
                    // Switching platform resets every dependent selection, because the card type,
                    // number and customer list were chosen under the previous platform. Ids other
                    // than DCP and CRM change platformType without clearing or changing the row.
                    clearData();
                } else if ("CRM".equals(platformType)) {
                    ll_choose_sale_unit.setVisibility(View.VISIBLE);
                    clearData();
                }
            }
        }).setTitleText(getString(R.string.plz_choose_platform)).setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();
        pvOptions3.setPicker(platformTypeData);
    }

    /**
     * Resets every selection except platformType and disables the bind button. Clearing the
     * card-number field also triggers the TextWatcher, which re-evaluates the button with an empty
     * number.
     */
    private void clearData() {
        org_id = "";
        tv_sale_unit.setText("");
        companyPpType = "";
        tv_company_card_type.setText("");
        companyPpNbr = "";
        edt_company_card_num.setText("");
        customnameData.clear();
        customNameId = "";
        tv_custom_name.setText("");
        bind_btn.setEnabled(false);
        bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
    }

    /**
     * Builds the customer picker over customnameData; a choice stores the name and id and
     * re-evaluates the bind button.
     */
    private void setCustomnameData() {
        // 客户名称数据初始化数据
        pvOptions4 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3,
                                        View v) {
                customName = customnameData.get(options1).getName();
                tv_custom_name.setText(customName);
                tv_custom_name.setTextColor(Color.parseColor("#333333"));
                customNameId = customnameData.get(options1).getId();
                // DCP needs card type, customer and number; CRM also needs a sales unit. Any other
                // platform leaves the button as it was.
                switch (platformType) {
                    case "DCP":
                        if (!TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) && !TextUtils.isEmpty(companyPpNbr)) {
                            bind_btn.setEnabled(true);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                        } else {
                            bind_btn.setEnabled(false);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                        }
                        break;
                    case "CRM":
                        if (!TextUtils.isEmpty(org_id) && !TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) && !TextUtils.isEmpty(companyPpNbr)) {
                            bind_btn.setEnabled(true);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                        } else {
                            bind_btn.setEnabled(false);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                        }
                        break;
                }
            }
        }).setTitleText(getString(R.string.plz_choose_custom_name)).setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();
        pvOptions4.setPicker(customnameData);

    }

    /**
     * Builds the card-type picker; a choice stores the card type id and applies the same DCP/CRM
     * enablement rule as the customer picker.
     */
    private void setCardTypeData() {
        // 公网卡型数据初始化数据
        pvOptions2 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3,
                                        View v) {
                tv_company_card_type.setText(cardTypeData.get(options1).getName());
                tv_company_card_type.setTextColor(Color.parseColor("#333333"));
                companyPpType = cardTypeData.get(options1).getId();
                switch (platformType) {
                    case "DCP":
                        if (!TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) && !TextUtils.isEmpty(companyPpNbr)) {
                            bind_btn.setEnabled(true);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                        } else {
                            bind_btn.setEnabled(false);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                        }
                        break;
                    case "CRM":
                        if (!TextUtils.isEmpty(org_id) && !TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) && !TextUtils.isEmpty(companyPpNbr)) {
                            bind_btn.setEnabled(true);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                        } else {
                            bind_btn.setEnabled(false);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                        }
                        break;
                }
            }
        }).setTitleText(getString(R.string.plz_choose_card_type)).setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();
        pvOptions2.setPicker(cardTypeData);

    }

    /**
     * Builds the flat sales-unit picker. Its check always requires org_id plus card type, customer
     * and number, with no platform switch.
     */
    private void setZSData() {
        // 一级销售单位数据初始化
        pvOptions1 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3,
                                        View v) {
                orgName = cardItem.get(options1).getName();
                tv_sale_unit.setText(orgName);
                tv_sale_unit.setTextColor(Color.parseColor("#333333"));
                org_id = cardItem.get(options1).getId();
                if (!TextUtils.isEmpty(org_id) && !TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) && !TextUtils.isEmpty(companyPpNbr)) {
                    bind_btn.setEnabled(true);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                } else {
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                }
            }
        }).setTitleText(getString(R.string.sale_unit)).setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();
        pvOptions1.setPicker(cardItem);
    }

    // 初始化销售单位选择器
    private void initOptionsPickView() {
        // 新建一个选择器
        optionsPickerView = new OptionsPickerBuilder(
                context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The shown name joins the top-level name and the sub-unit name with no separator,
                // so A and a2 display as "Aa2", while org_id takes the sub-unit's id, not the
                // top-level one.
                orgName = provinceBeanList.get(options1).getName()
                        + citys.get(options1).get(options2);
                tv_sale_unit.setText(orgName);
                tv_sale_unit.setTextColor(Color.parseColor("#333333"));
                org_id = provinceBeanList.get(options1).getCityList()
                        .get(options2).getOrg_id();
                if (!TextUtils.isEmpty(org_id) && !TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) && !TextUtils.isEmpty(companyPpNbr)) {
                    bind_btn.setEnabled(true);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                } else {
                    bind_btn.setEnabled(false);
                    bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                }
            }
        }).setTitleText(getString(R.string.sale_unit)).setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();
        // 设置Picker数据
        optionsPickerView.setPicker(provinceBeanList, citys);
    }

    /**
     * Binds the view fields; each cast must match the widget type used in the layout.
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        tv_sale_unit = (TextView) findViewById(R.id.tv_sale_unit);
        tv_platform = (TextView) findViewById(R.id.tv_platform);
        tv_custom_name = (TextView) findViewById(R.id.tv_custom_name);
        tv_qurry_custom = (TextView) findViewById(R.id.tv_qurry_custom);
        tv_company_card_type = (TextView) findViewById(R.id.tv_company_card_type);
        ll_choose_sale_unit = (LinearLayout) findViewById(R.id.ll_choose_sale_unit);
        ll_choose_company_card_type = (LinearLayout) findViewById(R.id.ll_choose_company_card_type);
        ll_choose_platform_type = (LinearLayout) findViewById(R.id.ll_choose_platform_type);
        ll_choose_customer_name = (LinearLayout) findViewById(R.id.ll_choose_customer_name);
        edt_company_card_num = (EditText) findViewById(R.id.edt_company_card_num);
        bind_btn = (Button) findViewById(R.id.bind_btn);
    }

    /**
     * Routes every click to this activity's onClick and watches the card-number field.
     */
    private void initListener() {
        imgBack.setOnClickListener(this);
        ll_choose_sale_unit.setOnClickListener(this);
        ll_choose_company_card_type.setOnClickListener(this);
        ll_choose_platform_type.setOnClickListener(this);
        ll_choose_customer_name.setOnClickListener(this);
        tv_qurry_custom.setOnClickListener(this);
        bind_btn.setOnClickListener(this);
        edt_company_card_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the raw, untrimmed text on each change; the bind click re-reads the field
                // and trims it before sending.
                companyPpNbr = String.valueOf(s);
                switch (platformType) {
                    case "DCP":
                        if (!TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) && !TextUtils.isEmpty(companyPpNbr)) {
                            bind_btn.setEnabled(true);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                        } else {
                            bind_btn.setEnabled(false);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                        }
                        break;
                    case "CRM":
                        if (!TextUtils.isEmpty(org_id) && !TextUtils.isEmpty(companyPpType) && !TextUtils.isEmpty(customNameId) && !TextUtils.isEmpty(companyPpNbr)) {
                            bind_btn.setEnabled(true);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                        } else {
                            bind_btn.setEnabled(false);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                        }
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The base class handles the click first; then the view id selects the action.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bind_btn:
                // The number is re-read and trimmed here instead of relying on the value the
                // watcher stored; the certifier type and open-card type are fixed values.
                companyPpNbr = edt_company_card_num.getText().toString().trim();
                requestFirstStepUrl("1002", "1", org_id, companyPpType, companyPpNbr, platformType, customNameId, customName);
                break;
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.ll_choose_platform_type:
                hideInputMethod(v);
                if (pvOptions3 != null) {
                    pvOptions3.show();
                }
                break;
            case R.id.ll_choose_sale_unit:
                hideInputMethod(v);
                // The picker follows the level from the sales-unit response; before that response,
                // or for any other level, the tap does nothing.
                if ("2".equals(level)) {
                    optionsPickerView.show();
                } else if ("1".equals(level)) {
                    pvOptions1.show();
                }
                break;
            case R.id.ll_choose_company_card_type:
                hideInputMethod(v);
                if (pvOptions2 != null) {
                    pvOptions2.show();
                }
                break;
            // Checks run in order: a platform, then a card type, then a non-empty trimmed number,
            // each with its own toast.
            case R.id.tv_qurry_custom:
                String company_card_num = edt_company_card_num.getText().toString().trim();
                if (TextUtils.isEmpty(platformType)) {
                    ToastUtil.showToast(context, getString(R.string.plz_choose_platform));
                } else if (!TextUtils.isEmpty(platformType) && TextUtils.isEmpty(companyPpType)) {
                    ToastUtil.showToast(context, getString(R.string.plz_choose_companypptype));
                } else if (TextUtils.isEmpty(company_card_num)) {
                    ToastUtil.showToast(context, getString(R.string.plz_input_company_card));
                } else {
                    // 数据准备--重新发起查询
                    customName = "";
                    // The previous customer is cleared before a new query, so an earlier selection
                    // is not kept next to a fresh list.
                    customNameId = "";
                    tv_custom_name.setText("");
                    requestCoutomNameUrl(platformType, companyPpType, company_card_num);
                }
                break;
            case R.id.ll_choose_customer_name:
                // Opens the customer picker only when the last query returned entries; pvOptions4
                // exists then, because it is built whenever entries are added.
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
     * Queries customers for a platform, card type and card number, and shows the loading dialog
     * for the request's duration.
     */
    private void requestCoutomNameUrl(String platformType, String companyPpType, String company_card_num) {
        loadingDialog.setTitle("\u67e5\u8be2\u4e2d");
        loadingDialog.show();
        // 清除客户名称集合里面所有数据
        customnameData.clear();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("sysType", platformType);
            jsonParam.put("companyPpType", companyPpType);
            jsonParam.put("companyPpNbr", company_card_num);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is passed to the HTTP helper and also dismissed in both callbacks below.
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://iotapp.example:9090/uapp/certifApp/IqueryCustListBySysType.action", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                JSONObject valueObj = resultObj.optJSONObject("re_value");
                                JSONArray custList = valueObj.optJSONArray("custList");// 客户集合
                                // An empty customer list shows a toast and keeps the picker from
                                // the previous successful query, while customnameData stays empty.
                                if (custList == null || custList.length() <= 0) {
                                    ToastUtil.showToast(context, getString(R.string.not_get_customer_data));
                                } else {
                                    ToastUtil.showToast(context, getString(R.string.qurry_success));
                                    for (int i = 0; i < custList.length(); i++) {
                                        JSONObject custObj = (JSONObject) custList.get(i);
                                        String custId = custObj.optString("custId");
                                        String custName = custObj.optString("custName");
                                        ZsBean zsBean = new ZsBean();
                                        zsBean.setId(custId);
                                        zsBean.setName(custName);
                                        customnameData.add(zsBean);
                                    }
                                    // The picker is rebuilt once after all customers are added.
                                    setCustomnameData();
                                }
                            } else {
                                if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                    ToastUtil.showToast(getApplicationContext(), re_msg);
                                    SysUtils.backLoginActivity(OperatorOpencardFirstActivity.this);
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), re_msg);
                                }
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
     * Sends the first-step certification with the current selections and, on success, opens step
     * two.
     */
    private void requestFirstStepUrl(String certiferType, final String openCardType, final String saleOrgId, final String companyPpType, String companyPpNbr, String platformType, String customNameId, String customName) {
        loadingDialog.setTitle(getString(R.string.comfirm_user_info));
        loadingDialog.show();
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("certiferType", certiferType);
            jsonParam.put("openCardType", openCardType);
            // The sales unit is sent only for CRM; a DCP request carries no saleOrgId key.
            if ("CRM".equals(platformType)) {
                jsonParam.put("saleOrgId", saleOrgId);
            }
            jsonParam.put("companyPpType", companyPpType);
            jsonParam.put("companyPpNbr", companyPpNbr);
            jsonParam.put("sysType", platformType);
            jsonParam.put("custId", customNameId);
            // Android's JSONObject.put drops the key when the value is null, so a customer never
            // picked is omitted rather than sent empty.
            jsonParam.put("custName", customName);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://iotapp.example:9090/uapp/certifApp/IrealFirstStepCertif.action", param, new OkHttpRequestCallback() {

            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Success passes the returned certifId and the open-card type to the step-two
                    // screen; this activity is not finished here.
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String certifId = valueObj.optString("certifId");
                        Intent intent = new Intent(context, OperatorOpencardTwoActivity.class);
                        intent.putExtra("certifId", certifId);
                        intent.putExtra("openCardType", openCardType);
                        startActivity(intent);
                        overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                    } else {
                        // These codes show the message and then return to login; other codes only
                        // show the message.
                        if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                            ToastUtil.showToast(getApplicationContext(), re_msg);
                            SysUtils.backLoginActivity(OperatorOpencardFirstActivity.this);
                        } else {
                            ToastUtil.showToast(getApplicationContext(), re_msg);
                        }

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
     * Hides the soft keyboard before a picker opens, using the tapped view's window token.
     */
    private void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view in the app is the input method's
        // current target; if none is, nothing is hidden.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            // HIDE_NOT_ALWAYS leaves the keyboard open when it was forced open.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
