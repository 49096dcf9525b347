package com.evriren.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's one preferences file; an absent key reads as "".
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "zswlinternal";

    public static String getSharePreStr(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putSharePre(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
