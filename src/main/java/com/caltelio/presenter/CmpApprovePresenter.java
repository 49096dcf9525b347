package com.caltelio.presenter;

import android.content.Context;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CmpApproveModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class CmpApprovePresenter implements CmpApproveView {

    private CmpApproveModle mPoolModle;
    private Context mContext;

    public CmpApprovePresenter(Context mWeatherActivity, CmpApproveModle mPoolModle) {
        this.mContext = mWeatherActivity;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone, String id, String situationType, String approvalContent, String isSms) {
        JSONObject jsonParam = new JSONObject();
        String param="";
        try {

            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("id", id);
            jsonParam.put("situationType", situationType);
            jsonParam.put("approvalContent", approvalContent);
            jsonParam.put("isSms", isSms);

            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uapi/api/UappFirstLineSupport/cmpaccount/approveCmpAccount", param, new OkHttpRequestCallback() {

            @Override
            public void onSuccess(String result) {
                try {

                    String response2 = Des3.decode(result);
                    JSONObject object = new JSONObject(response2);
                    object.optString("re_code");
                    object.optString("re_msg");
                    // the result is passed on whatever re_code says
                    SuccessBean resulte = GsonUtil.getResponse(response2, SuccessBean.class);
                    mPoolModle.onCallSuccess(resulte);
                } catch (Exception e) {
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
