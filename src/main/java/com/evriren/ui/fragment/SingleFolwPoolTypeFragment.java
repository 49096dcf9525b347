/*
 * Collects four discount inputs, adds a fixed reserve value of "100", and posts them with
 * queryType "4" for the flow-pool sharing type. The result goes to the parent
 * AuthorizationDiscountFragment through setFinalDisconunt, not to a view in this fragment. The
 * body is JSON encrypted with Des3 and posted through OkHttpUtil; the reply is decrypted and
 * parsed with Gson. Reply code "0" is success, "-3", "-4" and "-5" show the message and return to
 * login, and any other code only shows the message. loadingDialog comes from initView, so it must
 * be set up before the start button is tapped.
 */
package com.evriren.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evriren.bean.FinalDiscountBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.LogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

/**
 * 流量池分摊类型授权费计算的fragment
 */
public class SingleFolwPoolTypeFragment extends BaseFragment {

    @BindView(R.id.edt_directional_flow)
    EditText mEdtDirectionalFlow;
    @BindView(R.id.edt_sim_plus)
    EditText mEdtSimPlus;
    @BindView(R.id.edt_area_limit)
    EditText mEdtAreaLimit;
    /**
     * The reserve value sent is the fixed "100" from onViewClicked, not text from this view.
     */
    @BindView(R.id.edt_pre_storage)
    TextView mEdtPreStorage;
    @BindView(R.id.edt_flow_auth)
    EditText mEdtFlowAuth;
    @BindView(R.id.tv_start_caculate)
    TextView mTvStartCaculate;
    @BindView(R.id.tv_formula_name)
    TextView mTvFormulaName;
    @BindView(R.id.tv_formula)
    TextView mTvFormula;

    /**
     * Created in initView and shown for each request; both callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;//自定义Progressdialog


    @Override
    protected int getLayoutId() {
        return R.layout.single_flow_pool_type;
    }

    @Override
    protected void initView(View rooView, Bundle bundle) {
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(R.string.being_caculate));
    }

    /**
     * 计算打折率
     */
    @OnClick(R.id.tv_start_caculate)
    public void onViewClicked() {
        // Inputs are trimmed, so " 90 " is sent as "90", and input of only spaces counts as empty.
        String ratabelDiscount = mEdtDirectionalFlow.getText().toString().trim();
        String cardDiscount = mEdtSimPlus.getText().toString().trim();
        String areaDiscount = mEdtAreaLimit.getText().toString().trim();
        String reserveDiscount = "100";//前向储备系数默认是100，不可编辑
        String promiseDiscount = mEdtFlowAuth.getText().toString().trim();

        // Checks stop at the first empty field in form order, so only one prompt shows per tap and
        // no request is made.
        if (TextUtils.isEmpty(ratabelDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_directional_flow_discount));
            return;
        } else if (TextUtils.isEmpty(cardDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_cardDiscount));
            return;
        } else if (TextUtils.isEmpty(areaDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_areaDiscount));
            return;
        } else if (TextUtils.isEmpty(promiseDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_promiseDiscount));
            return;
        }
//        QueryType = 4 流量池分摊类型

        requestDiscountUrl("4", ratabelDiscount, cardDiscount, areaDiscount, reserveDiscount, promiseDiscount);
    }

    /**
     * 最终打折率请求
     */
    private void requestDiscountUrl(String queryType, String ratabelDiscount, String cardDiscount, String areaDiscount, String reserveDiscount, String promiseDiscount) {
        // Shown before the body is built, so the dialog is visible even while the encryption runs.
        loadingDialog.show();
        String encode = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("queryType", queryType);
            jsonObject.put("ratableDiscount", ratabelDiscount);
            jsonObject.put("cardDiscount", cardDiscount);
            jsonObject.put("areaDiscount", areaDiscount);
            jsonObject.put("reserveDiscount", reserveDiscount);
            jsonObject.put("promiseDiscount", promiseDiscount);
            encode = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This endpoint is shared with the single-flow form; queryType "4" is what selects the
        // pool-sharing calculation.
        OkHttpUtil.postAddHeader(mActivity, loadingDialog, "http://iotapp.example:9090/uapi/api/UAppApiService/calcul/finalProDiscountQuery", encode, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    LogUtil.e(Des3.decode(result));
                    FinalDiscountBean finalDiscountBean = new Gson().fromJson(Des3.decode(result), FinalDiscountBean.class);
                    String re_code = finalDiscountBean.re_code;
                    String re_msg = finalDiscountBean.re_msg;
                    // On code 0 the parent must be an AuthorizationDiscountFragment, because
                    // getParentFragment() is cast to it without a check, and a failed cast is
                    // caught below.
                    if ("0".equals(re_code)) {
                        //在fragment中调用父fragment的方法
                        AuthorizationDiscountFragment fragment = (AuthorizationDiscountFragment) getParentFragment();
                        fragment.setFinalDisconunt(finalDiscountBean.re_value.finalDiscount);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception's own text is shown, such as the class and message of a failed
                    // cast or a parse error.
                    ToastUtil.showToast(mActivity, e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // Dismissing here as well means the dialog closes on both callback paths.
                loadingDialog.dismiss();
                ToastUtil.showToast(mActivity,error);
            }
        });
    }
}
