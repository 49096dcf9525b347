/*
 * Requests a project's details by posting its id and the current phone number to
 * getUpdateProjectInfo, then passes an accepted reply to an XtModle as an AlterProjectBean. The
 * JSONObject body is Des3-encoded before OkHttpUtil.postAddHeader sends it, and the decoded reply
 * is routed on re_code. Codes -3, -4 and -5 show re_msg and open NewLoginActivity, and other
 * nonzero codes only show re_msg. Exceptions and transport failures reach onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.AlterProjectBean;
import com.caltelio.model.XtModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class XtPresenter implements XtView {
    private XtModle mPoolModle;
    private Context mContext;

    public XtPresenter(Context context, XtModle poolModle) {
        this.mContext = context;
        this.mPoolModle = poolModle;


    }

    @Override
    public void requestCallAndSMS(String projectId, String currentPhone) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            jsonParam1.put("projectId", projectId);
            jsonParam1.put("currentPhone", currentPhone);
            // If building or encoding throws, the exception is only printed and the request is
            // still posted.
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api-server.example:9090/uapi/api/UappFirstLineSupport/project/getUpdateProjectInfo", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        AlterProjectBean response = GsonUtil.getResponse(decode, AlterProjectBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // The model is not called here, so for a refused request, or a reply
                        // lacking re_code, it receives no callback at all.
                        ToastUtil.showToast(mContext, re_msg);
                    }


                } catch (Exception e) {
                    mPoolModle.onCallError(e.toString());
                }


            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
            }
        });


    }

}
