/*
 * Handles JPush broadcasts; when a notification is opened, it first broadcasts RECEIEVE_NOTIFY,
 * then parses the JSON extra to pick a page. Type 2001 opens module_url in WebActivity or a native
 * activity named by android_url, depending on jump_type; type 2002 opens module_url in
 * WebActivity. A missing extra stops handling after the broadcast, and bad JSON is caught and
 * printed.
 */
package com.ixranix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.caltelio.utils.BroadcasUtils;
import com.evriren.ui.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于接收极光推送的通知
 */
public class MyPushReceiver extends BroadcastReceiver {
	private static final String TAG = "TalkReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		JPushInterface.getAlias(context, 1);
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {// 自定义消息

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {// 点击通知栏消息
			Intent intentB = new Intent();
			// Sent before the extra is parsed, so listeners hear of the tap even when the extra is
			// missing or is not valid JSON.
			intentB.setAction(BroadcasUtils.RECEIEVE_NOTIFY);
			context.sendBroadcast(intentB);
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			if (extra == null) {
				return;
			}
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(extra);
				// optString returns an empty string for an absent key, so a missing pushItemType
				// or jump_type matches no branch and nothing opens.
				String pushItemType = jsonObject.optString("pushItemType");
				if ("2001".equals(pushItemType)) {
					String jump_type = jsonObject.optString("jump_type");
					if ("0".equals(jump_type)) {
						//跳转H5页面
						String module_url = jsonObject.optString("module_url");
						Intent intent3 = new Intent(context, WebActivity.class);
						intent3.putExtra("url", module_url);
						// NEW_TASK is needed because a BroadcastReceiver's context is not an
						// Activity.
						intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent3);
					} else if ("1".equals(jump_type)) {
						//跳转原生页面
						String android_url = jsonObject.optString("android_url");
						Intent intent3 = new Intent();
						// android_url is taken as a class name in this fixed package; the
						// resolveActivity check below skips the start when no such activity
						// exists, avoiding ActivityNotFoundException.
						intent3.setClassName("com.evriren.frame.zswlinternal", android_url);
						intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (context.getPackageManager().resolveActivity(intent3, 0) != null) {
							context.startActivity(intent3);
						}
					}
				} else if ("2002".equals(pushItemType)) {//跳转到H5页面，第三方链接
					String module_url = jsonObject.optString("module_url");
					Intent intent3 = new Intent(context, WebActivity.class);
					intent3.putExtra("url", module_url);
					intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent3);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
