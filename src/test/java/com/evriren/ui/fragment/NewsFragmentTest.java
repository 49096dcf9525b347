package com.evriren.ui.fragment;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.view.activity.ProjectDetailsActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** The message tabs, filter by title and date, mark read, open the project. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    private static final String LIST = "uappapi/searchApp/queryReadPushMsgDataApi";
    private static final String READ = "uappapi/searchApp/editPushMsgStateApi";
    private static final String BRACE = "{\"type\":\"1\",\"PUSH_ID\":\"11\",\"MSG_TYPE\":\"1\",\"READ_STATE\":\"0\","
            + "\"PUSH_MSG\":\"项目已立项\",\"PUSH_TITLE\":\"智慧路灯\",\"PROJECT_ID\":\"p5\",\"PROJECT_CITY\":\"南京\"}";
    private static final String NOTICE = "{\"type\":\"3\",\"PUSH_ID\":\"12\",\"MSG_TYPE\":\"3\",\"READ_STATE\":\"0\","
            + "\"PUSH_MSG\":\"今晚停机维护\",\"PUSH_TITLE\":\"系统维护\"}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
    }

    private MainFragmentActivity openNews(String listJson) {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"count\":\"2\",\"proNum\":\"1\",\"sysNum\":\"0\",\"list\":[" + listJson + "]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        main.findViewById(R.id.hmv_home).performClick();
        Backend.until(() -> page(main, SystemNotifyFragment.class) != null && backend.received(LIST).size() >= 5);
        return main;
    }

    static <T extends Fragment> T page(MainFragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder row(Fragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        Backend.until(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The host draws no frames here, so the drawer's slide is stepped as frames would step it. */
    private static void drawerSettles(DrawerLayout drawer, boolean open) {
        Backend.until(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END) == open;
        });
    }


    private static DatePicker datePicker(View root) {
        if (root instanceof DatePicker) {
            return (DatePicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tabsShowUnreadAndBraceMessageIsMarkedReadAndOpensProject() throws Exception {
        MainFragmentActivity main = openNews(BRACE);

        TabLayout tabs = main.findViewById(R.id.tablayout);
        String[] titles = {"全部", "一线支撑", "系统通知"};
        int[] badges = {View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(badges[i], tab.findViewById(R.id.tv_right_number).getVisibility());
        }
        RecyclerView.ViewHolder message = row(page(main, NewsTotalFragment.class), 0);
        assertEquals("项目已立项", ((TextView) message.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, message.itemView.findViewById(R.id.img_is_read).getVisibility());

        message.itemView.performClick();
        message.itemView.performClick(); // again, before the list is asked for anew

        assertEquals(View.GONE, message.itemView.findViewById(R.id.img_is_read).getVisibility());
        View frontBadge = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_right_number);
        Backend.until(() -> frontBadge.getVisibility() == View.GONE);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p5", next.getStringExtra("projectId"));
        Backend.until(() -> !backend.received(READ).isEmpty());
        assertEquals(1, backend.received(READ).size());
        JSONObject read = new JSONObject(backend.received(READ).get(0).body);
        assertEquals("11", read.getString("pushId"));
        assertEquals("1", read.getString("msgType"));
    }

    @Test
    public void filterByTitleAndDateReloadsEveryTabAndResetClearsThem() throws Exception {
        MainFragmentActivity main = openNews(BRACE);
        int before = backend.received(LIST).size();

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.ll_screen).performClick();
        drawerSettles(drawer, true);
        ((EditText) main.findViewById(R.id.edt_iccid_num)).setText("路灯");
        main.findViewById(R.id.iot_start_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        datePicker(picker.getWindow().getDecorView()).updateDate(2024, 4, 9);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("2024-05-09", ((TextView) main.findViewById(R.id.iot_start_time)).getText().toString());
        main.findViewById(R.id.iot_tv_ok).performClick();

        Backend.until(() -> backend.received(LIST).size() == before + 3);
        List<String> types = new ArrayList<>();
        for (BackendServer.Received r : backend.received(LIST).subList(before, before + 3)) {
            JSONObject body = new JSONObject(r.body);
            assertEquals("路灯", body.getString("title"));
            assertEquals("20240509", body.getString("operateTime"));
            assertEquals("1", body.getString("currentPage"));
            types.add(body.getString("type"));
        }
        assertTrue(types.containsAll(Arrays.asList("0", "1", "3")));
        drawerSettles(drawer, false);

        main.findViewById(R.id.ll_screen).performClick();
        drawerSettles(drawer, true);
        main.findViewById(R.id.iot_tv_reset).performClick();
        drawerSettles(drawer, false);
        main.findViewById(R.id.ll_screen).performClick();
        drawerSettles(drawer, true);
        main.findViewById(R.id.iot_tv_ok).performClick();
        Backend.until(() -> backend.received(LIST).size() == before + 9);
        for (BackendServer.Received r : backend.received(LIST).subList(before + 3, before + 9)) {
            assertEquals("", new JSONObject(r.body).getString("operateTime"));
        }
    }

    @Test
    public void systemNoticeIsOnlyMarkedRead() throws Exception {
        MainFragmentActivity main = openNews(NOTICE);
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();

        RecyclerView.ViewHolder notice = row(page(main, SystemNotifyFragment.class), 0);
        assertEquals("系统维护", ((TextView) notice.itemView.findViewById(R.id.tv_title)).getText().toString());
        notice.itemView.performClick();
        notice.itemView.performClick(); // again, before the list is asked for anew

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.GONE, notice.itemView.findViewById(R.id.img_is_read).getVisibility());
        Backend.until(() -> !backend.received(READ).isEmpty());
        assertEquals(1, backend.received(READ).size());
        assertEquals("12", new JSONObject(backend.received(READ).get(0).body).getString("pushId"));
    }

    @Test
    public void markingReadAfterTheNextPageReloadsFromTheFirstPage() throws Exception {
        MainFragmentActivity main = openNews(BRACE + "," + NOTICE);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        Class<?>[] pages = {FrontLineBraceFragment.class, SystemNotifyFragment.class};
        for (int i = 0; i < 2; i++) {
            tabs.getTabAt(i + 1).select();
            Fragment page = page(main, pages[i].asSubclass(Fragment.class));
            RecyclerView list = page.getView().findViewById(R.id.swipe_target);
            row(page, 0);
            int loaded = list.getAdapter().getItemCount();
            Input.dragUp((View) list.getParent());
            Backend.until(() -> list.getAdapter().getItemCount() == 2 * loaded);
            int before = backend.received(LIST).size();

            // The front-line tab marks its project message read, the system tab its notice.
            row(page, i).itemView.performClick();

            Backend.until(() -> backend.received(LIST).size() > before);
            for (BackendServer.Received r : backend.received(LIST).subList(before, backend.received(LIST).size())) {
                assertEquals("1", new JSONObject(r.body).getString("currentPage"));
            }
        }
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        MainFragmentActivity main = openNews(BRACE);
        Fragment total = page(main, NewsTotalFragment.class);
        View swipe = (View) total.getView().findViewById(R.id.swipe_target).getParent();
        row(total, 0);
        Outage.during(() -> {
            Input.dragUp(swipe);
            Backend.until(() -> main.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        });
        int before = backend.received(LIST).size();

        Input.dragUp(swipe);
        Backend.until(() -> backend.received(LIST).size() > before);
        assertEquals("2", new JSONObject(backend.received(LIST).get(before).body).getString("currentPage"));
    }

    @Test
    public void noMessagesShowsEmptyView() {
        MainFragmentActivity main = openNews("");

        View total = page(main, NewsTotalFragment.class).getView();
        Backend.until(() -> total.findViewById(R.id.ll_no_data_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, total.findViewById(R.id.swipe_target).getVisibility());
    }
}
