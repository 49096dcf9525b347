package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.patternlock.ChangePasswordActivity;
import com.evriren.util.PreferencesUtils;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The settings: cancel the account, fingerprint and gesture, policy pages. */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {

    private static final String CANCEL = "uapi/api/UAppApiService/eaesys/cancellStaffApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "LOGIN_PWD", "Y");
        PreferencesUtils.putSharePre(app, "STAR_USER_ID", "1001");
        FingerprintIdentify.setHardwareForTest(true);
        backend = Backend.fresh();
    }

    @Test
    public void cancellingTheAccountLogsOut() {
        JPushInterface.setAlias(app, 1, "1001");
        MySettingActivity settings = Screens.open(MySettingActivity.class);

        settings.findViewById(R.id.tv_exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定注销？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertEquals(1, backend.received(CANCEL).size());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(app, "ISLOGIN"));
        assertNull(JPushInterface.getRecordedAlias());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCancelShowsReMsgAndKeepsTheLogin() {
        backend.put(CANCEL, "{\"re_code\":\"1\",\"re_msg\":\"有未完成的工单\"}");
        MySettingActivity settings = Screens.open(MySettingActivity.class);

        settings.findViewById(R.id.tv_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(() -> "有未完成的工单".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals("islogin", PreferencesUtils.getSharePreStr(app, "ISLOGIN"));
    }

    @Test
    public void fingerprintSwitchAndGestureChange() {
        FingerprintIdentify.setRegisteredFingerprintForTest(true);
        PreferencesUtils.putSharePre(app, "IS_OPEN_FINGER_LOCK", "");
        MySettingActivity settings = Screens.open(MySettingActivity.class);
        SwitchCompat fingerprint = settings.findViewById(R.id.switch_compat);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.l_finger_print).getVisibility());
        assertFalse(fingerprint.isChecked());

        fingerprint.setChecked(true);
        assertEquals("OPEN_FINGER_LOCK", PreferencesUtils.getSharePreStr(app, "IS_OPEN_FINGER_LOCK"));
        fingerprint.setChecked(false);
        assertEquals("", PreferencesUtils.getSharePreStr(app, "IS_OPEN_FINGER_LOCK"));

        settings.findViewById(R.id.l_change_password).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutEnrolledFingerprintTheSwitchStaysOffAndOpensTheSystemSettings() {
        FingerprintIdentify.setRegisteredFingerprintForTest(false);
        MySettingActivity settings = Screens.open(MySettingActivity.class);
        SwitchCompat fingerprint = settings.findViewById(R.id.switch_compat);

        fingerprint.setChecked(true);

        assertFalse(fingerprint.isChecked());
        assertEquals("", PreferencesUtils.getSharePreStr(app, "IS_OPEN_FINGER_LOCK"));
        assertEquals(settings.getString(R.string.finger_print_not_exist), ShadowToast.getTextOfLatestToast());
        assertEquals("com.android.settings.Settings", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyPagesOpenInTheWebScreen() {
        MySettingActivity settings = Screens.open(MySettingActivity.class);

        settings.findViewById(R.id.l_user_policy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        settings.findViewById(R.id.l_service_agreement).performClick();
        Intent agreement = shadowOf(settings).getNextStartedActivity();

        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("http://app.example:9090/uapp/privacy/privacy_policy.html", policy.getStringExtra("url"));
        assertEquals("http://app.example:9090/uapp/privacy/user_agree.html", agreement.getStringExtra("url"));
        WebActivity web = Screens.open(policy);
        assertTrue(((android.webkit.WebView) web.findViewById(R.id.dwebview)).getUrl().endsWith("privacy_policy.html"));
    }
}
