package com.evriren.ui;

import static com.evriren.ui.LeaveActivityTest.nextPageIsAskedForAgainAfter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltelio.view.activity.LandMarkDetailsActivity;
import com.caltelio.view.activity.MyExsMineLcbActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** The "more" pages of the home lists, in-route processes (tag 0) and pending matters (tag 1). */
@RunWith(RobolectricTestRunner.class)
public class MoreProcessOrMatterActivityTest {

    private static final String IN_ROUTE = "uappapi/homeApp/queryFlowProcessMoreListApi";
    private static final String PENDING = "uappapi/homeApp/queryPendingProcessMoreListApi";

    private BackendServer backend;
    private Context app;
    private MoreProcessOrMatterActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
    }

    @Test
    public void inRouteListShowsTheProcessesAndOpensOne() throws Exception {
        backend.put(IN_ROUTE, "{\"re_code\":\"0\",\"re_value\":{\"processList\":["
                + "{\"id\":\"5002\",\"tag_id\":\"2\",\"col_tag\":\"Milestone\",\"title\":\"Water phase one\",\"userName\":\"Wang\",\"status_name\":\"Running\",\"operateTime\":\"2024-04-01\"}]}}");
        open("0");

        assertEquals(app.getString(R.string.in_route_process), text(screen.findViewById(R.id.menu_title)));
        assertEquals("Water phase one", text(row(0).findViewById(R.id.tv_title)));
        assertEquals("Wang", text(row(0).findViewById(R.id.tv_people_name)));
        assertEquals("1", new JSONObject(backend.received(IN_ROUTE).get(0).body).getString("pageNo"));

        row(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(LandMarkDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5002", detail.getStringExtra("milestoneId"));
    }

    @Test
    public void pendingListShowsTheMattersAndOpensOne() {
        backend.put(PENDING, "{\"re_code\":\"0\",\"re_value\":{\"pendingList\":["
                + "{\"id\":\"6003\",\"tag_id\":\"2\",\"col_tag\":\"Milestone\",\"title\":\"Milestone approval\",\"userName\":\"Wang\",\"status_name\":\"To approve\",\"operateTime\":\"2024-03-30\"}]}}");
        open("1");

        assertEquals(app.getString(R.string.pending_matter), text(screen.findViewById(R.id.menu_title)));
        assertEquals("Milestone approval", text(row(0).findViewById(R.id.tv_title)));

        row(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyExsMineLcbActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6003", detail.getStringExtra("approvalId"));
    }

    @Test
    public void draggingUpLoadsTheNextPageUntilThereIsNoMore() throws Exception {
        backend.put(IN_ROUTE, "{\"re_code\":\"0\",\"re_value\":{\"processList\":["
                + "{\"id\":\"5001\",\"tag_id\":\"1\",\"title\":\"Car project\"}]}}");
        open("0");
        backend.put(IN_ROUTE, "{\"re_code\":\"0\",\"re_value\":{\"processList\":[]}}");

        Input.dragUp(screen.findViewById(R.id.swipeToLoadLayout));
        Backend.until(() -> backend.received(IN_ROUTE).size() == 2);
        Backend.until(() -> app.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("2", new JSONObject(backend.received(IN_ROUTE).get(1).body).getString("pageNo"));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        backend.put(IN_ROUTE, "{\"re_code\":\"0\",\"re_value\":{\"processList\":["
                + "{\"id\":\"5001\",\"tag_id\":\"1\",\"title\":\"Car project\"}]}}");
        open("0");
        Outage.during(() -> {
            Input.dragUp(screen.findViewById(R.id.swipeToLoadLayout));
            Backend.until(() -> app.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        });

        Input.dragUp(screen.findViewById(R.id.swipeToLoadLayout));
        Backend.until(() -> backend.received(IN_ROUTE).size() == 2);

        assertEquals("2", new JSONObject(backend.received(IN_ROUTE).get(1).body).getString("pageNo"));
        nextPageIsAskedForAgainAfter(backend, IN_ROUTE, screen.findViewById(R.id.swipeToLoadLayout),
                "{\"re_code\":\"0\",\"re_value\":{\"processList\":[{\"id\":\"5001\",\"tag_id\":\"1\",\"title\":\"Car project\"}]}}",
                "{\"re_code\":\"1\",\"re_msg\":\"忙\"}", "{\"re_code\":\"0\"}");
    }

    @Test
    public void emptyFirstPageShowsTheNoDataView() {
        backend.put(PENDING, "{\"re_code\":\"0\",\"re_value\":{\"pendingList\":[]}}");
        screen = Screens.open(new Intent(app, MoreProcessOrMatterActivity.class).putExtra("tag", "1"));

        Backend.until(() -> screen.findViewById(R.id.ll_no_data_view).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.swipe_target).getVisibility() == View.GONE);
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(IN_ROUTE, "{\"re_code\":\"-4\",\"re_msg\":\"Logged in elsewhere\"}");
        screen = Screens.open(new Intent(app, MoreProcessOrMatterActivity.class).putExtra("tag", "0"));

        Backend.until(() -> "Logged in elsewhere".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(app, "ISLOGIN"));
    }

    /** Opens the page as HomeFragment's "more" links do and waits for its first rows. */
    private void open(String tag) {
        screen = Screens.open(new Intent(app, MoreProcessOrMatterActivity.class).putExtra("tag", tag));
        Backend.until(() -> ((RecyclerView) screen.findViewById(R.id.swipe_target)).getChildCount() > 0);
    }

    private View row(int position) {
        return ((RecyclerView) screen.findViewById(R.id.swipe_target)).getChildAt(position);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
