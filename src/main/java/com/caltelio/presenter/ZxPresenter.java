/*
 * Sends a request with an empty body object and hands the reply to mPoolModle. requestCallAndSMS
 * encodes "{}" with Des3 and posts it through OkHttpUtil.postAddHeader. Any reply that decodes and
 * parses goes to onCallSuccess as a SuccessBean, because re_code is never checked here; decode or
 * parse errors and transport failures go to onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.ZxModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class ZxPresenter implements ZxView {
    private Context mContext;
    private ZxModle mPoolModle;

    public ZxPresenter(Context mContext, ZxModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS() {
        String param1 = "";
        JSONObject jsonParam1 = new JSONObject();
        try {

            // No fields are put, so the encoded text is the empty object "{}".
            param1 = Des3.encode(jsonParam1.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        String usu = "http://iotapp.example:9090/uapi/api/UAppApiService/eaesys/cancellStaffApi";
        OkHttpUtil.postAddHeader(mContext, null, usu, param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    // There is no session-code branch, so a "-3" reply is also passed to
                    // onCallSuccess.
                    SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);
                    mPoolModle.onCallSuccess(response);
                } catch (Exception e) {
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
