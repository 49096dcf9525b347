/*
 * Fetches one page of comments for a project and passes it to a Comment_List_Modle. requestComment
 * sends projectId, pageNo and pageSize as strings in a Des3-encoded JSON body. The decoded reply's
 * re_code picks the path: "0" becomes a Comment_List_Bean for onCommentSuccess, "-3", "-4" or "-5"
 * shows re_msg and opens NewLoginActivity, and anything else shows re_msg only.
 */
package com.caltelio.presenter;

import android.content.Context;
import android.content.Intent;

import com.caltelio.bean.Comment_List_Bean;
import com.caltelio.model.Comment_List_Modle;
import com.caltelio.utils.GsonUtil;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class Comment_List_Presenter implements Comment_List_View {

	private Context mContext;
	private Comment_List_Modle mPoolModle;

	public Comment_List_Presenter(Context context, Comment_List_Modle mPoolModle) {
		mContext = context;
		this.mPoolModle = mPoolModle;
	}

	@Override
	public void requestComment(String projectId, String pageNo,
							   String pageSize) {
		JSONObject jsonParam1 = new JSONObject();
		String param1 = "";
		try {
			jsonParam1.put("projectId", projectId);
			jsonParam1.put("pageNo", pageNo);
			jsonParam1.put("pageSize", pageSize);
			// A failure here leaves param1 empty, and that empty string is what gets posted.
			param1 = Des3.encode(jsonParam1.toString());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		OkHttpUtil.postAddHeader(mContext, null, "http://api.example:9090/uappapi/project/getProjectCommentListApi",
				param1, new OkHttpRequestCallback() {
					@Override
					public void onSuccess(String result) {
						try {
							String decode = Des3.decode(result);
							JSONObject resulObj = new JSONObject(decode);
							String re_code = resulObj.optString("re_code");
							String re_msg = resulObj.optString("re_msg");
							if ("0".equals(re_code)) {// 成功
								Comment_List_Bean response = GsonUtil.getResponse(decode,
										Comment_List_Bean.class);
								mPoolModle.onCommentSuccess(response);
							} else if ("-3".equals(re_code) || "-4".equals(re_code)
									|| "-5".equals(re_code)) {// 重新登陆
								ToastUtil.showToast(mContext, re_msg);
								Intent intent = new Intent(mContext,
										NewLoginActivity.class);
								mContext.startActivity(intent);
							} else {
								ToastUtil.showToast(mContext, re_msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// getMessage can be null; String.valueOf then hands the model the
							// four-letter text "null" rather than a null reference.
							mPoolModle.onCommentError(String.valueOf(e.getMessage()));
						}
					}

					@Override
					public void onFailure(String error) {
						// Transport failures reach the model with no toast, unlike the server-side
						// refusals above.
						mPoolModle.onCommentError(error);
					}
				});
	}
}
