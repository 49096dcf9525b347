/*
 * Saves a new project log entry and reports the outcome to a RecordDetailsModle. requestRecord
 * puts its six arguments into a JSON body, Des3-encodes it and posts it, and the decoded reply is
 * routed by re_code. "0" yields a SuccessBean for onSuccess, and -3, -4 and -5 toast re_msg and
 * open NewLoginActivity. Other codes toast re_msg and call onError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.RecordDetailsModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class RecordDetailsPresenter implements RecordDetailsView {

    private Context mContext;
    private RecordDetailsModle mPoolModle;

    public RecordDetailsPresenter(Context mContext, RecordDetailsModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestRecord(String projectId, String startTime, String endTime, String logDetails, String currentPhone, String fields) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";

        try {
            jsonParam1.put("projectId", projectId);
            jsonParam1.put("startTime", startTime);
            jsonParam1.put("endTime", endTime);
            jsonParam1.put("logDetails", logDetails);
            jsonParam1.put("currentPhone", currentPhone);
            // The argument named fields is sent under the key fileIds; the request body carries
            // only the key.
            jsonParam1.put("fileIds", fields);
            // If building or encoding fails, param1 stays empty and is still posted.
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/prolog/saveNewProjectLogApi", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");

                    if ("0".equals(re_code)) {
                        SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onError(re_msg);
                    }
                } catch (Exception e) {
                    // Reply-handling exceptions go to onError as e.toString(), which is never
                    // null, and they show no toast, unlike transport failures.
                    mPoolModle.onError(e.toString());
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
