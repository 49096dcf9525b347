/*
 * Fetches the whole employee address book and passes it to AddressBookModle. requestCallAndSMS
 * encodes an empty JSON object with Des3, posts it, decodes the reply and branches on re_code.
 * Code "0" parses an AddressBookBean for onSuccess. Codes -3, -4 and -5 show the message and open
 * NewLoginActivity. Other codes show the message and call onError. Exceptions and transport
 * failures also reach onError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.AddressBookBean;
import com.caltelio.model.AddressBookModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

/**
 * mvp架构，逻辑层，负责V和M层的交互
 * P代理层，此层负责bean数据跟ui界面分离，两者之间仅用接口交互
 * 建议Presenter实现接口命名按M层的业务命名
 */
public class AddressBookPresenter implements AddressBookView {
    private Context mContext;
    private AddressBookModle mPoolModle;

    public AddressBookPresenter(Context mContext, AddressBookModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }


    @Override
    public void requestCallAndSMS() {

        JSONObject jsonParam = new JSONObject();
        String jsParam = "";
        try {

            // The body carries no fields: jsonParam.toString() is "{}" before encoding.
            jsParam = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://appserver.example:9090/uappapi/reslib/getEmpAddressBookListApi", jsParam, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decodeData = Des3.decode(result);
                    JSONObject jo = new JSONObject(decodeData);
                    String re_code = jo.optString("re_code");
                    String re_msg = jo.optString("re_msg");
                    if ("0".equals(re_code)) {
                        AddressBookBean addressBookBean = GsonUtil.getResponse(decodeData, AddressBookBean.class);
                       mPoolModle.onSuccess(addressBookBean);
                    } else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onError(re_msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // String.valueOf turns a null exception message into the text "null", so
                    // onError never receives null from here.
                    mPoolModle.onError(String.valueOf(e.getMessage()));
                }

            }

            @Override
            public void onFailure(String errorMsg) {
              // Transport failure is reported to the model and also shown as a toast.
              mPoolModle.onError(errorMsg);
                ToastUtil.showToast(mContext, errorMsg);
            }
        });

    }
}
