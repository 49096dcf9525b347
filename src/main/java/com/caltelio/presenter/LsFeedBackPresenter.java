/*
 * Fetches one page of feedback history by page number and passes it to a LsFeedBackModle.
 * requestCJ puts currentPage into a JSON body, Des3-encodes it and posts it via OkHttpUtil. The
 * callback decodes the reply and, when re_code is "0", parses it into LsFeedBackBeans for
 * onCJSuccess. Every other code, including any login-related one, only shows re_msg as a toast,
 * and decode, parse or transport failures go to onCJError.
 */
package com.caltelio.presenter;

import android.content.Context;

import com.caltelio.bean.LsFeedBackBeans;
import com.caltelio.model.LsFeedBackModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class LsFeedBackPresenter implements LsFeedBackView {

    /**
     * Context used for the post and for toasts.
     */
    private Context mContext;
    private LsFeedBackModle mPoolModle;

    public LsFeedBackPresenter(Context mContext,
                               LsFeedBackModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    /**
     * currentPage is sent as a string; the result comes back later through mPoolModle.
     */
    @Override
    public void requestCJ(String currentPage) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPage", currentPage);
            param=Des3.encode(jsonParam.toString());
            param=Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.poolview.example:9090/uapi/api/UAppApiService/feedbApp/qyFbkHistoryListApi", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            String data = Des3.decode(result);
                            JSONObject resulObj = new JSONObject(data);
                            // optString gives an empty string when re_code is absent, so such a
                            // reply just toasts.
                            String re_code = resulObj.optString("re_code");
                            String re_msg = resulObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                LsFeedBackBeans fbb = GsonUtil.getResponse(data, LsFeedBackBeans.class);
                                // A throw inside onCJSuccess is caught below and reported through
                                // onCJError.
                                mPoolModle.onCJSuccess(fbb);
                            }else {
                                ToastUtil.showToast(mContext, re_msg );
                            }

                        } catch (Exception e) {
                            mPoolModle.onCJError(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Transport failures reach the model without any toast.
                        mPoolModle.onCJError(error);
                    }
                });

    }
}
