package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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
import testsupport.Outage;
import testsupport.Screens;

/** A supporter's feedback on a project, about a chosen support item, then listed on the project. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private static final String SUPPORTS = "uappapi/project/getSupportListByFeedbackApi";
    private static final String FEEDBACK = "uappapi/project/feedbackProjectApi";
    private static final String FEEDBACKS = "uappapi/project/getFeedbackListByProjectIdApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT);
        backend.put(SUPPORTS, "{\"re_code\":\"0\",\"re_value\":{\"supportList\":["
                + "{\"supportId\":\"31\",\"supportTitle\":\"Survey\",\"supportExpert\":\"IoT team\",\"createTime\":\"2024-05-02\"},"
                + "{\"supportId\":\"32\",\"supportTitle\":\"Design\",\"supportExpert\":\"Cloud team\",\"createTime\":\"2024-05-03\"}]}}");
    }

    /** From the project's detail, its feedback tab shown, as its 反馈 button opens it. */
    private FeedBackActivity openFromDetail() {
        ProjectDetailsActivity detail = ProjectDetailsActivityTest.open(app);
        Shown.tap(detail.findViewById(R.id.rl_tab_fk));
        Shown.tap(detail.findViewById(R.id.ll_fk));
        return Screens.next(detail);
    }

    /** Picks the support of the given row, or with -1 confirms the choice the picker shows. */
    private void pickSupport(FeedBackActivity screen, int row) {
        Shown.tap(screen.findViewById(R.id.rl_zcx));
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        SupportProjectActivity support = Screens.next(screen);
        assertEquals("71", asked.getStringExtra("projectId"));
        RecyclerView supports = support.findViewById(R.id.wride_recyclerView);
        Backend.until(() -> supports.getAdapter() != null);
        if (row >= 0) {
            Shown.tap(Shown.row(supports, row).findViewById(R.id.iv_left_iamgeView));
        }
        Shown.tap(support.findViewById(R.id.tv_right_text));
        assertTrue(support.isFinishing());
        shadowOf(screen).receiveResult(asked, shadowOf(support).getResultCode(), shadowOf(support).getResultIntent());
    }

    /** The support is picked, then the picker is opened again and confirmed as it shows the choice. */
    @Test
    public void sendsFeedbackOnTheChosenSupport() throws Exception {
        FeedBackActivity screen = openFromDetail();
        pickSupport(screen, 1);
        pickSupport(screen, -1);
        assertEquals("Cloud team", ((TextView) screen.findViewById(R.id.tv_supportExpert)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_feedbackText)).setText("Plan delivered");
        int listed = backend.received(FEEDBACKS).size();

        Shown.tap(screen.findViewById(R.id.tv_right_text));

        Backend.until(screen::isFinishing);
        JSONObject sent = Shown.last(backend, FEEDBACK);
        assertEquals("Plan delivered", sent.getString("feedbackText"));
        assertEquals("32", sent.getString("supportId"));
        assertEquals("71", sent.getString("projectId"));
        assertEquals("13800000000", sent.getString("currentPhone"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Backend.until(() -> backend.received(FEEDBACKS).size() > listed);
    }

    @Test
    public void emptyTextOrNoSupportIsRefused() {
        FeedBackActivity screen = openFromDetail();

        Shown.tap(screen.findViewById(R.id.tv_right_text));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_feedbackText)).setText("Plan delivered");
        Shown.tap(screen.findViewById(R.id.tv_right_text));
        assertEquals("请选择支撑项", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(FEEDBACK).isEmpty());
    }

    @Test
    public void refusedFeedbackShowsTheMessage() {
        backend.put(FEEDBACK, "{\"re_code\":\"1\",\"re_msg\":\"项目已结束\"}");
        FeedBackActivity screen = openFromDetail();
        pickSupport(screen, 1);
        ((EditText) screen.findViewById(R.id.et_feedbackText)).setText("Plan delivered");

        Shown.tap(screen.findViewById(R.id.tv_right_text));

        Backend.until(() -> "项目已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void feedbackThatCannotBeSentIsTold() {
        FeedBackActivity screen = openFromDetail();
        pickSupport(screen, 1);
        ((EditText) screen.findViewById(R.id.et_feedbackText)).setText("Plan delivered");
        int toasts = ShadowToast.shownToastCount();

        Outage.during(() -> {
            Shown.tap(screen.findViewById(R.id.tv_right_text));
            Backend.until(() -> true);
        });

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(!screen.isFinishing());
    }
}
