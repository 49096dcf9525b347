package com.caltelio.view.activity;

import static testsupport.Screens.assertReachable;
import static testsupport.Screens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelio.utils.DataAndTitlUtils;
import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** The supported projects by tab, the drawer's filters, a score and a like. */
@RunWith(RobolectricTestRunner.class)
public class ProjectBraceActivityTest {

    static final String LIST = "uappapi/project/getProjectInfoByTypeApi";
    private static final String MILESTONES = "uappapi/project/getMilestoneListApi";
    private static final String CITIES = "uapi/api/UappFirstLineSupport/project/getProvinceCityInfo";
    private static final String SCENES = "uappapi/project/getSceneTypeListApi";
    private static final String SCORE = "uapi/api/UappFirstLineSupport/project/getProjectScore";
    private static final String LIKE = "uappapi/project/projectLikeApi";

    static final String TWO_PROJECTS = "{\"re_code\":\"0\",\"re_value\":{\"maxCount\":2,\"maxPage\":1,\"projectInfoList\":["
            + "{\"projectId\":\"71\",\"projectName\":\"Smart park\",\"City\":\"Chengdu\",\"Scene\":\"Park\",\"createTime\":\"2024-05-01\","
            + "\"totalScore\":\"88\",\"projectTypeName\":\"Key\",\"initUserPhone\":\"13800000000\",\"sponsorName\":\"Li\","
            + "\"likeInfo\":{\"isLike\":0,\"likeCount\":1,\"likeList\":[{\"userName\":\"Wang\",\"phone\":\"139\"}]}},"
            + "{\"projectId\":\"72\",\"projectName\":\"Water meters\",\"City\":\"Mianyang\",\"Scene\":\"Utility\",\"createTime\":\"2024-05-02\","
            + "\"totalScore\":\"75\",\"initUserPhone\":\"13900000000\",\"likeInfo\":{\"isLike\":1,\"likeCount\":0,\"likeList\":[]}}]}}";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
        backend.put(LIST, TWO_PROJECTS);
        backend.put(MILESTONES, "{\"re_code\":\"0\",\"re_value\":{\"milestoneList\":["
                + "{\"milestoneType\":\"1\",\"milestoneName\":\"Signed\"},{\"milestoneType\":\"2\",\"milestoneName\":\"Delivered\"}]}}");
        backend.put(CITIES, "{\"re_code\":\"0\",\"re_value\":{\"cityTypeList\":[{\"cityValue\":\"Sichuan\",\"cityChildren\":[\"Chengdu\",\"Mianyang\"]}]}}");
        backend.put(SCENES, "{\"re_code\":\"0\",\"re_value\":{\"sceneTypeList\":[{\"sceneValue\":\"Industry\",\"sceneChildren\":[\"Park\"]}]}}");
    }

    /** As the home and mine tabs open it: a plain intent. */
    private ProjectBraceActivity open() {
        return Screens.open(new Intent(app, ProjectBraceActivity.class));
    }

    private static RecyclerView list(ProjectBraceActivity screen, int tab) {
        return screen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.pool_recyclerView);
    }

    private JSONObject lastList(String showType) {
        List<BackendServer.Received> all = backend.received(LIST);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (showType.equals(Shown.json(all.get(i)).optString("showType"))) {
                return Shown.json(all.get(i));
            }
        }
        throw new AssertionError("no list request of tab " + showType);
    }

    /** On a phone the drawer scrolls to the city, the milestones and its confirm. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void listsEachTabAndFiltersByTheDrawer() throws Exception {
        ProjectBraceActivity screen = open();

        View row = Shown.row(list(screen, 0), 1);
        assertEquals("Water meters", Shown.text(row, R.id.tv_title));
        assertEquals("所属城市：Mianyang", Shown.text(row, R.id.tv_city));
        assertEquals("75", Shown.text(row, R.id.tv_fs));
        Backend.until(() -> backend.received(LIST).size() == 3);
        assertEquals("13800000000", lastList("3").optString("phoneNum"));
        Backend.until(() -> "共检索出:2个项目".equals(ShadowToast.getTextOfLatestToast()));

        Shown.tap(screen.findViewById(R.id.ll_screen));
        ((EditText) screen.findViewById(R.id.ed_title)).setText("park");
        RecyclerView milestones = screen.findViewById(R.id.titleRecyclerView);
        DrawerLayout drawers = screen.findViewById(R.id.drawer_layout);
        Backend.until(() -> {
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.END) && milestones.findViewHolderForAdapterPosition(1) != null;
        });
        assertReachable(screen.findViewById(R.id.tv_city));
        assertReachable(milestones.findViewHolderForAdapterPosition(1).itemView);
        assertReachable(screen.findViewById(R.id.tv_succes));
        Shown.tap(Shown.row(milestones, 1).findViewById(R.id.tv_dialog_title));
        Shown.tap(screen.findViewById(R.id.rl_city));
        Shown.tapInDialog("确定");
        View drawer = (View) screen.findViewById(R.id.tv_succes).getParent();
        assertEquals("Sichuan-全部", ((TextView) drawer.findViewById(R.id.tv_city)).getText().toString());
        Shown.tap(screen.findViewById(R.id.ll_cj));
        Shown.tapInDialog("确定");
        Shown.tap(screen.findViewById(R.id.rl_start_time));
        Dialog dates = Shown.dialog();
        Shown.tap(dates.findViewById(R.id.tv_one));
        Shown.tap(dates.findViewById(R.id.tv_finish));
        int before = backend.received(LIST).size();
        Shown.tap(screen.findViewById(R.id.tv_succes));

        Backend.until(() -> backend.received(LIST).size() == before + 3);
        JSONObject sent = lastList("2");
        assertEquals("park", sent.optString("projectName"));
        assertEquals("Delivered", sent.optString("milestoneName"));
        assertEquals("Sichuan-全部", sent.optString("cityInfo"));
        assertEquals("Industry-Park", sent.optString("sceneType"));
        assertEquals(DataAndTitlUtils.getPastDate(7), sent.optString("createTime"));
        assertEquals(DataAndTitlUtils.getToDay(), sent.optString("endTime"));
        assertEquals("1", sent.optString("pageNo"));
    }

    @Test
    public void filtersByInitiatorsPickedFromATeamUntilReset() throws Exception {
        backend.put("uappapi/reslib/getExpertNameAndMemberCountApi", "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":["
                + "{\"expertId\":\"5\",\"expertName\":\"IoT team\",\"memberCount\":2}]}}");
        backend.put("uappapi/reslib/getExpertMemberInfoByIdAndPageApi", "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":1,\"memberInfos\":["
                + "{\"memberName\":\"Qian\",\"memberPhoneNum\":\"13844444444\"},{\"memberName\":\"Sun\",\"memberPhoneNum\":\"13855555555\"}]}}");
        org.robolectric.android.controller.ActivityController<ProjectBraceActivity> controller =
                org.robolectric.Robolectric.buildActivity(ProjectBraceActivity.class, new Intent(app, ProjectBraceActivity.class)).setup();
        ProjectBraceActivity screen = controller.get();
        Shown.tap(screen.findViewById(R.id.ll_screen));
        Shown.tap(screen.findViewById(R.id.rl_fqr_name));
        FqrActivity teams = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) teams.findViewById(R.id.team_member_recyclerView), 0).findViewById(R.id.rl_item));
        FqrListActivity people = Screens.next(teams);
        RecyclerView members = people.findViewById(R.id.team_member_recyclerView);
        Shown.tap(Shown.row(members, 0).findViewById(R.id.iv_left_iamgeView));
        Shown.tap(Shown.row(members, 1).findViewById(R.id.iv_left_iamgeView));
        Shown.tap(people.findViewById(R.id.tv_commint_number));
        assertTrue(people.isFinishing() && teams.isFinishing());
        controller.pause().resume();
        assertEquals("Qian,Sun", ((TextView) screen.findViewById(R.id.tv_fqr_name)).getText().toString());
        int before = backend.received(LIST).size();

        Shown.tap(screen.findViewById(R.id.tv_succes));

        Backend.until(() -> backend.received(LIST).size() == before + 3);
        assertEquals("Qian,Sun", lastList("1").optString("sponsorName"));

        Shown.tap(screen.findViewById(R.id.ll_screen));
        Shown.tap(screen.findViewById(R.id.tv_cancel));
        Shown.tap(screen.findViewById(R.id.tv_succes));
        Backend.until(() -> backend.received(LIST).size() == before + 6);
        assertEquals("", lastList("1").optString("sponsorName"));
    }

    /** Reset, with the milestones refused, also drops the quick range that the date picker held. */
    @Test
    public void resetWithoutMilestonesAlsoDropsTheQuickRange() {
        backend.put(MILESTONES, "{\"re_code\":\"1\",\"re_msg\":\"No milestones\"}");
        ProjectBraceActivity screen = open();
        Shown.tap(screen.findViewById(R.id.ll_screen));
        TextView range = ((View) screen.findViewById(R.id.tv_succes).getParent()).findViewById(R.id.tv_start_time);
        Shown.tap(screen.findViewById(R.id.rl_start_time));
        Dialog dates = Shown.dialog();
        Shown.tap(dates.findViewById(R.id.tv_one));
        Shown.tap(dates.findViewById(R.id.tv_finish));
        assertEquals(DataAndTitlUtils.getPastDate(7) + "至" + DataAndTitlUtils.getToDay(), range.getText().toString());

        Shown.tap(screen.findViewById(R.id.tv_cancel));
        assertEquals("请选择", range.getText().toString());
        Shown.tap(screen.findViewById(R.id.rl_start_time));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_finish));

        assertEquals("请选择", range.getText().toString());
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
    }

    /** Opening the filter puts the caret at the end of its title from the main thread, which owns the field. */
    @Test
    public void theFilterMovesTheCaretOnTheMainThread() {
        ProjectBraceActivity screen = open();
        EditText title = screen.findViewById(R.id.ed_title);
        title.setText("park");
        Shown.tap(screen.findViewById(R.id.ll_screen));
        List<Thread> movers = new CopyOnWriteArrayList<>();
        title.getText().setSpan(new SpanWatcher() {
            @Override
            public void onSpanAdded(Spannable text, Object what, int start, int end) {
            }

            @Override
            public void onSpanRemoved(Spannable text, Object what, int start, int end) {
            }

            @Override
            public void onSpanChanged(Spannable text, Object what, int oldStart, int oldEnd, int start, int end) {
                if (what == Selection.SELECTION_END) {
                    movers.add(Thread.currentThread());
                }
            }
        }, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        Backend.until(() -> !movers.isEmpty());

        assertSame(Looper.getMainLooper().getThread(), movers.get(0));
        assertEquals(4, title.getSelectionEnd());
    }

    @Test
    public void showsTheScoreAndSendsALike() {
        backend.put(SCORE, "{\"re_code\":\"0\",\"re_value\":{\"totalScore\":\"88\",\"totalDetails\":\"Scale 40, value 48\"}}");
        ProjectBraceActivity screen = open();
        View row = Shown.row(list(screen, 0), 0);

        Shown.tap(row.findViewById(R.id.ll_pf));
        Dialog score = Shown.dialog();
        Backend.until(() -> "共计88分".equals(((TextView) score.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("Scale 40, value 48", ((TextView) score.findViewById(R.id.tv_zc_details)).getText().toString());
        assertEquals("71", Shown.last(backend, SCORE).optString("projectId"));

        Shown.tap(row.findViewById(R.id.good));
        Backend.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("71", Shown.last(backend, LIKE).optString("projectId"));
        assertEquals("13800000000", Shown.last(backend, LIKE).optString("currentPhone"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLikeAfterTheSecondPageGoesToTheRowsOwnProject() {
        backend.put(LIST, TWO_PROJECTS.replace("\"maxPage\":1", "\"maxPage\":2"));
        ProjectBraceActivity screen = open();
        RecyclerView rows = list(screen, 0);
        Shown.row(rows, 1);
        Backend.until(() -> backend.received(LIST).size() == 3);
        backend.put(LIST, TWO_PROJECTS.replace("\"7", "\"8"));
        View pull = (View) rows.getParent();
        assertTrue("the list takes the screen below the tabs", pull.getHeight() > 300);
        List<int[]> inserted = Shown.insertions(rows);
        Input.dragUp(pull);
        Backend.until(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(1, inserted.size());
        assertArrayEquals(new int[] {2, 2}, inserted.get(0));

        Shown.tap(Shown.row(rows, 0).findViewById(R.id.good));
        Backend.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("71", Shown.last(backend, LIKE).optString("projectId"));
    }

    @Test
    public void openedFromTheMineTabItsRowAndLaunchOpenTheirScreens() {
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        Shown.tap(main.findViewById(R.id.hmv_mine));
        Shown.tap(main.findViewById(R.id.ll_my_project));
        ProjectBraceActivity screen = Screens.next(main);
        Shown.tap(Shown.row(list(screen, 0), 0).findViewById(R.id.ll_item));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("71", detail.getStringExtra("projectId"));

        Shown.tap(screen.findViewById(R.id.tv_right));
        assertEquals(LauchProjectActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestShowsReloadWhichListsAgain() {
        ProjectBraceActivity[] screen = new ProjectBraceActivity[1];
        Outage.during(() -> {
            screen[0] = open();
            LoadDataLayout state = screen[0].getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.LoadDataLayout);
            Backend.until(() -> state.getStatus() == 14);
        });
        LoadDataLayout state = screen[0].getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.LoadDataLayout);

        Shown.tap(withText(state, "重新加载"));

        assertEquals("Smart park", Shown.text(Shown.row(list(screen[0], 0), 0), R.id.tv_title));
        assertEquals(11, state.getStatus());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(LIST, "{\"re_code\":\"-3\",\"re_msg\":\"登录已过期\"}");
        ProjectBraceActivity screen = open();

        Backend.until(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && NewLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCodeShowsTheServerMessage() {
        backend.put(LIST, "{\"re_code\":\"2\",\"re_msg\":\"查询失败\"}");
        open();

        Backend.until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLikeAnsweredAfterItsRowScrolledAwayIsStillTaken() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"projectId\":\"").append(80 + i).append("\",\"projectName\":\"Project ")
                    .append(i).append("\",\"createTime\":\"2024-05-01\",\"likeInfo\":{\"isLike\":0,\"likeCount\":0,\"likeList\":[]}}");
        }
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxCount\":30,\"maxPage\":1,\"projectInfoList\":[" + rows + "]}}");
        ProjectBraceActivity screen = open();
        RecyclerView list = list(screen, 0);
        Shown.row(list, 0).findViewById(R.id.good).performClick();

        list.scrollToPosition(29);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);

        Backend.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("80", Shown.last(backend, LIKE).optString("projectId"));
    }
}
