/*
 * Loads the authorization-fee detail and explanation lists for query type "2" as soon as the view
 * is set up, and shows the details in a vertical list. When the start button is tapped, it posts
 * the entered speech duration and shows the returned total fee. Both requests build a JSON body,
 * encrypt it with Des3 and post it through OkHttpUtil, then decrypt the reply and parse it with
 * Gson. The detail list object handed to the adapter is cleared and refilled in place, and the
 * adapter is then notified. The explanation list is kept for the tip-icon dialog. Reply code "0"
 * means success; "-3", "-4" and "-5" show the message and return to login; any other code only
 * shows the message.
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
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 单卡流量与语音组合类型授权费计算的fragment
 */

public class SingleCardSpeechFragment extends BaseFragment {

    /**
     * Shows the finalCost text from a calculation reply with code 0, and is left unchanged for any
     * other reply.
     */
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    /**
     * Its trimmed text is sent as the ratable value; only emptiness is checked, so any non-empty
     * text goes to the server as typed.
     */
    @BindView(R.id.edt_speech_duration)
    EditText mEdtSpeechDuration;
    @BindView(R.id.tv_start_caculate)
    TextView mTvStartCaculate;
    @BindView(R.id.tv_cost_title)
    TextView mTvCostTitle;
    @BindView(R.id.img_induction_tip)
    ImageView mImgInductionTip;
    @BindView(R.id.rv_cost_list)
    RecyclerView mRvCostList;

    private CostDetailAdapter mAdapter;//授权费明细的adapter
    /**
     * This same list object is given to the adapter in initView, so requestLadderCostDetail must
     * refill this instance rather than assign a new list.
     */
    private List<LadderCostBean.ReValueBean.CostListBean> mCostListBeanList = new ArrayList<>();//授权费明细的列表数据
    /**
     * Read only when the tip icon is tapped; while it is empty, before a successful detail reply,
     * the tap does nothing.
     */
    private List<LadderCostBean.ReValueBean.ExplainListBean> mExplainListBeanList = new ArrayList<>();//授权费明细说明的列表数据

    /**
     * Created in initView, so the start button must not be handled before that; only the
     * calculation request shows it, not the detail fetch.
     */
    private LoadingDialog loadingDialog;//自定义progressdialog

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_card_speech;
    }

    @Override
    protected void initView(View rooView, Bundle bundle) {
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(R.string.being_caculate));

        mTvCostTitle.setText(getString(R.string.single_card_speech_cost));

        //授权费明细列表的初始化设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new CostDetailAdapter(mActivity);
        mAdapter.setDatas(mCostListBeanList);
        mRvCostList.setLayoutManager(linearLayoutManager);
        mRvCostList.setNestedScrollingEnabled(false);//禁用嵌套滑动
        mRvCostList.setAdapter(mAdapter);

        // Each initView call runs the detail request again, and the request clears both lists
        // first, so repeated calls do not duplicate rows.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // "2" is also the queryType sent by the calculation in onViewClicked, so the details and
        // the total refer to the same fee type.
        requestLadderCostDetail("2");
    }

    /**
     * 获取授权费明细和解释说明   queryType=传值
     */
    private void requestLadderCostDetail(String ditchCode) {
        // Both lists are cleared before posting, so they stay empty unless a reply with code 0
        // arrives.
        mExplainListBeanList.clear();
        mCostListBeanList.clear();
        String encode = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("queryType", ditchCode);
            encode = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes null where requestCaculateUrl passes loadingDialog, so this background fetch is
        // not tied to the loading dialog.
        OkHttpUtil.postAddHeader(mActivity, null, "http://iotapp.example:9090/uapi/api/UAppApiService/calcul/ladderCostExplain", encode, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is decrypted twice, once for the log and once for parsing.
                    LogUtil.e(Des3.decode(result));
                    LadderCostBean ladderCostBean = new Gson().fromJson(Des3.decode(result), LadderCostBean.class);
                    String re_code = ladderCostBean.re_code;
                    String re_msg = ladderCostBean.re_msg;
                    // If re_value or its lists are missing when the code is 0, the resulting
                    // exception is caught below and shown as the parse-failure toast.
                    if ("0".equals(re_code)) {
                        mCostListBeanList.addAll(ladderCostBean.re_value.costList);
                        mExplainListBeanList.addAll(ladderCostBean.re_value.explainList);
                        mAdapter.notifyDataSetChanged();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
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
                ToastUtil.showToast(mActivity, error);
            }
        });
    }

    /**
     * Both views route to this method, and the view id selects the branch.
     */
    @OnClick({R.id.tv_start_caculate, R.id.img_induction_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_caculate://开始计算
                // For example, input "  30 " is trimmed to "30" and sent as ratable, while input
                // of only spaces trims to empty and stops with a prompt.
                String ratabel = mEdtSpeechDuration.getText().toString().trim();
                if (TextUtils.isEmpty(ratabel)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_input_speech_duration));
                    return;
                }
                requestCaculateUrl("2", ratabel);
                break;
            case R.id.img_induction_tip://授权费明细说明
                if (mExplainListBeanList.size() != 0) {
                    DialogUtil.showCostIntroduceDialog(mActivity, mExplainListBeanList);
                }
                break;
        }
    }

    /**
     * 开始计算的url   queryType=2&ratable=
     */
    private void requestCaculateUrl(String ditchCode, String ratabel) {
        // Shown before the body is built, and dismissed by both the success and the failure
        // callbacks.
        loadingDialog.show();
        String encode = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("queryType", ditchCode);
            // Both values are sent as strings; for example, queryType "2" with ratable "30".
            jsonObject.put("ratable", ratabel);
            LogUtil.e(jsonObject.toString());
            encode = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mActivity, loadingDialog, "http://iotapp.example:9090/uapi/api/UAppApiService/calcul/finalCostQuery", encode, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // Dismissed before parsing, so the dialog closes even when parsing throws.
                loadingDialog.dismiss();
                try {
                    LogUtil.e(Des3.decode(result));
                    CaculateResultBean resultBean = new Gson().fromJson(Des3.decode(result), CaculateResultBean.class);
                    String re_code = resultBean.re_code;
                    String re_msg = resultBean.re_msg;
                    if ("0".equals(re_code)) {
                        mTvTotalMoney.setText(resultBean.re_value.finalCost);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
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
