/*
 * Shows an overview screen for one customer group, filled from four encoded POST calls to the same
 * overview endpoint that differ only in showType. initView binds the views, sets up two horizontal
 * lists for key indicators and business quality, registers click handlers and then fires the four
 * requests through initData. Each response callback decodes the JSON reply and, by its showType,
 * fills the header text, one of the two adapters' lists, or the two half-circle gauges, and stores
 * the section's help text in a field. The question-mark icons later read those help fields, so a
 * help dialog appears only once its section's reply has arrived with non-empty help.
 */
package com.evriren.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.utils.DialogUtils;
import com.evriren.bean.BusQualityBean;
import com.evriren.bean.CustInfoBean;
import com.evriren.bean.KeyIndicatorBean;
import com.evriren.bean.PreventionInfoBean;
import com.evriren.frame.BusinessQualityAdapter;
import com.evriren.frame.KeyIndicatorAdapter;
import com.evriren.frame.KeyIndicatorItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.OperatorSyncChooseActiviy;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.des.Des3;
import com.evriren.view.CircleProgressViewHalf;
import com.evriren.view.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OverViewFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "OverViewFragment";

    private TextView tv_custom_name,tv_custom_type,tv_custom_addr;
    private RecyclerView rvKeyindicator,rvBusinessquality;
    /**
     * Backing list handed to keyIndicatorAdapter in initView; the showType 2 callback appends to
     * it and then notifies the adapter.
     */
    private List<KeyIndicatorBean> indicatorBeanList=new ArrayList<>();
    /**
     * Same role for businessQualityAdapter, filled by the showType 3 callback.
     */
    private List<BusQualityBean> qualityBeanList=new ArrayList<>();
    private KeyIndicatorAdapter keyIndicatorAdapter;
    private BusinessQualityAdapter businessQualityAdapter;
    /**
     * Read from preferences in initView and sent as regionCode in every request.
     */
    private String regionCode="";
    private String custId = "";//集团Id
    /**
     * Dismissed only in the showType 2 callback, where the content layout is also made visible.
     */
    private LoadingDialog loadingDialog;
    private LinearLayout llContent;
    /**
     * Help texts stored by the showType 2, 3 and 4 callbacks; empty or null until then, which
     * keeps onClick from opening a dialog.
     */
    private String cruxIndexHelp,businessHelp,preventionHelp;
    private ImageView img_question_indicator,img_question_quality,img_question_risk;

    private CircleProgressViewHalf circleProgressViewHalfLeft;
    private TextView tv_real_name_percent,tv_left_name,tv_left,tv_real_name_total;
    private CircleProgressViewHalf circleProgressViewHalfRight;
    private TextView tv_kunbang_percent,tv_right_name,tv_right,tv_kunbang_total;
    /**
     * Filled by the showType 4 callback; only its first two entries are drawn, by setBottomView.
     */
    private List<PreventionInfoBean> preventionInfoBeanList = new ArrayList<>();
    private TextView operator_sync;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overview;
    }

    /**
     * Requires fragment arguments: getArguments() is dereferenced at once, so a fragment created
     * without a Bundle throws here. The customer id comes from the "ertra" key and the region code
     * from the OPRATER_ORGID preference; both must be set before initData runs at the end of this
     * method, because the requests read them.
     */
    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        Bundle bundle = getArguments();
        custId = bundle.getString("ertra");

        regionCode=PreferencesUtils.getSharePreStr(mActivity, "OPRATER_ORGID");

        llContent = (LinearLayout) (parentView.findViewById(R.id.ll_content));
        img_question_indicator = (ImageView) (parentView.findViewById(R.id.img_question_indicator));
        img_question_quality = (ImageView) (parentView.findViewById(R.id.img_question_quality));
        img_question_risk = (ImageView) (parentView.findViewById(R.id.img_question_risk));

        tv_real_name_percent = (TextView) (parentView.findViewById(R.id.tv_real_name_percent));
        tv_left_name = (TextView) (parentView.findViewById(R.id.tv_left_name));
        tv_real_name_total = (TextView) (parentView.findViewById(R.id.tv_real_name_total));
        tv_left = (TextView) (parentView.findViewById(R.id.tv_left));
        tv_kunbang_percent = (TextView) (parentView.findViewById(R.id.tv_kunbang_percent));
        tv_right_name = (TextView) (parentView.findViewById(R.id.tv_right_name));
        tv_kunbang_total = (TextView) (parentView.findViewById(R.id.tv_kunbang_total));
        tv_right = (TextView) (parentView.findViewById(R.id.tv_right));
        operator_sync = (TextView) (parentView.findViewById(R.id.operator_sync));

        tv_custom_name = (TextView) (parentView.findViewById(R.id.tv_custom_name));
        tv_custom_type = (TextView) (parentView.findViewById(R.id.tv_custom_type));
        tv_custom_addr = (TextView) (parentView.findViewById(R.id.tv_custom_addr));

        circleProgressViewHalfLeft = (CircleProgressViewHalf) parentView.findViewById(R.id.circle_half_real_name_percent);
        circleProgressViewHalfRight = (CircleProgressViewHalf) parentView.findViewById(R.id.circle_half_kunbang_percent);

        //关键指标
        rvKeyindicator = (RecyclerView) parentView.findViewById(R.id.rv_key_indicator);
        // Horizontal layout with horizontal scrolling switched off, so the indicator items sit in
        // one fixed row and the user cannot swipe them.
        LinearLayoutManager manager=new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        keyIndicatorAdapter = new KeyIndicatorAdapter(mActivity);
        // The adapter receives the field list while it is still empty; rows appear only after the
        // callback adds items and calls notifyDataSetChanged.
        keyIndicatorAdapter.setDatas(indicatorBeanList);
        rvKeyindicator.addItemDecoration(new KeyIndicatorItemDecoration(mActivity));
        rvKeyindicator.setLayoutManager(manager);
        rvKeyindicator.setAdapter(keyIndicatorAdapter);

        //业务质量
        rvBusinessquality = (RecyclerView) parentView.findViewById(R.id.rv_business_quality);
        // Same fixed, non-scrolling horizontal row as the key indicator list, with the same item
        // decoration.
        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        businessQualityAdapter = new BusinessQualityAdapter(mActivity);
        businessQualityAdapter.setDatas(qualityBeanList);
        rvBusinessquality.addItemDecoration(new KeyIndicatorItemDecoration(mActivity));
        rvBusinessquality.setLayoutManager(layoutManager);
        rvBusinessquality.setAdapter(businessQualityAdapter);

        initListener();
        initData();

    }

    private void initListener() {
        img_question_indicator.setOnClickListener(this);
        img_question_quality.setOnClickListener(this);
        img_question_risk.setOnClickListener(this);
        operator_sync.setOnClickListener(this);

    }

    /**
     * Issues the four section requests one after another without waiting; each callback touches
     * only its own section's views and fields, so the sections fill independently as replies come
     * in.
     */
    private void initData() {
        //showType 1：标签页公司名称
        requestCustOverViewUrl(regionCode, custId,"1");
        //showType 2：标签页关键指标
        requestCustOverViewUrl(regionCode, custId,"2");
        //showType 3:标签页业务质量
        requestCustOverViewUrl(regionCode, custId,"3");
        //showType 4：标签页风险防范
        requestCustOverViewUrl(regionCode, custId,"4");
    }

    /**
     * @param showType  1：标签页公司名称 2：标签页关键指标 3:标签页业务质量 4：标签页风险防范
     */
    private void requestCustOverViewUrl(String regionCode, String custId,final String showType) {

        // Builds a JSON body with regionCode, custId and showType, encodes it with Des3 and posts
        // it. The callback decodes the reply with Des3, checks re_code and, for "0", dispatches on
        // the captured showType to the matching section. For example, a showType "3" reply whose
        // businessInfo holds two objects adds two BusQualityBean rows and refreshes the quality
        // list.
        JSONObject jsonObject = new JSONObject();

        String encodeCode="";
        try {
            jsonObject.put("regionCode", regionCode);
            jsonObject.put("custId",custId);
            jsonObject.put("showType",showType);

            String json = jsonObject.toString();
            // If building or encoding throws, the exception is only printed and encodeCode keeps
            // its initial value, which is still posted below.
            encodeCode = Des3.encode(json);

        } catch (Exception e) {
            e.printStackTrace();
        }


        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uapi/api/UappCEOViewService/custmanager/custManagerOverview", encodeCode, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject resultObj;
                try {
                    // Any exception in this block ends in the catch below with the time-out toast.
                    // That covers a decode error, a missing re_value object (valueObj null), an
                    // array element that is not a JSON object, or a number that fails to parse in
                    // setBottomView.
                    resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj=resultObj.optJSONObject("re_value");
                        switch (showType){
                            case "1":
                                // This local custId shadows the field; it is read only to build
                                // the bean.
                                String custId = valueObj.optString("custId");
                                String custName = valueObj.optString("custName");
                                String custAddress =valueObj.optString("custAddress");
                                String custTypeName = valueObj.optString("custTypeName");
                                CustInfoBean custInfoBean=new CustInfoBean(custId,custName,custAddress,custTypeName);

                                setCustInfoView(custInfoBean);
                                break;
                            case "2":
                                 // Section 2 is the only one that dismisses the loading dialog and
                                 // reveals llContent, so if its reply fails or carries a non-zero
                                 // code the content layout stays hidden even when the other
                                 // sections succeed.
                                 loadingDialog.dismiss();
                                 llContent.setVisibility(View.VISIBLE);
                                cruxIndexHelp = valueObj.optString("cruxIndexHelp");
                                JSONArray cruxIndexInfo =valueObj.optJSONArray("cruxIndexInfo");

                                // A missing or empty array adds nothing, but the adapter is still
                                // notified. Items are appended and the list is not cleared, so a
                                // repeated successful reply adds a second copy of every row.
                                if (cruxIndexInfo!=null &&cruxIndexInfo.length()>0){
                                    for (int i = 0; i < cruxIndexInfo.length(); i++) {
                                        JSONObject cruxIndexInfoObj = (JSONObject) cruxIndexInfo.get(i);
                                        String targetTypeMc = cruxIndexInfoObj.optString("targetTypeMc");
                                        String targetName = cruxIndexInfoObj.optString("targetName");
                                        String targetUnit = cruxIndexInfoObj.optString("targetUnit");
                                        String sign = cruxIndexInfoObj.optString("sign");
                                        String targetValue = cruxIndexInfoObj.optString("targetValue");
                                        String percent = cruxIndexInfoObj.optString("percent");

                                        KeyIndicatorBean keyIndicatorBean=new KeyIndicatorBean(targetTypeMc,targetName,targetUnit,sign,targetValue,percent);
                                        indicatorBeanList.add(keyIndicatorBean);
                                    }
                                }

                                keyIndicatorAdapter.notifyDataSetChanged();
                                break;
                            case "3":
                                businessHelp = valueObj.optString("businessHelp");
                                JSONArray businessInfo =valueObj.optJSONArray("businessInfo");
                                if (businessInfo!=null &&businessInfo.length()>0){

                                    for (int i = 0; i < businessInfo.length(); i++) {
                                        JSONObject businessInfoObj = (JSONObject) businessInfo.get(i);
                                        String targetName = businessInfoObj.optString("targetName");
                                        String targetUnit = businessInfoObj.optString("targetUnit");
                                        String targetValue = businessInfoObj.optString("targetValue");

                                        BusQualityBean busQualityBean=new BusQualityBean(targetName,targetUnit,targetValue);
                                        qualityBeanList.add(busQualityBean);
                                    }
                                }
                                businessQualityAdapter.notifyDataSetChanged();
                                break;
                            case "4":
                                preventionHelp = valueObj.optString("preventionHelp");
                                JSONArray preventionInfo =valueObj.optJSONArray("preventionInfo");
                                if (preventionInfo!=null &&preventionInfo.length()>0){
                                    for (int i = 0; i < preventionInfo.length(); i++) {
                                        // Each entry is read field by field with optString, so
                                        // absent keys become empty strings; an empty topNameValue
                                        // later fails Float.parseFloat in setBottomView.
                                        JSONObject preventionObj = (JSONObject) preventionInfo.get(i);
                                        String topNameValue = preventionObj.optString("topNameValue");
                                        String topNameCount = preventionObj.optString("topNameCount");
                                        String botName = preventionObj.optString("botName");
                                        String id2 = preventionObj.optString("id2");
                                        String botValue = preventionObj.optString("botValue");
                                        String botValue2 = preventionObj.optString("botValue2");
                                        String topName = preventionObj.optString("topName");
                                        String id = preventionObj.optString("id");

                                        PreventionInfoBean preventionInfoBean=new PreventionInfoBean(topNameValue,topNameCount,botName,
                                                id2,botValue,botValue2,topName,id);
                                        preventionInfoBeanList.add(preventionInfoBean);
                                    }
                                }
                                setBottomView(preventionInfoBeanList);
                                break;
                        }
                    }else if("-3".equals(re_code) || "-4".equals(re_code)|| "-5".equals(re_code)){
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                // Transport failures show the same time-out text as parse failures in onSuccess.
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
            }
        });
    }

    /**
     * Draws the first entry on the left gauge and the second on the right; extra entries are
     * ignored and a shorter list leaves the missing side unchanged. topNameValue is parsed as a
     * fraction: for "0.5" the gauge progress is (int)(0.5*240) = 120, and the label gets 0.5*100 =
     * 50.0, truncated at scale 0 to "50" and passed to the percent string resource.
     */
    private void setBottomView(List<PreventionInfoBean> preventionInfoBeanList) {
        if (preventionInfoBeanList.size()>=1) {
            PreventionInfoBean preventionInfoBean1 = preventionInfoBeanList.get(0);
            circleProgressViewHalfLeft.setProgress((int) (Float.parseFloat(preventionInfoBean1.topNameValue)*240));
            circleProgressViewHalfLeft.setType(1);
            circleProgressViewHalfLeft.setmCircleLineStrokeWidth(26);
            circleProgressViewHalfLeft.invalidate();
            // ROUND_DOWN truncates toward zero, so a value of 0.879 shows as 87, not 88.
            String topvalueStr = new BigDecimal(Float.parseFloat(preventionInfoBean1.topNameValue)*100).setScale(0, BigDecimal.ROUND_DOWN).toString();
            tv_real_name_percent.setText(UIUtils.format(R.string.percent, topvalueStr));

            tv_left_name.setText(preventionInfoBean1.topName);
            // The left side shows botValue2 after the bottom name, while the right side uses
            // botValue.
            tv_left.setText(preventionInfoBean1.botName+" "+preventionInfoBean1.botValue2);
            tv_real_name_total.setText(preventionInfoBean1.topNameCount);
        }
        if(preventionInfoBeanList.size()>=2) {
            PreventionInfoBean preventionInfoBean2 = preventionInfoBeanList.get(1);
            circleProgressViewHalfRight.setProgress((int) (Float.parseFloat(preventionInfoBean2.topNameValue)*240));
            circleProgressViewHalfRight.setType(1);
            circleProgressViewHalfRight.setmCircleLineStrokeWidth(26);
            circleProgressViewHalfRight.invalidate();
            String topvalueStr = new BigDecimal(Float.parseFloat(preventionInfoBean2.topNameValue)*100).setScale(0, BigDecimal.ROUND_DOWN).toString();
            tv_kunbang_percent.setText(UIUtils.format(R.string.percent, topvalueStr));

            tv_right_name.setText(preventionInfoBean2.topName);
            tv_kunbang_total.setText(preventionInfoBean2.topNameCount);
            tv_right.setText(preventionInfoBean2.botName+" "+preventionInfoBean2.botValue);

        }
    }

    /**
     * Fills the header from the showType 1 reply; the address view is set from the bean's
     * certAddress field.
     */
    private void setCustInfoView(CustInfoBean custInfoBean) {
        tv_custom_name.setText(custInfoBean.custName);
        tv_custom_addr.setText(custInfoBean.certAddress);
        tv_custom_type.setText(custInfoBean.custTypeName);
    }

    /**
     * Dispatches on the clicked view's id. Each question icon opens a DialogUtils.createZB dialog
     * with its section's help text only when that text is non-empty, so clicks before the matching
     * reply, or when the reply had no help, do nothing. The sync label opens
     * OperatorSyncChooseActiviy whether or not any data has loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_question_indicator: //关键指标
                if (!TextUtils.isEmpty(cruxIndexHelp)) {
                    Dialog dialog=DialogUtils.createZB(mActivity,cruxIndexHelp);
                    dialog.show();
                }
                break;
            case R.id.operator_sync:
                SysUtils.startActivity(mActivity, OperatorSyncChooseActiviy.class);
                break;
        case R.id.img_question_quality://业务质量
            if (!TextUtils.isEmpty(businessHelp)) {
                Dialog dialog=DialogUtils.createZB(mActivity,businessHelp);
                dialog.show();
            }
            break;
            case R.id.img_question_risk://风险防范
                if (!TextUtils.isEmpty(preventionHelp)) {
                    Dialog dialog=DialogUtils.createZB(mActivity,preventionHelp);
                    dialog.show();
                }
                break;
        }
    }

}
