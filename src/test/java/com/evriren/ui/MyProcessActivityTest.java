package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.caltelio.view.activity.BraceCoordinateDetailsActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The older in-route list, which no code names: it opens from a home module tile, and a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyProcessActivityTest {

    private static final String LIST = "uappapi/homeApp/queryFlowProcessMoreListApi";

    @Test
    public void moduleTileOpensItAndItListsTheProcesses() throws Exception {
        BackendServer backend = Backend.fresh();
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "STAR_USER_ID", "1001");
        backend.put("uapp/sysApp/queryShowModuleApp.action", "{\"re_code\":\"0\",\"re_value\":{\"list\":["
                + "{\"MODULE_ID\":\"101\",\"MODULE_NAME\":\"My processes\",\"ANDROID_URL\":\"com.evriren.ui.MyProcessActivity\","
                + "\"JUMP_TYPE\":\"1\",\"USER_ID\":\"1001\",\"ALERT_CONTENT\":\"\"}]}}");
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"processList\":["
                + "{\"id\":\"5003\",\"tag_id\":\"1\",\"col_tag\":\"Support\",\"title\":\"Port tracking\",\"userName\":\"Sun\",\"status_name\":\"Passed\",\"operateTime\":\"2024-03-28\"}]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        RecyclerView tiles = main.findViewById(R.id.rv_commen_use);
        Backend.until(() -> tiles.getChildCount() > 1);

        tiles.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyProcessActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("userId"));

        MyProcessActivity screen = Screens.open(intent);
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        Backend.until(() -> list.getChildCount() > 0);
        assertEquals("Port tracking", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Passed", ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("1", new JSONObject(backend.received(LIST).get(0).body).getString("pageNo"));

        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BraceCoordinateDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5003", detail.getStringExtra("supportId"));
        assertEquals("Port tracking", detail.getStringExtra("projectName"));

        // The process is done: a refresh (a pull ends in this call) leaves no rows.
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"processList\":[]}}");
        ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        Backend.until(() -> backend.received(LIST).size() == 2);
        assertEquals(0, list.getChildCount());
    }
}
