/*
 * Posts a search text with a page number and a page size as a Des3-encoded JSON body through
 * OkHttpUtil, decodes the reply and branches on re_code. Code "0" yields SerchBeans for
 * mPoolModle.onCallSuccess. Codes -3, -4 and -5 toast and open NewLoginActivity. Other codes toast
 * and pass re_msg to mPoolModle.onCallError. Exceptions and transport failures are reported there
 * too.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.model.ZskSerchModle;
import com.caltelio.repository.bean.SerchBeans;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class ZskSerchPresenter implements ZskSerchView {
    private Context mContext;
    /**
     * Gets success and error callbacks; the login-redirect path calls neither.
     */
    private ZskSerchModle mPoolModle;

    public ZskSerchPresenter(Context mContext, ZskSerchModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String searchText, String pageNo, String pageSize) {

        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            // searchText is sent as given, with no trimming or empty check before encoding.
            jsonParam1.put("searchText", searchText);
            jsonParam1.put("pageNo", pageNo);
            jsonParam1.put("pageSize", pageSize);
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-backend.example:9090/uapi/api/lorestoresservice/lorestore/searchLoreStore", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        SerchBeans response = GsonUtil.getResponse(decode, SerchBeans.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onCallError(re_msg);
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null", so onCallError
                    // never gets a null from this path.
                    mPoolModle.onCallError(String.valueOf(e.getMessage()));

                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
            }
        });


    }
}
