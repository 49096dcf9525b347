/*
 * Loads approval templates of a given type and passes them to ApprovalTempModle. templateType is
 * put in a JSON body, encoded with Des3 and posted, and the decoded reply's re_code decides the
 * path. Code "0" parses an ApprovalTemplListBeans for onCallSuccess, and any other code only shows
 * re_msg. Exceptions and transport failures reach onCallError.
 */
package com.caltelio.presenter;

import android.content.Context;

import com.caltelio.model.ApprovalTempModle;
import com.caltelio.repository.bean.ApprovalTemplListBeans;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

/**
 * mvp架构，逻辑层，负责V和M层的交互
 * P代理层，此层负责bean数据跟ui界面分离，两者之间仅用接口交互
 * 建议Presenter实现接口命名按M层的业务命名
 */
public class ApprovalTemplPresenter implements ApprovalTemplView {
    private Context mContext;
    private ApprovalTempModle mPoolModle;

    public ApprovalTemplPresenter(Context mContext, ApprovalTempModle mPoolModle) {
        this.mContext = mContext;
        this.mPoolModle = mPoolModle;
    }


    @Override
    public void requestCallAndSMS(String templateType) {
        JSONObject jsonParam = new JSONObject();
        String jsParam = "";
        try {
            jsonParam.put("templateType", templateType);

            // An encoding exception leaves jsParam empty, and the post is still sent.
            jsParam = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mContext, null, "http://appserver.example:9090/uapi/api/UappFirstLineSupport/project/getApprovalTemplate", jsParam, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String decodeData = Des3.decode(result);
                    JSONObject jo = new JSONObject(decodeData);
                    String re_code = jo.optString("re_code");
                    String re_msg = jo.optString("re_msg");
                    if ("0".equals(re_code)) {
                        ApprovalTemplListBeans bean = GsonUtil.getResponse(decodeData, ApprovalTemplListBeans.class);

                       mPoolModle.onCallSuccess(bean);
                    } else {
                        // For non-zero codes only the toast appears, and no model callback runs on
                        // this path.
                        ToastUtil.showToast(mContext, re_msg);
                    }

                } catch (Exception e) {
                    // getMessage may be null, and no stack trace is printed.
                    mPoolModle.onCallError(e.getMessage());
                }

            }

            @Override
            public void onFailure(String errorMsg) {
              // Transport failure is passed to the model without a toast.
              mPoolModle.onCallError(errorMsg);
            }
        });

    }
}
