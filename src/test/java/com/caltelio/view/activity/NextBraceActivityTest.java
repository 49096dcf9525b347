package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The initiator asks for support coordination from the project's detail. */
@RunWith(RobolectricTestRunner.class)
public class NextBraceActivityTest {

    private static final String RELEASE_SUPPORT = "uappapi/project/releaseSupportInfoApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT);
        backend.put("uappapi/reslib/getExpertNameAndMemberCountApi", "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":["
                + "{\"expertId\":\"5\",\"expertName\":\"IoT team\",\"memberCount\":3},{\"expertId\":\"6\",\"expertName\":\"Cloud team\",\"memberCount\":2}]}}");
        backend.put("uappapi/reslib/getExpertLeaderByExpertIdApi", "{\"re_code\":\"0\",\"re_value\":{\"leaderList\":["
                + "{\"userName\":\"Boss Wu\",\"leaderPhone\":\"13733333333\"}]}}");
        backend.put(RELEASE_SUPPORT, "{\"re_code\":\"0\",\"re_msg\":\"发起成功\"}");
    }

    /** From the detail's 更多 dialog, as the initiator reaches it. */
    private NextBraceActivity openFromDetail() {
        ProjectDetailsActivity detail = ProjectDetailsActivityTest.open(app);
        Shown.tap(detail.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_title2));
        return Screens.next(detail);
    }

    @Test
    public void sendsTheRequestWithALeaderPerExpertTeam() throws Exception {
        NextBraceActivity screen = openFromDetail();
        ((EditText) screen.findViewById(R.id.ed_title_name)).setText("Need a radio survey");
        Shown.tap(Shown.row((RecyclerView) screen.findViewById(R.id.titleRecyclerView), 1).findViewById(R.id.tv_dialog_title));
        RecyclerView rows = screen.findViewById(R.id.infoRecyclerView);
        Shown.tap(Shown.row(rows, 0).findViewById(R.id.rl_item));
        Shown.tapInDialog("确定");
        assertEquals("Boss Wu", Shown.text(Shown.row(rows, 0), R.id.tv_ldr));

        Shown.tap(screen.findViewById(R.id.tv_right));

        Backend.until(screen::isFinishing);
        JSONObject sent = Shown.last(backend, RELEASE_SUPPORT);
        assertEquals("71", sent.getString("projectId"));
        assertEquals("Need a radio survey", sent.getString("requestTitle"));
        assertEquals("13800000000", sent.getString("currentPhone"));
        JSONObject team = new JSONArray(sent.getString("requestData")).getJSONObject(0);
        assertEquals("6", team.getString("expertId"));
        assertEquals("13733333333", team.getString("leaderPhone"));
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void afterALaunchSubmitsTheProjectWithItsRequest() throws Exception {
        backend.put("uappapi/project/projectReleaseApi", "{\"re_code\":\"0\",\"re_msg\":\"发起成功\"}");
        Intent intent = new Intent(app, NextBraceActivity.class);
        intent.putExtra("projectId", "900");
        NextBraceActivity screen = Screens.open(intent);
        ((EditText) screen.findViewById(R.id.ed_title_name)).setText("Need a radio survey");
        Shown.tap(Shown.row((RecyclerView) screen.findViewById(R.id.titleRecyclerView), 0).findViewById(R.id.tv_dialog_title));

        Shown.tap(screen.findViewById(R.id.tv_ok));

        Backend.until(screen::isFinishing);
        JSONObject sent = Shown.last(backend, "uappapi/project/projectReleaseApi");
        assertEquals("2", sent.getString("releasePageType"));
        assertEquals("900", sent.getString("projectId"));
        assertEquals("5", new JSONArray(sent.getString("requestData")).getJSONObject(0).getString("expertId"));
    }

    @Test
    public void aRemovedTeamsRemarkIsNotSentWithTheNextTeam() throws Exception {
        backend.put("uappapi/project/projectReleaseApi", "{\"re_code\":\"0\",\"re_msg\":\"发起成功\"}");
        Intent intent = new Intent(app, NextBraceActivity.class);
        intent.putExtra("projectId", "900");
        NextBraceActivity screen = Screens.open(intent);
        ((EditText) screen.findViewById(R.id.ed_title_name)).setText("Need a radio survey");
        RecyclerView titles = screen.findViewById(R.id.titleRecyclerView);
        RecyclerView rows = screen.findViewById(R.id.infoRecyclerView);
        Shown.tap(Shown.row(titles, 0).findViewById(R.id.tv_dialog_title));
        Shown.tap(Shown.row(titles, 1).findViewById(R.id.tv_dialog_title));
        ((EditText) Shown.row(rows, 0).findViewById(R.id.et_depict)).setText("Site survey first");

        Shown.tap(Shown.row(titles, 0).findViewById(R.id.tv_dialog_title));
        ((EditText) Shown.row(rows, 0).findViewById(R.id.et_depict)).append("Two engineers");
        Shown.tap(screen.findViewById(R.id.tv_ok));

        JSONArray teams = new JSONArray(Shown.last(backend, "uappapi/project/projectReleaseApi").getString("requestData"));
        assertEquals(1, teams.length());
        assertEquals("6", teams.getJSONObject(0).getString("expertId"));
        assertEquals("Two engineers", teams.getJSONObject(0).getString("remake"));
    }

    @Test
    public void noTitleOrNoLeaderIsRefused() {
        NextBraceActivity screen = openFromDetail();

        Shown.tap(screen.findViewById(R.id.tv_right));
        assertEquals("请输入支撑标题请求", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.ed_title_name)).setText("Need a radio survey");
        Shown.tap(Shown.row((RecyclerView) screen.findViewById(R.id.titleRecyclerView), 0).findViewById(R.id.tv_dialog_title));
        Shown.tap(screen.findViewById(R.id.tv_right));
        assertEquals("请选择部门领导用户", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(RELEASE_SUPPORT).isEmpty());
    }

    @Test
    public void anotherUserIsNotOfferedTheRequest() {
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT.replace("\"initiatorPhone\":\"13800000000\"", "\"initiatorPhone\":\"13900000000\""));
        ProjectDetailsActivity detail = ProjectDetailsActivityTest.open(app);
        Shown.tap(detail.findViewById(R.id.tv_right));

        Shown.tap(Shown.dialog().findViewById(R.id.tv_title2));

        assertEquals("您不是项目发起人!无法发起支撑协调", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void cleaningWithAnExpiredSessionGoesBackToLogin() {
        backend.put("uappapi/project/projectReleaseApi", "{\"re_code\":\"-3\",\"re_msg\":\"登录超时\"}");
        Intent intent = new Intent(app, NextBraceActivity.class);
        intent.putExtra("projectId", "900");
        NextBraceActivity screen = Screens.open(intent);

        Shown.tap(screen.findViewById(R.id.tv_cleaner));

        Backend.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录超时", ShadowToast.getTextOfLatestToast());
    }
}
