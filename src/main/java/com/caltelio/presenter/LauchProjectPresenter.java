/*
 * Fetches the list of net standard types with an empty, Des3-encoded JSON body and hands the
 * decoded reply to the LauchProjectModle through onSuccess and onError. re_code "0" parses the
 * reply into a WlBean; -3, -4 and -5 toast re_msg and open NewLoginActivity; other codes only
 * toast re_msg and leave the model uncalled. A transport failure is both reported to the model and
 * shown as a toast, while decoding or parsing exceptions go only to onError as the exception's
 * toString.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.WlBean;
import com.caltelio.model.LauchProjectModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class LauchProjectPresenter implements LauchProjectView {
    private Context mContext;
    private LauchProjectModle mPoolModle;

    public LauchProjectPresenter(Context mContext, LauchProjectModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestLauchProject() {
        String url = "http://api.example:9090/uappapi/project/getNetStandardTypeListApi";
        String params = "";
        // No fields are put, so the encoded body is the Des3 form of the two-character text {}.
        JSONObject jsonParam = new JSONObject();
        try {
            params = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, url, params, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    String respon = Des3.decode(response);
                    JSONObject object = null;
                    object = new JSONObject(respon);
                    String re_code = object.optString("re_code");
                    String re_msg = object.optString("re_msg");

                    if ("0".equals(re_code)) {
                        WlBean bean = GsonUtil.getResponse(respon, WlBean.class);
                        mPoolModle.onSuccess(bean);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mPoolModle.onError(e.toString());
                }
            }

            @Override
            public void onFailure(String e) {
                mPoolModle.onError(e);
                // The failure text is shown after the model is told, so the model and the user see
                // the same string.
                ToastUtil.showToast(mContext, e);
            }
        });
    }
}
