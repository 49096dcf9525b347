package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evriren.frame.zswlinternal.R;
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

/** The older message list: push messages open their page or screen and are marked read. */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    private static final String LIST = "uapp/sysApp/sysReadPushMsg.action";
    private static final String READ = "uapp/sysApp/sysEditPushMsgState.action";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
    }

    /** Opened as a module tile opens it: class name from the server, extra userId. */
    private NewsListActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", "com.evriren.ui.NewsListActivity");
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    private NewsListActivity openWithMessages() {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"list\":["
                + "{\"PUSH_ID\":\"21\",\"MSG_TYPE\":\"2\",\"READ_STATE\":\"0\",\"PUSH_TITLE\":\"新功能上线\",\"PUSH_MSG\":\"点击查看\","
                + "\"PUSHITEM_TYPE\":\"2001\",\"JUMP_TYPE\":\"0\",\"MODULE_URL\":\"http://h5.example/news.html\"},"
                + "{\"PUSH_ID\":\"22\",\"MSG_TYPE\":\"2\",\"READ_STATE\":\"1\",\"PUSH_TITLE\":\"目标达成\",\"PUSH_MSG\":\"本月进度\","
                + "\"PUSHITEM_TYPE\":\"2001\",\"JUMP_TYPE\":\"1\",\"ANDROID_URL\":\"com.evriren.ui.TargetAchieveActivity\"}]}}");
        NewsListActivity list = openFromTile();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        Backend.until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static void tap(NewsListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void unreadWebMessageOpensItsPageAndIsMarkedRead() throws Exception {
        NewsListActivity list = openWithMessages();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        assertEquals("新功能上线", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        assertEquals(rows.getWidth(),
                rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title).getWidth());
        JSONObject asked = new JSONObject(backend.received(LIST).get(0).body);
        assertEquals("W", asked.getString("pushVersion"));
        assertEquals(1, asked.getInt("pageNum"));

        tap(list, 0);

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h5.example/news.html", next.getStringExtra("url"));
        Backend.until(() -> !backend.received(READ).isEmpty());
        JSONObject read = new JSONObject(backend.received(READ).get(0).body);
        assertEquals("21", read.getString("pushId"));
        assertEquals("2", read.getString("msgType"));
    }

    @Test
    public void readNativeMessageOpensItsScreenWithoutMarking() throws Exception {
        NewsListActivity list = openWithMessages();

        tap(list, 1);

        assertEquals(TargetAchieveActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(300);
        assertTrue(backend.received(READ).isEmpty());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(LIST, "{\"re_code\":\"-4\",\"re_msg\":\"请重新登录\"}");
        NewsListActivity list = openFromTile();

        Backend.until(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(list, "ISLOGIN"));
    }

    @Test
    public void nativeMessageOfAScreenThisAppLacksOpensNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"list\":["
                + "{\"PUSH_ID\":\"23\",\"MSG_TYPE\":\"2\",\"READ_STATE\":\"0\",\"PUSH_TITLE\":\"旧模块\",\"PUSH_MSG\":\"已下线\","
                + "\"PUSHITEM_TYPE\":\"2001\",\"JUMP_TYPE\":\"1\",\"ANDROID_URL\":\"com.evriren.ui.RetiredActivity\"}]}}");
        NewsListActivity list = openFromTile();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        Backend.until(() -> rows.findViewHolderForAdapterPosition(0) != null);

        tap(list, 0);

        assertNull(shadowOf(list).getNextStartedActivity());
        Backend.until(() -> !backend.received(READ).isEmpty());
    }

    @Test
    public void anUnreadableAnswerStopsTheSpinner() {
        backend.put(LIST, "服务维护中");
        NewsListActivity list = openFromTile();
        SwipeToLoadLayout swipe = list.findViewById(R.id.swipeToLoadLayout);

        // the screen refreshes itself once it shows
        Backend.until(() -> backend.received(LIST).size() == 1);

        assertFalse(swipe.isRefreshing());
    }
}
