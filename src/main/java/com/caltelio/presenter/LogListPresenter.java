/*
 * Requests one page of log entries for a project and passes it to a LogListModle.
 * requestCallAndSMS puts projectId, pageNo and pageSize as strings into a JSON body, Des3-encodes
 * it and posts it via OkHttpUtil. The callback decodes the reply and, for re_code "0", parses it
 * into a LogsBean for onSuccess. Codes -3, -4 and -5 toast and open NewLoginActivity, other codes
 * only toast, and errors go to onError, which this model names differently from the other
 * presenters' onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.LogsBean;
import com.caltelio.model.LogListModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class LogListPresenter implements LogListView {

    /**
     * Context for the request, toasts and starting the login activity.
     */
    private Context mContext;
    private LogListModle mPoolModle;

    public LogListPresenter(Context mContext,
                              LogListModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    /**
     * Paging values are passed and sent as strings, e.g. pageNo "1" and pageSize "10" become
     * {"pageNo":"1","pageSize":"10"}.
     */
    @Override
    public void requestCallAndSMS(String projectId,String pageNo,String pageSize) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("projectId", projectId);
            jsonParam.put("pageNo", pageNo);
            jsonParam.put("pageSize", pageSize);
            // If encoding fails the trace is printed and param keeps its initial value before the
            // post.
            param=Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.poolview.example:9090/uappapi/prolog/getProjectLogListApi", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            String data = Des3.decode(result);
                            JSONObject resulObj = new JSONObject(data);
                            // An absent re_code reads as an empty string and therefore falls to
                            // the plain toast branch.
                            String re_code = resulObj.optString("re_code");
                            String re_msg = resulObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                LogsBean fbb = GsonUtil.getResponse(data, LogsBean.class);
                                // A throw inside onSuccess is caught below and reported through
                                // onError.
                                mPoolModle.onSuccess(fbb);
                            }else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                                // these codes require logging in again
                                ToastUtil.showToast(mContext,re_msg);
                                Intent intent=new Intent(mContext, NewLoginActivity.class);
                                mContext.startActivity(intent);
                            }else {
                                ToastUtil.showToast(mContext, re_msg );
                            }
                        } catch (Exception e) {
                            // String.valueOf turns a null message into the text "null", e.g. for
                            // an exception created without one.
                            mPoolModle.onError(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The model is notified before the error text is toasted.
                        mPoolModle.onError(error);
                        ToastUtil.showToast(mContext, error);
                    }
                });

    }
}
