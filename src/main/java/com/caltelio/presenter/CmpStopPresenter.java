package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CmpStopModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.ui.NewLoginActivity;

import org.json.JSONObject;

public class CmpStopPresenter implements CmpStopView {

    private CmpStopModle mPoolModle;
    private Context mContext;

    public CmpStopPresenter(Context mWeatherActivity, CmpStopModle mPoolModle) {
        this.mContext = mWeatherActivity;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone, String id) {
        JSONObject jsonParam = new JSONObject();
        String param="";
        try {

            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("id", id);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uapi/api/UappFirstLineSupport/cmpaccount/stopCmpInfo", param, new OkHttpRequestCallback() {

            @Override
            public void onSuccess(String result) {
                try {

                    String response2 = Des3.decode(result);
                    JSONObject object = new JSONObject(response2);
                    String re_code = object.optString("re_code");
                    String re_msg = object.optString("re_msg");
                    if ("0".equals(re_code)) {
                        SuccessBean resulte = GsonUtil.getResponse(response2, SuccessBean.class);
                        mPoolModle.onCallSuccess(resulte);
                    } else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    }else {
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
