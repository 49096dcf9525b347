/*
 * Requests one page of project records, filtered by many optional criteria, and delivers them to a
 * ProjectBraceModle. requestProjectBrace copies its fifteen string arguments into a JSON body
 * under keys of the same names, Des3-encodes it and posts it, and the reply is decoded and routed
 * by re_code. "0" yields a ProjectBraceBean for onSuccess, and -3, -4 and -5 toast re_msg and open
 * NewLoginActivity. Other codes toast re_msg and call onError. Exceptions in reply handling and
 * transport failures both call onError and also toast the message.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.ProjectBraceBean;
import com.caltelio.model.ProjectBraceModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class ProjectBracePresenter implements ProjectBraceView {

    private Context mContext;
    private ProjectBraceModle mPoolModle;

    public ProjectBracePresenter(Context mContext, ProjectBraceModle poolModle) {
        this.mContext = mContext;
        this.mPoolModle = poolModle;
    }

    @Override
    public void requestProjectBrace(String showType, String phoneNum, String pageNo, String pageSize, String milestoneName, String isRelatedToMe, String projectName, String createTime, String projectInstance, String sponsorName, String cityInfo, String endTime, String timeType,String custName, String sceneType) {
        JSONObject jsonParam = new JSONObject();
        String param = "";

        try {
            // JSONObject.put with a null value removes the key, so any filter passed as null is
            // left out of the body rather than sent as null.
            jsonParam.put("showType", showType);
            jsonParam.put("phoneNum", phoneNum);
            // Paging values are sent as the strings given; nothing here parses or range-checks
            // them.
            jsonParam.put("pageNo", pageNo);
            jsonParam.put("pageSize", pageSize);
            jsonParam.put("milestoneName", milestoneName);
            jsonParam.put("isRelatedToMe", isRelatedToMe);
            jsonParam.put("projectName", projectName);
            jsonParam.put("createTime", createTime);
            jsonParam.put("projectInstance", projectInstance);
            jsonParam.put("sponsorName", sponsorName);
            jsonParam.put("cityInfo", cityInfo);
            jsonParam.put("endTime", endTime);
            jsonParam.put("timeType", timeType);
            jsonParam.put("custName", custName);
            jsonParam.put("sceneType", sceneType);
            // If any put or the encoding throws, param stays empty and the post below still
            // happens.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/project/getProjectInfoByTypeApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decode = Des3.decode(result);
                    JSONObject resulObj = new JSONObject(decode);
                    String re_code = resulObj.optString("re_code");
                    String re_msg = resulObj.optString("re_msg");

                    if ("0".equals(re_code)) {
                        ProjectBraceBean response = GsonUtil.getResponse(decode, ProjectBraceBean.class);
                        mPoolModle.onSuccess(response);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mContext, re_msg);
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, re_msg);
                        mPoolModle.onError(re_msg);
                    }
                } catch (Exception e) {
                    // e.toString() includes the exception class name, unlike getMessage(), so the
                    // model and the toast get text even when the message is null.
                    mPoolModle.onError(e.toString());
                    ToastUtil.showToast(mContext, e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                mPoolModle.onError(error);
                ToastUtil.showToast(mContext, error);
            }
        });
    }
}
