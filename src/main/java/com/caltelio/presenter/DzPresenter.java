/*
 * Fetches a project's like list for the current phone and passes it to a DzModle.
 * requestCallAndSMS posts projectId and currentPhone in a Des3-encoded JSON body. The decoded
 * reply's re_code of "0" yields a LikeInfoListBean for onCallSuccess, "-3", "-4" or "-5" shows
 * re_msg and opens NewLoginActivity, and other codes only show re_msg.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.LikeInfoListBean;
import com.caltelio.model.DzModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class DzPresenter implements DzView {

	private Context mContext;
	private DzModle mPoolModle;

	public DzPresenter(Context context, DzModle mPoolModle) {
		mContext = context;
		this.mPoolModle = mPoolModle;
	}

	@Override
	public void requestCallAndSMS(String projectId, String currentPhone) {
		JSONObject jsonParam1 = new JSONObject();
		String param1 = "";
		try {
			jsonParam1.put("projectId", projectId);
			jsonParam1.put("currentPhone", currentPhone);
			// A failure while building or encoding leaves param1 as the empty string, which is
			// still posted.
			param1 = Des3.encode(jsonParam1.toString());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/project/getLikeListApi", param1, new OkHttpRequestCallback() {
			@Override
			public void onSuccess(String result) {
				try{
					String decode = Des3.decode(result);
					JSONObject resulObj = new JSONObject(decode);
					String re_code = resulObj.optString("re_code");
					String re_msg = resulObj.optString("re_msg");
					if ("0".equals(re_code)) {// 成功
						LikeInfoListBean response = GsonUtil.getResponse(decode,
								LikeInfoListBean.class);
						mPoolModle.onCallSuccess(response);
					} else if ("-3".equals(re_code) || "-4".equals(re_code)
							|| "-5".equals(re_code)) {// 重新登陆
						ToastUtil.showToast(mContext, re_msg);
						Intent intent = new Intent(mContext,
								NewLoginActivity.class);
						mContext.startActivity(intent);
					} else {
						ToastUtil.showToast(mContext, re_msg);
					}
				}catch (Exception e){
					// Decode, parse and mapping errors, and any throw from onCallSuccess, all end
					// here and reach onCallError as toString text.
					e.printStackTrace();
					mPoolModle.onCallError(e.toString());
				}
			}

			@Override
			public void onFailure(String error) {
				// Network failures skip the toast and go straight to the model.
				mPoolModle.onCallError(error);
			}
		});
	}
}
