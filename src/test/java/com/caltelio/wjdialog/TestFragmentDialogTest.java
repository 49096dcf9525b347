package com.caltelio.wjdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.MySettingActivity;
import com.evriren.ui.base.MainFragmentActivity;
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

/** The questionnaire, asked for from the settings and answered, or shown at start and skipped. */
@RunWith(RobolectricTestRunner.class)
public class TestFragmentDialogTest {

    private static final String PAPER = "uapi/api/UAppApiService/paper/getPaperInfo";
    private static final String SUBMIT = "uapi/api/UAppApiService/paper/submitPaper";
    private static final String SKIP = "uapi/api/UAppApiService/paper/skipPaperApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "STAR_USER_ID", "1001");
        backend = Backend.fresh();
        backend.put(PAPER, "{\"re_code\":\"0\",\"re_value\":{\"paperId\":\"P7\",\"paperTitle\":\"Survey\",\"questionList\":["
                + "{\"questionId\":\"Q1\",\"topicId\":\"2\",\"questionTitle\":\"What should we improve?\",\"isAnswer\":\"0\",\"scontentList\":[]}]}}");
        backend.put(SUBMIT, "{\"re_code\":\"0\",\"re_msg\":\"感谢参与\"}");
    }

    @Test
    public void questionnaireFromTheSettingsIsAnsweredAndSubmitted() throws Exception {
        MySettingActivity settings = Screens.open(MySettingActivity.class);
        settings.findViewById(R.id.l_questionnaire_investigation).performClick();
        TestFragmentDialog dialog = dialog(settings);
        assertEquals("1", new JSONObject(backend.received(PAPER).get(0).body).getString("manualType"));

        ((EditText) dialog.getDialog().findViewById(R.id.et_answer)).setText("Faster search");
        dialog.getDialog().findViewById(R.id.tv_commint).performClick();
        Backend.until(() -> "感谢参与".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject sent = new JSONObject(backend.received(SUBMIT).get(0).body);
        assertEquals("P7", sent.getString("paperId"));
        assertEquals("1001", sent.getString("userId"));
        JSONObject answer = new JSONArray(sent.getString("answerList")).getJSONObject(0);
        assertEquals("Q1", answer.getString("questionId"));
        assertEquals("Faster search", answer.getString("ramake"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("TestFragmentDialog"));
    }

    @Test
    public void questionnaireShownAtStartIsSkippedByClosingIt() throws Exception {
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        TestFragmentDialog dialog = dialog(main);
        assertTrue(new JSONObject(backend.received(PAPER).get(0).body).isNull("manualType"));

        dialog.getDialog().findViewById(R.id.iv_close).performClick();
        Backend.until(() -> !backend.received(SKIP).isEmpty());

        JSONObject sent = new JSONObject(backend.received(SKIP).get(0).body);
        assertEquals("P7", sent.getString("paperId"));
        assertEquals("1001", sent.getString("userId"));
        assertTrue(backend.received(SUBMIT).isEmpty());
    }

    @Test
    public void noQuestionnaireIsSaidSo() {
        backend.put(PAPER, "{\"re_code\":\"0\",\"re_value\":{\"paperId\":\"\",\"questionList\":[]}}");
        MySettingActivity settings = Screens.open(MySettingActivity.class);

        settings.findViewById(R.id.l_questionnaire_investigation).performClick();

        Backend.until(() -> settings.getString(R.string.no_wj_at_present).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static TestFragmentDialog dialog(FragmentActivity activity) {
        Backend.until(() -> activity.getSupportFragmentManager().findFragmentByTag("TestFragmentDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (TestFragmentDialog) activity.getSupportFragmentManager().findFragmentByTag("TestFragmentDialog");
    }
}
