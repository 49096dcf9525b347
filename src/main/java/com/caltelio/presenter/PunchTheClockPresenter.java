/*
 * Posts the current phone number to an attendance endpoint and hands the parsed reply to a
 * PunchTheClockModle. requestCallAndSMS Des3-encodes a one-field JSON body and posts it, and the
 * decoded reply is routed by re_code. "0" yields a PunchTheClockBean for onCallSuccess, and -3, -4
 * and -5 toast re_msg and open NewLoginActivity. Other codes only toast re_msg. Exceptions in
 * reply handling and transport failures go to onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.PunchTheClockBean;
import com.caltelio.model.PunchTheClockModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class PunchTheClockPresenter implements PunchTheClockView {

    private Context mContext;
    private PunchTheClockModle mPoolModle;

    public PunchTheClockPresenter(Context context, PunchTheClockModle poolModle) {
        this.mContext = context;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";

        try {
            jsonParam1.put("currentPhone", currentPhone);
            // If put or encoding fails, param1 stays empty and the post still goes out.
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uapi/api/UappAttendanceReport/patchcd/getPatchCardToDay", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");

                    if ("0".equals(re_code)) {
                        PunchTheClockBean response = GsonUtil.getResponse(decode, PunchTheClockBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // No model callback runs for these codes, so the model receives neither
                        // success nor error.
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    // The trace is logged before the model receives the message, which may be
                    // null.
                    e.printStackTrace();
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
