/*
 * Reuses JPush's BasicPushNotificationBuilder unchanged, passing the context to its constructor.
 */
package com.ixranix;

import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;

public class MyNotification extends BasicPushNotificationBuilder {

	public MyNotification(Context context) {
		super(context);
	}

}
