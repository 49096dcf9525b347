/*
 * Fetches paper information for a user and passes an accepted reply to a WjModle as a WjInfoBean.
 * userId and appType are always sent, and manualType only when it has text. The JSONObject is
 * Des3-encoded and posted to getPaperInfo, and the decoded reply is routed on re_code. Codes -3,
 * -4 and -5 show re_msg and open NewLoginActivity, and other nonzero codes only show re_msg
 * without calling the model.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caltelio.bean.WjInfoBean;
import com.caltelio.model.WjModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class WjPresenter implements WJView {
    private WjModle mPoolModle;
    private Context mContext;

    public WjPresenter(Context context, WjModle poolModle) {
        this.mContext = context;
        this.mPoolModle = poolModle;
    }


    @Override
    public void requestCallAndSMS(String userId, String appType, String manualType) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            jsonParam1.put("userId", userId);
            jsonParam1.put("appType", appType);
            // TextUtils.isEmpty is true for null and for an empty string. So with manualType "" or
            // null the body carries just userId and appType, and with manualType "A" it gains a
            // third key.
            if (!TextUtils.isEmpty(manualType)) {
                jsonParam1.put("manualType", manualType);
            }
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api-server.example:9090/uapi/api/UAppApiService/paper/getPaperInfo", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        WjInfoBean response = GsonUtil.getResponse(decode, WjInfoBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Refusals reach only the toast, including a reply whose re_code is
                        // missing and reads as empty.
                        ToastUtil.showToast(mContext, re_msg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage() may be null, so onCallError can receive null here.
                    mPoolModle.onCallError(e.getMessage());
                }


            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
            }
        });


    }
}
