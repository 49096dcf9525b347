/*
 * Asks the server to remove members from a project and reports the result to a DelectModle.
 * requestCallAndSMS puts projectId, delPhoneNums and memberType into a JSON object, encodes it
 * with Des3.encode and posts it. The decoded reply is routed by re_code: "0" gives a SuccessBean
 * to onCallSuccess, "-3", "-4" or "-5" shows re_msg and opens NewLoginActivity, and other codes
 * show re_msg without telling the model.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.DelectModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

/***
 * 删除
 *
 */
public class DelectPresenter implements DelectView {

    private Context mContext;
    private DelectModle mPoolModle;

    public DelectPresenter(Context context, DelectModle mPoolModle) {
        mContext = context;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String projectId, String delPhoneNums, String memberType) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            jsonParam1.put("projectId", projectId);
            // delPhoneNums goes out as a single string, exactly as the caller formatted it; this
            // method does not split or check it.
            jsonParam1.put("delPhoneNums", delPhoneNums);
            jsonParam1.put("memberType", memberType);
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/project/projectReleaseDelMemberApi", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try{
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {// 成功
                        SuccessBean response = GsonUtil.getResponse(decode,
                                SuccessBean.class);
                        // Exceptions thrown by onCallSuccess itself are caught below and turned
                        // into an onCallError call, so the model may receive both callbacks.
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {// 重新登陆
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext,
                                NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // A refused request reaches only the toast; neither onCallSuccess nor
                        // onCallError is called.
                        ToastUtil.showToast(mContext, re_msg);
                    }
                }catch (Exception e){
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
                // Failures are passed to the model first and then shown.
                ToastUtil.showToast(mContext, error);
            }
        });
    }
}
