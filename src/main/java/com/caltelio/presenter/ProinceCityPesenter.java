/*
 * Fetches account-type information with an empty request and passes the parsed reply to a
 * ProvinceCityInfoModle. requestCallAndSMS Des3-encodes an empty JSON object and posts it, then
 * decodes the reply and branches on re_code. "0" becomes a ProinceCityInfoBean for onCallSuccess,
 * and -3, -4 and -5 show re_msg and open NewLoginActivity. Other codes only show re_msg. Decode or
 * parse exceptions and transport failures go to onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.ProinceCityInfoBean;
import com.caltelio.model.ProvinceCityInfoModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class ProinceCityPesenter implements ProvinceCityInfoView {

    private Context mContext;
    private ProvinceCityInfoModle mPoolModle;

    public ProinceCityPesenter(Context context, ProvinceCityInfoModle poolModle) {
        this.mContext = context;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestCallAndSMS() {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            // The body carries no fields, so what gets encoded is the text of an empty JSON
            // object, "{}".
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uapi/api/UappFirstLineSupport/cmpaccount/getCmpAccountTypeInfo", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");

                    if ("0".equals(re_code)) {
                        ProinceCityInfoBean response = GsonUtil.getResponse(decode, ProinceCityInfoBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Unlike code 0, a rejected code here reaches no model callback, so the
                        // model is not told that the request ended.
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    mPoolModle.onCallError(e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
            }
        });
    }
}
