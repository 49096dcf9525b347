/*
 * Flow-pool tariff screen. When the views are set up it requests the ladder cost table and
 * explanation texts, fills the list shown in the RecyclerView and keeps the explanations for the
 * info dialog. The user enters pool volume, member count and an optional function fee and picks GB
 * or TB. A tap on calculate checks the inputs and posts them to the final-cost endpoint, and the
 * result goes into the total-money view. Both requests encode their JSON body with Des3, decode
 * the reply the same way, parse it with Gson and handle re_code identically.
 */
package com.evriren.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evriren.bean.CaculateResultBean;
import com.evriren.bean.LadderCostBean;
import com.evriren.frame.CostDetailAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.DialogUtil;
import com.evriren.util.LogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 流量池资费详情
 */

public class FlowPoolflowFragment extends BaseFragment {

    /**
     * These views are assigned by FlowPoolflowFragment_ViewBinding, and its unbind sets all of
     * them back to null.
     */
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.edt_pool_flow)
    EditText mEdtPoolFlow;
    @BindView(R.id.tv_unit_gb)
    TextView mTvUnitGb;
    @BindView(R.id.tv_unit_tb)
    TextView mTvUnitTb;
    @BindView(R.id.edt_achieve_user_num)
    EditText mEdtAchieveUserNum;
    @BindView(R.id.edt_fuction_fee)
    EditText mEdtFuctionFee;
    @BindView(R.id.tv_start_caculate)
    TextView mTvStartCaculate;
    @BindView(R.id.tv_cost_title)
    TextView mTvCostTitle;
    @BindView(R.id.img_induction_tip)
    ImageView mImgInductionTip;
    @BindView(R.id.rv_cost_list)
    RecyclerView mRvCostList;
    /**
     * Shown only around the calculation request; the ladder request runs without it.
     */
    private LoadingDialog loadingDialog;
    private CostDetailAdapter mAdapter;

    /**
     * Rows for the cost list; cleared and refilled on each ladder request.
     */
    private List<LadderCostBean.ReValueBean.CostListBean> mCostListBeanList = new ArrayList<>();
    /**
     * Explanation entries from the ladder reply; the info-icon tap opens the dialog only when this
     * list is non-empty.
     */
    private List<LadderCostBean.ReValueBean.ExplainListBean> mExplainListBeanList = new ArrayList<>();
    /**
     * Unit code sent with a calculation: "3" while GB is selected, "4" for TB. Starts at "3" to
     * match GB being selected in initView.
     */
    private String ratableUnit = "3";
    /**
     * Fee actually sent; falls back to "1" when the fee field is empty but shows a hint.
     */
    private String mFuncCost = "1";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_card_flow_pool;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mTvCostTitle.setText(getString(R.string.flow_pool_cost));
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(R.string.being_caculate));
        // GB starts selected, matching the default ratableUnit; only the selection state is set
        // here, not the text colours.
        mTvUnitGb.setSelected(true);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        // The adapter gets the field list once; the ladder callback later fills that list and
        // calls notifyDataSetChanged instead of passing new data.
        mAdapter = new CostDetailAdapter(mActivity);
        mAdapter.setDatas(mCostListBeanList);
        mRvCostList.setLayoutManager(manager);
        // Nested scrolling is off, so the list moves with its scrolling parent.
        mRvCostList.setNestedScrollingEnabled(false);
        mRvCostList.setAdapter(mAdapter);
        initData();
    }


    private void initData(){
        // queryType "4" is the same value the calculate request sends.
        requestLadderCostDetail("4");
    }

    /**
     * 获取资费详情
     * @param queryType
     */
    private void requestLadderCostDetail(String queryType){
        // Both lists are cleared before each request, so a repeat call replaces rows instead of
        // appending them.
        mExplainListBeanList.clear();
        mCostListBeanList.clear();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("queryType", queryType);
            // The whole JSON body is Des3-encoded and sent as one string.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No dialog is passed, so this load shows no progress indicator.
        OkHttpUtil.postAddHeader(mActivity, null, "http://app-server.example:9090/uapi/api/UAppApiService/calcul/ladderCostExplain", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        String decode;
                        try {
                            decode = Des3.decode(result);
                            // A decode or Gson error, or a missing re_value, throws into the catch
                            // below and shows the parse-failure toast.
                            LadderCostBean ladderCostBean = new Gson().fromJson(decode,LadderCostBean.class);
                            String re_code = ladderCostBean.re_code;
                            String re_msg = ladderCostBean.re_msg;
                            if("0".equals(re_code)){
                                // Success: append the server rows to the adapter's list and the
                                // explanations to the dialog list, then redraw.
                                mCostListBeanList.addAll(ladderCostBean.re_value.costList);
                                mExplainListBeanList.addAll(ladderCostBean.re_value.explainList);
                                mAdapter.notifyDataSetChanged();
                            }else if ("-3".equals(re_code)
                                    || "-4".equals(re_code)
                                    || "-5".equals(re_code)){
                                // Codes -3, -4 and -5 show the server message and return to the
                                // login screen; any other non-zero code only shows the message.
                                ToastUtil.showToast(mActivity, re_msg);
                                SysUtils.backLoginActivity(mActivity);
                            }else{
                                ToastUtil.showToast(mActivity, re_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "数据解析失败");
                        }
                    }

                    @Override
                    public void onFailure(String m) {
                        // Transport failure: the callback's message is shown as given.
                        ToastUtil.showToast(mActivity, m);
                    }
                });
    }

    /**
     * One handler for all four clickable views; the binding class forwards their clicks here.
     */
    @OnClick({R.id.tv_unit_gb, R.id.tv_start_caculate, R.id.tv_unit_tb,R.id.img_induction_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit_gb:
                // Tapping the unit that is already selected does nothing. Otherwise GB becomes the
                // only selected unit, gets white text, and ratableUnit becomes "3".
                if(!mTvUnitGb.isSelected()){
                    ratableUnit = "3";
                    mTvUnitGb.setSelected(true);
                    mTvUnitTb.setSelected(false);
                    mTvUnitGb.setTextColor(UIUtils.getColorResources(R.color.white));
                    mTvUnitTb.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                }
                break;
            case R.id.tv_start_caculate:
                //计费
                String ratable = mEdtPoolFlow.getText().toString().trim();
                String memNumber = mEdtAchieveUserNum.getText().toString().trim();
                String funcCost = mEdtFuctionFee.getText().toString().trim();
                // The hint is read as well, because an empty fee is accepted when the field shows
                // a hint.
                String hint = mEdtFuctionFee.getHint().toString().trim();
                // Checks run in this order: volume, then members, then fee. The first empty field
                // shows its prompt and stops the calculation.
                if(TextUtils.isEmpty(ratable)){
                    ToastUtil.showToast(mActivity,getString(R.string.plz_input_flow));
                    return;
                }
                if(TextUtils.isEmpty(memNumber)){
                    ToastUtil.showToast(mActivity,getString(R.string.plz_input_achieve_user));
                    return;
                }
                // The fee is rejected only when both the typed text and the hint are empty.
                // Example: empty text with a hint present sends funcCost "1".
                if(TextUtils.isEmpty(funcCost) && TextUtils.isEmpty(hint)){
                    ToastUtil.showToast(mActivity,getString(R.string.plz_input_fee));
                    return;
                }
                if(!TextUtils.isEmpty(funcCost)){
                    mFuncCost = funcCost;
                }else{
                    mFuncCost = "1";
                }
                // Values are sent as trimmed strings; no numeric check is done here.
                requestCaculateUrl("4",ratable,ratableUnit,mFuncCost,memNumber);
                break;
            case R.id.tv_unit_tb:
                // Mirrors the GB case: TB becomes the only selected unit and ratableUnit becomes
                // "4".
                if(!mTvUnitTb.isSelected()){
                    ratableUnit = "4";
                    mTvUnitGb.setSelected(false);
                    mTvUnitTb.setSelected(true);
                    mTvUnitTb.setTextColor(UIUtils.getColorResources(R.color.white));
                    mTvUnitGb.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                }
                break;
            case R.id.img_induction_tip:
                // Until a ladder reply succeeds, the list is empty and the tap is ignored.
                if(mExplainListBeanList.size() != 0){
                    DialogUtil.showCostIntroduceDialog(mActivity,mExplainListBeanList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发起计费请求
     * @param queryType
     * @param ratable
     * @param ratableUnit
     * @param funcCost
     * @param memNumber
     */
    private void requestCaculateUrl(String queryType,String ratable,
                                    String ratableUnit,String funcCost,String memNumber){
        // The dialog is shown before the body is built and is dismissed in both callbacks.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("queryType", queryType);
            jsonParam.put("ratable", ratable);
            jsonParam.put("ratableUnit", ratableUnit);
            jsonParam.put("funcCost", funcCost);
            jsonParam.put("memNumber", memNumber);
            // Logs the body in plain form before it is encoded.
            LogUtil.e(jsonParam.toString());
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, loadingDialog, "http://app-server.example:9090/uapi/api/UAppApiService/calcul/finalCostQuery", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        String decode;
                        try {
                            decode = Des3.decode(result);
                            CaculateResultBean resultBean = new Gson().fromJson(decode,CaculateResultBean.class);
                            String re_code = resultBean.re_code;
                            String re_msg = resultBean.re_msg;
                            if("0".equals(re_code)){
                                // finalCost from the reply is shown as it comes, with no
                                // formatting.
                                mTvTotalMoney.setText(resultBean.re_value.finalCost);
                            }else if ("-3".equals(re_code)
                                    || "-4".equals(re_code)
                                    || "-5".equals(re_code)){
                                ToastUtil.showToast(mActivity, re_msg);
                                SysUtils.backLoginActivity(mActivity);
                            }else{
                                ToastUtil.showToast(mActivity, re_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "数据解析失败");
                        }
                    }

                    @Override
                    public void onFailure(String m) {
                        // Dismissed here too, so the dialog is closed after a failed call.
                        loadingDialog.dismiss();
                        ToastUtil.showToast(mActivity, m);
                    }
                });
    }

}
