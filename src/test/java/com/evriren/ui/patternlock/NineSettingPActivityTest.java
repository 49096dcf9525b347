package com.evriren.ui.patternlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import testsupport.Input;
import testsupport.Screens;

/** Setting the gesture after the first login. */
@RunWith(RobolectricTestRunner.class)
public class NineSettingPActivityTest {

    private Context app;
    private NineSettingPActivity screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        screen = Screens.open(NineSettingPActivity.class);
    }

    @Test
    public void samePatternTwiceIsSavedAndOpensTheTabs() {
        assertEquals("设置解锁图案", info());
        draw(1, 2, 3, 6, 9);
        assertEquals("再次绘制解锁图案", info());
        Input.drawPattern(screen.findViewById(R.id.layout_lock), 1, 2, 3, 6, 9);

        assertEquals("12369", PreferencesUtils.getSharePreStr(app, "NINELOCKPASSWORD"));
        assertEquals("图案密码设置成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fewerThanFivePointsAreRefused() {
        Input.drawPattern(screen.findViewById(R.id.layout_lock), 1, 2, 3, 6);

        assertEquals("请连接至少5个点", info());
        assertEquals("", PreferencesUtils.getSharePreStr(app, "NINELOCKPASSWORD"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void differentSecondPatternStartsOver() {
        draw(1, 2, 3, 6, 9);
        draw(1, 4, 7, 8, 9);

        assertEquals("与上一次绘制不一致，请重新绘制", info());
        assertEquals("", PreferencesUtils.getSharePreStr(app, "NINELOCKPASSWORD"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Draws, then lets the drawing clear as it does after a moment. */
    private void draw(int... points) {
        Input.drawPattern(screen.findViewById(R.id.layout_lock), points);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private String info() {
        return ((TextView) screen.findViewById(R.id.txt_patternlock_info)).getText().toString();
    }
}
