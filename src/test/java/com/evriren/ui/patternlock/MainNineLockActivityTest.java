package com.evriren.ui.patternlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import testsupport.Input;
import testsupport.Screens;

/** Unlocking a logged-in start with the gesture or the fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class MainNineLockActivityTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "NINELOCKPASSWORD", "12369");
    }

    @After
    public void resetSensor() {
        FingerprintIdentify.setRegisteredFingerprintForTest(false);
        FingerprintIdentify.setNextResultForTest(null);
    }

    @Test
    public void rightGestureOpensTheTabs() {
        MainNineLockActivity screen = Screens.open(MainNineLockActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        Input.drawPattern(screen.findViewById(R.id.layout_lock), 1, 2, 3, 6, 9);

        assertEquals("图案正确", info(screen));
        assertEquals(MainFragmentActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fiveWrongGesturesLogOut() {
        MainNineLockActivity screen = Screens.open(MainNineLockActivity.class);
        Input.drawPattern(screen.findViewById(R.id.layout_lock), 1, 4, 7, 8, 9);
        assertEquals("图案密码错误", info(screen));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("还有4次机会", info(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());

        for (int i = 0; i < 4; i++) {
            Input.drawPattern(screen.findViewById(R.id.layout_lock), 1, 4, 7, 8, 9);
        }

        assertEquals(NewLoginActivity.class.getName(), nextScreen(screen));
        assertEquals("", PreferencesUtils.getSharePreStr(app, "ISLOGIN"));
        assertEquals("", PreferencesUtils.getSharePreStr(app, "NINELOCKPASSWORD"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fingerprintUnlocksWhenTurnedOn() {
        PreferencesUtils.putSharePre(app, "IS_OPEN_FINGER_LOCK", "OPEN_FINGER_LOCK");
        FingerprintIdentify.setRegisteredFingerprintForTest(true);
        FingerprintIdentify.setNextResultForTest(FingerprintIdentify.Result.SUCCEED);

        MainNineLockActivity screen = Screens.open(MainNineLockActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertEquals(MainFragmentActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownFingerprintKeepsTheLockUntilCancelled() {
        PreferencesUtils.putSharePre(app, "IS_OPEN_FINGER_LOCK", "OPEN_FINGER_LOCK");
        FingerprintIdentify.setRegisteredFingerprintForTest(true);
        FingerprintIdentify.setNextResultForTest(FingerprintIdentify.Result.NOT_MATCH);

        MainNineLockActivity screen = Screens.open(MainNineLockActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.try_again), ((TextView) dialog.findViewById(R.id.try_text)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noSavedGestureAsksForOne() {
        PreferencesUtils.putSharePre(app, "NINELOCKPASSWORD", "");

        MainNineLockActivity screen = Screens.open(MainNineLockActivity.class);

        assertEquals(NineSettingPActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void noSavedGestureLeavesNoLockToComeBackTo() {
        PreferencesUtils.putSharePre(app, "NINELOCKPASSWORD", "");

        MainNineLockActivity screen = Screens.open(MainNineLockActivity.class);

        assertTrue(screen.isFinishing());
    }

    private static String nextScreen(MainNineLockActivity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String info(MainNineLockActivity screen) {
        return ((TextView) screen.findViewById(R.id.txt_patternlock_info)).getText().toString();
    }
}
