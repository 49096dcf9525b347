/*
 * Requests support details for a supportId on behalf of currentPhone. Both values go into one JSON
 * object that is Des3-encoded and posted. The reply's re_code decides whether the model receives a
 * B_Details_Bean or an error string, or whether the login screen opens. Network failures reported
 * by OkHttpUtil go straight to the model's onError.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.B_Details_Bean;
import com.caltelio.model.Brace_Coord_Modle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class Brace_Coord_Presenter implements Brace_Coord_View {
	private Context mContext;
	private Brace_Coord_Modle mPoolModle;

	public Brace_Coord_Presenter(Context mContext,Brace_Coord_Modle mPoolModle) {
		this.mContext = mContext;
		this.mPoolModle = mPoolModle;
	}

	@Override
	public void requestBraceCoordData(String currentPhone,String supportId) {
		JSONObject jsonParam1 = new JSONObject();
		String param1="";
		try {
			jsonParam1.put("currentPhone",currentPhone);
			jsonParam1.put("supportId",supportId);
			// An exception while building or encoding leaves param1 empty, and the request is
			// still sent.
			param1 = Des3.encode(jsonParam1.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uappapi/project/getProjectSupportDetailsApi",
				param1, new OkHttpRequestCallback() {
					@Override
					public void onSuccess(String result) {
						try {
							String decode = Des3.decode(result);
							JSONObject resulObj = new JSONObject(decode);
							String re_code = resulObj.optString("re_code");
							String re_msg = resulObj.optString("re_msg");
							// Codes -3, -4 and -5 open NewLoginActivity without notifying the
							// model. Every other nonzero code both toasts re_msg and passes it to
							// onError.
							if ("0".equals(re_code)) {
								B_Details_Bean response = GsonUtil.getResponse(decode,B_Details_Bean.class);
								mPoolModle.onSuccess(response);
							} else if("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
								ToastUtil.showToast(mContext, re_msg);
								Intent intent = new Intent(mContext,NewLoginActivity.class);
								mContext.startActivity(intent);
							} else {
								ToastUtil.showToast(mContext, re_msg);
								mPoolModle.onError(re_msg);
							}
						} catch (Exception e) {
							// The exception is not printed here; only its toString text reaches
							// the model.
							mPoolModle.onError(e.toString());
						}
					}

					@Override
					public void onFailure(String error) {
						mPoolModle.onError(error);
					}
				});
	}
}
