package com.caltelio.view.activity;

import static testsupport.Screens.assertReachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.fragment.Dz_Fragment;
import com.caltelio.view.fragment.Fk_Fragment;
import com.caltelio.view.fragment.Fx_Fragment;
import com.caltelio.view.fragment.Pl_Fragment;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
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
import testsupport.Screens;

/** A project's detail with like, follow, score and comment, and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsActivityTest {

    public static final String DETAILS = "uappapi/project/getProjectDetailsApi";
    private static final String LIKE = "uappapi/project/projectLikeApi";
    private static final String FOLLOW = "uappapi/project/followProjectInfoApi";
    private static final String SCORE = "uapi/api/UappFirstLineSupport/project/getProjectScore";
    private static final String COMMENT = "uappapi/project/commentProjectApi";
    private static final String COMMENTS = "uappapi/project/getProjectCommentListApi";
    private static final String FEEDBACKS = "uappapi/project/getFeedbackListByProjectIdApi";
    private static final String LIKES = "uappapi/project/getLikeListApi";
    private static final String SHARES = "uappapi/project/getShareMemberListApi";

    /** A project of the signed-in user (13800000000), who is its initiator and a member. */
    public static final String PROJECT = "{\"re_code\":\"0\",\"re_value\":{\"projectName\":\"Smart park\",\"initiatorName\":\"Li\","
            + "\"initiatorPhone\":\"13800000000\",\"createTime\":\"2024-05-01\",\"cityInfo\":\"Chengdu\",\"totalScore\":\"88\","
            + "\"demandProfile\":\"Meters for the park\",\"isMember\":\"1\",\"isSupport\":\"1\",\"isFollow\":0,\"commentCount\":2,"
            + "\"feedbackCount\":2,\"shareCount\":2,\"likeInfo\":{\"isLike\":0,\"likeCount\":7,\"likeList\":[]},"
            + "\"memberList\":[{\"userName\":\"Li\",\"userPhone\":\"13800000000\",\"userType\":\"1\"}],\"logList\":[],"
            + "\"projectExDetail\":{\"custName\":\"Park Co\",\"custType\":\"Enterprise\",\"projectPlan\":\"\",\"scene\":\"Park\",\"fileInfos\":[]}}}";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
        backend.put(DETAILS, PROJECT);
        backend.put(COMMENTS, "{\"re_code\":\"0\",\"re_value\":{\"commentCount\":2,\"commentList\":["
                + "{\"commentUserName\":\"Wang\",\"commentText\":\"Well done\",\"createTime\":\"2024-05-03\"},"
                + "{\"commentUserName\":\"Zhao\",\"commentText\":\"On time\",\"createTime\":\"2024-05-04\"}]}}");
        backend.put(FEEDBACKS, "{\"re_code\":\"0\",\"re_value\":{\"feedbackList\":["
                + "{\"feedbackUserName\":\"Sun\",\"feedbackText\":\"Site visited\",\"supportInfo\":\"Survey\",\"fileList\":[]},"
                + "{\"feedbackUserName\":\"Zhou\",\"feedbackText\":\"Plan sent\",\"supportInfo\":\"Design\",\"fileList\":[]}]}}");
        backend.put(LIKES, "{\"re_code\":\"0\",\"re_value\":{\"likeInfo\":{\"isLike\":0,\"likeCount\":2,\"likeList\":["
                + "{\"userName\":\"Wu\",\"phone\":\"13700000001\",\"likeTime\":\"2024-05-05\"},"
                + "{\"userName\":\"Zheng\",\"phone\":\"13700000002\",\"likeTime\":\"2024-05-06\"}]}}}");
        backend.put(SHARES, "{\"re_code\":\"0\",\"re_value\":{\"shareCount\":2,\"shareList\":["
                + "{\"userName\":\"Feng\",\"phone\":\"13600000001\",\"shareTime\":\"2024-05-07\"},"
                + "{\"userName\":\"Chen\",\"phone\":\"13600000002\",\"shareTime\":\"2024-05-08\"}]}}");
    }

    /** As a row of the project list opens it. */
    public static ProjectDetailsActivity open(Context app) {
        Intent intent = new Intent(app, ProjectDetailsActivity.class);
        intent.putExtra("projectId", "71");
        ProjectDetailsActivity screen = Screens.open(intent);
        Backend.until(() -> "Smart park".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        return screen;
    }

    private static View tabRow(ProjectDetailsActivity screen, Class<? extends Fragment> tab, int position) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return Shown.row((RecyclerView) f.getView().findViewById(R.id.comment_RecyclerView), position);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    @Test
    public void showsTheProjectAndItsFourTabs() {
        ProjectDetailsActivity screen = open(app);

        assertEquals("88分", ((TextView) screen.findViewById(R.id.tv_fs)).getText().toString());
        assertEquals("Meters for the park", ((TextView) screen.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("71", Shown.last(backend, DETAILS).optString("projectId"));
        assertEquals("Zhao", Shown.text(tabRow(screen, Pl_Fragment.class, 1), R.id.tv_name));
        assertEquals("On time", Shown.text(tabRow(screen, Pl_Fragment.class, 1), R.id.tv_desc));

        Shown.tap(screen.findViewById(R.id.rl_tab_fk));
        assertEquals("Plan sent", Shown.text(tabRow(screen, Fk_Fragment.class, 1), R.id.tv_desc));
        assertEquals("Design", Shown.text(tabRow(screen, Fk_Fragment.class, 1), R.id.tv_bootom_text));
        Shown.tap(screen.findViewById(R.id.rl_tab_dz));
        assertEquals("Zheng", Shown.text(tabRow(screen, Dz_Fragment.class, 1), R.id.tv_name));
        assertEquals("点赞 2", ((TextView) screen.findViewById(R.id.tv_dz)).getText().toString());
        Shown.tap(screen.findViewById(R.id.rl_tab_fx));
        assertEquals("Chen", Shown.text(tabRow(screen, Fx_Fragment.class, 1), R.id.tv_name));
        assertEquals("2024-05-08", Shown.text(tabRow(screen, Fx_Fragment.class, 1), R.id.tv_time));
    }

    @Test
    public void likeFollowScoreAndCommentReachTheServer() throws Exception {
        backend.put(SCORE, "{\"re_code\":\"0\",\"re_value\":{\"totalScore\":\"88\",\"totalDetails\":\"Scale 40\"}}");
        ProjectDetailsActivity screen = open(app);

        TextView likes = screen.findViewById(R.id.tv_bootom_number);
        assertEquals("7", likes.getText().toString());
        Shown.tap(screen.findViewById(R.id.ll_dz));
        Backend.until(() -> "8".equals(likes.getText().toString()));
        assertEquals("13800000000", Shown.last(backend, LIKE).optString("currentPhone"));
        Shown.tap(screen.findViewById(R.id.ll_dz));
        Backend.until(() -> backend.received(LIKE).size() == 2);
        assertEquals("7", likes.getText().toString());

        Shown.tap(screen.findViewById(R.id.ll_gz));
        Backend.until(() -> !backend.received(FOLLOW).isEmpty());
        assertEquals("71", Shown.last(backend, FOLLOW).optString("projectId"));

        Shown.tap(screen.findViewById(R.id.ll_pf));
        Dialog score = Shown.dialog();
        Backend.until(() -> "共计88分".equals(((TextView) score.findViewById(R.id.tv_title)).getText().toString()));

        int listed = backend.received(COMMENTS).size();
        ((EditText) screen.findViewById(R.id.et_comment)).setText("Good progress");
        Shown.tap(screen.findViewById(R.id.tv_send));
        Backend.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = Shown.last(backend, COMMENT);
        assertEquals("Good progress", sent.getString("commentText"));
        assertEquals("71", sent.getString("projectId"));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_comment)).getText().toString());
        Backend.until(() -> backend.received(COMMENTS).size() > listed);
    }

    /** Run on a phone: the info scrolls to its picture and its last texts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void basicInfoOpensReadOnly() {
        backend.put(DETAILS, PROJECT.replace("\"fileInfos\":[]", "\"fileInfos\":[{\"fileId\":\"11\",\"fileUrl\":\"http://files.example/site.jpg\"}]"));
        ProjectDetailsActivity screen = open(app);

        Shown.tap(screen.findViewById(R.id.tv_ckgd));

        CkgdActivity info = Screens.next(screen);
        assertEquals("Enterprise", ((TextView) info.findViewById(R.id.tv_khlx)).getText().toString());
        assertEquals("Park", ((TextView) info.findViewById(R.id.tv_yycj)).getText().toString());
        assertEquals("暂无任何项目计划", ((TextView) info.findViewById(R.id.tv_xmjh)).getText().toString());
        assertReachable(((RecyclerView) info.findViewById(R.id.store_photo_recycler)).getChildAt(0));
        assertReachable(info.findViewById(R.id.tv_khxq));
    }

    @Test
    public void emptyCommentIsNotSent() {
        ProjectDetailsActivity screen = open(app);
        ((EditText) screen.findViewById(R.id.et_comment)).setText("   ");

        Shown.tap(screen.findViewById(R.id.tv_send));

        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(COMMENT).isEmpty());
    }

    @Test
    public void refusedProjectShowsReloadWhichAsksAgain() {
        backend.put(DETAILS, "{\"re_code\":\"1\",\"re_msg\":\"项目不存在\"}");
        ProjectDetailsActivity screen = Screens.open(new Intent(app, ProjectDetailsActivity.class).putExtra("projectId", "71"));
        LoadDataLayout state = screen.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);

        backend.put(DETAILS, PROJECT);
        Shown.tap(Screens.withText(state, "重新加载"));

        Backend.until(() -> "Smart park".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals(2, backend.received(DETAILS).size());
    }

    @Test
    public void expiredSessionOnDetailsGoesBackToLogin() {
        backend.put(DETAILS, "{\"re_code\":\"-4\",\"re_msg\":\"登录已过期\"}");
        ProjectDetailsActivity screen = Screens.open(new Intent(app, ProjectDetailsActivity.class).putExtra("projectId", "71"));

        Backend.until(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && NewLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCommentShowsTheMessageAndKeepsTheText() {
        backend.put(COMMENT, "{\"re_code\":\"1\",\"re_msg\":\"含敏感词\"}");
        ProjectDetailsActivity screen = open(app);
        ((EditText) screen.findViewById(R.id.et_comment)).setText("Bad word");

        Shown.tap(screen.findViewById(R.id.tv_send));

        Backend.until(() -> "含敏感词".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bad word", ((EditText) screen.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void expiredSessionOnCommentGoesBackToLogin() {
        backend.put(COMMENT, "{\"re_code\":\"-3\",\"re_msg\":\"登录已过期\"}");
        ProjectDetailsActivity screen = open(app);
        ((EditText) screen.findViewById(R.id.et_comment)).setText("Good progress");

        Shown.tap(screen.findViewById(R.id.tv_send));

        Backend.until(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && NewLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeCommentOpensTheCommentScreenWhichSendsAndCloses() throws Exception {
        ProjectDetailsActivity screen = open(app);
        Shown.tap(screen.findViewById(R.id.ll_pl));
        CommentActivity comment = Screens.next(screen);
        ((EditText) comment.findViewById(R.id.ed_comment)).setText("Nice");

        Shown.tap(comment.findViewById(R.id.tv_right_text));

        Backend.until(comment::isFinishing);
        assertEquals("Nice", Shown.last(backend, COMMENT).getString("commentText"));
    }

    @Test
    public void aFirstCommentHidesTheNoCommentsLabel() {
        backend.put(COMMENTS, "{\"re_code\":\"0\",\"re_value\":{\"commentCount\":0,\"commentList\":[]}}");
        ProjectDetailsActivity screen = open(app);
        View none = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof Pl_Fragment) {
                none = f.getView().findViewById(R.id.tv_not);
            }
        }
        assertEquals(View.VISIBLE, none.getVisibility());
        backend.put(COMMENTS, "{\"re_code\":\"0\",\"re_value\":{\"commentCount\":1,\"commentList\":["
                + "{\"commentUserName\":\"Wang\",\"commentText\":\"Good progress\",\"createTime\":\"2024-05-03\"}]}}");

        ((EditText) screen.findViewById(R.id.et_comment)).setText("Good progress");
        Shown.tap(screen.findViewById(R.id.tv_send));

        assertEquals("Good progress", Shown.text(tabRow(screen, Pl_Fragment.class, 0), R.id.tv_desc));
        assertEquals(View.GONE, none.getVisibility());
    }
}
