/*
 * Collects a form's trimmed field values and submits them through
 * CmpLauchPresenter.requestCallAndSMS after checking that the required ones are filled. initView
 * loads a province and city list from province.json and reads the "PHONE" preference and the "key"
 * argument. The city row opens a two-level picker that writes "province-city" into tv_city. The
 * submit button runs validation and then the request. A loading dialog stays up from submission
 * until the presenter calls back; on a success code the fragment broadcasts and finishes its
 * activity, otherwise it shows the returned message.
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

public class Fragment4 extends BaseFragment {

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
    @BindView(R.id.ed_yx)
    EditText ed_yx;
    @BindView(R.id.ed_cz)
    EditText ed_cz;
    @BindView(R.id.ed_sjh)
    EditText ed_sjh;
    @BindView(R.id.ed_bgdh)
    EditText ed_bgdh;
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
    /**
     * Rebuilt on every tap of the city row; only the latest picker is referenced.
     */
    private OptionsPickerView pvOptions;
    /**
     * options1Items, options2Items and options3Items are parallel by province index i:
     * options2Items.get(i) lists the city names of options1Items.get(i), and
     * options3Items.get(i).get(c) lists the areas of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String processType;
    /**
     * Created fresh per submission in requestCommintData; both presenter callbacks dismiss
     * whichever dialog this field holds at that moment.
     */
    private Dialog logingDialog;
    private String custName;//客户名称
    private String cusMobile;//客户联系方式
    private String cusEmail;//客户联系邮箱
    private String cusXM;//客户联系姓名
    private String secretUpload;//机密上传
    private String cusManagerName;//客户经理名称
    private String cusManagerMobile;//客户经理联系电话
    private String isSms;//是否短信通知
    private String desc;//描述
    private String companyJieRu;//企业接入号
    private String phoneNum;//当前用户
    private String ptzh;//平台账号
    private String subscriberFileUrl;//附件链接
    private String subscriberFileName;//文件名称
    private String cusProCity;//所属城市
    private String companyAddress;//企业地址
    private String companyCz;//企业传真
    private String companyMobile;
    private String cusManagerEmail;//经理邮箱

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment4;
    }

    @Override
    public void initView() {
        // The checkbox is display-only: disabled here and ticked in requestData.
        scb.setEnabled(false);
        initJsonData();
        // phoneNum and processType are read once here and reused for every submission as the first
        // two request arguments.
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        processType = getArguments().getString("key");
    }

    @Override
    public void requestData() {
        scb.setChecked(true);
    }

    @OnClick({R.id.ll_city, R.id.tv_commint})
    public void onViewClicked(View view) {
        // Hiding the keyboard with ed_ptzh's window token works for either clicked view because
        // all form views share the fragment's window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_ptzh.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_city:
                showCityDialog();
                break;
            case R.id.tv_commint:
                requestCommintData();
                break;
        }
    }

    private void requestCommintData() {
        // Fields are checked in a fixed order and only the first empty one is reported. Text is
        // trimmed, so a field holding only spaces counts as empty. ed_bgdh, ed_cz and ed_qydz are
        // not checked and may be sent blank. tv_city stays empty until a city is picked.
        if ("".equals(ed_ptzh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写平台账号");
        } else if ("".equals(ed_qymc.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写企业名称");
        } else if ("".equals(ed_jrh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写接入号");
        } else if ("".equals(ed_qylxrxm.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写企业联系人姓名");
        } else if ("".equals(ed_sjh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写手机号");
        } else if ("".equals(ed_yx.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写邮箱");
        } else if ("".equals(tv_city.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请选择所属城市");
        } else if ("".equals(ed_khjlxm.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写客户经理姓名");
        } else if ("".equals(ed_khjllxdh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写客户经理联系电话");
        } else if ("".equals(ed_khjlyx.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写客户经理邮箱");
        } else {
            // Only reached when all ten checks pass; the dialog shown here is dismissed by the
            // presenter callbacks.
            logingDialog = DialogUtils.createLogingDialog(getActivity());
            logingDialog.show();
            requestInfoData();
        }
    }

    private void requestInfoData() {
        // Snapshots the trimmed form text into fields at the moment of submission, so later edits
        // do not change a request already sent.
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
        // secretUpload and desc are always blank and isSms is always "1" from this form.
        secretUpload = "";
        desc = "";
        isSms = "1";//是否发送短信通知
        final CmpLauchPresenter presenter = new CmpLauchPresenter(getActivity(),
                new CmpLauchModle() {
                    @Override
                    public void onCallSuccess(SuccessBean mPoolBean) {
                        // "0" in re_code is the only value treated as success; any other code
                        // shows re_msg and leaves the form as filled.
                        if ("0".equals(mPoolBean.re_code)) {
                            ToastUtil.showToast(getActivity(), "发起成功");
                            Intent intent = new Intent();
                            // The broadcast uses the BroadcasUtils.MY_CMP_fq action so receivers
                            // registered for it can react; finish then closes the host activity.
                            intent.setAction(BroadcasUtils.MY_CMP_fq);
                            getActivity().sendBroadcast(intent);
                            getActivity().finish();
                        } else {
                            ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
                        }
                        // Dismissed on both branches, after the activity has been told to finish
                        // on success.
                        logingDialog.dismiss();
                    }

                    @Override
                    public void onCallError(String mMassage) {
                        // On error the presenter shows the message, the dialog closes and the form
                        // stays filled.
                        logingDialog.dismiss();
                    }
                });
        // Arguments are positional and must stay in the order of requestCallAndSMS's parameters.
        // subscriberFileUrl and subscriberFileName are not assigned anywhere in this class, so
        // they go out as null; the last two arguments are empty strings.
        presenter.requestCallAndSMS(
                processType, phoneNum, ptzh, custName, companyJieRu, cusXM, cusMobile, cusEmail,
                companyMobile, companyCz, companyAddress, cusProCity, cusManagerName, cusManagerMobile, cusManagerEmail, secretUpload, desc, isSms,
                subscriberFileUrl, subscriberFileName, "", "");
    }

    private void showCityDialog() {
        pvOptions = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Only the province and city levels are given to the picker, so options3
                        // is ignored. Example: options1 = 1 and options2 = 0 give the second
                        // province's picker text, a hyphen, then that province's first city name.
                        String tx = options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(options2);
                        tv_city.setText(tx);
                    }
                }).setTitleText("城市选择")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();

        // Passing two lists makes this a two-level picker; the indices it reports point into these
        // same lists.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    private void initJsonData() {
        // Read on each initView. parseData returns an empty list if the text is not a JSON array,
        // which leaves both picker levels empty.
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // options1Items is replaced outright, while options2Items and options3Items are appended
        // to, one entry per province.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry, so every city has
                // at least one area. Example: a province with cities A (areas x, y) and B (none)
                // yields cities [A, B] and areas [[x, y], [""]].
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }


    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Each array element is turned back into a JSON string and mapped onto JsonBean by
            // Gson.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
