package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.view.activity.LsFeedBackActivity;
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

/** Feedback written from the settings and sent; its history; the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private static final String SEND = "uappapi/feedbApp/editFeedBackApi";
    private static final String HISTORY = "uapi/api/UAppApiService/feedbApp/qyFbkHistoryListApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "STAR_USER_ID", "1001");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
    }

    @Test
    public void feedbackIsSentAndItsHistoryShown() throws Exception {
        MySettingActivity settings = Screens.open(MySettingActivity.class);
        settings.findViewById(R.id.l_feed_back).performClick();
        FeedBackActivity feedback = Screens.next(settings);

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  The map is slow  ");
        assertEquals("19/200", ((TextView) feedback.findViewById(R.id.tv_count)).getText().toString());
        feedback.findViewById(R.id.tv_submit).performClick();
        Backend.until(feedback::isFinishing);

        JSONObject sent = new JSONObject(backend.received(SEND).get(0).body);
        assertEquals("The map is slow", sent.getString("fbkContent"));
        assertEquals("1001", sent.getString("userId"));
        assertEquals("13800000000", sent.getString("phone"));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        backend.put(HISTORY, "{\"re_code\":\"0\",\"re_value\":{\"fbkList\":[{\"fbkId\":\"1\",\"fbkContent\":\"The map is slow\","
                + "\"fbkTime\":\"2024-05-01\",\"recoveryContent\":\"Fixed in 2.1\",\"recoveryTime\":\"2024-05-03\"}]}}");
        FeedBackActivity again = Screens.open(FeedBackActivity.class);
        again.findViewById(R.id.tv_history).performClick();
        LsFeedBackActivity history = Screens.next(again);
        RecyclerView list = history.findViewById(R.id.zc_RecyclerView);
        Backend.until(() -> list.getChildCount() == 1);

        assertEquals("历史问题：The map is slow", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("历史回答：Fixed in 2.1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("1", new JSONObject(backend.received(HISTORY).get(0).body).getString("currentPage"));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedBackActivity feedback = Screens.open(FeedBackActivity.class);

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("   ");
        feedback.findViewById(R.id.tv_submit).performClick();

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received().isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void expiredLoginLeadsBackToLogin() {
        backend.put(SEND, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        FeedBackActivity feedback = Screens.open(FeedBackActivity.class);

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Hello");
        feedback.findViewById(R.id.tv_submit).performClick();
        Backend.until(() -> shadowOf(feedback).peekNextStartedActivity() != null);

        assertEquals(NewLoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesUtils.getSharePreStr(app, "ISLOGIN"));
    }

    @Test
    public void failedRequestKeepsTheTextAndTheScreen() {
        FeedBackActivity feedback = Screens.open(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Hello");

        Outage.during(() -> {
            feedback.findViewById(R.id.tv_submit).performClick();
            Backend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        });

        assertFalse(feedback.isFinishing());
        assertEquals("Hello", ((EditText) feedback.findViewById(R.id.et_feedback)).getText().toString());
    }
}
