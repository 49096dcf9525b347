/*
 * Fetches one page of prepaid recharge records and delivers them to a PrepayListModle. The records
 * are filtered by customer name, user name, start time, process instance, display type and audit
 * type. The ten string arguments are put into JSON, passed through Des3.encode and posted. The
 * reply is decoded, parsed, logged and branched on re_code. "0" maps into a PrepayListBean for
 * onCallSuccess. "-3", "-4" and "-5" toast re_msg and open NewLoginActivity, and other codes only
 * toast re_msg. Exceptions go to onCallError as the exception's text, and transport failures go to
 * onCallError and a toast.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.PrepayListBean;
import com.caltelio.model.PrepayListModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.LogUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class PrepayListPresenter implements PrepayListView {
    private Context mContext;
    private PrepayListModle mPoolModle;

    /**
     * The model given here receives page results and errors, while the context drives toasts and
     * the login redirect.
     */
    public PrepayListPresenter(Context mContext, PrepayListModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone, String accessType, String pageNo, String pageSize, String custName, String userName, String startTime, String processInstanceId, String showType, String auditType) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        // A null argument leaves its key out, because JSONObject.put with a null value removes the
        // mapping; an exception here is only printed and the request still goes out.
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("accessType", accessType);
            jsonParam.put("pageNo", pageNo);
            jsonParam.put("pageSize", pageSize);
            jsonParam.put("custName", custName);
            jsonParam.put("userName", userName);
            jsonParam.put("startTime", startTime);
            jsonParam.put("processInstanceId", processInstanceId);
            jsonParam.put("showType", showType);
            jsonParam.put("auditType", auditType);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/prerech/getPrepaidRechargeInfoListApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    // The parsed JSON is logged before re_code is read, so error replies are
                    // logged too.
                    LogUtil.e(""+resulObj.toString());
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    // re_code is compared as text; a missing field reads as "" and takes the
                    // toast-only branch.
                    if ("0".equals(re_code)) {
                        PrepayListBean response = GsonUtil.getResponse(decode, PrepayListBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        //服务器内部错误,接口错误等
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    // The stack trace is printed, then the exception text is forwarded to the
                    // model.
                    e.printStackTrace();
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // Network failures send the same text to the model and to a toast.
                mPoolModle.onCallError(error);
                ToastUtil.showToast(mContext, error);
            }
        });
    }
}
