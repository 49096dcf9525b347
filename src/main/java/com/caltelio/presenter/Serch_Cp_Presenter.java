/*
 * Runs a paged search and delivers the matches to the model as a SIM_Bean. requestCallAndSMS puts
 * searchText, pageNo and pageSize into a JSON object, Des3-encodes it and posts it through
 * OkHttpUtil.postAddHeader. The decoded reply is routed by re_code. "0" is parsed and forwarded;
 * "-3", "-4" and "-5" show a toast and open the login screen; other codes only toast. Request
 * failures and decode or parse exceptions call onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SIM_Bean;
import com.caltelio.model.Serch_Cp_Modle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

/**
 * 搜索Presenter
 */

public class Serch_Cp_Presenter implements Serch_Cp_View {

    /**
     * Target for success and error callbacks; it is supplied by the caller through the
     * constructor.
     */
    private Serch_Cp_Modle mPoolModle;

    private Context mContext;

    public Serch_Cp_Presenter(Context context, Serch_Cp_Modle modle) {
        this.mContext = context;
        this.mPoolModle = modle;
    }


    /**
     * Paging values travel as strings, so pageNo "1" and pageSize "20" are sent as "1" and "20",
     * not as JSON numbers.
     */
    @Override
    public void requestCallAndSMS(String custId, String searchText, String pageNo, String pageSize) {

        JSONObject jsonParam = new JSONObject();
        String jsonData = "";
        try {
            jsonParam.put("searchText", searchText);
            jsonParam.put("pageNo", pageNo);
            jsonParam.put("pageSize", pageSize);
            String s = jsonParam.toString();

            jsonData = Des3.encode(s);

        } catch (Exception e) {
            // If encoding throws, the request is still posted, with jsonData keeping its initial
            // value.
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://app-gateway.example:9090/uapi/api/UappCEOViewService/simcard/querySimCardInfoList", jsonData, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    // Decoding must succeed before re_code can be read; any failure here or in
                    // parsing goes to the catch below.
                    String result = Des3.decode(msg);
                    JSONObject jsonObject = new JSONObject(result);
                    // 状态码
                    String re_code = jsonObject.optString("re_code");
                    // 返回信息
                    String re_msg = jsonObject.optString("re_msg");

                    // Only "0" produces a SIM_Bean; every other code leaves the model without a
                    // success callback.
                    if ("0".equals(re_code)) {
                        SIM_Bean response = GsonUtil.getResponse(result, SIM_Bean.class);
                        mPoolModle.onCallSuccess(response);

                    } else if ("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {// 登录超时或会话超时或未登录
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    // toString() is used, so the error text names the exception class and is never
                    // null, unlike getMessage().
                    mPoolModle.onCallError(e.toString());
                }

            }

            @Override
            public void onFailure(String msg) {
                // No toast here, so showing a network failure is left to the model.
                mPoolModle.onCallError(msg);
            }
        });
    }
}
