package com.caltelio.repository;

import static com.caltelio.repository.RepositoryFragmentTest.holder;
import static com.caltelio.repository.RepositoryFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** The knowledge base searched from its tab. */
@RunWith(RobolectricTestRunner.class)
public class SerchRepositoryActivityTest {

    private static final String SEARCH = "uapi/api/lorestoresservice/lorestore/searchLoreStore";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
    }

    /** As the user reaches it: the search bar of the knowledge tab. */
    private static SerchRepositoryActivity open() {
        MainFragmentActivity main = RepositoryFragmentTest.openTab();
        tap(main.findViewById(R.id.rl_search));
        return Screens.next(main);
    }

    private static void search(SerchRepositoryActivity screen, String word) {
        EditText field = screen.findViewById(R.id.et_title);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsHitsAndOpensOne() throws Exception {
        backend.put(SEARCH, "{\"re_code\":\"0\",\"re_value\":{\"list\":[{\"id\":\"f1\",\"fileName\":\"开户指南.pdf\",\"fileDesc\":\"开户步骤\"}]}}");
        SerchRepositoryActivity screen = open();

        search(screen, "开户");

        RecyclerView.ViewHolder hit = holder(screen.findViewById(R.id.serch_recyclerView), 0);
        assertEquals("开户指南.pdf", ((TextView) hit.itemView.findViewById(R.id.tv_title)).getText().toString());
        JSONObject sent = new JSONObject(backend.received(SEARCH).get(0).body);
        assertEquals("开户", sent.getString("searchText"));
        assertEquals("1", sent.getString("pageNo"));
        tap(hit.itemView.findViewById(R.id.ll_item));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(RepositoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("f1", details.getStringExtra("ID"));
    }

    @Test
    public void noHitShowsTheEmptyView() {
        backend.put(SEARCH, "{\"re_code\":\"0\",\"re_value\":{\"list\":[]}}");
        SerchRepositoryActivity screen = open();

        search(screen, "不存在");

        Backend.until(() -> screen.findViewById(R.id.ll_ontData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.serch_recyclerView).getVisibility());
    }

    @Test
    public void emptyWordIsNotSearched() {
        SerchRepositoryActivity screen = open();

        search(screen, "  ");

        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(SEARCH).isEmpty());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(SEARCH, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        SerchRepositoryActivity screen = open();

        search(screen, "开户");

        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextLoadMore() throws Exception {
        backend.put(SEARCH, "{\"re_code\":\"0\",\"re_value\":{\"list\":[{\"id\":\"f1\",\"fileName\":\"开户指南.pdf\",\"fileDesc\":\"开户步骤\"}]}}");
        SerchRepositoryActivity screen = open();
        View pull = screen.findViewById(R.id.SmartRefreshLayout);
        Outage.during(() -> {
            search(screen, "开户");
            Backend.until(() -> true);
        });

        Input.dragUp(pull);
        Backend.until(() -> backend.received(SEARCH).size() == 1);
        Outage.during(() -> {
            Input.dragUp(pull);
            Backend.until(() -> true);
        });
        Input.dragUp(pull);
        Backend.until(() -> backend.received(SEARCH).size() == 2);

        assertEquals("1", new JSONObject(backend.received(SEARCH).get(0).body).getString("pageNo"));
        assertEquals("2", new JSONObject(backend.received(SEARCH).get(1).body).getString("pageNo"));
    }
}
