package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.caltelio.bean.ItemFileName;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CollectModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class CollectPresenter implements CollectView {

    private CollectModle mPoolModle;
    private Context mContext;

    public CollectPresenter(Context mWeatherActivity, CollectModle mPoolModle) {
        this.mContext = mWeatherActivity;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone,String collectType,String itemId,String itemValue) {
        JSONObject jsonParam = new JSONObject();
        String param="";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("collectType", collectType);
            jsonParam.put("itemId", itemId);
            if(!TextUtils.isEmpty(itemValue)) {
                jsonParam.put("itemValue", GsonUtil.toJson(new ItemFileName(itemValue)));
            }

            param = Des3.encode(jsonParam.toString());
            Log.i("https", jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uapi/api/UAppApiService/collect/addCollectionInfo", param, new OkHttpRequestCallback() {

            @Override
            public void onSuccess(String result) {
                try {

                    String response2 = Des3.decode(result);
                    JSONObject object = new JSONObject(response2);
                    String re_code = object.optString("re_code");
                    String re_msg = object.optString("re_msg");
                    if ("0".equals(re_code)) {
                        Log.i("https", response2);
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
