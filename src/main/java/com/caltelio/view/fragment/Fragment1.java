/*
 * Collects company, contact and account-manager details in a form and submits them through
 * CmpLauchPresenter. initView loads the province and city lists used by the two-level city picker
 * and reads the process type from the arguments. A tap on tv_commint checks the required fields in
 * order, copies every field into the string members and sends one request while a loading dialog
 * is shown. A success code broadcasts BroadcasUtils.MY_CMP_fq and closes the activity; anything
 * else leaves the form open.
 */
package com.caltelio.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.caltelio.bean.JsonBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CmpLauchModle;
import com.caltelio.presenter.CmpLauchPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.GetJsonDataUtil;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class Fragment1 extends BaseFragment {

    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_commint)
    TextView tv_commint;
    @BindView(R.id.ed_ptzh)
    EditText ed_ptzh;
    @BindView(R.id.ed_qymc)
    EditText ed_qymc;
    @BindView(R.id.ed_jrh)
    EditText ed_jrh;
    @BindView(R.id.ed_qylxrxm)
    EditText ed_qylxrxm;
    @BindView(R.id.ed_sjh)
    EditText ed_sjh;
    @BindView(R.id.ed_yx)
    EditText ed_yx;
    @BindView(R.id.ed_bgdh)
    EditText ed_bgdh;
    @BindView(R.id.ed_cz)
    EditText ed_cz;
    @BindView(R.id.ed_qydz)
    EditText ed_qydz;
    @BindView(R.id.ed_khjlxm)
    EditText ed_khjlxm;
    @BindView(R.id.ed_khjllxdh)
    EditText ed_khjllxdh;
    @BindView(R.id.ed_khjlyx)
    EditText ed_khjlyx;
    @BindView(R.id.scb)
    SmoothCheckBox scb;

    private String phoneNum;
    private String ptzh;
    private String custName;
    private String companyJieRu;
    private String cusXM;
    private String cusMobile;
    private String cusEmail;
    private String companyMobile;
    private String companyCz;
    private String companyAddress;
    private String cusProCity;
    private String cusManagerName;
    private String cusManagerMobile;
    private String cusManagerEmail;
    private String secretUpload;
    private String desc;
    /**
     * Always sent as "1"; requestCommintData sets it again before each submission.
     */
    private String isSms = "1";
    /**
     * Taken from the "key" argument and sent as the first request parameter.
     */
    private String processType;


    private OptionsPickerView pvOptions;
    //城市集合
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * One list per province, one list per city, holding that city's areas, or a single "" when it
     * has none.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private Dialog logingDialog;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment1;
    }

    @Override
    public void initView() {
        // The checkbox is disabled and then checked, so the user sees it ticked and cannot change
        // it.
        scb.setEnabled(false);
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        // Runs before any picker is shown; showCityDialog reads the lists this fills.
        initJsonData();
        processType = getArguments().getString("key");
        scb.setChecked(true);
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.ll_city, R.id.tv_commint})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window supplies the token, so the keyboard closes whichever field has
        // focus.
        imm.hideSoftInputFromWindow(ed_ptzh.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tv_commint:
                requestCommintData();
                break;
            case R.id.ll_city:
                showCityDialog();
                break;
        }
    }

    private void requestCommintData() {
        // Ten fields are required and checked in screen order; the first empty one, after
        // trimming, shows its prompt and stops the submission. Office phone, fax and address
        // (ed_bgdh, ed_cz, ed_qydz) may be left blank.
        if("".equals(ed_ptzh.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写平台账号");
            return;
        }
        if("".equals(ed_qymc.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写企业名称");
            return;
        }
        if("".equals(ed_jrh.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写接入号");
            return;
        }
        if("".equals(ed_qylxrxm.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写企业联系人姓名");
            return;
        }
        if("".equals(ed_sjh.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写手机号");
            return;
        }
        if("".equals(ed_yx.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写邮箱");
            return;
        }
        // The city text can only come from the picker, so this passes only after a city has been
        // chosen.
        if("".equals(tv_city.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请选择所属城市");
            return;
        }
        if("".equals(ed_khjlxm.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写客户经理姓名");
            return;
        }
        if("".equals(ed_khjllxdh.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写客户经理联系电话");
            return;
        }
        if("".equals(ed_khjlyx.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写客户经理邮箱");
            return;
        }
        ptzh = ed_ptzh.getText().toString().trim();
        custName = ed_qymc.getText().toString().trim();
        companyJieRu = ed_jrh.getText().toString().trim();
        cusXM = ed_qylxrxm.getText().toString().trim();
        cusMobile = ed_sjh.getText().toString().trim();
        cusEmail = ed_yx.getText().toString().trim();
        companyMobile = ed_bgdh.getText().toString().trim();
        companyCz = ed_cz.getText().toString().trim();
        companyAddress = ed_qydz.getText().toString().trim();
        cusProCity = tv_city.getText().toString().trim();
        cusManagerName = ed_khjlxm.getText().toString().trim();
        cusManagerMobile = ed_khjllxdh.getText().toString().trim();
        cusManagerEmail = ed_khjlyx.getText().toString().trim();
        // Secret upload and description have no fields on this form and are always sent as empty
        // strings.
        secretUpload = "";
        desc = "";
        isSms = "1";
        // A new dialog is made per submission; both callbacks dismiss it, so it does not outlive
        // the request.
        logingDialog = DialogUtils.createLogingDialog(getActivity());
        logingDialog.show();
        CmpLauchPresenter presenter = new CmpLauchPresenter(getActivity(), new CmpLauchModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // On "0" the broadcast is sent before finish(), so receivers registered for
                // MY_CMP_fq can refresh their lists; any other code shows the server's re_msg and
                // keeps the form for correction.
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtil.showToast(getActivity(), "发起成功");
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_CMP_fq);
                    getActivity().sendBroadcast(intent);
                    getActivity().finish();
                } else {
                    ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
                }
                logingDialog.dismiss();

            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
            }
        });
        // The argument order must match the presenter's parameter list; the trailing four empty
        // strings fill parameters this form does not collect.
        presenter.requestCallAndSMS(processType,phoneNum,ptzh,custName,companyJieRu,cusXM,cusMobile,cusEmail,companyMobile,
                                    companyCz,companyAddress,cusProCity,cusManagerName,cusManagerMobile,cusManagerEmail,secretUpload,desc,isSms,
                                    "","","","");
    }

    //弹出城市二级选择器
    private void showCityDialog() {
        // A new picker is built on each tap and given only the province and city levels.
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The two positions index the aligned lists; choosing the first province and its
                // third city (0, 2) yields that province's name, "-", and the third name in
                // options2Items.get(0).
                String tx = options1Items.get(options1).getPickerViewText() +"-"+ options2Items.get(options1).get(options2);
                tv_city.setText(tx);
            }
        }).setTitleText("城市选择")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    //解析json检查城市数据
    private void initJsonData() {
        // Reads the text of province.json through GetJsonDataUtil and parses it into one JsonBean
        // per province.
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // The parsed list replaces options1Items, while options2Items and options3Items are
        // appended to, one entry per province in the same order.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {                     //便利默认省
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {        //便利省对应城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with a null or empty area list still gets one "" entry, so every city has
                // at least one third-level item.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0){
                    City_AreaList.add("");
                }else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    public ArrayList<JsonBean> parseData(String result) {                                           //Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // The input must be a JSON array of objects; a non-object element makes optJSONObject
            // return null, and the resulting exception ends parsing.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            // Failures are only logged, so the method returns the provinces parsed before the
            // failure, possibly none, and the picker then has fewer or no rows.
            e.printStackTrace();
        }
        return detail;
    }
}
