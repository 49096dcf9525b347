/*
 * Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api), a push service SDK
 * the registry doesn't serve. Plain stand-in: a notification style holder that nothing uses, as
 * no notification is ever sent.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public BasicPushNotificationBuilder(Context context) {
    }
}
