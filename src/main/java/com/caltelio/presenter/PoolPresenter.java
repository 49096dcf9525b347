/*
 * Requests the expert names and member counts for a project and returns them as a PoolBean through
 * a PoolModle. The projectId and showType are put into JSON, passed through Des3.encode and
 * posted. The reply is decoded, parsed and branched on its re_code string. "0" maps the decoded
 * text with GsonUtil into a PoolBean for onSuccess. "-3", "-4" and "-5" toast re_msg and open
 * NewLoginActivity, and other codes call onError with re_msg. Exceptions while decoding or mapping
 * call onError with the exception message.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.PoolBean;
import com.caltelio.model.PoolModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class PoolPresenter implements PoolView {
    private Context mContext;
    private PoolModle mPoolModle;

    public PoolPresenter(Context mContext, PoolModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestPool(String projectId, String showType) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("projectId", projectId);
            jsonParam.put("showType", showType);
            // If put or encoding fails, only the stack trace is printed and the request is still
            // sent with param unchanged.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/reslib/getExpertNameAndMemberCountApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    // A missing re_code reads as "" through optString and goes to onError with
                    // whatever re_msg holds, possibly "".
                    if ("0".equals(re_code)) {
                        PoolBean response = GsonUtil.getResponse(decode, PoolBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        mPoolModle.onError(re_msg);
                    }

                } catch (Exception e) {
                    // No stack trace or toast here, and getMessage can be null, which is then what
                    // onError receives.
                    mPoolModle.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // Transport failures notify the model and toast the same text.
                mPoolModle.onError(error);
                ToastUtil.showToast(mContext, error);
            }
        });
    }
}
