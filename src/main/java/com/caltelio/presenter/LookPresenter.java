/*
 * Requests a paged view of project logs for a phone number and display type and passes the parsed
 * LookBean to a LookModle. requestLook puts its five string arguments into a JSON body,
 * Des3-encodes it and posts it via OkHttpUtil. The callback decodes the reply and reads re_code.
 * Code "0" goes to onCallSuccess, codes -3, -4 and -5 toast and open NewLoginActivity, and other
 * codes toast and still hand a parsed bean to onCallSuccess. Decode, parse or transport failures
 * reach onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.LookBean;
import com.caltelio.model.LookModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class LookPresenter implements LookView {

    /**
     * Context used to post, show toasts and start the login screen.
     */
    private Context mContext;
    private LookModle mPoolModle;

    public LookPresenter(Context mContext,
                         LookModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    /**
     * Sends pageNo, pageSize and logPageSize unchanged as strings; the result arrives later
     * through mPoolModle.
     */
    @Override
    public void requestLook(String currentPhone,String showType,String pageNo,String pageSize,String logPageSize) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("showType", showType);
            jsonParam.put("pageNo", pageNo);
            jsonParam.put("pageSize", pageSize);
            jsonParam.put("logPageSize", logPageSize);
            // On an exception here the trace is printed and the post below still runs with param
            // as it stands.
            param=Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.poolview.example:9090/uappapi/prolog/getProjectLogApi", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            String data = Des3.decode(result);
                            JSONObject resulObj = new JSONObject(data);
                            // A missing re_code becomes an empty string, which is neither "0" nor
                            // a login code, so the last branch runs.
                            String re_code = resulObj.optString("re_code");
                            String re_msg = resulObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                LookBean fbb = GsonUtil.getResponse(data, LookBean.class);
                                mPoolModle.onCallSuccess(fbb);
                            }else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                                // these codes require logging in again
                                ToastUtil.showToast(mContext,re_msg);
                                Intent intent=new Intent(mContext, NewLoginActivity.class);
                                mContext.startActivity(intent);
                            }else {
                                ToastUtil.showToast(mContext, re_msg );
                                // The model gets a bean for these codes too, parsed from the same
                                // reply, so it cannot tell them from "0" unless the bean carries
                                // the status itself.
                                mPoolModle.onCallSuccess(GsonUtil.getResponse(data, LookBean.class));
                            }
                        } catch (Exception e) {
                            // Also reached when the parse on either success path or the model's
                            // handler throws.
                            mPoolModle.onCallError(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Error text is passed to the model and then toasted.
                        mPoolModle.onCallError(error);
                        ToastUtil.showToast(mContext, error);
                    }
                });

    }
}
