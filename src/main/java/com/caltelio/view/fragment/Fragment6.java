/*
 * Collects a support request form made of text fields, a city chosen from a two-level
 * province/city picker and a free-text description, and submits it through
 * CmpLauchPresenter.requestCallAndSMS. initView reads the stored "PHONE" preference and the "key"
 * argument, and parses the assets file province.json into three parallel lists that showCityDialog
 * later hands to the picker. A click on tv_commint hides the keyboard and checks the required
 * fields in a fixed order; the first empty one only shows a toast. When all are filled, the
 * trimmed values are copied into fields, a loading dialog is shown, and the presenter callback
 * either broadcasts and finishes the host activity or reports the server message.
 */
package com.caltelio.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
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

/**
 * Its view fields are filled by Fragment6_ViewBinding, so they are null before binding and again
 * after unbind.
 */
public class Fragment6 extends BaseFragment {
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_commint)
    TextView tv_commint;
    @BindView(R.id.et_depict)
    EditText et_depict;
    @BindView(R.id.ed_ptzh)
    EditText ed_ptzh;
    @BindView(R.id.ed_qymc)
    EditText ed_qymc;
    @BindView(R.id.ed_apizh)
    EditText ed_apizh;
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
    /**
     * A new dialog is created for each submission and is dismissed in both the success and the
     * error callback.
     */
    private Dialog logingDialog;
    /**
     * Set back to "1" before every request, so the check box state plays no part in the value
     * sent.
     */
    private String isSms = "1";


    /**
     * These fields hold trimmed copies of the form values and are written only when every required
     * field passes the checks in requestCommintData.
     */
    private String ptzh; //平台账号;
    private String custName; //企业名称;
    private String companyJieRu; //企业简称;
    private String apiAccountName; //    企业api账号;
    private String cusXM; //企业联系人姓名;
    private String cusMobile;
    private String cusEmail;
    private String companyMobile; //企业电话;
    private String companyCz; //企业传真;
    private String companyAddress;
    private String cusProCity; //所属城市;
    private String cusManagerName; //客户经理姓名;
    private String cusManagerMobile;
    private String cusManagerEmail;
    private String secretUpload;
    private String desc;
    private String problemDesc; //故障描述;
    private String processType; //呼叫邮件使用的类型;
    private String phoneNum;


    /**
     * options1Items, options2Items and options3Items are indexed in step: options2Items.get(i)
     * holds the city names of province i, and options3Items.get(i).get(c) holds the areas of city
     * c of that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvOptions;


    @Override
    protected int generateContentViewID() {
        return R.layout.fragment6;
    }

    @Override
    public void initView() {
        // Disabled here and set checked at the end of initView.
        scb.setEnabled(false);
        // Passed as the second argument of requestCallAndSMS.
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        // Must run before showCityDialog, which reads the lists this fills.
        initJsonData();
        // Requires the fragment to have been created with an arguments bundle; a null bundle
        // throws a NullPointerException here.
        processType = getArguments().getString("key");
        initEdListener();
        scb.setChecked(true);

    }

    @Override
    public void requestData() {
        scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
            }
        });
    }
    //描述输入框可滚动时，禁止父布局拦截触摸事件
    private void initEdListener() {

        et_depict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent is told not to intercept only while the description box can scroll
                // itself, so an outer scrolling container does not take over the drag.
                if (v.getId() == R.id.et_depict) {
                    if (canVerticalScroll(et_depict)) {
                        // ACTION_UP hands control back to the parent, so gestures that start
                        // outside this box still scroll the page.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event to the EditText itself, so cursor placement and
                // its own scrolling still work.
                return false;
            }
        });
    }


    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content shorter than the visible area gives a negative difference, for example 150 - 200
        // = -50; with scrollY 0 both checks below are false, so the result is false as well.
        if (scrollDifference == 0) {
            return false;
        }
        // True when the text is scrolled down at all or has not reached the bottom; with a
        // difference of 300, scrollY 0 gives 0 < 299, so the box can still scroll down.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @OnClick({R.id.ll_city, R.id.tv_commint})
    public void onViewClicked(View view) {
        // Any field's window token serves here, because all of the fragment's views share one
        // window, so the keyboard closes whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_qymc.getWindowToken(), 0); //强制隐藏键盘

        switch (view.getId()) {
            case R.id.ll_city:  //展示所有城市
                showCityDialog();
                break;
            case R.id.tv_commint:
                requestCommintData();
                break;
        }
    }

    /**
     * 提交电话/邮件请求信息
     */
    private void requestCommintData() {
        // Only the first empty field in this order is reported. ed_bgdh, ed_cz, ed_qydz and
        // et_depict are never checked and may be sent empty; tv_city stays empty until a city is
        // picked.
        if ("".equals(ed_ptzh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写平台账号");

        } else if ("".equals(ed_qymc.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写企业名称");
        } else if ("".equals(ed_apizh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写API账号");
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
            // Values are trimmed again here, so leading and trailing spaces never reach the
            // presenter.
            ptzh=ed_ptzh.getText().toString().trim();
            custName=ed_qymc.getText().toString().trim();
            apiAccountName=ed_apizh.getText().toString().trim();
            cusXM=ed_qylxrxm.getText().toString().trim();
            cusMobile=ed_sjh.getText().toString().trim();
            cusEmail=ed_yx.getText().toString().trim();
            companyMobile=ed_bgdh.getText().toString().trim();
            companyCz=ed_cz.getText().toString().trim();
            companyAddress=ed_qydz.getText().toString().trim();
            cusProCity=tv_city.getText().toString().trim();
            cusManagerName=ed_khjlxm.getText().toString().trim();
            cusManagerMobile=ed_khjllxdh.getText().toString().trim();
            cusManagerEmail=ed_khjlyx.getText().toString().trim();
            secretUpload="";
            desc="";
            problemDesc=et_depict.getText().toString().trim();
            isSms="1";
            // Shown before the request starts and closed only by one of the two callbacks below.
            logingDialog = DialogUtils.createLogingDialog(getActivity());
            logingDialog.show();
            CmpLauchPresenter presenter = new CmpLauchPresenter(getActivity(), new CmpLauchModle() {
                @Override
                public void onCallSuccess(SuccessBean mPoolBean) {
                    // Only re_code "0" counts as success; it sends the BroadcasUtils.MY_CMP_fq
                    // action and finishes the host activity, and any other code shows re_msg
                    // instead.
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
                    // On error the dialog is closed with no message, and the form stays filled so
                    // the user can submit again.
                    logingDialog.dismiss();

                }
            });
            // Arguments are positional and must match the order of the presenter's parameters; the
            // two literal empty strings fill fixed slots between isSms and apiAccountName.
            presenter.requestCallAndSMS(processType, phoneNum, ptzh, custName, companyJieRu, cusXM, cusMobile, cusEmail,
                    companyMobile, companyCz, companyAddress, cusProCity, cusManagerName, cusManagerMobile,
                    cusManagerEmail, secretUpload, desc, isSms, "", "", apiAccountName, problemDesc);
        }
    }

    private void showCityDialog() {

        // A new picker is built on every tap. The result is "province-city", for example options1
        // 2 and option2 0 give the picker text of options1Items.get(2), then "-", then
        // options2Items.get(2).get(0); options3 is ignored.
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(option2);
                tv_city.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();

        // Only two levels are passed, so options3Items never reaches the picker.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();


    }

    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");//获取assets目录下的json文件数据

        // Parse errors give an empty or shortened list, and the picker then shows fewer provinces
        // or none.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Each province appends exactly one city list and one area list, which keeps index i the
        // same in all three lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    // Copies the area names so the list built here does not share storage with the
                    // JsonBean.
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Each array element is turned back into text and mapped by Gson one by one; any exception,
     * such as a non-object element whose optJSONObject gives null, ends the loop and returns the
     * entries parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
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
