package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.requestData;
import com.caltelio.model.HostTypeModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.util.List;

import org.json.JSONObject;

public class HostTypePresenter implements HostTypeView{
    private Context mContext;
    private HostTypeModle mPoolModle;

    public HostTypePresenter(Context mContext, HostTypeModle pollModle){
        this.mContext=mContext;
        this.mPoolModle=pollModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone,String projectId, String requestTitle, List<requestData> datas) {
        final JSONObject jsonParam1 = new JSONObject();
        String param1 ="";
        try {
            jsonParam1.put("currentPhone", currentPhone);
            jsonParam1.put("projectId", projectId);
            jsonParam1.put("requestTitle", requestTitle);
            jsonParam1.put("requestData", GsonUtil.toJson(datas));
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uappapi/project/releaseSupportInfoApi"
                , param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode=Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                       SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code)||"-4".equals(re_code) ||"-5".equals(re_code)) {
                        ToastUtil.showToast(mContext,re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                }else{
                        ToastUtil.showToast(mContext,re_msg);
                    }
                }catch (Exception e){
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
