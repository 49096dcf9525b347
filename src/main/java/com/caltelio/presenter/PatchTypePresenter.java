/*
 * Retrieves the patch-card type and remark options, a request with no parameters.
 * requestCallAndSMS Des3-encodes an empty JSON object and posts it through
 * OkHttpUtil.postAddHeader. The callback decodes the reply and switches on re_code. "0" parses a
 * PatchTypeBean for PatchTypeModle.onCallSuccess, "-3", "-4" and "-5" toast and open
 * NewLoginActivity, and other codes only toast. Failures and exceptions go to onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.PatchTypeBean;
import com.caltelio.model.PatchTypeModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

/**
 * 补卡类型Presenter 
 */
public class PatchTypePresenter implements PatchTypeView {

    private Context mContext;
    private PatchTypeModle mPoolModle;
    public PatchTypePresenter(Context mContext, PatchTypeModle mPoolModle) {
        super();
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS() {
       // Nothing is ever put into this object, so the encoded body is the text "{}".
       JSONObject jsonParam1= new JSONObject();
       String param1 = "";
        try {
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            // If encoding fails, the request is still posted with an empty param1.
            e.printStackTrace();
        }
        String url = "http://iotapp.example:9090/uapi/api/UappAttendanceReport/patchcd/patchTypeAndRemakeInfo"; 
        OkHttpUtil.postAddHeader(mContext,null,url, param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj= new JSONObject(decode);
                    // A missing re_code becomes an empty string and is handled by the final else
                    // branch.
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");  
                    if ("0".equals(re_code)) {
                        PatchTypeBean response = GsonUtil.getResponse(decode, PatchTypeBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code)
                            || "-4".equals(re_code)
                            || "-5".equals(re_code)) {
                       
                        // The server message is shown before NewLoginActivity is started.
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent=new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // For other codes the model receives no callback.
                        ToastUtil.showToast(mContext, re_msg);
                    }
                } catch (Exception e) {
                    // e.toString() includes the exception class name.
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
