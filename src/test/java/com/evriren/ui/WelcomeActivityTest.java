package com.evriren.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.evriren.ui.patternlock.MainNineLockActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Outage;
import testsupport.Screens;

/** The start screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static final String VERSION = "uapp/verApp/IGetVersion.action";
    private static final String SAVE_VERSION = "uappapi/IsaveVersionUpdInfo";

    @Test
    public void consentThenVersionCheckThenLoginWhenLoggedOut() throws Exception {
        BackendServer backend = Backend.fresh();
        grant(Manifest.permission.READ_PHONE_STATE);

        WelcomeActivity welcome = Screens.open(WelcomeActivity.class);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户协议和隐私政策", shadowOf(consent).getTitle().toString());
        assertTrue(backend.received(VERSION).isEmpty());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);

        assertEquals(1, backend.received(VERSION).size());
        assertEquals("Y", PreferencesUtils.getSharePreStr(welcome, "IS_READ_AND_AGREE_POLICY"));
        assertEquals(NewLoginActivity.class.getName(), nextScreen(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void higherSuggestedVersionOffersUpdate() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(VERSION, "{\"re_code\":\"0\",\"re_msg\":\"ok\",\"re_value\":{\"IS_FORCE_UP\":\"N\","
                + "\"FORCE_VERSION\":\"0.1\",\"SUGGEST_VERSION\":\"1.1\",\"VSERSION_CODE\":\"2\","
                + "\"UPDATE_URL\":\"http://app-server.example:9090/uapp/apk/zswl.apk\",\"UPDATE_CONTENT\":\"新版本说明\"}}");
        agreed();
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        WelcomeActivity welcome = Screens.open(WelcomeActivity.class);
        Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        assertEquals("新版本说明", shadowOf(offer).getMessage().toString());
        assertEquals("以后再说", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(() -> !backend.received(SAVE_VERSION).isEmpty());

        assertEquals("2", new JSONObject(backend.received(SAVE_VERSION).get(0).body).getString("newVersion"));
        Backend.until(() -> !backend.received("uapp/apk/zswl.apk").isEmpty());
    }

    @Test
    public void failedDownloadOffersNothingToInstall() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(VERSION, "{\"re_code\":\"0\",\"re_msg\":\"ok\",\"re_value\":{\"IS_FORCE_UP\":\"N\","
                + "\"FORCE_VERSION\":\"0.1\",\"SUGGEST_VERSION\":\"1.1\",\"VSERSION_CODE\":\"2\","
                + "\"UPDATE_URL\":\"http://app-server.example:9090/uapp/apk/missing.apk\",\"UPDATE_CONTENT\":\"新版本说明\"}}");
        agreed();
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        WelcomeActivity welcome = Screens.open(WelcomeActivity.class);
        Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog
                && !ShadowAlertDialog.getLatestAlertDialog().isShowing());

        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void higherForcedVersionCannotBeDeclined() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(VERSION, "{\"re_code\":\"0\",\"re_msg\":\"ok\",\"re_value\":{\"IS_FORCE_UP\":\"Y\","
                + "\"FORCE_VERSION\":\"1.1\",\"SUGGEST_VERSION\":\"1.1\",\"VSERSION_CODE\":\"2\","
                + "\"UPDATE_URL\":\"\",\"UPDATE_CONTENT\":\"必须更新\"}}");
        agreed();
        grant(Manifest.permission.READ_PHONE_STATE);

        Screens.open(WelcomeActivity.class);
        Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();

        assertEquals("强制更新", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(offer.getButton(DialogInterface.BUTTON_NEGATIVE) == null
                || offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        assertTrue(!shadowOf(offer).isCancelable());
    }

    @Test
    public void loggedInOpensUnlock() throws Exception {
        Backend.fresh();
        agreed();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        grant(Manifest.permission.READ_PHONE_STATE);

        WelcomeActivity welcome = Screens.open(WelcomeActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Backend.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);

        assertEquals(MainNineLockActivity.class.getName(), nextScreen(welcome));
    }

    @Test
    public void failedVersionCheckStillOpensLogin() throws Exception {
        Backend.fresh();
        agreed();
        grant(Manifest.permission.READ_PHONE_STATE);

        Outage.during(() -> {
            WelcomeActivity welcome = Screens.open(WelcomeActivity.class);
            Backend.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            assertEquals(NewLoginActivity.class.getName(), nextScreen(welcome));
        });
    }

    @Test
    public void deniedPhonePermissionStopsWithoutVersionCheck() throws Exception {
        BackendServer backend = Backend.fresh();
        agreed();

        WelcomeActivity welcome = Screens.open(WelcomeActivity.class);
        Activity ask = Screens.next(welcome);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("电话权限被拒绝，请到设置中打开权限",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(backend.received(VERSION).isEmpty());
    }

    private static void agreed() {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "IS_READ_AND_AGREE_POLICY", "Y");
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static String nextScreen(WelcomeActivity welcome) {
        Intent next = shadowOf(welcome).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
