/*
 * Submits an approval decision with ten string fields and reports the result to the model as a
 * SuccessBean. requestCallAndSMS builds the JSON body in a fixed order, Des3-encodes it and posts
 * it. The decoded reply is split three ways: "0" calls onCallSuccess; "-3", "-4" and "-5" toast
 * and open the login screen; any other code is also parsed and sent to onCallSuccess. Request
 * failures and exceptions call onCallError with the failure text.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.Sp_Modle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

/**
 * 审批的Presenter
 */

public class Sp_Presenter implements Sp_View {

    /**
     * Receives both approvals and refusals through onCallSuccess, so it must check the bean's code
     * itself.
     */
    private Sp_Modle mPoolModle;

    private Context mContext;

    public Sp_Presenter(Context context, Sp_Modle modle) {
        this.mContext = context;
        this.mPoolModle = modle;
    }


    @Override
    public void requestCallAndSMS(String currentPhone, String auditOpinion, String processId,
                                  String auditId, String isPass, String operateTimeFormat, String operateResult, String nextUserId, String approvalType, String isSms) {

        JSONObject jsonParam = new JSONObject();
        String jsonData = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("auditOpinion", auditOpinion);
            jsonParam.put("processId", processId);
            jsonParam.put("auditId", auditId);
            jsonParam.put("isPass", isPass);
            jsonParam.put("operateTimeFormat", operateTimeFormat);
            jsonParam.put("operateResult", operateResult);
            jsonParam.put("nextUserId", nextUserId);
            jsonParam.put("approvalType", approvalType);
            jsonParam.put("isSms", isSms);
            String s = jsonParam.toString();

            jsonData = Des3.encode(s);

        } catch (Exception e) {
            // An encode exception is printed and the post still runs.
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://app-gateway.example:9090/uappapi/prerech/approvalPrepaidRechargApi", jsonData, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    // Decoding and parsing can throw; the catch turns that into onCallError.
                    String result = Des3.decode(msg);
                    JSONObject jsonObject = new JSONObject(result);
                    // 状态码
                    String re_code = jsonObject.optString("re_code");
                    // 返回信息
                    String re_msg = jsonObject.optString("re_msg");

                    // A reply with re_code "0" and one with, for example, "2" both reach
                    // onCallSuccess; only the session codes take a different path.
                    if ("0".equals(re_code)) {
                        SuccessBean response = GsonUtil.getResponse(result, SuccessBean.class);
                        mPoolModle.onCallSuccess(response);

                    } else if ("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {// 登录超时或会话超时或未登录
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        // This is the only branch that gives the model no callback; the login
                        // screen is opened instead.
                        mContext.startActivity(intent);
                    } else {
                        // The screen shows re_msg for a refused answer.
                        mPoolModle.onCallSuccess(GsonUtil.getResponse(result, SuccessBean.class));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // toString() gives the exception class plus message, so the error text is
                    // never null.
                    mPoolModle.onCallError(e.toString());
                }


            }

            @Override
            public void onFailure(String msg) {
                // The network failure text goes to the model with no toast.
                mPoolModle.onCallError(msg);
            }
        });
    }
}
