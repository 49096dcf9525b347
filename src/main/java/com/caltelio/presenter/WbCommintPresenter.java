/*
 * Adds an external member to a project release by posting the member's details and passing the
 * server's answer to a WbCommintModle. The six arguments become a JSONObject, which Des3.encode
 * turns into the body for OkHttpUtil.postAddHeader. The callback then runs Des3.decode, reads
 * re_code and re_msg, and picks a path. Codes -3, -4 and -5 show re_msg and open NewLoginActivity
 * without calling the model, while every other parsed reply, accepted or refused, reaches
 * onCallSuccess as an FQ_Bean. Decode, parse and transport failures go to onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.FQ_Bean;
import com.caltelio.model.WbCommintModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class WbCommintPresenter implements WbCommintView {
    private WbCommintModle mPoolModle;
    /**
     * Used both to post the request and, later in the callback, to show toasts and start the login
     * screen.
     */
    private Context mContext;

    public WbCommintPresenter(Context context, WbCommintModle poolModle) {
        this.mContext = context;
        this.mPoolModle = poolModle;
    }


    @Override
    public void requestCallAndSMS(String projectId, String phoneNum, String userName, String roleName, String userEmail, String userRemake) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            jsonParam1.put("projectId", projectId);
            jsonParam1.put("phoneNum", phoneNum);
            jsonParam1.put("userName", userName);
            jsonParam1.put("roleName", roleName);
            jsonParam1.put("userEmail", userEmail);
            jsonParam1.put("userRemake", userRemake);
            // An exception while building or encoding is only printed, so the post below still
            // runs with whatever param1 holds at that point.
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api-server.example:9090/uapi/api/UappFirstLineSupport/project/projectReleaseAddExternalMember", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    // optString returns an empty string when the key is missing, so a reply
                    // without re_code matches neither test below and takes the final branch.
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        FQ_Bean response = GsonUtil.getResponse(decode, FQ_Bean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // The screen shows re_msg for a refused answer.
                        mPoolModle.onCallSuccess(GsonUtil.getResponse(decode, FQ_Bean.class));
                    }


                } catch (Exception e) {
                    // Covers failures from Des3.decode, the JSONObject parse and the Gson mapping;
                    // e.toString() keeps the exception class name ahead of its message.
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
