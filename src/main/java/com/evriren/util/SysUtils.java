package com.evriren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.WebActivity;

/**
 * 系统工具: starting screens, going back to login when the session is gone, login and network state.
 */
public class SysUtils {

    /**
     * Starts the screen with the slide-in transition.
     */
    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, true);
    }

    /**
     * Starts the screen; with anim the new screen slides in from the right (tab switches pass
     * false). The caller finishes itself where it needs to.
     */
    public static void startActivity(Activity activity, Class<?> cls, boolean anim) {
        activity.startActivity(new Intent(activity, cls));
        if (anim) {
            activity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
        }
    }

    /**
     * The session is invalid (re_code -3/-4/-5): closes every screen, forgets the login and the
     * token and opens the login screen.
     */
    public static void backLoginActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        MyApplication.getInstance().exit();
        PreferencesUtils.putSharePre(activity, "ISLOGIN", "");
        PreferencesUtils.putSharePre(activity, "STAR_TOKENID", "");
        startActivity(activity, NewLoginActivity.class);
    }

    /**
     * Opens the page in the app's web screen, which reads the "url" extra.
     */
    public static void startWebActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Logged in: NewLoginActivity stores "islogin" under ISLOGIN, logout and session expiry clear it.
     */
    public static boolean isLogin(Context context) {
        return "islogin".equals(PreferencesUtils.getSharePreStr(context, "ISLOGIN"));
    }

    /**
     * The app's versionName, "" if it can't be read.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
