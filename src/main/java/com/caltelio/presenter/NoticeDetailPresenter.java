/*
 * Loads one notice's detail for a phone number and notice id and passes it to a NoticeModle.
 * requestCallAndSMS puts both arguments into a JSON body, Des3-encodes it and posts it via
 * OkHttpUtil. The callback decodes the reply, logs the decoded text and reads re_code. Code "0"
 * becomes a NoticeDetailBean for onCallSuccess, codes -3, -4 and -5 toast and open
 * NewLoginActivity, and other codes only toast. Decode, parse or transport failures reach
 * onCallError, and transport failures get no toast.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.NoticeDetailBean;
import com.caltelio.model.NoticeModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.LogUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class NoticeDetailPresenter implements NoticeDetailView {

    /**
     * Context for the post, toasts and the login Intent.
     */
    private Context mContext;
    private NoticeModle mPoolModle;

    public NoticeDetailPresenter(Context mContext,
                                 NoticeModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    /**
     * Asynchronous: returns immediately and reports only through mPoolModle.
     */
    @Override
    public void requestCallAndSMS(String currentPhone,String noticeId) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("noticeId", noticeId);
            // On failure the trace is printed and the request below still goes out with param
            // unchanged.
            param=Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.poolview.example:9090/uapi/api/UappFirstLineSupport/notice/getNoticeDetail", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            String data = Des3.decode(result);
                            // Logged before parsing, so the text appears in the log even when the
                            // JSON below is malformed.
                            LogUtil.e(data);
                            JSONObject resulObj = new JSONObject(data);
                            // optString returns an empty string for an absent re_code, which falls
                            // through to the toast-only branch.
                            String re_code = resulObj.optString("re_code");
                            String re_msg = resulObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                NoticeDetailBean fbb = GsonUtil.getResponse(data, NoticeDetailBean.class);
                                // A throw inside onCallSuccess is also caught below and sent to
                                // onCallError.
                                mPoolModle.onCallSuccess(fbb);
                            }else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                                // these codes require logging in again
                                ToastUtil.showToast(mContext,re_msg);
                                Intent intent=new Intent(mContext, NewLoginActivity.class);
                                mContext.startActivity(intent);
                            }else {
                                ToastUtil.showToast(mContext, re_msg );
                            }

                        } catch (Exception e) {
                            mPoolModle.onCallError(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The model is the only one told of a transport failure; no toast is
                        // shown.
                        mPoolModle.onCallError(error);
                    }
                });

    }
}
