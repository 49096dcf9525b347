package com.caltelio.view.activity;

import static com.caltelio.view.activity.LandMarkActivityTest.PHONE;
import static com.caltelio.view.activity.LandMarkActivityTest.click;
import static com.caltelio.view.activity.LandMarkActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Screens;

/** Notices listed from Home, one opened with its attachment, marked read and collected. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {

    private static final String INDEX = "uapi/api/UappFirstLineSupport/notice/getNoticeIndex";
    private static final String LIST = "uapi/api/UappFirstLineSupport/notice/getNoticeList";
    private static final String DETAIL = "uapi/api/UappFirstLineSupport/notice/getNoticeDetail";
    private static final String READ = "uapi/api/UappFirstLineSupport/notice/clickNoticeRead";
    private static final String COLLECT = "uapi/api/UAppApiService/collect/addCollectionInfo";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", PHONE);
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{\"noticeInfo\":{\"id\":\"n1\",\"noticeTitle\":\"系统升级\","
                + "\"noticeContent\":\"周六停机维护\",\"initUserName\":\"管理员\",\"isCollect\":\"0\",\"noticeTime\":\"2018-06-01\","
                + "\"fileList\":[{\"fileName\":\"通知.png\",\"fileUrl\":\"http://files.example/n1.png\"}]}}}");
    }

    @Test
    public void noticeOpenedWithAttachmentMarkedReadAndCollected() throws Exception {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"noticeList\":[{\"noticeId\":\"n1\","
                + "\"noticeTitle\":\"系统升级\",\"noticeTime\":\"2018-06-01\",\"isRead\":\"0\",\"isTop\":\"0\"}]}}");
        backend.put(INDEX, "{\"re_code\":\"0\",\"re_value\":{\"indexNoticeList\":[],\"lunboList\":[{\"noticeId\":\"n1\",\"noticeTitle\":\"系统升级\","
                + "\"fileUrl\":\"http://files.example/n1.png\"}]}}");
        AnnouncementActivity notices = fromHome();
        View first = row((RecyclerView) notices.findViewById(R.id.gg_recyclerView), 0);
        assertEquals("系统升级", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(PHONE, new JSONObject(backend.received(LIST).get(0).body).getString("currentPhone"));

        first.findViewById(R.id.ll_item).performClick();
        AnnouncementDetailsActivity notice = Screens.next(notices);
        Backend.until(() -> "周六停机维护".equals(((TextView) notice.findViewById(R.id.tv_text)).getText().toString()));
        Backend.until(() -> !backend.received(READ).isEmpty());
        assertEquals("n1", new JSONObject(backend.received(READ).get(0).body).getString("noticeId"));

        View attachment = row((RecyclerView) notice.findViewById(R.id.store_photo_recycler), 0);
        assertEquals(View.VISIBLE, attachment.findViewById(R.id.photo_imageView).getVisibility());
        attachment.findViewById(R.id.rl_item).performClick();
        Intent picture = shadowOf(notice).getNextStartedActivity();
        assertEquals(Gg_Image_Activity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://files.example/n1.png", picture.getStringExtra("ImageUrl"));

        backend.put(COLLECT, "{\"re_code\":\"0\",\"re_msg\":\"收藏成功\"}");
        click(notice, R.id.iv_collect);
        Backend.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.received(COLLECT).get(0).body);
        assertEquals("1", sent.getString("collectType"));
        assertEquals("n1", sent.getString("itemId"));
    }

    /** On a phone the banner that Home's 更多 hands on shows whole above the notice list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneShowsTheBannerAboveTheNotices() {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"noticeList\":[{\"noticeId\":\"n1\","
                + "\"noticeTitle\":\"系统升级\",\"noticeTime\":\"2018-06-01\",\"isRead\":\"0\",\"isTop\":\"0\"}]}}");
        backend.put(INDEX, "{\"re_code\":\"0\",\"re_value\":{\"indexNoticeList\":[],\"lunboList\":[{\"noticeId\":\"n1\","
                + "\"fileUrl\":\"http://files.example/n1.png\"}]}}");
        AnnouncementActivity notices = fromHome();
        ViewGroup banner = notices.findViewById(R.id.fund_convenientBanner);
        View list = notices.findViewById(R.id.gg_recyclerView);
        Backend.until(() -> list.isShown() && ((RecyclerView) list).getChildCount() == 1);

        assertTrue(((ViewPager) banner.getChildAt(0)).getAdapter().getCount() > 0);
        Rect shown = new Rect();
        Rect listShown = new Rect();
        assertTrue("banner shown whole", banner.getGlobalVisibleRect(shown) && shown.height() == banner.getHeight());
        assertTrue("list shown", list.getGlobalVisibleRect(listShown));
        assertTrue("banner above the list", shown.bottom <= listShown.top);
    }

    /** A title searched from the keyboard after the last page was reached pages through its own matches. */
    @Test
    public void noticesSearchedAfterTheLastPageLoadTheirNextPage() throws Exception {
        String page = "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":2,\"noticeList\":[{\"noticeId\":\"n1\","
                + "\"noticeTitle\":\"系统升级\",\"noticeTime\":\"2018-06-01\",\"isRead\":\"1\",\"isTop\":\"0\"}]}}";
        backend.put(LIST, page);
        backend.put(INDEX, "{\"re_code\":\"0\",\"re_value\":{\"indexNoticeList\":[],\"lunboList\":[{\"noticeId\":\"n1\","
                + "\"fileUrl\":\"http://files.example/n1.png\"}]}}");
        AnnouncementActivity notices = fromHome();
        RecyclerView list = notices.findViewById(R.id.gg_recyclerView);
        row(list, 0);
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":2,\"noticeList\":[]}}");
        Input.dragUp(notices.findViewById(R.id.SmartRefreshLayout));
        Backend.until(() -> backend.received(LIST).size() == 2);

        backend.put(LIST, page);
        EditText title = notices.findViewById(R.id.ed_title);
        title.setText("升级");
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.until(() -> backend.received(LIST).size() == 3 && list.getAdapter().getItemCount() == 1);
        Input.dragUp(notices.findViewById(R.id.SmartRefreshLayout));
        Backend.until(() -> backend.received(LIST).size() == 4);
        JSONObject next = new JSONObject(backend.received(LIST).get(3).body);
        assertEquals("2", next.getString("pageNo"));
        assertEquals("升级", next.getString("noticeTitle"));
    }

    /** Home, once its banner is filled, opens the notices from its 更多. */
    private static AnnouncementActivity fromHome() {
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        ViewGroup banner = main.findViewById(R.id.fund_convenientBanner);
        Backend.until(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        main.findViewById(R.id.ll_sj_gd).performClick();
        return Screens.next(main);
    }

    @Test
    public void noticeAnswersOtherThanOkAreShownOrLeadToLogin() {
        backend.put(DETAIL, "{\"re_code\":\"1\",\"re_msg\":\"公告已撤回\"}");
        AnnouncementDetailsActivity notice = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                AnnouncementDetailsActivity.class).putExtra("noticeId", "n1").putExtra("isRead", "1"));
        Backend.until(() -> "公告已撤回".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.received(READ).size());

        backend.put(COLLECT, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        click(notice, R.id.iv_collect);
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
    }
}
