/*
 * Estimates the cost of data traffic for a single card. When the view is set up it fetches the
 * tiered price rows and explanation entries from the server and shows the rows in a list. The user
 * picks MB or GB, enters an amount and an optional function fee, and the calculate tap posts these
 * to a second endpoint, writing the returned total into the total-money label. Both requests send
 * a Des3-encrypted JSON body and decrypt the reply before Gson parses it. The two lists are shared
 * between the price request, the adapter and the explanation dialog.
 */
package com.evriren.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
 * 说明:    单卡流量测算
 */
public class SingleCardFlowFragment extends BaseFragment {
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;//总计金额
    @BindView(R.id.edt_flow)
    EditText mEdtFlow;//流量值
    @BindView(R.id.tv_unit_mb)
    TextView mTvUnitMb;//MB
    @BindView(R.id.tv_unit_gb)
    TextView mTvUnitGb;//GB
    @BindView(R.id.tv_start_caculate)
    TextView mTvStartCaculate;//开始测算
    @BindView(R.id.edt_fuction_fee)
    EditText mEdtFuctionFee;//功能费
    @BindView(R.id.tv_cost_title)
    TextView mTvCostTitle;//阶梯费用标题
    @BindView(R.id.img_induction_tip)
    ImageView mImgInductionTip;//费用说明图标
    @BindView(R.id.rv_cost_list)
    RecyclerView mRvCostList;//费用列表
    /**
     * Given the price-row list in initView; each later refresh only calls notifyDataSetChanged
     * after the rows are added.
     */
    private CostDetailAdapter mAdapter;
    /**
     * Filled in place by the price request, which clears it and adds to it rather than assigning a
     * new list, so the reference handed to the adapter stays the one being updated.
     */
    private List<LadderCostBean.ReValueBean.CostListBean> mCostListBeanList = new ArrayList<>();
    /**
     * Explanation entries from the same price response; the info icon opens the dialog only when
     * this list is non-empty, so a tap before that request succeeds does nothing.
     */
    private List<LadderCostBean.ReValueBean.ExplainListBean> mExplainListBeanList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Sent as ratableUnit: the MB branch sets "2" and the GB branch sets "3", so it stays in step
     * with whichever unit label is selected.
     */
    private String ratableUnit = "2";//默认MB单位
    /**
     * Overwritten on every accepted calculate tap with the typed fee, or "1" when the fee field is
     * blank.
     */
    private String mFuncCost = "1";//默认功能费

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_card;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Created once and reused for every calculation; requestCaculateUrl shows it and both of
        // its callbacks dismiss it.
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(R.string.being_caculate));
        //默认选择 MB
        mTvUnitMb.setSelected(true);
        //recycleView 设置
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new CostDetailAdapter(mActivity);
        mAdapter.setDatas(mCostListBeanList);
        mRvCostList.setLayoutManager(manager);
        mRvCostList.setNestedScrollingEnabled(false);
        mRvCostList.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the success callback always has an adapter to
        // notify.
        initData();
    }

    private void initData() {
        requestLadderCostDetail("1");
    }

    /**
     * 获取费用详情
     *
     * @param queryType: 1流量,3短信
     */
    private void requestLadderCostDetail(String queryType) {
        //清空集合
        mExplainListBeanList.clear();
        // Both lists are emptied before posting, so calling this again replaces the rows instead
        // of appending a second copy.
        mCostListBeanList.clear();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("queryType", queryType);
            // If building or encoding the JSON throws, the exception is only printed and param
            // stays an empty string, which is still posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes null where the calculation request passes its loading dialog.
        OkHttpUtil.postAddHeader(mActivity, null,
                "http://api.example:9090/uapi/api/UAppApiService/calcul/ladderCostExplain", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Decrypts before parsing; a failed decrypt, bad JSON, or a null
                            // re_value or list (ArrayList.addAll throws on null) ends in the catch
                            // below and its toast.
                            LadderCostBean ladderCostBean = new Gson().fromJson(Des3.decode(result), LadderCostBean.class);
                            String re_code = ladderCostBean.re_code;
                            String re_msg = ladderCostBean.re_msg;
                            // Only "0" fills the lists; "-3", "-4" and "-5" toast re_msg and go
                            // back to login, and any other code just toasts re_msg.
                            if ("0".equals(re_code)) {
                                mCostListBeanList.addAll(ladderCostBean.re_value.costList);
                                mExplainListBeanList.addAll(ladderCostBean.re_value.explainList);
                                mAdapter.notifyDataSetChanged();
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                //会话无效 返回登录界面
                                ToastUtil.showToast(mActivity, re_msg);
                                SysUtils.backLoginActivity(mActivity);
                            } else {
                                ToastUtil.showToast(mActivity, re_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "费用说明获取失败");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.showToast(mActivity, error);
                    }
                });
    }


    /**
     * One handler serves all four bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_unit_mb, R.id.tv_unit_gb, R.id.img_induction_tip, R.id.tv_start_caculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit_mb:
                //MB
                if (!mTvUnitMb.isSelected()) {
                    ratableUnit = "2";
                    mTvUnitMb.setSelected(true);
                    mTvUnitGb.setSelected(false);
                    mTvUnitMb.setTextColor(UIUtils.getColorResources(R.color.white));
                    mTvUnitGb.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                }
                break;
            case R.id.tv_unit_gb:
                //GB
                if (!mTvUnitGb.isSelected()) {
                    ratableUnit = "3";
                    mTvUnitMb.setSelected(false);
                    mTvUnitGb.setSelected(true);
                    mTvUnitMb.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                    mTvUnitGb.setTextColor(UIUtils.getColorResources(R.color.white));
                }
                break;
            case R.id.tv_start_caculate:
                //开始测算
                String ratable = mEdtFlow.getText().toString().trim();

                //功能费
                String funcCost = mEdtFuctionFee.getText().toString().trim();
                // The hint is read because a blank fee is accepted when the fee field has a
                // non-empty hint.
                String hint = mEdtFuctionFee.getHint().toString().trim();
                // Amount is required; the fee may be blank only if the hint is non-empty, e.g.
                // blank fee with a hint passes, blank fee with an empty hint is rejected with a
                // toast.
                if (TextUtils.isEmpty(ratable)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_input_flow));
                    return;
                } else if (TextUtils.isEmpty(funcCost) && TextUtils.isEmpty(hint)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_input_fee));
                    return;
                }
                // A blank fee is sent as "1", not as the hint text; e.g. amount "500" with MB
                // selected and a blank fee sends ratable "500", ratableUnit "2", funcCost "1".
                if (!TextUtils.isEmpty(funcCost)) {
                    mFuncCost = funcCost;
                } else {
                    mFuncCost = "1";
                }
                // Query type "1" matches the traffic price list fetched in initData.
                requestCaculateUrl("1", ratable, ratableUnit, mFuncCost);
                break;
            case R.id.img_induction_tip:
                //费用说明
                if (mExplainListBeanList.size() != 0) {
                    DialogUtil.showCostIntroduceDialog(mActivity, mExplainListBeanList);
                }
                break;
        }
    }


    /**
     * 测算最终费用
     */
    private void requestCaculateUrl(String queryType, String ratable, String ratableUnit, String funcCost) {
        // Shown before the body is built; the same dialog is handed to postAddHeader and dismissed
        // in both callbacks below.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("queryType", queryType);
            jsonParam.put("ratable", ratable);
            jsonParam.put("ratableUnit", ratableUnit);
            jsonParam.put("funcCost", funcCost);
            // Logs the plaintext body before it is encrypted.
            LogUtil.e(jsonParam.toString());
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, loadingDialog,
                "http://api.example:9090/uapi/api/UAppApiService/calcul/finalCostQuery", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Dismissed before parsing so the dialog closes even when the parsing
                        // below throws.
                        loadingDialog.dismiss();
                        try {
                            CaculateResultBean resultBean = new Gson().fromJson(Des3.decode(result), CaculateResultBean.class);
                            String re_code = resultBean.re_code;
                            String re_msg = resultBean.re_msg;
                            if ("0".equals(re_code)) {
                                // The total is shown exactly as the server's finalCost string,
                                // with no local formatting.
                                mTvTotalMoney.setText(resultBean.re_value.finalCost);
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                //会话无效 返回登录界面
                                ToastUtil.showToast(mActivity, re_msg);
                                SysUtils.backLoginActivity(mActivity);
                            } else {
                                ToastUtil.showToast(mActivity, re_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "数据解析失败");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(mActivity, error);
                    }
                });
    }


}
