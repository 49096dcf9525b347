package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.Jb_list_Modle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class Jb_list_Presenter implements Jb_list_View{
    private Context mContext;
    private Jb_list_Modle mPoolModle;

    public Jb_list_Presenter(Context mContext, Jb_list_Modle pollModle){
        this.mContext=mContext;
        this.mPoolModle=pollModle;
    }

    @Override
    public void requestCallAndSMS(String currentPhone,String startTime,String endTime,String pageNo,String pageSize) {
        final JSONObject jsonParam1 = new JSONObject();
        String param1 ="";
        try {
            jsonParam1.put("currentPhone", currentPhone);
            jsonParam1.put("startTime", startTime);
            jsonParam1.put("endTime", endTime);
            jsonParam1.put("pageNo", pageNo);
            jsonParam1.put("pageSize", pageSize);
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uapi/api/UappAttendanceReport/overtime/getOverTimeInfoList", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode=Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                       SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code)||"-4".equals(re_code) ||"-5".equals(re_code)) {
                        ToastUtil.showToast(mContext,re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                }else{
                        ToastUtil.showToast(mContext,re_msg);
                    }
                }catch (Exception e){
                    mPoolModle.onCallError(e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onCallError(error);
            }
        });
    }
}
