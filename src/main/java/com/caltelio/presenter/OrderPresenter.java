/*
 * Queries order-tracking records for a customer over a date range. requestBookInfoData puts its
 * six string arguments into a JSON object, Des3-encodes it and posts it. The callback decodes the
 * reply and lets re_code choose the outcome. "0" passes an OrderListInfoBean to
 * OrderModle.onSuccess. "-3", "-4" and "-5" show re_msg and open NewLoginActivity, and any other
 * code only shows re_msg. Transport failures and parse exceptions go to onError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.OrderListInfoBean;
import com.caltelio.model.OrderModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

/**
 * 订单信息查询Presenter
 *
 */
public class OrderPresenter implements OrderView {

    private Context mContext;
    private OrderModle mPoolModle;

    public OrderPresenter(Context mContext, OrderModle mPoolModle) {
        super();
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestBookInfoData(String phoneNum, String custNumber, String startDt,String endDt,String custSoNumber,String type) {

        // Keys mirror the parameter names; startDt and endDt are sent exactly as given, with no
        // format check in this method.
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            jsonParam1.put("phoneNum", phoneNum);
            jsonParam1.put("custNumber", custNumber);
            jsonParam1.put("startDt", startDt);
            jsonParam1.put("endDt", endDt);
            jsonParam1.put("custSoNumber", custSoNumber);
            jsonParam1.put("type", type);
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            // If encoding fails, param1 is still the empty string when the request is posted.
            e.printStackTrace();
        }
        String url =  "http://iotapp.example:9090/uapi/api/UappCEOViewService/product/getOrderTrackingList";
        OkHttpUtil.postAddHeader(mContext, null, url, param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    // A missing re_code becomes an empty string, which the negated test below
                    // routes to the toast-only branch.
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        OrderListInfoBean response = GsonUtil.getResponse(decode, OrderListInfoBean.class);
                        mPoolModle.onSuccess(response);

                    } else if (!"-3".equals(re_code) && !"-4".equals(re_code) && !"-5".equals(re_code)) {
                        // Reached for every code other than "0", "-3", "-4" and "-5", written as
                        // the negation of the login codes; the model is not called here.
                        ToastUtil.showToast(mContext, re_msg);
                    } else {
                        // Only the three login codes reach this branch, which toasts and then
                        // starts NewLoginActivity.
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // e.getMessage() is passed as is, so onError may receive null when the
                    // exception carries no message.
                    mPoolModle.onError(e.getMessage());
                }

            }

            @Override
            public void onFailure(String error) {
                // Network-level failures go straight to the model without a toast.
                mPoolModle.onError(error);
            }
        });
    }
}
