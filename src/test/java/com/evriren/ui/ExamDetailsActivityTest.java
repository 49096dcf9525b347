package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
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
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** Past exams, one exam's result and its mistakes. */
@RunWith(RobolectricTestRunner.class)
public class ExamDetailsActivityTest {

    private static final String HISTORY = "uapi/api/lorestoresservice/exam/getHistoryExamApi";
    private static final String DETAIL = "uapi/api/lorestoresservice/exam/getHistoryExamDetailApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        backend = Backend.fresh();
        backend.put(HISTORY, "{\"re_code\":\"0\",\"re_value\":{\"retList\":[{\"personPageId\":\"pp3\",\"examName\":\"安全考试\","
                + "\"examStateName\":\"已阅卷\",\"personStartEndForamt\":\"20分钟\"}]}}");
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{"
                + "\"examPersonInfo\":{\"personName\":\"张三\",\"pageScore\":\"50\",\"pageScoreUser\":\"李老师\"},"
                + "\"examInfo\":{\"examName\":\"安全考试\",\"examCode\":\"E100\",\"pageCode\":\"P7\"},"
                + "\"examAnswerList\":[{\"quesId\":\"q1\",\"quesTitle\":\"一加一\",\"quesType\":\"0\",\"quesAnswer\":\"B\","
                + "\"quesPersonAnswer\":\"A\",\"quesAnswerDesc\":\"等于二\",\"quesOption\":[{\"optionKey\":\"A\",\"listKey\":\"1\",\"selected\":\"1\"},"
                + "{\"optionKey\":\"B\",\"listKey\":\"2\",\"selected\":\"0\"}]}]}}");
    }

    private static View row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pastExamShowsItsScoreAndMistakes() throws Exception {
        ExaminationActivity exams = Screens.open(ExaminationActivity.class);
        ((ViewPager) exams.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView history = ((View) exams.findViewById(R.id.edt_custom_name).getParent())
                .findViewById(R.id.swipe_target);
        View past = row(history, 0);
        assertEquals("安全考试", text(past, R.id.tv_exam_title));
        past.performClick();

        ExamDetailsActivity detail = Screens.next(exams);
        Backend.until(() -> "50".equals(text(detail.getWindow().getDecorView(), R.id.tv_examineee_scores)));
        assertEquals("pp3", new JSONObject(backend.received(DETAIL).get(0).body).getString("personPageId"));
        assertEquals("张三", text(detail.getWindow().getDecorView(), R.id.tv_examineee_name));
        detail.findViewById(R.id.tv_mistake_analysis).performClick();

        ExamErrorAnyslicsActivity mistakes = Screens.next(detail);
        View mistake = row(mistakes.findViewById(R.id.rv_list), 0);
        assertEquals("1、一加一", text(mistake, R.id.tv_question_title));
        assertEquals("A", text(mistake, R.id.tv_your_answer));
        assertEquals("B", text(mistake, R.id.tv_right_answer));
        assertEquals("等于二", text(mistake, R.id.tv_answer_anyslics));
    }

    @Test
    public void aNameTypedWithoutEnterLeavesTheNextPageToTheListShown() throws Exception {
        ExaminationActivity exams = Screens.open(ExaminationActivity.class);
        ((ViewPager) exams.findViewById(R.id.viewpager)).setCurrentItem(1);
        EditText search = exams.findViewById(R.id.edt_custom_name);
        RecyclerView history = ((View) search.getParent()).findViewById(R.id.swipe_target);
        row(history, 0);
        search.setText("消防");

        Input.dragUp((View) history.getParent());
        Backend.until(() -> backend.received(HISTORY).size() == 2);
        JSONObject next = new JSONObject(backend.received(HISTORY).get(1).body);
        assertEquals("", next.getString("examName"));
        assertEquals("2", next.getString("pageNo"));
    }

    @Test
    public void historySearchSendsTheTypedNameAndShowsOnlyWhatItFinds() throws Exception {
        ExaminationActivity exams = Screens.open(ExaminationActivity.class);
        EditText search = exams.findViewById(R.id.edt_custom_name);
        RecyclerView history = ((View) search.getParent()).findViewById(R.id.swipe_target);
        row(history, 0);
        backend.put(HISTORY, "{\"re_code\":\"0\",\"re_value\":{\"retList\":[]}}");

        search.setText("消防");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        Backend.until(() -> backend.received(HISTORY).size() == 2);
        assertEquals("消防", new JSONObject(backend.received(HISTORY).get(1).body).getString("examName"));
        assertEquals("1", new JSONObject(backend.received(HISTORY).get(1).body).getString("pageNo"));
        Backend.until(() -> history.findViewHolderForAdapterPosition(0) == null);
    }

    @Test
    public void refusedDetailShowsTheMessageAndExpiredSessionGoesToLogin() {
        backend.put(DETAIL, "{\"re_code\":\"2\",\"re_msg\":\"试卷未阅\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailsActivity.class);
        intent.putExtra("personPageId", "pp3");
        Screens.open(intent);
        Backend.until(() -> "试卷未阅".equals(ShadowToast.getTextOfLatestToast()));

        backend.put(DETAIL, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        ExamDetailsActivity again = Screens.open(intent);
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mistakesTappedAfterTheDetailFailedCloseInsteadOfCrashing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailsActivity.class);
        intent.putExtra("personPageId", "pp3");
        ExamDetailsActivity[] detail = new ExamDetailsActivity[1];
        Outage.during(() -> {
            detail[0] = Screens.open(intent);
            Backend.until(() -> true);
        });

        detail[0].findViewById(R.id.tv_mistake_analysis).performClick();

        ExamErrorAnyslicsActivity mistakes = Screens.next(detail[0]);
        assertTrue(mistakes.isFinishing());
    }
}
