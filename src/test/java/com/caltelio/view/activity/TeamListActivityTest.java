package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** A project's team, listed, with expert groups and an external member added by the initiator. */
@RunWith(RobolectricTestRunner.class)
public class TeamListActivityTest {

    private static final String TEAM = "uappapi/project/getProjectMemeberApi";
    private static final String ADD = "uappapi/project/projectAddMemberApi";
    private static final String ADD_EXTERNAL = "uapi/api/UappFirstLineSupport/project/projectAddExternalMember";

    private BackendServer backend;
    private Context app;
    private ActivityController<TeamListActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT);
        backend.put(TEAM, "{\"re_code\":\"0\",\"re_value\":{\"memberList\":["
                + "{\"userName\":\"Li\",\"userPhoneNum\":\"13800000000\",\"userType\":\"1\",\"userBeGoodAt\":\"Sales\"},"
                + "{\"userName\":\"Qian\",\"userPhoneNum\":\"13844444444\",\"userType\":\"1\",\"userBeGoodAt\":\"Radio\"}]}}");
        backend.put("uappapi/reslib/getExpertNameAndMemberCountApi", "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":["
                + "{\"expertId\":\"5\",\"expertName\":\"IoT team\",\"memberCount\":3,\"projectSelectedType\":\"2\"},"
                + "{\"expertId\":\"6\",\"expertName\":\"Cloud team\",\"memberCount\":2,\"projectSelectedType\":\"0\"}]}}");
        backend.put("uapi/api/UappFirstLineSupport/project/getProjectUserRoleNameList",
                "{\"re_code\":\"0\",\"re_value\":{\"roleList\":[\"Expert\",\"Manager\"]}}");
    }

    /** From the project's detail, as its team row opens it. */
    private TeamListActivity openFromDetail() {
        ProjectDetailsActivity detail = ProjectDetailsActivityTest.open(app);
        Shown.tap(detail.findViewById(R.id.rl_team));
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals("71", asked.getStringExtra("projectId"));
        controller = Robolectric.buildActivity(TeamListActivity.class, asked).setup();
        return controller.get();
    }

    @Test
    public void listsTheTeamAndAddsAnExpertGroup() throws Exception {
        TeamListActivity screen = openFromDetail();
        View row = Shown.row((RecyclerView) screen.findViewById(R.id.teamListRecyclerView), 1);
        assertEquals("Qian", Shown.text(row, R.id.tv_name));
        assertEquals("Radio", Shown.text(row, R.id.tv_desc));
        assertEquals("71", Shown.last(backend, TEAM).getString("projectId"));

        Shown.tap(screen.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        TeamMemberActivity groups = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) groups.findViewById(R.id.team_member_recyclerView), 1).findViewById(R.id.tv_select));
        Shown.tap(groups.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");
        Shown.tap(groups.findViewById(R.id.tv_check_commint_number));

        Backend.until(groups::isFinishing);
        JSONObject sent = Shown.last(backend, ADD);
        assertEquals("71", sent.getString("projectId"));
        assertEquals("6", sent.getString("expertId"));
        assertEquals("Expert", sent.getString("roleName"));
        int loads = backend.received(TEAM).size();
        controller.pause().resume();
        Backend.until(() -> backend.received(TEAM).size() > loads);
    }

    @Test
    public void addsChosenExpertsOfAGroup() throws Exception {
        backend.put("uappapi/reslib/getExpertMemberInfoByIdAndPageApi", "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":1,\"memberInfos\":["
                + "{\"memberName\":\"Zhou\",\"memberPhoneNum\":\"13655555555\",\"memberProjectType\":0},"
                + "{\"memberName\":\"Wang\",\"memberPhoneNum\":\"13666666666\",\"memberProjectType\":0}]}}");
        TeamListActivity screen = openFromDetail();
        Shown.tap(screen.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        TeamMemberActivity groups = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) groups.findViewById(R.id.team_member_recyclerView), 1).findViewById(R.id.rl_item));
        SpecialistMemberActivity experts = Screens.next(groups);
        Shown.tap(Shown.row((RecyclerView) experts.findViewById(R.id.team_member_recyclerView), 1).findViewById(R.id.iv_left_iamgeView));
        Shown.tap(experts.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");

        Shown.tap(experts.findViewById(R.id.tv_commint_number));

        Backend.until(() -> experts.isFinishing() && groups.isFinishing());
        JSONObject sent = Shown.last(backend, ADD);
        assertEquals("71", sent.getString("projectId"));
        assertEquals("13666666666", sent.getString("addPhoneNum"));
        assertEquals("6", Shown.last(backend, "uappapi/reslib/getExpertMemberInfoByIdAndPageApi").getString("expertId"));
    }

    @Test
    public void noExpertGroupsThenConfirmClosesWithoutAdding() throws Exception {
        backend.put("uappapi/reslib/getExpertNameAndMemberCountApi", "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":[]}}");
        TeamListActivity screen = openFromDetail();
        Shown.tap(screen.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        TeamMemberActivity groups = Screens.next(screen);
        Shown.last(backend, "uappapi/reslib/getExpertNameAndMemberCountApi");
        Shown.tap(groups.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");

        Shown.tap(groups.findViewById(R.id.tv_check_commint_number));

        assertTrue(groups.isFinishing());
        assertTrue(backend.received(ADD).isEmpty());
    }

    @Test
    public void aCheckedGroupOpenedAndConfirmedAddsAllItsExperts() throws Exception {
        backend.put("uappapi/reslib/getExpertMemberInfoByIdAndPageApi", "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":1,\"memberInfos\":["
                + "{\"memberName\":\"Zhou\",\"memberPhoneNum\":\"13655555555\",\"memberProjectType\":0},"
                + "{\"memberName\":\"Wang\",\"memberPhoneNum\":\"13666666666\",\"memberProjectType\":0}]}}");
        TeamListActivity screen = openFromDetail();
        Shown.tap(screen.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        TeamMemberActivity groups = Screens.next(screen);
        View group = Shown.row((RecyclerView) groups.findViewById(R.id.team_member_recyclerView), 1);
        Shown.tap(group.findViewById(R.id.tv_select));
        Shown.tap(group.findViewById(R.id.rl_item));
        SpecialistMemberActivity experts = Screens.next(groups);
        Shown.row((RecyclerView) experts.findViewById(R.id.team_member_recyclerView), 1);
        Shown.tap(experts.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");

        Shown.tap(experts.findViewById(R.id.tv_commint_number));

        assertEquals("13655555555,13666666666", Shown.last(backend, ADD).getString("addPhoneNum"));
    }

    @Test
    public void anExpertBelowTheTeamsOwnMembersCanBeChosen() throws Exception {
        StringBuilder members = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            members.append("{\"memberName\":\"In team ").append(i).append("\",\"memberProjectType\":1},");
        }
        backend.put("uappapi/reslib/getExpertMemberInfoByIdAndPageApi", "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":1,\"memberInfos\":["
                + members + "{\"memberName\":\"Wang\",\"memberPhoneNum\":\"13666666666\",\"memberProjectType\":0}]}}");
        TeamListActivity screen = openFromDetail();
        Shown.tap(screen.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        TeamMemberActivity groups = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) groups.findViewById(R.id.team_member_recyclerView), 1).findViewById(R.id.rl_item));
        SpecialistMemberActivity experts = Screens.next(groups);
        RecyclerView rows = experts.findViewById(R.id.team_member_recyclerView);
        Shown.row(rows, 0);

        View wang = Shown.row(rows, 40);
        assertEquals("Wang", Shown.text(wang, R.id.tv_name));
        assertTrue(wang.findViewById(R.id.iv_left_iamgeView).isEnabled());
    }

    @Test
    public void aGroupWithoutMembersBelowOthersOpensNothing() throws Exception {
        StringBuilder groupsJson = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            groupsJson.append("{\"expertId\":\"").append(i).append("\",\"expertName\":\"Team ").append(i)
                    .append("\",\"memberCount\":2,\"projectSelectedType\":\"0\"},");
        }
        backend.put("uappapi/reslib/getExpertNameAndMemberCountApi", "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":["
                + groupsJson + "{\"expertId\":\"99\",\"expertName\":\"Empty team\",\"memberCount\":0,\"projectSelectedType\":\"0\"}]}}");
        TeamListActivity screen = openFromDetail();
        Shown.tap(screen.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        TeamMemberActivity groups = Screens.next(screen);
        RecyclerView rows = groups.findViewById(R.id.team_member_recyclerView);
        Shown.row(rows, 0);

        View empty = Shown.row(rows, 40);
        assertEquals("Empty team", Shown.text(empty, R.id.tv_name));
        Shown.tap(empty.findViewById(R.id.rl_item));

        assertEquals(null, shadowOf(groups).getNextStartedActivity());
    }

    @Test
    public void addsAnExternalMember() throws Exception {
        TeamListActivity screen = openFromDetail();
        Shown.tap(screen.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photo));
        WbMemberActivity2 external = Screens.next(screen);
        ((EditText) external.findViewById(R.id.ed_kehu_name)).setText("Guest");
        ((EditText) external.findViewById(R.id.ed_phone)).setText("13922222222");
        ((EditText) external.findViewById(R.id.ed_email)).setText("guest@example.com");
        Shown.tap(external.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");

        Shown.tap(external.findViewById(R.id.tv_commint));

        Backend.until(external::isFinishing);
        JSONObject sent = Shown.last(backend, ADD_EXTERNAL);
        assertEquals("71", sent.getString("projectId"));
        assertEquals("13922222222", sent.getString("phoneNum"));
        assertEquals("guest@example.com", sent.getString("userEmail"));
    }

    @Test
    public void badEmailIsRefused() {
        TeamListActivity screen = openFromDetail();
        Shown.tap(screen.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photo));
        WbMemberActivity2 external = Screens.next(screen);
        ((EditText) external.findViewById(R.id.ed_kehu_name)).setText("Guest");
        ((EditText) external.findViewById(R.id.ed_phone)).setText("13922222222");
        ((EditText) external.findViewById(R.id.ed_email)).setText("guest");
        Shown.tap(external.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");

        Shown.tap(external.findViewById(R.id.tv_commint));

        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(ADD_EXTERNAL).isEmpty());
    }

    @Test
    public void aMemberWhoIsNotTheInitiatorCannotAdd() {
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT.replace("\"initiatorPhone\":\"13800000000\"", "\"initiatorPhone\":\"13900000000\""));
        TeamListActivity screen = openFromDetail();

        assertEquals(View.GONE, screen.findViewById(R.id.tv_right).getVisibility());
    }
}
