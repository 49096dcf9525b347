package com.caltelio.repository;

import static testsupport.Screens.withText;
import static com.caltelio.repository.RepositoryFragmentTest.holder;
import static com.caltelio.repository.RepositoryFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.assertReachable;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Questions and answers from the 提问 channel: asking, my questions, answers, likes, collections and drafts. */
@RunWith(RobolectricTestRunner.class)
public class FragmentQuizTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        backend.put(RepositoryFragmentTest.CHANNELS, "{\"re_code\":\"0\",\"re_value\":{\"listPd\":[{\"titleName\":\"推荐\",\"id\":\"101\"},"
                + "{\"titleName\":\"提问\",\"id\":\"104\"}]}}");
    }

    /** The 提问 page of the knowledge tab. */
    private static MainFragmentActivity openQuiz() {
        MainFragmentActivity main = RepositoryFragmentTest.openTab();
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment quiz = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue(quiz instanceof FragmentQuiz);
        Backend.until(() -> quiz.getView() != null);
        return main;
    }

    private static <T extends Activity> T openFrom(FragmentActivity main, int pageControl) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment quiz = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        tap(quiz.getView().findViewById(pageControl));
        return Screens.next(main);
    }

    /** The list of the pager's page on show. */
    private static RecyclerView page(FragmentActivity screen) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.myQuzi_recyclerView);
    }

    @Test
    public void questionIsWrittenWithTagsAndOpensTheAskDialog() {
        MainFragmentActivity main = openQuiz();
        MyQuizActivity mine = openFrom(main, R.id.ll_tw);
        assertTrue(((RecyclerView) mine.findViewById(R.id.myQuzi_recyclerView)).getAdapter().getItemCount() > 0);
        tap(mine.findViewById(R.id.ll_go_hd));
        AskQuestionActivity ask = Screens.next(mine);

        ((EditText) ask.findViewById(R.id.et_feedbackText)).setText("物联网卡如何销户？");
        assertEquals("9", ((TextView) ask.findViewById(R.id.tv_small)).getText().toString());
        EditText tag = ask.findViewById(R.id.et_bq);
        tag.setText("李");
        tag.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup offered = ask.findViewById(R.id.label_layout_nomal);
        assertTrue(offered.getChildCount() > 0);
        tap(offered.getChildAt(0));
        assertEquals(1, ((ViewGroup) ask.findViewById(R.id.label_layout)).getChildCount());
        tap(ask.findViewById(R.id.tv_right_text));

        boolean dialogShown = false;
        for (Fragment f : ask.getSupportFragmentManager().getFragments()) {
            dialogShown |= f.getClass().getSimpleName().equals("QuestionFragmentDialog");
        }
        assertTrue(dialogShown);
    }

    /** On a phone the question's pictures and the first rows of its answers and of the drafts show. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void answersDraftsAndAQuestionsDetail() {
        MainFragmentActivity main = openQuiz();
        MyHdActivity answers = openFrom(main, R.id.ll_hd);

        RecyclerView list = answers.findViewById(R.id.myQuzi_recyclerView);
        tap(holder(list, 0).itemView.findViewById(R.id.ll_item));
        MyHd_Details_Activity answer = Screens.next(answers);
        tap(answer.findViewById(R.id.ll_look_all));
        MyQuizDetailsActivity2 question = Screens.next(answer);
        assertNotNull(withText(question.findViewById(R.id.magic_indicator), "最新"));
        assertReachable(holder(question.findViewById(R.id.imageRecyclerView), 0).itemView);
        assertReachable(holder(page(question), 0).itemView);

        tap(answers.findViewById(R.id.tv_right));
        MyDraftActivity drafts = Screens.next(answers);
        assertEquals(2, ((ViewPager) drafts.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertReachable(holder(page(drafts), 0).itemView);
        tap(answers.findViewById(R.id.ll_go_hd));
        assertNotNull(Screens.<MyAnswerActivity>next(answers));
    }

    @Test
    public void likesAndCollectionsAreListed() {
        MainFragmentActivity main = openQuiz();

        MyScActivity collected = openFrom(main, R.id.ll_sc);
        assertTrue(((RecyclerView) collected.findViewById(R.id.myQuzi_recyclerView)).getAdapter().getItemCount() > 0);
        MyDzActivity liked = openFrom(main, R.id.ll_dz);
        assertTrue(((RecyclerView) liked.findViewById(R.id.myQuzi_recyclerView)).getAdapter().getItemCount() > 0);
    }
}
