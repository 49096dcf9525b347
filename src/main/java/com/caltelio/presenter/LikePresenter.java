/*
 * Sends a like for a project on behalf of a phone number and reports the outcome to the LikeModle.
 * Unlike the other presenters here, the Des3-decoded reply is not inspected for re_code: any reply
 * that decodes and parses is passed to onCallSuccess as a SuccessBean, whatever its code. A
 * transport failure is reported through onCallError and also shown as a toast.
 */
package com.caltelio.presenter;

import android.content.Context;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.LikeModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class LikePresenter implements LikeView {
    private Context mContext;
    private LikeModle mPoolModle;

    public LikePresenter(Context mContext, LikeModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestLike(String projectId, String currentPhone) {
        String url = "http://api.example:9090/uappapi/project/projectLikeApi";
        String params1 = "";
        JSONObject jsonParam1 = new JSONObject();
        try {
            jsonParam1.put("projectId", projectId);
            jsonParam1.put("currentPhone", currentPhone);
            params1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, url, params1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    String respon = Des3.decode(response);
                    // Because no re_code check precedes this, replies the server marks as failed
                    // also arrive at onCallSuccess.
                    SuccessBean bean = GsonUtil.getResponse(respon, SuccessBean.class);
                    mPoolModle.onCallSuccess(bean);
                } catch (Exception e) {
                    // String.valueOf makes a null message arrive as "null".
                    mPoolModle.onCallError(String.valueOf(e.getMessage()));

                }
            }

            @Override
            public void onFailure(String e) {
                mPoolModle.onCallError(e);
                ToastUtil.showToast(mContext, e);
            }
        });
    }
}
