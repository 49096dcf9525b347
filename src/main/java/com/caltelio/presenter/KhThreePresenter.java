/*
 * Fetches the view element data for one project: the projectId is wrapped in a JSON object,
 * encoded with Des3.encode and posted, and the Des3-decoded reply is routed to the KhThreeModle. A
 * re_code of "0" deserializes the full reply into a KhThreeBean for onCallSuccess; -3, -4 and -5
 * produce no visible result; any other code shows re_msg as a toast without notifying the model.
 * Network failures and parse exceptions reach onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;

import com.caltelio.bean.KhThreeBean;
import com.caltelio.model.KhThreeModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class KhThreePresenter implements KhThreeView {
    private Context mContext;
    private KhThreeModle mPoolModle;

    public KhThreePresenter(Context mContext, KhThreeModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestCallAndSMS(String projectId) {
        String url = "http://api.example:9090/uapi/api/UappFirstLineSupport/project/getViewElementInfoByProjectId";
        String params1 = "";
        JSONObject jsonParam1 = new JSONObject();
        try {
            jsonParam1.put("projectId", projectId);

            params1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, url, params1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    String respon = Des3.decode(response);
                    JSONObject object = null;
                    object = new JSONObject(respon);
                    String re_code = object.optString("re_code");
                    String re_msg = object.optString("re_msg");

                    // re_code comes from optString, which yields an empty string when the key is
                    // absent, so such a reply takes the toast branch.
                    if ("0".equals(re_code)) {
                        KhThreeBean bean = GsonUtil.getResponse(respon, KhThreeBean.class);
                        mPoolModle.onCallSuccess(bean);
                    } else if (!"-3".equals(re_code) && !"-4".equals(re_code) && !"-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // String.valueOf turns a null exception message into the text "null", so
                    // onCallError never receives a null from here.
                    mPoolModle.onCallError(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(String e) {
                mPoolModle.onCallError(e);
            }
        });
    }
}
