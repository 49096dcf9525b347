/*
 * Sends a promised discount to the server with query type "2" and passes the returned final
 * discount up to the parent screen. onViewClicked rejects blank input. requestDiscountUrl then
 * shows a loading dialog, builds a JSON object, Des3-encrypts it and posts it. The decrypted reply
 * becomes a FinalDiscountBean whose re_code picks the outcome: "0" forwards the value to the
 * AuthorizationDiscountFragment, three codes force a return to login, and the rest only show the
 * server message. Unlike the SMS fragment, a parsing error here shows a fixed message rather than
 * the exception text.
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

public class SingleSpeechTypeFragment extends BaseFragment {
    @BindView(R.id.edt_speech_auth)
    EditText mEdtSpeechAuth;
    @BindView(R.id.tv_start_caculate)
    TextView mTvStartCaculate;
    @BindView(R.id.tv_formula_name)
    TextView mTvFormulaName;
    @BindView(R.id.tv_formula)
    TextView mTvFormula;
    /**
     * Built once in initView. The request shows it, and each callback dismisses it before doing
     * anything else.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.single_speech_type;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(R.string.being_caculate));

    }



    /**
     * 点击计算
     */
    @OnClick(R.id.tv_start_caculate)
    public void onViewClicked() {
        // Whitespace-only input trims down to empty and is caught by the check that follows.
        String promiseDiscount = mEdtSpeechAuth.getText().toString().trim();

        if (TextUtils.isEmpty(promiseDiscount)) {
            ToastUtil.showToast(mActivity, getString(R.string.plz_input_promiseDiscount));
            return;
        }

        // "2" is this fragment's query type, and the server gets the user's text as it was
        // entered, not converted to a number.
        requestDiscountUrl("2", promiseDiscount);


    }


    /**
     * 计算折扣
     */
    private void requestDiscountUrl(String queryType, String promiseDiscount) {

        // Shown before building the body and handed to the HTTP helper. Both onSuccess and
        // onFailure dismiss it.
        loadingDialog.show();

        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("queryType", queryType);
            jsonParam.put("promiseDiscount", promiseDiscount);
            // The JSON text is encrypted as a single string, for example the object holding
            // queryType "2" and promiseDiscount "9", and that ciphertext is what gets posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }


        OkHttpUtil.postAddHeader(mActivity, loadingDialog, "http://api.example:9090/uapi/api/UAppApiService/calcul/finalProDiscountQuery", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {

                loadingDialog.dismiss();
                try {
                    // Decrypts only for logging. The following line decrypts the reply a second
                    // time for Gson.
                    LogUtil.e(Des3.decode(result));


                    FinalDiscountBean finalDiscountBean = new Gson().fromJson(Des3.decode(result), FinalDiscountBean.class);

                    String re_code = finalDiscountBean.re_code;
                    String re_msg = finalDiscountBean.re_msg;


                    // Comparing from the literal means a null re_code does not throw and goes to
                    // the last branch.
                    if ("0".equals(re_code)) {
                        // The cast requires this fragment to sit inside an
                        // AuthorizationDiscountFragment, and a null re_value throws into the catch
                        // below.
                        AuthorizationDiscountFragment parentFragment = (AuthorizationDiscountFragment) getParentFragment();
                        parentFragment.setFinalDisconunt(finalDiscountBean.re_value.finalDiscount);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {

                        // Codes "-3", "-4" and "-5" first show the server's message, then call
                        // SysUtils.backLoginActivity.
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {

                        ToastUtil.showToast(mActivity, re_msg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Any decryption, parsing or null-field failure shows this fixed failure text
                    // instead of the exception details.
                    ToastUtil.showToast(mActivity, "计算失败");
                }


            }

            @Override
            public void onFailure(String error) {
                // Network-level failures clear the dialog and show the helper's error string as
                // given.
                loadingDialog.dismiss();
                ToastUtil.showToast(mActivity, error);
            }
        });
    }
}
