/*
 * Fetches the details of one prepaid recharge record for the given process and audit ids, current
 * phone and access type, and passes them to a PrepayDetailsModle. The four arguments go into JSON,
 * through Des3.encode, and are posted. The reply is decoded, parsed and branched on re_code. "0"
 * maps into a PrepayDetailsBean for onCallSuccess. "-3", "-4" and "-5" toast re_msg and open
 * NewLoginActivity, and other codes only toast re_msg without calling the model.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.PrepayDetailsBean;
import com.caltelio.model.PrepayDetailsModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class PrepayDetailsPresenter implements PrepayDetailsView {
    private Context mContext;
    private PrepayDetailsModle mPoolModle;

    public PrepayDetailsPresenter(Context mContext, PrepayDetailsModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone, String accessType, String processId, String auditId) {

        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("accessType", accessType);
            jsonParam.put("processId", processId);
            jsonParam.put("auditId", auditId);
            // A failed put or encode is only printed; the request still goes out with param at its
            // initial value.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/prerech/getPrepaidRechargeDetailsApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    // re_code is read as text, so a missing field gives "" and takes the
                    // toast-only branch.
                    if ("0".equals(re_code)) {
                        PrepayDetailsBean response = GsonUtil.getResponse(decode, PrepayDetailsBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        //服务器内部错误,接口错误等
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    // Decoding and mapping exceptions reach onCallError as the exception's
                    // toString, which includes its class name.
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // Transport failures notify only the model; no toast is shown here, so any message
                // the user sees depends on the model.
                mPoolModle.onCallError(error);

            }
        });
    }

}
