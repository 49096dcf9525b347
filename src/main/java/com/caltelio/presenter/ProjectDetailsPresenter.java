/*
 * Loads one project's details, with page sizes for its log and member lists, and passes them to a
 * ProjectDetailsModle. requestProjectDetails puts the four arguments into a JSON body,
 * Des3-encodes it and posts it. The decoded reply is routed by re_code. "0" gives a
 * ProjectDetailsBean for onSuccess, and -3, -4 and -5 toast re_msg and open NewLoginActivity. Any
 * other code toasts re_msg and calls onError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.ProjectDetailsBean;
import com.caltelio.model.ProjectDetailsModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class ProjectDetailsPresenter implements ProjectDetailsView {

    private Context mContext;
    private ProjectDetailsModle mPoolModle;

    public ProjectDetailsPresenter(Context mContext, ProjectDetailsModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestProjectDetails(String projectId, String logPageSize, String memberPageSize, String currentPhone) {
        JSONObject jsonParam = new JSONObject();
        String param = "";

        try {
            jsonParam.put("projectId", projectId);
            jsonParam.put("logPageSize", logPageSize);
            jsonParam.put("memberPageSize", memberPageSize);
            jsonParam.put("currentPhone", currentPhone);
            // If building or encoding throws, param stays empty and is still posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/project/getProjectDetailsApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");

                    // A missing re_code reads as an empty string through optString and is handled
                    // like any other non-zero code.
                    if ("0".equals(re_code)) {
                        ProjectDetailsBean response = GsonUtil.getResponse(decode, ProjectDetailsBean.class);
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
                    // Exceptions from decoding, JSON parsing or Gson mapping land here.
                    // getMessage() may be null and is passed on as it is, and no toast is shown,
                    // unlike a transport failure.
                    mPoolModle.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // Network-level failures are both reported to the model and shown to the user.
                mPoolModle.onError(error);
                ToastUtil.showToast(mContext, error);
            }
        });
    }
}
