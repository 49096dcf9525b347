/*
 * Submits an approval decision for one approval id and reports back to an S_P_Modle.
 * requestCallAndSMS puts the six arguments into a JSON body, Des3-encodes it and posts it, and the
 * decoded reply is routed by re_code. Both "0" and every code other than -3, -4 and -5 are mapped
 * to SuccessBean and sent to onCallSuccess, so the model receives refused answers through that
 * same callback. Codes -3, -4 and -5 toast re_msg and open NewLoginActivity instead. Exceptions
 * and transport failures go to onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.S_P_Modle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class S_P_Presenter implements S_P_View {

    private Context mContext;
    private S_P_Modle mPoolModle;

    public S_P_Presenter(Context mContext, S_P_Modle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }
    @Override
    public void requestCallAndSMS(String currentPhone, String approvalId, String approvalType, String approvalState, String approvalMessage, String supportPhone) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";

        try {
            jsonParam1.put("currentPhone", currentPhone);
            jsonParam1.put("approvalId", approvalId);
            jsonParam1.put("approvalType", approvalType);
            jsonParam1.put("approvalState", approvalState);
            jsonParam1.put("approvalMessage", approvalMessage);
            jsonParam1.put("supportPhone", supportPhone);
            // If any put or the encoding fails, param1 stays empty and the post still goes out.
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/project/projectApprovalApi", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");

                    // This branch and the last one build the same bean from the same text; only
                    // the -3, -4 and -5 branch skips the model.
                    if ("0".equals(re_code)) {
                        SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // The screen shows re_msg for a refused answer.
                        mPoolModle.onCallSuccess(GsonUtil.getResponse(decode, SuccessBean.class));
                    }
                } catch (Exception e) {
                    // String.valueOf keeps null out of onCallError by turning a missing message
                    // into the text "null".
                    mPoolModle.onCallError(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
            }
        });
    }
}
