/*
 * Loads the product home page and hands it to a CpModle. requestBookInfoData posts the encoded
 * form of an empty JSON object, so the body carries no fields. A decoded re_code of "0" yields a
 * CpInfosBean for onSuccess; "-3", "-4" or "-5" shows re_msg and opens NewLoginActivity; any other
 * code both shows re_msg and calls onError with it.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.CpInfosBean;
import com.caltelio.model.CpModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.ui.NewLoginActivity;

import org.json.JSONObject;

/***
 * 产品首页
 *
 */
public class CpPresenter implements CpView {

    /**
     * Toasts, the login intent and the HTTP helper all use this context.
     */
    private Context mContext;
    private CpModle mPoolModle;

    public CpPresenter(Context context, CpModle mPoolModle) {
        mContext = context;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestBookInfoData() {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            // Only the text "{}" is encoded here, since nothing is ever put into the object.
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uapi/api/UappCEOViewService/product/getProductHomePage", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try{
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {// 成功
                        CpInfosBean response = GsonUtil.getResponse(decode,
                                CpInfosBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {// 需重新登陆
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                        // The message goes both to a toast and to onError, so the model learns of
                        // refusals as well as successes.
                        mPoolModle.onError(re_msg);

                    }
                }catch (Exception e){
                    mPoolModle.onError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onError(error);
                // Transport errors are shown too, after the model has been told.
                ToastUtil.showToast(mContext, error);
            }
        });
    }
}
