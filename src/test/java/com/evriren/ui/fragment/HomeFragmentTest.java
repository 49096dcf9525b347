package com.evriren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.view.activity.AnnouncementDetailsActivity;
import com.caltelio.view.activity.BraceCoordinateDetailsActivity;
import com.caltelio.view.activity.MyExsMineActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.CEOBussinessDevActivity;
import com.evriren.ui.MoreProcessOrMatterActivity;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.view.MyGalleryView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The home dashboard (tab 0 of the main screen): banner, notices, business cards, lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String NOTICES = "uapi/api/UappFirstLineSupport/notice/getNoticeIndex";
    private static final String CARDS = "uappapi/bussApp/queryFirstLevelPageApi";
    private static final String IN_ROUTE = "uappapi/homeApp/queryFlowProcessApi";
    private static final String PENDING = "uappapi/homeApp/queryPendingProcessApi";
    private static final String CLICK_LOG = "uappapi/syslog/insertClickLog";

    private BackendServer backend;
    private Context app;
    private MainFragmentActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        PreferencesUtils.putSharePre(app, "OPRATER_ORGID", "100");
        PreferencesUtils.putSharePre(app, "ORG_LEVEL", "1");
        PreferencesUtils.putSharePre(app, "STAR_USER_ID", "1001");
        backend = Backend.fresh();
        backend.put("uapp/sysApp/queryShowModuleApp.action", "{\"re_code\":\"0\",\"re_value\":{\"list\":[]}}");
        backend.put(NOTICES, "{\"re_code\":\"0\",\"re_value\":{"
                + "\"lunboList\":[{\"noticeId\":\"21\",\"noticeTitle\":\"Award\",\"fileUrl\":\"http://iotapp.example:9090/b1.png\"},"
                + "{\"noticeId\":\"22\",\"noticeTitle\":\"Launch\",\"fileUrl\":\"http://iotapp.example:9090/b2.png\"}],"
                + "\"indexNoticeList\":[{\"noticeId\":\"31\",\"noticeTitle\":\"Exam next week\",\"noticeContent\":\"Finish it online\"}]}}");
        backend.put(CARDS, "{\"re_code\":\"0\",\"re_value\":{"
                + "\"support\":{\"totalNum\":\"128\",\"ongoingNum\":\"46\",\"completeNum\":\"82\",\"ongoingPercent\":\"0.36\"},"
                + "\"qualit\":{\"list\":[]},\"company\":{\"list\":[]},\"analysis\":{\"list\":[]},\"risk\":{\"list\":[]},"
                + "\"develop\":{\"list\":["
                + "{\"sortId\":\"1\",\"userArrive\":\"1520\",\"activeArrive\":\"1130\",\"netgrowthYear\":\"86\",\"netgrowthSeque\":\"0.62\",\"netgrowthComrate\":\"0.876\",\"growthRate\":\"12.5%\",\"addSub\":\"+\"},"
                + "{\"sortId\":\"2\",\"userArrive\":\"420\",\"activeArrive\":\"310\",\"netgrowthYear\":\"21\",\"netgrowthSeque\":\"0.48\",\"netgrowthComrate\":\"0.71\",\"growthRate\":\"8.1%\",\"addSub\":\"-\"}]}}}");
        backend.put(IN_ROUTE, "{\"re_code\":\"0\",\"re_value\":{\"processList\":["
                + "{\"id\":\"5001\",\"tag_id\":\"1\",\"col_tag\":\"Support\",\"title\":\"Car project\",\"userName\":\"Li\",\"status_name\":\"Approving\",\"operateTime\":\"2024-04-02\"}]}}");
        backend.put(PENDING, "{\"re_code\":\"0\",\"re_value\":{\"pendingList\":["
                + "{\"id\":\"6001\",\"tag_id\":\"1\",\"col_tag\":\"Support\",\"title\":\"Park project\",\"userName\":\"Zhao\",\"status_name\":\"To approve\",\"operateTime\":\"2024-04-01\"}]}}");
    }

    @Test
    public void dashboardShowsNoticesBannerAndLists() throws Exception {
        openHome();

        View notice = ((ViewGroup) main.findViewById(R.id.upview1)).getChildAt(0);
        assertEquals("Exam next week", text(notice, R.id.tv1));
        assertEquals("Finish it online", text(notice, R.id.tv2));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.fund_convenientBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("Car project", text(row(R.id.rv_route_process), R.id.tv_title));
        assertEquals("Approving", text(row(R.id.rv_route_process), R.id.tv_state));
        assertEquals("Park project", text(row(R.id.rv_pending_matter), R.id.tv_title));
        assertEquals("13800000000", new JSONObject(backend.received(NOTICES).get(0).body).getString("currentPhone"));
        assertEquals("100", new JSONObject(backend.received(CARDS).get(0).body).getString("orgId"));
    }

    @Test
    public void tappingANoticeOrTheBannerOpensTheNotice() {
        openHome();

        ((ViewGroup) main.findViewById(R.id.upview2)).getChildAt(0).findViewById(R.id.rl).performClick();
        assertEquals("31", next(AnnouncementDetailsActivity.class).getStringExtra("noticeId"));

        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.fund_convenientBanner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals("21", next(AnnouncementDetailsActivity.class).getStringExtra("noticeId"));
    }

    @Test
    public void businessCardShowsTheChosenNetworkAndOpensItsDashboard() throws Exception {
        openHome();
        MyGalleryView gallery = main.findViewById(R.id.gallery_view);
        // moves the cards on, as a swipe or the auto-play does, to the business-development card
        Backend.until(() -> {
            View card = gallery.getSelectedView();
            if (gallery.getSelectedItemPosition() % 6 == 1 && card != null && text(card, R.id.tv_jihuo_num).length() > 0) {
                return true;
            }
            gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return false;
        });
        View card = gallery.getSelectedView();
        assertEquals("1520", text(card, R.id.tv_jihuo_num));
        assertEquals("87%", text(card, R.id.tv_finish_percent));

        card.findViewById(R.id.tv_broad_band).performClick();
        assertEquals("420", text(card, R.id.tv_jihuo_num));
        assertEquals("71%", text(card, R.id.tv_finish_percent));

        gallery.performItemClick(card, gallery.getSelectedItemPosition(), 0);
        assertEquals("2", next(CEOBussinessDevActivity.class).getStringExtra("netType"));
        Backend.until(() -> backend.received(CLICK_LOG).size() > 0);
        assertEquals("218", new JSONObject(backend.received(CLICK_LOG).get(0).body).getString("module_id"));
    }

    @Test
    public void tappingARowOpensItsDetail() {
        openHome();

        row(R.id.rv_route_process).performClick();
        Intent detail = next(BraceCoordinateDetailsActivity.class);
        assertEquals("5001", detail.getStringExtra("supportId"));
        assertEquals("Car project", detail.getStringExtra("projectName"));

        row(R.id.rv_pending_matter).performClick();
        assertEquals("6001", next(MyExsMineActivity.class).getStringExtra("approvalId"));
    }

    @Test
    public void moreLinksOpenTheFullLists() {
        openHome();

        main.findViewById(R.id.ll_more_in_route).performClick();
        assertEquals("0", next(MoreProcessOrMatterActivity.class).getStringExtra("tag"));
        main.findViewById(R.id.ll_more_pending_matter).performClick();
        assertEquals("1", next(MoreProcessOrMatterActivity.class).getStringExtra("tag"));
    }

    @Test
    public void emptyListsShowTheirEmptyNote() {
        backend.put(IN_ROUTE, "{\"re_code\":\"0\",\"re_value\":{\"processList\":[]}}");
        backend.put(PENDING, "{\"re_code\":\"0\",\"re_value\":{\"pendingList\":[]}}");
        main = Screens.open(MainFragmentActivity.class);

        Backend.until(() -> main.findViewById(R.id.ll_route_process_empty).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.ll_pending_matter_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_more_in_route).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_pending_matter).getVisibility());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(IN_ROUTE, "{\"re_code\":\"-3\",\"re_msg\":\"Session expired\"}");
        main = Screens.open(MainFragmentActivity.class);

        Backend.until(() -> "Session expired".equals(ShadowToast.getTextOfLatestToast()));
        next(NewLoginActivity.class);
        assertEquals("", PreferencesUtils.getSharePreStr(app, "ISLOGIN"));
        assertTrue(main.isFinishing());
    }

    /** Opens the main screen (home tab) and waits for the notices and both lists. */
    private void openHome() {
        main = Screens.open(MainFragmentActivity.class);
        Backend.until(() -> ((ViewGroup) main.findViewById(R.id.upview1)).getChildCount() > 0
                && ((RecyclerView) main.findViewById(R.id.rv_route_process)).getChildCount() > 0
                && ((RecyclerView) main.findViewById(R.id.rv_pending_matter)).getChildCount() > 0
                && ((ViewGroup) main.findViewById(R.id.fund_convenientBanner)).getChildCount() > 0
                && ((ViewPager) ((ViewGroup) main.findViewById(R.id.fund_convenientBanner)).getChildAt(0)).getChildCount() > 0);
    }

    private View row(int list) {
        return ((RecyclerView) main.findViewById(list)).getChildAt(0);
    }

    private Intent next(Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
