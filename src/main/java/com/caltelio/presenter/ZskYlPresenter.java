/*
 * Posts a fileId and type to the server and reports the outcome to mPoolModle. requestCallAndSMS
 * builds the JSON, logs it under the "https" tag, encodes it with Des3 and sends it through
 * OkHttpUtil.postAddHeader. The callback decodes the reply and branches on re_code: "0" maps the
 * text onto SuccessBean for onCallSuccess, "-3", "-4" and "-5" show re_msg and open
 * NewLoginActivity, and other codes only show a fixed string resource. Exceptions and transport
 * failures go to onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.ZskYlModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class ZskYlPresenter implements ZskYlView {
    private Context mContext;
    private ZskYlModle mPoolModle;


    public ZskYlPresenter(Context mContext, ZskYlModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String fileId, String type) {
        // If building or encoding throws, the trace is printed and this empty string is still the
        // posted body.
        String param1 = "";
        JSONObject jsonParam1 = new JSONObject();
        try {
            jsonParam1.put("fileId",fileId);
            jsonParam1.put("type",type);

            String s = jsonParam1.toString();
            param1 = Des3.encode(s);
            // Logs the plain JSON before it is sent; the decoded reply is logged the same way on
            // success.
            Log.i("https", jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String usu = "http://iotapp.example:9090/uapi/api/lorestoresservice/lorestore/editBrowseAndDownload";

        OkHttpUtil.postAddHeader(mContext, null, usu, param1, new OkHttpRequestCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    // optString returns an empty string for a missing re_code, so such a reply
                    // takes the final else branch and only shows the toast.
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)){
                        Log.i("https", decode);
                        SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);

                        mPoolModle.onCallSuccess( response);
                    }else if ("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                        // session no longer valid: send the user back to login
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        // This branch shows the R.string.wlw_text resource rather than the
                        // server's re_msg.
                        ToastUtil.showToast(mContext, mContext.getString(R.string.wlw_text));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decode, JSON parse and Gson mapping failures all end here and pass on the
                    // exception's text.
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
