/*
 * Requests one page of data for an id and passes the outcome to mPoolModle. requestCallAndSMS puts
 * id, pageNo and pageSize into JSON, encodes it with Des3 and posts it to its own endpoint through
 * OkHttpUtil.postAddHeader. The callback decodes the reply and branches on re_code: "0" maps the
 * text onto Zsk_Tj_Beans for onCallSuccess, "-3", "-4" and "-5" show re_msg and open
 * NewLoginActivity, and every other code, exception or transport failure reaches onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.Zsk_Tj_Beans;
import com.caltelio.model.Zsk_Tj_ListModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class Zsk_Tj_ListPresenter implements ZskListView {
    private Context mContext;
    private Zsk_Tj_ListModle mPoolModle;


    public Zsk_Tj_ListPresenter(Context mContext, Zsk_Tj_ListModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String id,String pageNo,String pageSize) {
        // If building or encoding throws, the trace is printed and this empty string is still
        // posted.
        String param1 = "";
        JSONObject jsonParam1 = new JSONObject();
        try {
            jsonParam1.put("id",id);
            jsonParam1.put("pageNo",pageNo);
            // Values stay strings in the JSON, for example {"id":"3","pageNo":"2","pageSize":"20"}
            // for the second page of twenty.
            jsonParam1.put("pageSize",pageSize);
            String s = jsonParam1.toString();
            param1 = Des3.encode(s);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String usu = "http://iotapp.example:9090/uapi/api/lorestoresservice/lorestore/getLoreStoreInfoListByTwo";
        OkHttpUtil.postAddHeader(mContext, null, usu, param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply must be decoded with Des3 before it can be parsed; failures fall
                    // to the catch, which reports the exception text.
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    // A missing re_code becomes an empty string, so that reply takes the final
                    // else branch and reports re_msg as an error.
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)){
                        Zsk_Tj_Beans response = GsonUtil.getResponse(decode, Zsk_Tj_Beans.class);

                        mPoolModle.onCallSuccess( response);
                    }else if ("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                        // session no longer valid: send the user back to login
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onCallError(re_msg);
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
