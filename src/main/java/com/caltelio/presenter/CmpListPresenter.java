package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.CmpListBean;
import com.caltelio.model.CmpListModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class CmpListPresenter implements CmpListView {

    private CmpListModle mPoolModle;
    private Context mContext;

    public CmpListPresenter(Context mWeatherActivity, CmpListModle mPoolModle) {
        this.mContext = mWeatherActivity;
        this.mPoolModle = mPoolModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone, String accessType, String auditType, String pageNo, String pageSize, String cusManagerName,
                                  String processId, String cusName, String startTime, String endTime) {
        JSONObject jsonParam = new JSONObject();
        String param="";
        try {

            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("accessType", accessType);
            jsonParam.put("auditType", auditType);
            jsonParam.put("pageNo", pageNo);
            jsonParam.put("pageSize", pageSize);
            jsonParam.put("cusManagerName", cusManagerName);
            jsonParam.put("processId", processId);
            jsonParam.put("cusName", cusName);
            jsonParam.put("startTime", startTime);
            jsonParam.put("endTime", endTime);

            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uapi/api/UappFirstLineSupport/cmpaccount/getCmpAccountInitList", param, new OkHttpRequestCallback() {

            @Override
            public void onSuccess(String result) {
                try {

                    String response2 = Des3.decode(result);
                    JSONObject object = new JSONObject(response2);
                    String re_code = object.optString("re_code");
                    String re_msg = object.optString("re_msg");
                    if ("0".equals(re_code)) {
                        CmpListBean resulte = GsonUtil.getResponse(response2, CmpListBean.class);
                        mPoolModle.onCallSuccess(resulte);
                    } else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);

                    }else {
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onCallError(re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
                ToastUtil.showToast(mContext, error);
            }

        });
    }

}
