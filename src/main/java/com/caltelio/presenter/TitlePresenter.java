/*
 * Looks up the leader data for a resource expert and returns it to the model as an LdrBean.
 * requestCallAndSMS sends only expertId in a Des3-encoded JSON body. It decodes the reply and
 * branches on re_code: "0" parses and calls onCallSuccess; "-3", "-4" and "-5" toast and open the
 * login screen; other codes only show re_msg. Transport failures both notify the model and toast,
 * while decode or parse exceptions only notify it.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.LdrBean;
import com.caltelio.model.TitleModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

/**
 * 资源专家Presenter
 */

public class TitlePresenter implements TitleView {

    /**
     * Callback target for the LdrBean result and for error text.
     */
    private TitleModle mPoolModle;

    private Context mContext;

    public TitlePresenter(Context context, TitleModle modle) {
        this.mContext = context;
        this.mPoolModle = modle;
    }


    @Override
    public void requestCallAndSMS(String expertId) {

        JSONObject jsonParam = new JSONObject();
        String jsonData = "";
        try {
            jsonParam.put("expertId", expertId);
            String s = jsonParam.toString();

            jsonData = Des3.encode(s);

        } catch (Exception e) {
            // An encode failure is printed, and the post still runs.
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://app-gateway.example:9090/uappapi/reslib/getExpertLeaderByExpertIdApi", jsonData, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    // The reply is decoded first; a bad body goes to the catch and reaches
                    // onCallError.
                    String result = Des3.decode(msg);
                    JSONObject jsonObject = new JSONObject(result);
                    // 状态码
                    String re_code = jsonObject.optString("re_code");
                    // 返回信息
                    String re_msg = jsonObject.optString("re_msg");

                    // Only "0" produces an LdrBean; other codes give the model no callback.
                    if ("0".equals(re_code)) {
                        LdrBean response = GsonUtil.getResponse(result, LdrBean.class);
                        mPoolModle.onCallSuccess(response);

                    } else if ("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {// 登录超时或会话超时或未登录
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage() may be null for exceptions without a message.
                    mPoolModle.onCallError(e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mPoolModle.onCallError(msg);
                // Like ScreenRightPresenter, this toasts the failure text as well as reporting it
                // to the model.
                ToastUtil.showToast(mContext, msg);
            }
        });
    }
}
