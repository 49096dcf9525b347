/*
 * Fetches the record for one member phone number as a PeopleInfoBean. requestPeopleInfo
 * Des3-encodes memberPhone in a JSON object and posts it through OkHttpUtil.postAddHeader. The
 * decoded re_code decides the path. "0" calls PeopleModle.onSuccess, "-3", "-4" and "-5" toast and
 * open NewLoginActivity, and other codes pass re_msg to onError without a toast. Transport
 * failures call onError and then toast the error text.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.PeopleInfoBean;
import com.caltelio.model.PeopleModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class PeoplePresenter implements PeopleView {

    /**
     * Also used in the callback for toasts and to start the login activity.
     */
    private Context mContext;
    private PeopleModle mPoolModle;
    
    public PeoplePresenter(Context mContext, PeopleModle mPoolModle) {
        super();
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestPeopleInfo(String memberPhone) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            // A null memberPhone removes the key, leaving an encoded empty object.
            jsonParam.put("memberPhone", memberPhone);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            // If encoding throws, param is still empty when the request is posted.
            e.printStackTrace();
        }
        String url = "http://iotapp.example:9090/uappapi/reslib/getExpertInfoByPhoneApi";
        OkHttpUtil.postAddHeader(mContext,null,url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj= new JSONObject(decode);
                    // A missing re_code becomes an empty string and is routed to the error branch.
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");  
                    if ("0".equals(re_code)) {
                        PeopleInfoBean response = GsonUtil.getResponse(decode, PeopleInfoBean.class);
                        mPoolModle.onSuccess(response);
                       
                    } else if ("-3".equals(re_code)
                            || "-4".equals(re_code)
                            || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent=new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Other codes reach the model as re_msg with no toast, unlike the failure
                        // path below.
                        mPoolModle.onError(re_msg);
                    }
                } catch (Exception e) {
                    // String.valueOf turns a missing exception message into the text "null".
                    mPoolModle.onError(String.valueOf(e.getMessage()));
                   
                }
               
            }

            @Override
            public void onFailure(String error) {
                
                // The model is notified first and the failure text is then shown as a toast.
                mPoolModle.onError(error);
                ToastUtil.showToast(mContext, error);
            }

           
        });

    }
}
