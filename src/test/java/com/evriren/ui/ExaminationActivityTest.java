package com.evriren.ui;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Take an exam: the list, name and area, its introduction, answers, submit and the score. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationActivityTest {

    private static final String WAIT = "uapi/api/lorestoresservice/exam/getWaitExamListApi";
    private static final String ORGS = "uapi/api/lorestoresservice/exam/getOrgListApi";
    private static final String PAPER = "uapi/api/lorestoresservice/exam/getExamPaperApi";
    private static final String SUBMIT = "uapi/api/lorestoresservice/exam/submitExamPaperApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        backend = Backend.fresh();
        backend.put(WAIT, "{\"re_code\":\"0\",\"re_value\":{\"personName\":\"张三\",\"personProvince\":\"北京\",\"personCity\":\"北京\","
                + "\"examList\":[{\"id\":\"9\",\"examCode\":\"E100\",\"examName\":\"安全考试\",\"examDesc\":\"闭卷\",\"examState\":\"1\","
                + "\"examStateName\":\"开始考试\",\"examLast\":\"30\",\"examPageNum\":\"100\",\"examIsmulti\":\"否\",\"examIsopen\":\"是\","
                + "\"examStartEndFormat\":\"5月1日-5月2日\"}]}}");
        backend.put(ORGS, "{\"re_code\":\"0\",\"re_value\":{\"orgList\":[{\"name\":\"广东\",\"child\":[{\"name\":\"广州\",\"children\":[{\"name\":\"天河\"}]}]}]}}");
        backend.put(PAPER, "{\"re_code\":\"0\",\"re_value\":{\"examInfo\":{\"totalQuesNum\":2,\"pageCode\":\"P7\",\"examCode\":\"E100\"},"
                + "\"examQuesList\":[{\"quesId\":\"q1\",\"quesTitle\":\"一加一\",\"quesType\":\"0\","
                + "\"quesOption\":[{\"optionKey\":\"A\",\"listKey\":\"1\"},{\"optionKey\":\"B\",\"listKey\":\"2\"}]},"
                + "{\"quesId\":\"q2\",\"quesTitle\":\"说明安全\",\"quesType\":\"4\"}]}}");
        backend.put(SUBMIT, "{\"re_code\":\"0\",\"re_msg\":\"交卷成功，得分50\"}");
    }

    private static View row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /** From the list as the home screen's pending exam opens it, through name, area and the rules. */
    private StartExamActivity openPaper() {
        ExaminationActivity exams = Screens.open(ExaminationActivity.class);
        Backend.until(() -> backend.received(ORGS).size() == 1);
        View exam = row(exams.findViewById(R.id.swipe_target), 0);
        assertEquals("安全考试", ((TextView) exam.findViewById(R.id.tv_exam_title)).getText().toString());
        exam.findViewById(R.id.tv_click_exam).performClick();

        Dialog nameAndArea = ShadowDialog.getLatestDialog();
        assertEquals("张三", ((EditText) nameAndArea.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("北京北京", ((TextView) nameAndArea.findViewById(R.id.tv_area)).getText().toString());
        nameAndArea.findViewById(R.id.tv_ok).performClick();
        assertEquals(exams.getString(R.string.plz_choose_area), ShadowToast.getTextOfLatestToast());
        nameAndArea.findViewById(R.id.ll_choose_area).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("广东广州天河", ((TextView) nameAndArea.findViewById(R.id.tv_area)).getText().toString());
        nameAndArea.findViewById(R.id.tv_ok).performClick();

        ExamIntroductionActivity rules = Screens.next(exams);
        assertEquals("闭卷", ((TextView) rules.findViewById(R.id.tv_exam_introduction)).getText().toString());
        rules.findViewById(R.id.tv_begin_exam).performClick();
        return Screens.next(rules);
    }

    @Test
    public void answersAndSubmitsThePaperAndShowsTheScore() throws Exception {
        StartExamActivity paper = openPaper();
        Backend.until(() -> backend.received(PAPER).size() == 1);
        JSONObject asked = new JSONObject(backend.received(PAPER).get(0).body);
        assertEquals("E100", asked.getString("examCode"));
        assertEquals("张三", asked.getString("personName"));
        assertEquals("广东", asked.getString("personProvince"));
        assertEquals("广州", asked.getString("personCity"));

        RecyclerView questions = paper.findViewById(R.id.rv_exam_list);
        Backend.until(() -> "2".equals(((TextView) paper.findViewById(R.id.tv_total_num)).getText().toString()));
        assertEquals("1、一加一（单选）", ((TextView) row(questions, 0).findViewById(R.id.tv_question_title)).getText().toString());
        row(row(questions, 0).findViewById(R.id.rv_multi_choose), 1).findViewById(R.id.img_single_choose).performClick();
        ((EditText) row(questions, 1).findViewById(R.id.edt_answer)).setText("先看后做");
        assertEquals("2", ((TextView) paper.findViewById(R.id.tv_answer_num)).getText().toString());
        paper.findViewById(R.id.tv_submit_exam).performClick();

        Backend.until(() -> "交卷成功，得分50".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.received(SUBMIT).get(0).body);
        assertEquals("P7", sent.getString("pageCode"));
        JSONArray answers = sent.getJSONArray("examPersonContent");
        assertEquals(2, answers.length());
        assertTrue(answers.toString().contains("\"B\""));
        assertTrue(answers.toString().contains("先看后做"));
        assertEquals(ExaminationActivity.class.getName(), shadowOf(paper).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paper.isFinishing());
    }

    @Test
    public void answersFurtherDownALongPaperGoToTheirOwnQuestions() throws Exception {
        StringBuilder questions = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            questions.append(i > 1 ? "," : "").append("{\"quesId\":\"f" + i + "\",\"quesTitle\":\"填空" + i + "\",\"quesType\":\"2\"}");
        }
        backend.put(PAPER, "{\"re_code\":\"0\",\"re_value\":{\"examInfo\":{\"totalQuesNum\":20,\"pageCode\":\"P8\",\"examCode\":\"E100\"},"
                + "\"examQuesList\":[" + questions + "]}}");
        StartExamActivity paper = openPaper();
        RecyclerView list = paper.findViewById(R.id.rv_exam_list);
        Backend.until(() -> "20".equals(((TextView) paper.findViewById(R.id.tv_total_num)).getText().toString()));
        int shown = 0;
        while (list.findViewHolderForAdapterPosition(shown) != null) {
            ((EditText) row(list, shown).findViewById(R.id.edt_answer)).setText("答" + ++shown);
        }

        while (list.findViewHolderForAdapterPosition(19) == null) {
            list.scrollBy(0, 300);
        }
        EditText last = row(list, 19).findViewById(R.id.edt_answer);
        assertEquals("", last.getText().toString());
        last.setText("答20");
        assertEquals(String.valueOf(shown + 1), ((TextView) paper.findViewById(R.id.tv_answer_num)).getText().toString());
        paper.findViewById(R.id.tv_submit_exam).performClick();

        Backend.until(() -> backend.received(SUBMIT).size() == 1);
        String answers = new JSONObject(backend.received(SUBMIT).get(0).body).getJSONArray("examPersonContent").toString();
        assertTrue(answers, answers.contains("{\"quesId\":\"f1\",\"optionKey\":\"答1\"}"));
        assertTrue(answers, answers.contains("{\"quesId\":\"f20\",\"optionKey\":\"答20\"}"));
    }

    @Test
    public void aSecondOptionCheckedAfterScrollingBackKeepsTheFirst() throws Exception {
        StringBuilder questions = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            questions.append(i > 1 ? "," : "").append("{\"quesId\":\"m" + i + "\",\"quesTitle\":\"多选" + i + "\",\"quesType\":\"1\","
                    + "\"quesOption\":[{\"optionKey\":\"A\",\"listKey\":\"甲\"},{\"optionKey\":\"B\",\"listKey\":\"乙\"}]}");
        }
        backend.put(PAPER, "{\"re_code\":\"0\",\"re_value\":{\"examInfo\":{\"totalQuesNum\":20,\"pageCode\":\"P9\",\"examCode\":\"E100\"},"
                + "\"examQuesList\":[" + questions + "]}}");
        StartExamActivity paper = openPaper();
        RecyclerView list = paper.findViewById(R.id.rv_exam_list);
        Backend.until(() -> "20".equals(((TextView) paper.findViewById(R.id.tv_total_num)).getText().toString()));
        row(row(list, 0).findViewById(R.id.rv_multi_choose), 0).findViewById(R.id.cb_select).performClick();

        while (list.findViewHolderForAdapterPosition(19) == null) {
            list.scrollBy(0, 300);
        }
        while (list.findViewHolderForAdapterPosition(0) == null) {
            list.scrollBy(0, -300);
        }
        row(row(list, 0).findViewById(R.id.rv_multi_choose), 1).findViewById(R.id.cb_select).performClick();
        paper.findViewById(R.id.tv_submit_exam).performClick();

        Backend.until(() -> backend.received(SUBMIT).size() == 1);
        String answers = new JSONObject(backend.received(SUBMIT).get(0).body).getJSONArray("examPersonContent").toString();
        assertEquals("[{\"quesId\":\"m1\",\"optionKey\":\"A;B\"}]", answers);
    }

    @Test
    public void unansweredQuestionsAreLeftOutOfTheSubmission() throws Exception {
        StartExamActivity paper = openPaper();
        Backend.until(() -> "2".equals(((TextView) paper.findViewById(R.id.tv_total_num)).getText().toString()));
        row(row(paper.findViewById(R.id.rv_exam_list), 0).findViewById(R.id.rv_multi_choose), 0)
                .findViewById(R.id.img_single_choose).performClick();
        assertEquals("1", ((TextView) paper.findViewById(R.id.tv_answer_num)).getText().toString());

        paper.findViewById(R.id.tv_submit_exam).performClick();

        Backend.until(() -> backend.received(SUBMIT).size() == 1);
        JSONArray answers = new JSONObject(backend.received(SUBMIT).get(0).body).getJSONArray("examPersonContent");
        assertEquals(1, answers.length());
        assertTrue(answers.toString().contains("\"A\""));
    }

    @Test
    public void refusedSubmissionShowsTheMessageAndStays() {
        backend.put(SUBMIT, "{\"re_code\":\"1\",\"re_msg\":\"考试已结束\"}");
        StartExamActivity paper = openPaper();
        Backend.until(() -> "2".equals(((TextView) paper.findViewById(R.id.tv_total_num)).getText().toString()));

        paper.findViewById(R.id.tv_submit_exam).performClick();

        Backend.until(() -> "考试已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(paper).getNextStartedActivity());
    }

    @Test
    public void anExamCodeShowsTheListItReturnsOnce() throws Exception {
        ExaminationActivity exams = Screens.open(ExaminationActivity.class);
        RecyclerView list = exams.findViewById(R.id.swipe_target);
        row(list, 0);
        backend.put(WAIT, "{\"re_code\":\"0\",\"re_value\":{\"personName\":\"李四\",\"examList\":["
                + "{\"id\":\"9\",\"examCode\":\"E100\",\"examName\":\"安全考试\",\"examState\":\"1\"},"
                + "{\"id\":\"12\",\"examCode\":\"E200\",\"examName\":\"消防考试\",\"examState\":\"1\"}]}}");

        exams.findViewById(R.id.img_exam).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edt_exam_code)).setText("E200");
        code.findViewById(R.id.tv_ok).performClick();

        Backend.until(() -> backend.received(WAIT).size() == 2);
        assertEquals("E200", new JSONObject(backend.received(WAIT).get(1).body).getString("examCode"));
        assertEquals("消防考试", ((TextView) row(list, 1).findViewById(R.id.tv_exam_title)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void areaRowWithoutTheAreaListShowsAMessage() {
        backend.put(ORGS, "{\"re_code\":\"1\",\"re_msg\":\"地区获取失败\"}");
        ExaminationActivity exams = Screens.open(ExaminationActivity.class);
        Backend.until(() -> backend.received(ORGS).size() == 1);
        row(exams.findViewById(R.id.swipe_target), 0).findViewById(R.id.tv_click_exam).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.ll_choose_area).performClick();
        assertEquals(exams.getString(R.string.get_area_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionOnTheListGoesBackToLogin() {
        backend.put(WAIT, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        backend.put("uapi/api/lorestoresservice/exam/getHistoryExamApi", "{\"re_code\":\"0\",\"re_value\":{\"retList\":[]}}");

        ExaminationActivity exams = Screens.open(ExaminationActivity.class);

        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(exams).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(exams, "ISLOGIN"));
    }

    @Test
    public void submitAfterARefusedPaperSendsNothing() throws Exception {
        backend.put(PAPER, "{\"re_code\":\"1\",\"re_msg\":\"试卷不存在\"}");
        StartExamActivity paper = openPaper();
        Backend.until(() -> "试卷不存在".equals(ShadowToast.getTextOfLatestToast()));

        paper.findViewById(R.id.tv_submit_exam).performClick();

        Thread.sleep(300);
        assertTrue(backend.received(SUBMIT).isEmpty());
        assertEquals(null, shadowOf(paper).getNextStartedActivity());
    }
}
