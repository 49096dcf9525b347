/*
 * Submits text feedback on a project, with a support id and attached file ids, and reports the
 * result to a FeedBackModle. requestRecord builds a five-field JSON body, encodes it with Des3 and
 * posts it. The callback decodes the reply and branches on re_code. Code "0" parses a SuccessBean
 * for onSuccess, codes -3, -4 and -5 open NewLoginActivity, and other codes toast re_msg and pass
 * it to onError. Exceptions and transport failures also reach onError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.FeedBackModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class FeedBackPresenter implements FeedBackView {
    private Context mContext;
    private FeedBackModle mPoolModle;


    public FeedBackPresenter(Context mContext, FeedBackModle model) {
        this.mContext = mContext;
        this.mPoolModle = model;
    }

    @Override
    public void requestRecord(String currentPhone, String projectId, String feedbackText, String supportId, String fields) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("projectId", projectId);
            jsonParam.put("feedbackText", feedbackText);
            jsonParam.put("supportId", supportId);
            // The argument named fields is sent under the key fileIds, so callers pass the file
            // ids through this parameter.
            jsonParam.put("fileIds", fields);
            param = Des3.encode(jsonParam.toString());   //加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/project/feedbackProjectApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);  //解密
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    // Only "0" counts as success; the decoded text is parsed into SuccessBean
                    // through GsonUtil.
                    if ("0".equals(re_code)) {
                        SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent=new Intent(mContext,NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Other codes, including "" from a missing re_code, are both shown and
                        // passed to onError.
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onError(re_msg);
                    }
                } catch (Exception e) {
                    mPoolModle.onError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // Network failures notify the model and also show the error text as a toast.
                mPoolModle.onError(error);
                ToastUtil.showToast(mContext, error);
            }
        });
    }
}
