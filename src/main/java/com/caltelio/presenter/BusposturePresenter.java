/*
 * Requests a BusinessBean for a time type, region code and net type. The three values are packed
 * into JSON, Des3-encoded and posted. The callback decodes the reply and routes it by re_code to
 * onCallSuccess with the bean, to onCallError, or to NewLoginActivity. Transport failures are both
 * reported to the model and toasted.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.BusinessBean;
import com.caltelio.model.BuspostureModle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class BusposturePresenter implements BuspostureView {
	private Context mContext;
	private BuspostureModle mPoolModle;

	public BusposturePresenter(Context mContext,BuspostureModle mPoolModle) {
		this.mContext = mContext;
		this.mPoolModle = mPoolModle;
	}

	@Override
	public void requestCallAndSMS(String timeType,String regionCode,String netType) {
		JSONObject jsonParam1 = new JSONObject();
		 String param1="";
		try {
			jsonParam1.put("timeType",timeType);
			jsonParam1.put("regionCode",regionCode);
			jsonParam1.put("netType",netType);
			// If any put or the encode throws, param1 keeps its empty value and is posted as is.
			param1 = Des3.encode(jsonParam1.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		OkHttpUtil.postAddHeader(mContext, null, "http://app-server.example:9090/uappapi/busposture/getBusPostureByNetworkTypeTwoApi",
				param1, new OkHttpRequestCallback() {
					@Override
					public void onSuccess(String result) {
						try {
							String decode = Des3.decode(result);
							JSONObject resulObj = new JSONObject(decode);
							String re_code = resulObj.optString("re_code");
							String re_msg = resulObj.optString("re_msg");
							if ("0".equals(re_code)) {
								BusinessBean response = GsonUtil.getResponse(decode,BusinessBean.class);
								mPoolModle.onCallSuccess(response);
							} else if(!"-3".equals(re_code)&&!"-4".equals(re_code)&&!"-5".equals(re_code)){
								ToastUtil.showToast(mContext, re_msg);
								mPoolModle.onCallError(re_msg);
							} else {
								ToastUtil.showToast(mContext, re_msg);
								Intent intent = new Intent(mContext, NewLoginActivity.class);
								mContext.startActivity(intent);
							}
						} catch (Exception e) {
							// Decode, parse or mapping failures print the trace and reach the
							// model as the exception's toString.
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
