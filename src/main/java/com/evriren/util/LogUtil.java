/*
 * Static logging wrapper whose methods write only while the public isShowLog flag is true, with e
 * sending errors under the tag "qrobot".
 */
package com.evriren.util;

import android.util.Log;

	public class LogUtil
	{
		/*
		 * 打印日志开关
		 * false 为不打印 
		 * true 为打印	
		 */
		public static boolean isShowLog = true;
        public static void e(String msg){
        	if(isShowLog){
        		Log.e("qrobot", msg);
        	}
        	
        }
        public static void d(String msg){
        	if(isShowLog){
        	}
        }
	}
