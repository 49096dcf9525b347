/*
 * Uploads the selected image paths in one request to the prerech upload endpoint and hands the
 * result to a PrepayImageModle. The paths go to OkHttpUtil.uploadList with an empty map. The reply
 * goes through Des3.decode and JSON parsing and branches on re_code. "0" becomes a PrepayImageBean
 * for onPhotoSuccess. "-3", "-4" and "-5" toast re_msg and open NewLoginActivity, and other codes
 * only toast re_msg. Exceptions and transport failures both go to onPhotoError with no toast.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.PrepayImageBean;
import com.caltelio.model.PrepayImageModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PrepayImagePresenter implements PrepayImageView {
    private Context mContext;
    private PrepayImageModle mPoolModle;


    public PrepayImagePresenter(Context mContext, PrepayImageModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestPhotos(List<String> selectPathList) {
        List<File> files = new ArrayList<>();
        JSONObject jsonParam = new JSONObject();
        Map<String, String> map = new HashMap<>();

        try {
            Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path strings are passed as they are and the list is not checked here, so an empty
        // list is left to uploadList to handle.
        OkHttpUtil.uploadList(mContext, "http://api.example:9090/uappapi/prerech/uploadPzApi", map, selectPathList, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    // A missing re_code reads as "" and falls into the toast-only branch.
                    if ("0".equals(re_code)) {
                        PrepayImageBean response = GsonUtil.getResponse(decode, PrepayImageBean.class);
                        mPoolModle.onPhotoSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        //服务器内部错误,接口错误等
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    // The exception's toString goes to the model, and no toast is shown.
                    mPoolModle.onPhotoError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // Failure is reported only to the model; unlike PhotosPresenter, no toast is
                // shown.
                mPoolModle.onPhotoError(error);

            }
        });
    }
}
