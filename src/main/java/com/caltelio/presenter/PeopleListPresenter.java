/*
 * Loads a paged list for a member phone number into a PeopleListBean. requestPeopleListInfo
 * encodes memberPhone, pageNo and pageSize as Des3 JSON and posts them. The callback branches on
 * the decoded re_code. "0" calls PeopleListModle.onSuccess, "-3", "-4" and "-5" toast and open
 * NewLoginActivity, and other codes report re_msg to onError and then toast it. Transport failures
 * are also toasted after onError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.PeopleListBean;
import com.caltelio.model.PeopleListModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class PeopleListPresenter implements PeopleListView {

    private Context mContext;
    private PeopleListModle mPoolModle;

    /**
     * Unlike the other presenters here, this constructor does not call super explicitly, which
     * changes nothing since Object's constructor runs implicitly.
     */
    public PeopleListPresenter(Context mContext, PeopleListModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestPeopleListInfo(String memberPhone,String pageNo,String pageSize) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            // All three values are sent as strings; a null argument drops its key.
            jsonParam1.put("memberPhone", memberPhone);
            jsonParam1.put("pageNo", pageNo);
            jsonParam1.put("pageSize", pageSize);
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            // On an encoding failure the request still goes out with an empty param1.
            e.printStackTrace();
        }
        String url = "http://iotapp.example:9090/uappapi/reslib/getExpertProjectInfoByPhoneApi";
        OkHttpUtil.postAddHeader(mContext,null,url, param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj= new JSONObject(decode);
                    // An absent re_code reads as an empty string and falls to the error branch
                    // below.
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");  
                    if ("0".equals(re_code)) {
                        PeopleListBean response = GsonUtil.getResponse(decode, PeopleListBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code)
                            || "-4".equals(re_code)
                            || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent=new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // The model is notified before the toast, so it sees the error even if
                        // showing the toast fails.
                        mPoolModle.onError(re_msg);
                        ToastUtil.showToast(mContext, re_msg);
                    }
                } catch (Exception e) {
                    // Parse exceptions reach the model without a toast, as e.toString() with the
                    // class name.
                    mPoolModle.onError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // The raw failure text is both given to the model and shown to the user.
                mPoolModle.onError(error);
                ToastUtil.showToast(mContext, error);
            }

        });

    }
}
