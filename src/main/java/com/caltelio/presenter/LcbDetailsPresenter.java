/*
 * Loads the details of one milestone approval: the current phone and approvalId go into JSON,
 * which is Des3-encoded and posted to the approval details endpoint, and the decoded reply is
 * dispatched to the LcbDetailsModle. re_code "0" yields an LcbDetailsBean via onCallSuccess; -3,
 * -4 and -5 toast re_msg and start NewLoginActivity; any other code toasts re_msg and also passes
 * it to onCallError. Transport failures and decoding or parsing exceptions both arrive at
 * onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.LcbDetailsBean;
import com.caltelio.model.LcbDetailsModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class LcbDetailsPresenter implements LcbDetailsView {
    private Context mContext;
    private LcbDetailsModle mPoolModle;

    public LcbDetailsPresenter(Context mContext, LcbDetailsModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone, String approvalId) {
        String url = "http://api.example:9090/uappapi/project/projectMildstoneApprovalDetilsApi";
        String params1 = "";
        JSONObject jsonParam1 = new JSONObject();
        try {
            jsonParam1.put("currentPhone", currentPhone);
            jsonParam1.put("approvalId", approvalId);

            params1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, url, params1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    String respon = Des3.decode(response);
                    JSONObject object = null;
                    object = new JSONObject(respon);
                    // optString gives an empty string when re_code or re_msg is missing, so a
                    // reply lacking re_code is handled as an unknown code and toasts an empty
                    // message.
                    String re_code = object.optString("re_code");
                    String re_msg = object.optString("re_msg");

                    if ("0".equals(re_code)) {
                        LcbDetailsBean bean = GsonUtil.getResponse(respon, LcbDetailsBean.class);
                        mPoolModle.onCallSuccess(bean);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onCallError(re_msg);
                    }
                } catch (Exception e) {
                    // Exceptions thrown by onCallSuccess itself are caught here too, so the model
                    // may then also receive onCallError.
                    e.printStackTrace();
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String e) {
                mPoolModle.onCallError(e);
            }
        });
    }
}
