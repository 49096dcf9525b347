/*
 * Saves edited project details by posting eighteen fields to the updateProjectInfo endpoint and
 * reporting the result to an XgModle. Every argument is put into one JSONObject under its own key,
 * the object is Des3-encoded, and OkHttpUtil.postAddHeader sends it. The decoded reply is routed
 * on re_code: 0 maps to a SuccessBean for onCallSuccess, and -3, -4 and -5 show re_msg and open
 * NewLoginActivity. Any other code both shows re_msg and passes it to onCallError, so the model
 * learns of refusals. Callback exceptions and transport failures also go to onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.XgModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class XgPresenter implements XgView {
    private XgModle mPoolModle;
    private Context mContext;

    public XgPresenter(Context context, XgModle poolModle) {
        this.mContext = context;
        this.mPoolModle = poolModle;
    }


    @Override
    public void requestCallAndSMS(String projectId, String currentPhone, String custName, String custType, String projectName, String cityInfo, String estimatedSize, String estimatedOpenCard, String scene, String netStandard, String demandProfile, String projectPlan, String projectBusModel, String projectCustIntroduce, String projectCustDemand, String addFileIds, String delFileIds, String updatelnitUserPhone) {
        JSONObject jsonParam1 = new JSONObject();
        String param1 = "";
        try {
            jsonParam1.put("projectId", projectId);
            jsonParam1.put("currentPhone", currentPhone);
            jsonParam1.put("custName", custName);
            jsonParam1.put("custType", custType);
            jsonParam1.put("projectName", projectName);
            jsonParam1.put("cityInfo", cityInfo);
            // estimatedSize and estimatedOpenCard are typed as String, so they go into the body as
            // JSON strings; a value of "500" is sent as "500", not as the number 500.
            jsonParam1.put("estimatedSize", estimatedSize);
            jsonParam1.put("estimatedOpenCard", estimatedOpenCard);
            jsonParam1.put("scene", scene);
            jsonParam1.put("netStandard", netStandard);
            jsonParam1.put("demandProfile", demandProfile);
            jsonParam1.put("projectPlan", projectPlan);
            jsonParam1.put("projectBusModel", projectBusModel);
            jsonParam1.put("projectCustIntroduce", projectCustIntroduce);
            jsonParam1.put("projectCustDemand", projectCustDemand);
            // addFileIds and delFileIds are passed through as single strings; the presenter does
            // not split or check them.
            jsonParam1.put("addFileIds", addFileIds);
            jsonParam1.put("delFileIds", delFileIds);
            // The body key is spelled updateInitUserPhone, which differs from the parameter's
            // spelling; renaming the parameter leaves the key, and so the request, unchanged.
            jsonParam1.put("updateInitUserPhone", updatelnitUserPhone);
            param1 = Des3.encode(jsonParam1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api-server.example:9090/uapi/api/UappFirstLineSupport/project/updateProjectInfo", param1, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        SuccessBean response = GsonUtil.getResponse(decode, SuccessBean.class);
                        mPoolModle.onCallSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                        // After the toast the same re_msg goes to onCallError, so a reply with no
                        // re_code, read as an empty string, reports whatever re_msg held.
                        mPoolModle.onCallError(re_msg);

                    }

                } catch (Exception e) {
                    // Decode, parse and mapping failures report e.toString(), including the
                    // exception class.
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
