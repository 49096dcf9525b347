/*
 * Static helpers that read device and subscriber identifiers from the system TelephonyManager and
 * the model and OS release strings from Build.
 */
package com.evriren.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class TelephonyInfo {

	/**
	 * 获取手机IMEI(国际移动设备身份码)
	 * 
	 * @param tContext
	 * @return
	 */
	public static String getIMEI(Context tContext) {
		TelephonyManager tm = (TelephonyManager) tContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Both identifier getters call TelephonyManager directly, so they depend on phone-state
		// permission and may return null when the value is unavailable.
		String szImei = tm.getDeviceId();
		return szImei;
	}

	/**
	 * 获取手机IMSI(国际移动用户识别码) 需要权限：android.permission.READ_PHONE_STATE
	 * 
	 * @param context
	 * @return
	 */
	public static String getIMSI(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = mTelephonyMgr.getSubscriberId();
		return imsi;
	}

	/**
	 * 获取手机型号
	 * 
	 * @return
	 */
	public static String getDeviceName() {
		return Build.MODEL;
	}


	
	/**
	 * 获取手机系统版本
	 * 
	 * @return
	 */
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

}
