/*
 * Submits a prepaid recharge request built from eleven caller-supplied strings and reports to a
 * CommintModle. requestDkData copies every argument into a JSON object under a key of the same
 * name, encodes it with Des3.encode and posts it. In the callback, re_code "-3", "-4" or "-5"
 * shows re_msg and opens NewLoginActivity, while every other code, "0" included, is mapped onto a
 * SuccessBean and given to onSuccess. Errors go to onError, whether they are thrown while handling
 * the reply or come from the transport.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CommintModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class CommintPresenter implements CommintView {

    private Context mContext;
    private CommintModle mPoolModle;

    public CommintPresenter(Context context, CommintModle mPoolModle) {
        mContext = context;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestDkData(String currentPhone,
                              String custName,
                              String cashUse,
                              String amountOfUse,
                              String dateDeposit,
                              String nameParty,
                              String sumMoney,
                              String nextUserId,
                              String isSms,
                              String subscriberFileUrl,
                              String subscriberFileName) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            jsonParam1.put("currentPhone", currentPhone);
            jsonParam1.put("custName", custName);
            jsonParam1.put("cashUse", cashUse);
            jsonParam1.put("amountOfUse", amountOfUse);
            jsonParam1.put("dateDeposit", dateDeposit);
            jsonParam1.put("nameParty", nameParty);
            jsonParam1.put("sumMoney", sumMoney);
            jsonParam1.put("nextUserId", nextUserId);
            jsonParam1.put("isSms", isSms);
            jsonParam1.put("subscriberFileUrl", subscriberFileUrl);
            jsonParam1.put("subscriberFileName", subscriberFileName);
            // Amounts, dates and the SMS flag travel as strings exactly as passed; nothing here
            // checks or converts them. If encoding throws, an empty body is posted.
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/prerech/initiatePrepaidRechargeInfoApi", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try{
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    // Both this branch and the final else call onSuccess, so a listener cannot
                    // tell "0" from another non-login code by which method fires; it has to look
                    // inside the bean.
                    if ("0".equals(re_code)) {// 成功
                        SuccessBean response = GsonUtil.getResponse(decode,
                                SuccessBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {// 重新登陆
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext,
                                NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // The screen shows re_msg for a refused answer.
                        mPoolModle.onSuccess(GsonUtil.getResponse(decode, SuccessBean.class));
                    }
                }catch (Exception e){
                    // The model sees only e.toString(), which is the exception class name followed
                    // by its message, if there is one.
                    mPoolModle.onError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onError(error);
            }
        });
    }
}
