package com.evriren.ui;

import static com.evriren.ui.LeaveActivityTest.row;
import static com.evriren.ui.LeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** The older module's project lists (mine, traced, support approvals and feedback): filter and its reset, star, open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProjectsManagerActivityTest {

    static final String LIST = "uapp/productApp/IqueryProjectDataApp.action";
    private static final String MAJOR = "uapp/productApp/IeditProjectMajor.action";
    static final String PROJECT = "{\"projectId\":\"p1\",\"projectName\":\"智慧园区\",\"projectStateName\":\"支撑中\","
            + "\"projectUser\":\"王五\",\"createTime\":\"2026-05-01\",\"listType\":\"0\",\"isMajor\":\"0\",\"webUrl\":\"http://h5.example/trace.html\"}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":[" + PROJECT + "]}");
    }

    /** A list screen as its module tile opens it. */
    static <T extends Activity> T openTile(Class<T> screen) {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("userId", "7"));
    }

    static RecyclerView.ViewHolder firstProject(Activity list) {
        RecyclerView.ViewHolder first = row(list.findViewById(R.id.swipe_target), 0);
        assertEquals("智慧园区", text(first.itemView, R.id.tv_project_name));
        assertEquals(list.findViewById(R.id.swipe_target).getWidth(),
                first.itemView.findViewById(R.id.tv_project_name).getWidth());
        assertEquals("王五", text(first.itemView, R.id.tv_project_sponor));
        return first;
    }

    @Test
    public void myProjectsAreListedFilteredStarredAndOpened() throws Exception {
        ProjectsManagerActivity list = openTile(ProjectsManagerActivity.class);
        RecyclerView.ViewHolder first = firstProject(list);
        JSONObject asked = new JSONObject(backend.received(LIST).get(0).body);
        assertEquals("7", asked.getString("userId"));
        assertEquals("0", asked.getString("listType"));
        assertEquals("1", asked.getString("pageNo"));

        list.findViewById(R.id.tv_filter).performClick();
        ((EditText) list.findViewById(R.id.edt_project_name)).setText("园区");
        ((EditText) list.findViewById(R.id.edt_sponsor)).setText("王五");
        list.findViewById(R.id.tv_cooperrate_support).performClick();
        list.findViewById(R.id.tv_ok).performClick();
        Backend.until(() -> backend.received(LIST).size() == 2);
        JSONObject filtered = new JSONObject(backend.received(LIST).get(1).body);
        assertEquals("园区", filtered.getString("xmmc"));
        assertEquals("王五", filtered.getString("fqr"));
        assertEquals("1", filtered.getString("xmzt"));
        list.findViewById(R.id.tv_reset).performClick();
        list.findViewById(R.id.tv_ok).performClick();
        Backend.until(() -> backend.received(LIST).size() == 3);
        assertEquals("", new JSONObject(backend.received(LIST).get(2).body).getString("xmmc"));

        backend.put(MAJOR, "{\"re_code\":\"0\",\"re_msg\":\"已关注\"}");
        first = firstProject(list);
        first.itemView.findViewById(R.id.rl_star).performClick();
        Backend.until(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject star = new JSONObject(backend.received(MAJOR).get(0).body);
        assertEquals("p1", star.getString("projectId"));
        assertEquals("1", star.getString("isMajor"));
        Backend.until(() -> backend.received(LIST).size() == 4);

        firstProject(list).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("projectId"));
        assertEquals("0", detail.getStringExtra("listType"));
        assertEquals("7", detail.getStringExtra("userId"));
    }

    @Test
    public void tracedProjectOpensItsPageAndTheTraceScreen() throws Exception {
        ProjectTraceActivity list = openTile(ProjectTraceActivity.class);
        View trace = firstProject(list).itemView.findViewById(R.id.tv_trace);
        assertEquals("1", new JSONObject(backend.received(LIST).get(0).body).getString("listType"));

        trace.performClick();

        Intent submit = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectTraceSubmitActivity.class.getName(), submit.getComponent().getClassName());
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://h5.example/trace.html", page.getStringExtra("url"));
    }

    @Test
    public void supportListsAskForTheirOwnKindAndPassItOn() throws Exception {
        SupportApprovalActivity approvals = openTile(SupportApprovalActivity.class);
        firstProject(approvals).itemView.performClick();
        assertEquals("2", new JSONObject(backend.received(LIST).get(0).body).getString("listType"));
        assertEquals("2", shadowOf(approvals).getNextStartedActivity().getStringExtra("listType"));

        SupportFeedActivity feedback = openTile(SupportFeedActivity.class);
        firstProject(feedback).itemView.performClick();
        assertEquals("3", new JSONObject(backend.received(LIST).get(1).body).getString("listType"));
        assertEquals("3", shadowOf(feedback).getNextStartedActivity().getStringExtra("listType"));
    }

    @Test
    public void expiredSessionGoesToLoginAndOtherRefusalShowsMessage() {
        backend.put(LIST, "{\"re_code\":\"1\",\"re_msg\":\"暂无权限\"}");
        openTile(ProjectsManagerActivity.class);
        Backend.until(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast()));

        backend.put(LIST, "{\"re_code\":\"-3\",\"re_msg\":\"请重新登录\"}");
        ProjectsManagerActivity list = openTile(ProjectsManagerActivity.class);
        Backend.until(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(list, "ISLOGIN"));
    }

    @Test
    public void anUnreadableAnswerStopsTheSpinner() throws Exception {
        ProjectsManagerActivity list = openTile(ProjectsManagerActivity.class);
        firstProject(list);
        backend.put(LIST, "服务维护中");

        list.findViewById(R.id.tv_filter).performClick();
        list.findViewById(R.id.tv_ok).performClick();

        Backend.until(() -> backend.received(LIST).size() == 2);
        assertFalse(((SwipeToLoadLayout) list.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
    }

    @Test
    public void aLoadMoreThatFailedAsksForThatPageAgain() throws Exception {
        ProjectsManagerActivity list = openTile(ProjectsManagerActivity.class);
        firstProject(list);
        SwipeToLoadLayout swipe = list.findViewById(R.id.swipeToLoadLayout);
        Outage.during(() -> {
            Input.dragUp(swipe);
            Backend.until(() -> !swipe.isLoadingMore());
        });

        Input.dragUp(swipe);

        Backend.until(() -> backend.received(LIST).size() == 2);
        assertEquals("2", new JSONObject(backend.received(LIST).get(1).body).getString("pageNo"));
    }

    @Test
    public void feedbackFiltersResetAndConfirmedListEverythingAgain() throws Exception {
        SupportFeedActivity list = openTile(SupportFeedActivity.class);
        firstProject(list);
        list.findViewById(R.id.tv_filter).performClick();
        ((EditText) list.findViewById(R.id.edt_project_name)).setText("园区");
        list.findViewById(R.id.tv_ok).performClick();
        Backend.until(() -> backend.received(LIST).size() == 2);

        list.findViewById(R.id.tv_filter).performClick();
        list.findViewById(R.id.tv_reset).performClick();
        list.findViewById(R.id.tv_ok).performClick();

        Backend.until(() -> backend.received(LIST).size() == 3);
        assertEquals("", new JSONObject(backend.received(LIST).get(2).body).getString("xmmc"));
    }
}
