/*
 * Follows a project for a given phone number through a Des3-encoded POST and reports to a
 * FollowModle. requestLike builds a body of projectId and followPhone, encodes it and posts it.
 * The callback decodes the reply and uses re_code to choose onCallSuccess with a SuccessBean, a
 * login redirect to NewLoginActivity, or only a toast of re_msg. Exceptions and transport failures
 * call onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.FollowModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class FollowPresenter implements FollowView {
    private Context mContext;
    private FollowModle mPoolModle;


    public FollowPresenter(Context mContext, FollowModle model) {
        this.mContext = mContext;
        this.mPoolModle = model;
    }

    @Override
    public void requestLike(String projectId, String followPhone) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("projectId", projectId);
            // followPhone identifies who follows the project; org.json leaves the key out if it is
            // null.
            jsonParam.put("followPhone", followPhone);
            param = Des3.encode(jsonParam.toString());   //加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/project/followProjectInfoApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);  //解密
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    // Success requires exactly "0"; the decoded text is parsed into SuccessBean.
                    if ("0".equals(re_code)) {
                        SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent=new Intent(mContext,NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                    }
                } catch (Exception e) {
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // Network failures reach onCallError directly, without a toast.
                mPoolModle.onCallError(error);
            }
        });
    }
}
