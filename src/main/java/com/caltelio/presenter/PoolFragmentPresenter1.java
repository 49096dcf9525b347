/*
 * Sends the same seven filter fields as PoolFragmentPresenter to a support-user list endpoint. It
 * maps the reply into the same PoolListBean for the shared PoolFragmentModle contract. The JSON is
 * encoded with Des3.encode, then logged under the "https" tag, and the reply is decoded and
 * branched on re_code. Code "0" logs the decoded body and calls onSuccess. "-3", "-4" and "-5"
 * toast re_msg and open NewLoginActivity, and other codes call onError and toast re_msg. On
 * exceptions and transport failures the user sees the string resource R.string.wlw_text rather
 * than raw error text.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.caltelio.bean.PoolListBean;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class PoolFragmentPresenter1 implements PoolFragmentView {
    private Context mContext;
    private PoolFragmentModle mPoolModle;

    /**
     * Because this class implements the same PoolFragmentView, a caller can swap it for
     * PoolFragmentPresenter without changing its call; only the endpoint and error display differ.
     */
    public PoolFragmentPresenter1(Context mContext, PoolFragmentModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestListPool(String expertId, String projectId, String pageNo, String pageSize, String searchText,
                                String province, String showType) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("expertId", expertId);
            jsonParam.put("projectId", projectId);
            jsonParam.put("pageNo", pageNo);
            jsonParam.put("pageSize", pageSize);
            jsonParam.put("searchText", searchText);
            jsonParam.put("province", province);
            jsonParam.put("showType", showType);
            // Encoding runs before the log line, so if it throws, the plain JSON is not logged and
            // param keeps its initial value.
            param = Des3.encode(jsonParam.toString());
            Log.i("https",jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uapi/api/UappFirstLineSupport/project/getSupportUserList", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // Only successful replies are logged here.
                        Log.i("https",decode);
                        PoolListBean response = GsonUtil.getResponse(decode, PoolListBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        mPoolModle.onError(re_msg);
                        // The server message goes both to the model and to a toast.
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception itself is not forwarded; the model and the user both get the
                    // same localized resource string.
                    mPoolModle.onError(mContext.getString(R.string.wlw_text));
                    ToastUtil.showToast(mContext, mContext.getString(R.string.wlw_text));
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onError(error);
                // The model receives the raw error text while the toast shows the resource string.
                ToastUtil.showToast(mContext, mContext.getString(R.string.wlw_text));
            }
        });
    }
}
