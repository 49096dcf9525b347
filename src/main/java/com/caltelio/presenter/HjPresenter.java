/*
 * Requests data keyed by a type id and hands the parsed HjclrBean to an HjModle. requestHjData
 * puts typeId into a JSON body, encodes it with Des3 and posts it through
 * OkHttpUtil.postAddHeader. The callback decodes the reply and branches on re_code. Code "0" calls
 * onSuccess, codes -3, -4 and -5 toast and open NewLoginActivity, and other codes only toast
 * re_msg. Exceptions and transport failures go to onError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.HjclrBean;
import com.caltelio.model.HjModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class HjPresenter implements HjView {
    private HjModle mPoolModle;
    private Context mContext;

    public HjPresenter(Context mContext, HjModle model) {
        this.mContext = mContext;
        mPoolModle = model;
    }

    @Override
    public void requestHjData(String typeId) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            // A null typeId is dropped from the body, because org.json's put removes the key for a
            // null value.
            jsonParam.put("typeId", typeId);
            param = Des3.encode(jsonParam.toString());   //加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/prerech/getNextUserInfoApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);  //解密
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // The full decoded reply is parsed into HjclrBean through GsonUtil.
                        HjclrBean response = GsonUtil.getResponse(decode, HjclrBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent=new Intent(mContext,NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                    }
                } catch (Exception e) {
                    // getMessage may be null, so onError can receive null from this branch.
                    mPoolModle.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // Transport errors go to onError unchanged, with no toast.
                mPoolModle.onError(error);
            }
        });
    }
}
