/*
 * Gets a final discount from the server based on five discount rates the user types in. The
 * calculate button, bound with ButterKnife's @OnClick, checks that each of the five fields is
 * filled. requestDaliangDiscountUrl then posts them Des3-encoded, along with a reserve discount
 * fixed at "100". The decoded reply is parsed by Gson into FinalDiscountBean, and its
 * finalDiscount goes into the total money text.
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
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

/**
 * 量的折扣
 */
public class VolumeDiscountFragment extends BaseFragment {


    /**
     * Views injected by ButterKnife. The five discount EditTexts are read on calculate, and
     * mTvTotalMoney receives the result.
     */
    @BindView(R.id.edt_directional_flow)
    EditText mEdtDirectionalFlow;
    @BindView(R.id.edt_sim_plus)
    EditText mEdtSimPlus;
    @BindView(R.id.edt_area_limit)
    EditText mEdtAreaLimit;
    @BindView(R.id.edt_pre_storage)
    TextView mEdtPreStorage;
    @BindView(R.id.edt_income_discount)
    EditText mEdtIncomeDiscount;
    @BindView(R.id.edt_scale_discount)
    EditText mEdtScaleDiscount;
    @BindView(R.id.tv_start_caculate)
    TextView mTvStartCaculate;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_volume_discount;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mActivity);
        // The title is set once here; every calculation reuses this dialog.
        loadingDialog.setTitle(getString(R.string.being_caculate));
    }

    @OnClick(R.id.tv_start_caculate)
    public void onViewClicked() {
        // Values are sent as trimmed text; no numeric check is made here.
        String ratableDiscount = mEdtDirectionalFlow.getText().toString().trim();
        String cardDiscount = mEdtSimPlus.getText().toString().trim();
        String areaDiscount = mEdtAreaLimit.getText().toString().trim();
        String incomeDiscount = mEdtIncomeDiscount.getText().toString().trim();
        String scaleDiscount = mEdtScaleDiscount.getText().toString().trim();
        // Only the first empty field is reported, in the order shown. For example, with the first
        // two fields empty, only the directional flow prompt appears.
        if (TextUtils.isEmpty(ratableDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_directional_flow_discount));
        } else if (TextUtils.isEmpty(cardDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_cardDiscount));
        } else if (TextUtils.isEmpty(areaDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_areaDiscount));
        } else if (TextUtils.isEmpty(incomeDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_income_discount));
        } else if (TextUtils.isEmpty(scaleDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_scale_discount));
        } else {
            // The reserve discount is always sent as the fixed string "100".
            requestDaliangDiscountUrl(ratableDiscount, cardDiscount, areaDiscount, "100", incomeDiscount, scaleDiscount);
        }

    }

    /**
     * 开始计算
     *
     * @param ratableDiscount 定向流量折扣
     * @param cardDiscount    sim添折扣
     * @param areaDiscount    县级地市限定折扣
     * @param reserveDiscount 预存折扣
     * @param incomeDiscount  收益折扣
     * @param scaleDiscount   规模替换折扣
     */
    private void requestDaliangDiscountUrl(String ratableDiscount, String cardDiscount, String areaDiscount,
                                           String reserveDiscount, String incomeDiscount, String scaleDiscount) {
        loadingDialog.show();
        String url = "http://iot-app.example:9090/uapi/api/UAppApiService/calcul/finalRchDiscountQuery";
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("ratableDiscount", ratableDiscount);
            jsonParam.put("cardDiscount", cardDiscount);
            jsonParam.put("areaDiscount", areaDiscount);
            jsonParam.put("reserveDiscount", reserveDiscount);
            jsonParam.put("incomeDiscount", incomeDiscount);
            jsonParam.put("scaleDiscount", scaleDiscount);

            // If encoding throws, param stays an empty string and the request is still posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, loadingDialog, url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {

                    // Gson maps the decoded JSON onto the bean. If re_value is missing on code 0,
                    // reading finalDiscount throws and ends in the time-out toast.
                    FinalDiscountBean finalDiscountBean = new Gson().fromJson(Des3.decode(result), FinalDiscountBean.class);
                    String re_code = finalDiscountBean.re_code;
                    String re_msg = finalDiscountBean.re_msg;
                    if ("0".equals(re_code)) {
                        // finalDiscount is shown exactly as the reply gives it, with no
                        // formatting.
                        mTvTotalMoney.setText(finalDiscountBean.re_value.finalDiscount);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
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
                // Unlike the parse-error path, a failed request shows the error text passed to
                // this callback.
                loadingDialog.dismiss();
                ToastUtil.showToast(mActivity, error);

            }
        });
    }

}
