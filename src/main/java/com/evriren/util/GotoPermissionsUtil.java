package com.evriren.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page where the user grants this app's permissions: MIUI's own permission
 * editor where it exists, else the app's details page in Settings.
 */
public class GotoPermissionsUtil {

    private static final GotoPermissionsUtil INSTANCE = new GotoPermissionsUtil();

    private GotoPermissionsUtil() {
    }

    public static GotoPermissionsUtil get() {
        return INSTANCE;
    }

    public void gotoMiuiPermission(Context context) {
        Intent miui = new Intent("miui.intent.action.APP_PERM_EDITOR");
        miui.putExtra("extra_pkgname", context.getPackageName());
        miui.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (miui.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(miui);
            return;
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(details);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
