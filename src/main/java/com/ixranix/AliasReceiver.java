/*
 * Receives JPush callbacks for alias and tag operations and hands each result to the base
 * receiver's handler. It extends JPushMessageReceiver, so the JPush SDK invokes these methods.
 */
package com.ixranix;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送设置别名
 */
public class AliasReceiver extends JPushMessageReceiver {

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onAliasOperatorResult(context, jPushMessage);
		jPushMessage.getAlias();
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onTagOperatorResult(context, jPushMessage);
		jPushMessage.getTags();
	}
}
