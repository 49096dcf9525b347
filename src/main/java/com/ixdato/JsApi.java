/*
 * Connects script running in a web page to the native screen that hosts it. The script can read
 * stored login values as a JSON string or a bare token, show or hide a right-side navigation
 * label, open a photo-source sheet, send the user to the login screen, and pass a chosen city to a
 * listener. The activity and label are fixed at construction, and the city listener is a static
 * field that must be registered before setCity is called. Script calls arrive off the UI thread,
 * so every view change is posted through runOnUiThread.
 */
package com.ixdato;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.imageloader.MultiAlbumSelectActivity;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.StringUtil;
import com.evriren.util.SysUtils;
import com.evriren.view.ActionSheetBottomDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsApi {
	/**
	 * Used to read preferences, start screens and post UI work; the photo sheet's results come
	 * back to this activity's onActivityResult.
	 */
	Activity tActivity;
	TextView textView;
	/**
	 * Static, so one listener serves every JsApi instance and each registration replaces the
	 * previous one; while it is null, city results are dropped.
	 */
	private static OnSetCityClicklListener clickListener;

	public interface OnSetCityClicklListener {
		void onResultListener(JSONObject obj);
	}

	public static void setOnCityClickListener(OnSetCityClicklListener listener) {
		clickListener = listener;
	}

	public JsApi(Activity iActivity, TextView textView) {
		tActivity = iActivity;
		this.textView = textView;
	}

	@JavascriptInterface
	void loginAction(JSONObject jsonObject) throws JSONException {
		// optString gives "" when "msg" is absent, so a missing key and an empty message both go
		// straight to login.
		final String msg = jsonObject.optString("msg");
		if (StringUtil.isNullOrEmpty(msg)) {
			SysUtils.startActivity(tActivity, NewLoginActivity.class);
			// Finishing removes the current screen, so pressing back on the login screen does not
			// return here.
			tActivity.finish();
		} else {
			// With a message such as {"msg":"expired"}, login only opens after the user taps the
			// confirm button in the dialog.
			tActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DialogUtil.showErrorMsgWithClick(tActivity, msg, "确定", true,
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									SysUtils.startActivity(tActivity,
											NewLoginActivity.class);
									tActivity.finish();
								}
							});
				}
			});
		}
	}

	@JavascriptInterface
	public String getUserInfo(JSONObject jsonObject) {
		// Each value is read on its own, and several stored keys are renamed in the output:
		// "PHONE" becomes ACC_NBR and "ACCOUNT" becomes STAFF_CODE.
		String STAFF_TYPE = PreferencesUtils.getSharePreStr(tActivity,
				"LOGIN_TYPE");
		String tokenId = PreferencesUtils.getSharePreStr(tActivity,
				"STAR_TOKENID");
		String ORG_NAME = PreferencesUtils.getSharePreStr(tActivity,
				"OPRATER_ORGNAME");
		String ACC_NBR = PreferencesUtils.getSharePreStr(tActivity,
				"PHONE");
		String SEX = PreferencesUtils.getSharePreStr(tActivity,
				"U_SEX");

		String TERMINAL_CODE = PreferencesUtils.getSharePreStr(tActivity,
				"U_TERMINAL_CODE");

		String STAFF_ID = PreferencesUtils.getSharePreStr(tActivity,
				"STAR_USER_ID");
		String STAFF_TYPE_NAME = PreferencesUtils.getSharePreStr(tActivity,
				"U_STAFF_TYPE_NAME");
		String STATE = PreferencesUtils.getSharePreStr(tActivity,
				"U_STATE");
		String IMEI = PreferencesUtils.getSharePreStr(tActivity,
				"U_IMEI");
		String EMAIL = PreferencesUtils.getSharePreStr(tActivity,
				"U_EMAIL");
		String REGEIDT_DATE = PreferencesUtils.getSharePreStr(tActivity,
				"U_REGEIDT_DATE");

		String STAFF_FROM_NAME = PreferencesUtils.getSharePreStr(tActivity,
				"U_STAFF_FROM_NAME");
		String PASSWORD = PreferencesUtils.getSharePreStr(tActivity,
				"U_PASSWORD");
		String terminalCode = PreferencesUtils.getSharePreStr(tActivity,
				"U_terminalCode");

		String STAFF_NAME = PreferencesUtils.getSharePreStr(tActivity,
				"STAR_LOGIN_NAME");
		String SEX_NAME = PreferencesUtils.getSharePreStr(tActivity,
				"U_SEX_NAME");

		String STAFF_CODE = PreferencesUtils.getSharePreStr(tActivity,
				"ACCOUNT");
		String ORG_ID = PreferencesUtils.getSharePreStr(tActivity,
				"OPRATER_ORGID");
		String IMSI = PreferencesUtils.getSharePreStr(tActivity,
				"U_IMSI");

		String STAFF_FROM = PreferencesUtils.getSharePreStr(tActivity,
				"U_STAFF_FROM");
		String state = PreferencesUtils.getSharePreStr(tActivity,
				"U_state");

		String sysList = PreferencesUtils.getSharePreStr(tActivity,
				"STAR_SYSLIST");
		JSONObject jsonObject2 = new JSONObject();
		try {
			// The system list is stored as JSON array text, and an empty value becomes [].
			// Malformed text throws here, before any put, so the catch below returns "{}".
			JSONArray jsonArray = StringUtil.isNullOrEmpty(sysList) ? new JSONArray()
					: new JSONArray(sysList);
			jsonObject2.put("STAFF_TYPE", STAFF_TYPE);
			jsonObject2.put("tokenId", tokenId);
			jsonObject2.put("ORG_NAME", ORG_NAME);
			jsonObject2.put("ACC_NBR", ACC_NBR);
			jsonObject2.put("SEX", SEX);
			jsonObject2.put("TERMINAL_CODE", TERMINAL_CODE);
			jsonObject2.put("STAFF_ID", STAFF_ID);
			jsonObject2.put("STAFF_TYPE_NAME", STAFF_TYPE_NAME);
			jsonObject2.put("STATE", STATE);
			jsonObject2.put("IMEI", IMEI);
			jsonObject2.put("EMAIL", EMAIL);
			jsonObject2.put("REGEIDT_DATE", REGEIDT_DATE);
			jsonObject2.put("STAFF_FROM_NAME", STAFF_FROM_NAME);
			jsonObject2.put("PASSWORD", PASSWORD);
			jsonObject2.put("terminalCode", terminalCode);
			jsonObject2.put("STAFF_NAME", STAFF_NAME);
			jsonObject2.put("SEX_NAME", SEX_NAME);
			jsonObject2.put("STAFF_CODE", STAFF_CODE);
			jsonObject2.put("ORG_ID", ORG_ID);
			jsonObject2.put("IMSI", IMSI);
			jsonObject2.put("STAFF_FROM", STAFF_FROM);
			jsonObject2.put("state", state);
			jsonObject2.put("list", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On success the result holds the stored fields plus "list"; after a parse failure it is
		// an empty object.
		return jsonObject2.toString();
	}

	@JavascriptInterface
	String getToken(JSONObject jsonObject) {
		String tokenId = PreferencesUtils.getSharePreStr(tActivity,
				"STAR_TOKENID");
		// Returned as plain text, not wrapped in JSON like getUserInfo.
		return tokenId;
	}

	@JavascriptInterface
	String showRightNaviBtn(JSONObject jsonObject) throws Exception {
		// A missing title yields "", so the label still becomes visible, just with empty text.
		final String title = jsonObject.optString("title");
		tActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				textView.setText(title);
				textView.setVisibility(View.VISIBLE);
			}
		});
		// "1" is returned at once, before the posted UI update has run.
		return "1";
	}

	@JavascriptInterface
	String hiddenRightNaviBtn(JSONObject jsonObject) throws Exception {
		tActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// INVISIBLE keeps the label's layout space, so the surrounding views do not shift.
				textView.setVisibility(View.INVISIBLE);
			}
		});
		return "1";
	}

	// Request codes: 100 = album selection, 200 = camera capture
	@JavascriptInterface
	public String showAlbumSheet(JSONObject jsonObject) throws Exception {
		tActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog touches views, so it is built only inside the posted runnable.
				showAlbumSheetOnUiThread();
			}
		});
		return "1";
	}

	private void showAlbumSheetOnUiThread() {
		// builder() prepares the dialog before any sheet items are added.
		ActionSheetBottomDialog bottomDialog = new ActionSheetBottomDialog(
				tActivity).builder();
		// Items appear in the order they are added; the which index is ignored because each item
		// has its own listener.
		bottomDialog.addSheetItem("从相册中选择", null,
				new ActionSheetBottomDialog.OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						Intent intent = new Intent(tActivity,
								MultiAlbumSelectActivity.class);
						tActivity.startActivityForResult(intent, 100);
					}

				});
		bottomDialog.addSheetItem("拍照", null, new ActionSheetBottomDialog.OnSheetItemClickListener() {

			@Override
			public void onClick(int which) {
				// No output URI is given, so the image comes back in the result intent.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				tActivity.startActivityForResult(intent, 200);
			}

		});
		bottomDialog.setCancleContent("取消");
		bottomDialog.show();
	}

	@JavascriptInterface
	void setCity(JSONObject jsonObject) throws JSONException {
		// The listener runs on the bridge thread, not the UI thread, and receives the script's
		// JSON object unchanged.
		if (clickListener != null) {
			clickListener.onResultListener(jsonObject);
		}
	}
}
