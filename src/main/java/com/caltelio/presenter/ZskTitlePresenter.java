/*
 * Posts a phone number as a Des3-encoded JSON body through OkHttpUtil, decodes the reply and
 * branches on re_code. Code "0" is parsed into a ZskTitleBean for mPoolModle.onCallSuccess. Codes
 * -3, -4 and -5 toast re_msg and start NewLoginActivity. Other codes toast and report re_msg
 * through mPoolModle.onCallError, which also receives exceptions and transport failures.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.ZskTitleBean;
import com.caltelio.model.ZskTitleModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class ZskTitlePresenter implements ZskTitleView {
    private Context mContext;
    /**
     * Receives each outcome except the login-redirect codes.
     */
    private ZskTitleModle mPoolModle;

    public ZskTitlePresenter(Context mContext, ZskTitleModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone) {

        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            jsonParam1.put("currentPhone", currentPhone);
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-backend.example:9090/uapi/api/lorestoresservice/lorestore/getLoreStoreInfoListByOne", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    // The code is compared as text, so a numeric 0 in the reply still matches:
                    // optString renders it as "0".
                    if ("0".equals(re_code)) {
                        ZskTitleBean response = GsonUtil.getResponse(decode, ZskTitleBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Both the user and mPoolModle get the same re_msg here.
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onCallError(re_msg);
                    }
                } catch (Exception e) {
                    // The stack trace goes to the log, while e.toString() passes on the class name
                    // and message.
                    e.printStackTrace();
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
            }
        });


    }
}
