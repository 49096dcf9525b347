/*
 * Fetches header data for one organisation id and passes it to a QueryHeaderModle.
 * requestQueryHeader Des3-encodes a one-field JSON body and posts it. Unlike the other presenters
 * in this package, it does not check the reply for re_code and maps it straight into a
 * QueryHeaderBean for onSuccess. Exceptions in decoding or mapping reach onError, and transport
 * failures also show a toast.
 */
package com.caltelio.presenter;

import android.content.Context;

import com.caltelio.bean.QueryHeaderBean;
import com.caltelio.model.QueryHeaderModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class QueryHeaderPresenter implements QueryHeaderView {

    private Context mContext;
    private QueryHeaderModle mPoolModle;

    public QueryHeaderPresenter(Context mContext, QueryHeaderModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestQueryHeader(String orgId) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";

        try {
            jsonParam1.put("orgId", orgId);
            // If put or encoding throws, param1 stays empty and is still posted.
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/bussApp/queryHeaderScreenApi", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    // Because no re_code check is made, a reply carrying an error code still
                    // reaches onSuccess as long as Gson can map it.
                    QueryHeaderBean response = GsonUtil.getResponse(decode, QueryHeaderBean.class);
                    mPoolModle.onSuccess(response);
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null", so onError never
                    // receives null from this path.
                    mPoolModle.onError(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onError(error);
                ToastUtil.showToast(mContext, error);
            }
        });
    }
}
