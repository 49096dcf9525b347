package com.evriren.util.compat;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏字体颜色: darkIcons gives dark status-bar icons and text (for a light bar), otherwise
 * light ones (API 23 and later).
 */
public class StatusBarModeUtil {

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
