/*
 * Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service), a push service SDK the
 * registry doesn't serve. Plain stand-in: a BroadcastReceiver whose alias and tag callbacks the
 * stand-in JPushInterface never calls.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
