package com.evriren.ui.patternlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testsupport.Input;
import testsupport.Screens;

/** Changing the gesture (opened from the settings screen). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private Context app;
    private ChangePasswordActivity screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "NINELOCKPASSWORD", "12369");
        screen = Screens.open(ChangePasswordActivity.class);
    }

    @Test
    public void oldGestureThenNewOneTwiceReplacesIt() {
        assertEquals("请输入原手势密码", info(screen));
        Input.drawPattern(screen.findViewById(R.id.layout_lock), 1, 2, 3, 6, 9);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NineSettingPActivity.class.getName(), next.getComponent().getClassName());

        NineSettingPActivity setting = Screens.open(next);
        Input.drawPattern(setting.findViewById(R.id.layout_lock), 1, 4, 7, 8, 9);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Input.drawPattern(setting.findViewById(R.id.layout_lock), 1, 4, 7, 8, 9);

        assertEquals("14789", PreferencesUtils.getSharePreStr(app, "NINELOCKPASSWORD"));
    }

    @Test
    public void wrongOldGestureChangesNothing() {
        Input.drawPattern(screen.findViewById(R.id.layout_lock), 1, 4, 7, 8, 9);
        assertEquals("图案密码错误", info(screen));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("图案密码错误，请重新绘制", info(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("12369", PreferencesUtils.getSharePreStr(app, "NINELOCKPASSWORD"));
    }

    private static String info(ChangePasswordActivity screen) {
        return ((TextView) screen.findViewById(R.id.txt_patternlock_info)).getText().toString();
    }
}
