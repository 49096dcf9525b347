/*
 * Submits a project release form and reports the outcome to a NextModle. requestNext copies its
 * twenty-two string arguments into one JSON object under keys matching the parameter names,
 * Des3-encodes it and posts it through OkHttpUtil. The callback decodes the reply and reads
 * re_code. Code "0" is parsed into a SuccessBean for onNextSuccess, codes -3, -4 and -5 toast and
 * open NewLoginActivity, and other codes only toast. Decode, parse or transport failures go to
 * onNextError, and transport failures are also toasted. Nothing is returned from requestNext; the
 * caller learns the result only through the model.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.NextModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class NextPresenter implements NextView {

    /**
     * Context used to send the request, show toasts and start the login activity.
     */
    private Context mContext;
    /**
     * Receives onNextSuccess or onNextError once the reply or failure arrives.
     */
    private NextModle mPoolModle;

    public NextPresenter(Context mContext,
                           NextModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }

    /**
     * Every field is taken as a String and sent as a JSON string, e.g. estimatedSize "500" becomes
     * "estimatedSize":"500"; the values are not checked or converted.
     */
    @Override
    public void requestNext(String projectId,String releasePageType,String projectName,String cityInfo,String signingScale,String supportType,String netStandard,String custName,
                            String custType,String estimatedSize,String scene,String demandProfile,
                            String openedCard,String fields,String estimatedOpenCard, String initiatorPhoneNum,String memberExpertPhoneNums,
                            String expertId, String projectPlan,String projectBusModel,String projectCustIntroduce,String projectCustDemand) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            // org.json drops a key whose value is null, so a null argument leaves that field out
            // of the body instead of sending it empty.
            jsonParam.put("projectId", projectId);
            jsonParam.put("releasePageType", releasePageType);
            jsonParam.put("projectName", projectName);
            jsonParam.put("cityInfo", cityInfo);
            jsonParam.put("signingScale", signingScale);
            jsonParam.put("supportType", supportType);
            jsonParam.put("netStandard", netStandard);
            jsonParam.put("custName", custName);
            jsonParam.put("custType", custType);
            jsonParam.put("estimatedSize", estimatedSize);
            jsonParam.put("scene", scene);
            jsonParam.put("demandProfile", demandProfile);

            jsonParam.put("openedCard", openedCard);

            jsonParam.put("fields", fields);
            jsonParam.put("estimatedOpenCard", estimatedOpenCard);
            jsonParam.put("initiatorPhoneNum", initiatorPhoneNum);
            jsonParam.put("memberExpertPhoneNums", memberExpertPhoneNums);
            jsonParam.put("expertId", expertId);

            jsonParam.put("projectPlan", projectPlan);

            jsonParam.put("projectBusModel", projectBusModel);
            jsonParam.put("projectCustIntroduce", projectCustIntroduce);
            jsonParam.put("projectCustDemand", projectCustDemand);

            // If any put or the encode throws, the trace is printed and param keeps its initial
            // value; the post below is still made.
            param=Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://api.poolview.example:9090/uappapi/project/projectReleaseApi", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            String data = Des3.decode(result);
                            JSONObject resulObj = new JSONObject(data);
                            // A missing re_code reads as an empty string and ends in the
                            // toast-only branch.
                            String re_code = resulObj.optString("re_code");
                            String re_msg = resulObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                SuccessBean fbb = GsonUtil.getResponse(data, SuccessBean.class);
                                // A throw inside onNextSuccess is caught below and becomes
                                // onNextError.
                                mPoolModle.onNextSuccess(fbb);
                            }else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                                // these codes require logging in again
                                ToastUtil.showToast(mContext,re_msg);
                                Intent intent=new Intent(mContext, NewLoginActivity.class);
                                mContext.startActivity(intent);
                            }else {
                                ToastUtil.showToast(mContext, re_msg );
                            }
                        } catch (Exception e) {
                            // String.valueOf maps a null exception message to the text "null", so
                            // the model always receives a non-null string.
                            mPoolModle.onNextError(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The model hears of the failure before the toast is shown.
                        mPoolModle.onNextError(error);
                        ToastUtil.showToast(mContext, error);
                    }
                });

    }
}
