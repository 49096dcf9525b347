package com.caltelio.repository;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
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
import testsupport.Outage;
import testsupport.Screens;

/** The knowledge base on main tab 3, its channels, their documents, and the channels edited. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryFragmentTest {

    private static final String BASE = "uapi/api/lorestoresservice/lorestore/";
    static final String CHANNELS = BASE + "getLoreStoreInfoListByOne";
    static final String DOCUMENTS = BASE + "getLoreStoreInfoListByTwo";
    private static final String MY_CHANNELS = BASE + "getLoreStoreChannel";
    private static final String EDIT = BASE + "updateChannelInfo";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
        backend.put(CHANNELS, "{\"re_code\":\"0\",\"re_value\":{\"listPd\":[{\"titleName\":\"推荐\",\"id\":\"101\"},"
                + "{\"titleName\":\"产品资料\",\"id\":\"102\"}]}}");
        backend.put(DOCUMENTS, "{\"re_code\":\"0\",\"re_value\":{\"resList\":[{\"id\":\"f1\",\"fileName\":\"开户指南.pdf\","
                + "\"fileViewCount\":\"128\",\"fileDownloadCount\":\"36\"}]}}");
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        Backend.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The knowledge tab, opened as the user does from the main screen. */
    static MainFragmentActivity openTab() {
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        tap(main.findViewById(R.id.zk));
        Backend.until(() -> main.findViewById(R.id.view_pager) != null
                && ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        return main;
    }

    private static RecyclerView documents(MainFragmentActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        Backend.until(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.news_recyclerView);
    }

    @Test
    public void showsChannelsAndTheirDocumentsAndOpensOne() throws Exception {
        MainFragmentActivity main = openTab();

        View strip = main.findViewById(R.id.magic_indicator);
        assertNotNull(withText(strip, "推荐"));
        assertNotNull(withText(strip, "产品资料"));
        RecyclerView.ViewHolder first = holder(documents(main, 0), 0);
        assertEquals("开户指南.pdf", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("浏览 128", ((TextView) first.itemView.findViewById(R.id.tv_ll)).getText().toString());
        Backend.until(() -> backend.received(DOCUMENTS).size() == 2);
        assertTrue(backend.received(DOCUMENTS).stream().anyMatch(request -> request.body.contains("\"id\":\"101\"")));

        tap(first.itemView.findViewById(R.id.ll_item));

        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(RepositoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("f1", details.getStringExtra("ID"));
    }

    @Test
    public void failedChannelsOfferAReloadThatShowsThem() {
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        Outage.during(() -> {
            tap(main.findViewById(R.id.zk));
            Backend.until(() -> true);
        });
        LoadDataLayout state = state(main);
        assertEquals(14, state.getStatus());

        tap(withText(state, "重新加载"));

        Backend.until(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        assertNotNull(withText(main.findViewById(R.id.magic_indicator), "推荐"));
    }

    @Test
    public void refusedChannelsShowTheMessageAndOfferAReload() {
        backend.put(CHANNELS, "{\"re_code\":\"1\",\"re_msg\":\"频道查询失败\"}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        tap(main.findViewById(R.id.zk));

        Backend.until(() -> "频道查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, state(main).getStatus());
    }

    private static LoadDataLayout state(MainFragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepositoryFragment) {
                return f.getView().findViewById(R.id.LoadDataLayout);
            }
        }
        return null;
    }

    /** The channel dialog of the knowledge tab, whose channel list came back empty. */
    private static ChannelFragmentDialog openChannels(MainFragmentActivity main) {
        tap(main.findViewById(R.id.zk));
        Backend.until(() -> main.findViewById(R.id.ll_right_sx) != null && main.findViewById(R.id.ll_right_sx).isShown());
        tap(main.findViewById(R.id.ll_right_sx));
        ChannelFragmentDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChannelFragmentDialog) {
                dialog = (ChannelFragmentDialog) f;
            }
        }
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void aChannelAddedWhenThereWasNoneGetsATab() throws Exception {
        backend.put(CHANNELS, "{\"re_code\":\"0\",\"re_value\":{\"listPd\":[]}}");
        backend.put(MY_CHANNELS, "{\"re_code\":\"0\",\"re_value\":{\"myChannelInfo\":[],"
                + "\"allChannelInfo\":[{\"ID\":\"105\",\"FILE_NAME\":\"行业资讯\"}]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        ChannelFragmentDialog dialog = openChannels(main);
        RecyclerView others = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.recyclerView2);

        tap(holder(others, 0).itemView.findViewById(R.id.ll_add));

        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(withText(main.findViewById(R.id.magic_indicator), "行业资讯"));
        RecyclerView chosen = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.recyclerView1);
        assertNotNull(withText(holder(chosen, 0).itemView, "行业资讯"));
    }

    @Test
    public void aChannelRemovedWhenNoTabWasShownMovesToTheOthers() throws Exception {
        backend.put(CHANNELS, "{\"re_code\":\"0\",\"re_value\":{\"listPd\":[]}}");
        backend.put(MY_CHANNELS, "{\"re_code\":\"0\",\"re_value\":{\"myChannelInfo\":[{\"ID\":\"105\",\"FILE_NAME\":\"行业资讯\"}],"
                + "\"allChannelInfo\":[]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        ChannelFragmentDialog dialog = openChannels(main);
        View window = dialog.getDialog().getWindow().getDecorView();
        RecyclerView chosen = window.findViewById(R.id.recyclerView1);
        View row = holder(chosen, 0).itemView;

        tap(window.findViewById(R.id.tv_state));
        tap(row.findViewById(R.id.iv_delet));

        Backend.until(() -> !backend.received(EDIT).isEmpty());
        assertEquals("2", new JSONObject(backend.received(EDIT).get(0).body).getString("type"));
        assertNotNull(withText(holder(window.findViewById(R.id.recyclerView2), 0).itemView, "行业资讯"));
    }

    @Test
    public void addedChannelsAreSavedAndEachGetsATabThatShows() throws Exception {
        backend.put(MY_CHANNELS, "{\"re_code\":\"0\",\"re_value\":{\"myChannelInfo\":[{\"ID\":\"101\",\"FILE_NAME\":\"推荐\"},"
                + "{\"ID\":\"102\",\"FILE_NAME\":\"产品资料\"}],\"allChannelInfo\":[{\"ID\":\"105\",\"FILE_NAME\":\"行业资讯\"},"
                + "{\"ID\":\"106\",\"FILE_NAME\":\"政策解读\"}]}}");
        MainFragmentActivity main = openTab();

        tap(main.findViewById(R.id.ll_right_sx));
        ChannelFragmentDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChannelFragmentDialog) {
                dialog = (ChannelFragmentDialog) f;
            }
        }
        assertNotNull(dialog);
        RecyclerView others = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.recyclerView2);
        tap(holder(others, 0).itemView.findViewById(R.id.ll_add));

        Backend.until(() -> !backend.received(EDIT).isEmpty());
        JSONObject sent = new JSONObject(backend.received(EDIT).get(0).body);
        assertEquals("1", sent.getString("type"));
        assertEquals("行业资讯", sent.getString("channelName"));
        assertEquals("105", sent.getString("channelId"));
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertNotNull(withText(main.findViewById(R.id.magic_indicator), "行业资讯"));
        assertEquals(2, pager.getCurrentItem());

        tap(holder(others, 0).itemView.findViewById(R.id.ll_add));
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
    }
}
