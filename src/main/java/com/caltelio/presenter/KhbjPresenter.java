/*
 * Submits an edit of a project's view and element texts: the eight arguments become keys of one
 * JSON object, which is Des3-encoded and posted to the editViewAndElement endpoint. The decoded
 * reply's re_code selects among three outcomes: "0" parses it into a SuccessBean for the
 * KhbjModle's onCallSuccess, codes -3, -4 and -5 show re_msg and open NewLoginActivity, and every
 * other code only shows re_msg. Transport failures and exceptions in decoding or parsing go to
 * onCallError, the latter as the exception's toString.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.KhbjModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class KhbjPresenter implements KhbjView {
    private Context mContext;
    private KhbjModle mPoolModle;

    public KhbjPresenter(Context mContext, KhbjModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestCallAndSMS(String projectId, String editType, String painText, String demandText,
                                  String sebsitiveText, String viewProjectText, String viewKeyPersonText,
                                  String viewPathText) {
        String url = "http://api.example:9090/uapi/api/UappFirstLineSupport/project/editViewAndElement";
        String params1 = "";
        JSONObject jsonParam1 = new JSONObject();
        try {
            jsonParam1.put("projectId", projectId);
            // Keys are written verbatim, including sebsitiveText, so renaming a parameter does not
            // change the JSON field; these key strings alone define the request format.
            jsonParam1.put("editType", editType);
            jsonParam1.put("painText", painText);
            jsonParam1.put("demandText", demandText);
            jsonParam1.put("sebsitiveText", sebsitiveText);
            jsonParam1.put("viewProjectText", viewProjectText);
            jsonParam1.put("viewKeyPersonText", viewKeyPersonText);
            jsonParam1.put("viewPathText", viewPathText);

            params1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, url, params1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    String respon = Des3.decode(response);
                    JSONObject object = null;
                    object = new JSONObject(respon);
                    String re_code = object.optString("re_code");
                    String re_msg = object.optString("re_msg");

                    if ("0".equals(re_code)) {
                        SuccessBean bean = GsonUtil.getResponse(respon, SuccessBean.class);
                        mPoolModle.onCallSuccess(bean);
                    } else if (!"-3".equals(re_code) && !"-4".equals(re_code) && !"-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                        // The login screen is started with a plain Intent carrying no extras or
                        // flags, after the toast has been queued, and the model gets no callback.
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String e) {
                mPoolModle.onCallError(e);
            }
        });
    }
}
