package com.evriren.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.utils.BroadcasUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The five main tabs and the unread badge on the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    private static final String UNREAD = "uappapi/searchApp/queryReadPushMsgDataApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "STAR_USER_ID", "1001");
    }

    @Test
    public void badgeShowsTheUnreadCountOfTheServer() throws Exception {
        backend.put(UNREAD, "{\"re_code\":\"0\",\"re_msg\":\"ok\",\"re_value\":{\"count\":\"7\",\"list\":[]}}");

        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        TextView badge = badge(main);
        Backend.until(() -> badge.getVisibility() == View.VISIBLE);

        assertEquals("7", badge.getText().toString());
        List<BackendServer.Received> got = backend.received(UNREAD);
        JSONObject body = new JSONObject(got.get(0).body);
        assertEquals("0", body.getString("type"));
        assertEquals("N", body.getString("pushVersion"));
        assertEquals("1", body.getString("currentPage"));
    }

    @Test
    public void readingMessagesLowersTheBadgeAndZeroHidesIt() {
        backend.put(UNREAD, "{\"re_code\":\"0\",\"re_msg\":\"ok\",\"re_value\":{\"count\":\"2\"}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        TextView badge = badge(main);
        Backend.until(() -> badge.getVisibility() == View.VISIBLE);

        app.sendBroadcast(new Intent(BroadcasUtils.NEWS_COUNT_FRONT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", badge.getText().toString());

        app.sendBroadcast(new Intent(BroadcasUtils.NEWS_COUNT_NOTIFY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void anOpenedPushRefreshesTheBadge() {
        backend.put(UNREAD, "{\"re_code\":\"0\",\"re_msg\":\"ok\",\"re_value\":{\"count\":\"2\"}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        TextView badge = badge(main);
        Backend.until(() -> badge.getVisibility() == View.VISIBLE);
        backend.put(UNREAD, "{\"re_code\":\"0\",\"re_msg\":\"ok\",\"re_value\":{\"count\":\"3\"}}");

        app.sendBroadcast(new Intent(BroadcasUtils.RECEIEVE_NOTIFY));
        Backend.until(() -> "3".equals(badge.getText().toString()));

        assertEquals(2, backend.received(UNREAD).size());
    }

    @Test
    public void tappingATabShowsItsScreen() {
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        assertTrue(fragment(main, "HomeFragment").isVisible());

        main.findViewById(R.id.hmv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragment(main, "MineFragment").isVisible());
        assertFalse(fragment(main, "HomeFragment").isVisible());
        assertTrue(main.findViewById(R.id.hmv_mine).isSelected());
        assertFalse(main.findViewById(R.id.hmv_ctwing).isSelected());

        main.findViewById(R.id.hmv_ctwing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(main, "HomeFragment").isVisible());
        assertFalse(fragment(main, "MineFragment").isVisible());
    }

    @Test
    public void backTwiceLeaves() {
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);

        main.onBackPressed();
        assertEquals(app.getString(R.string.clickoncemore_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static Fragment fragment(MainFragmentActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The count bubble over the messages tab's icon. */
    private static TextView badge(MainFragmentActivity main) {
        ViewGroup tab = main.findViewById(R.id.hmv_home);
        return (TextView) ((ViewGroup) tab.getChildAt(0)).getChildAt(1);
    }
}
