package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CmpLauchModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.ui.NewLoginActivity;

import org.json.JSONObject;

public class CmpLauchPresenter implements CmpLauchView {

    private CmpLauchModle mPoolModle;
    private Context mContext;

    public CmpLauchPresenter(Context mWeatherActivity, CmpLauchModle mPoolModle) {
        this.mContext = mWeatherActivity;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String processType, String currentPhone, String ptzh, String custName, String companyJieRu, String cusXM
            , String cusMobile, String cusEmail, String companyMobile, String companyCz, String companyAddress
            , String cusProCity, String cusManagerName, String cusManagerMobile, String cusManagerEmail, String
                                          secretUpload, String desc, String isSms, String subscriberFileUrl, String subscriberFileName, String apiAccountName, String problemDesc) {
        JSONObject jsonParam = new JSONObject();
        String param="";
        try {

            jsonParam.put("processType", processType);
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("ptzh", ptzh);
            jsonParam.put("custName", custName);
            jsonParam.put("companyJieRu", companyJieRu);
            jsonParam.put("cusXM", cusXM);
            jsonParam.put("cusMobile", cusMobile);
            jsonParam.put("cusEmail", cusEmail);
            jsonParam.put("companyMobile", companyMobile);
            jsonParam.put("companyCz", companyCz);
            jsonParam.put("companyAddress", companyAddress);
            jsonParam.put("cusProCity", cusProCity);
            jsonParam.put("cusManagerName", cusManagerName);
            jsonParam.put("cusManagerMobile", cusManagerMobile);
            jsonParam.put("cusManagerEmail", cusManagerEmail);
            jsonParam.put("secretUpload", secretUpload);
            jsonParam.put("desc", desc);
            jsonParam.put("isSms", isSms);
            jsonParam.put("fileUrl", subscriberFileUrl);
            jsonParam.put("fileName", subscriberFileName);
            jsonParam.put("apiAccountName", apiAccountName);
            jsonParam.put("problemDesc", problemDesc);

            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uapi/api/UappFirstLineSupport/cmpaccount/initiatePrepaidRechargeInfo", param, new OkHttpRequestCallback() {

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
                        mPoolModle.onCallError(re_msg);
                    }
                } catch (Exception e) {
                    mPoolModle.onCallError(e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
                ToastUtil.showToast(mContext, error);
            }

        });
    }

}
