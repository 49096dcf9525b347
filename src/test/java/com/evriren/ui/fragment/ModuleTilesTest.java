package com.evriren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.BusinessDevelopActivity;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.WebActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Module tiles on Home and Work open a native screen or a web page and log the click. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTilesTest {

    private static final String SHOW = "uapp/sysApp/queryShowModuleApp.action";
    private static final String ALL = "uapp/sysApp/IqueryModuleByStaffIdApp.action";
    private static final String CLICK_LOG = "uappapi/syslog/insertClickLog";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
    }

    private static String tile(String id, String name, String jumpType, String androidUrl, String url, String alert) {
        return "{\"MODULE_ID\":\"" + id + "\",\"MODULE_NAME\":\"" + name + "\",\"MODULE_TYPE\":\"C\",\"JUMP_TYPE\":\""
                + jumpType + "\",\"ANDROID_URL\":\"" + androidUrl + "\",\"MODULE_URL\":\"" + url
                + "\",\"USER_ID\":\"7\",\"ALERT_CONTENT\":\"" + alert + "\"}";
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeTileOpensNativeScreenByClassNameAndLogsClick() throws Exception {
        backend.put(SHOW, "{\"re_code\":\"0\",\"re_value\":{\"list\":["
                + tile("m1", "业务发展", "1", "com.evriren.ui.BusinessDevelopActivity", "", "") + "]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        RecyclerView tiles = main.findViewById(R.id.rv_commen_use);
        Backend.until(() -> tiles.getAdapter().getItemCount() == 2);

        RecyclerView.ViewHolder first = row(tiles, 0);
        assertEquals("业务发展", ((TextView) first.itemView.findViewById(R.id.tv_application_name)).getText().toString());
        first.itemView.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessDevelopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("userId"));
        Backend.until(() -> !backend.received(CLICK_LOG).isEmpty());
        assertEquals("m1", new JSONObject(backend.received(CLICK_LOG).get(0).body).getString("module_id"));
        assertEquals("7", new JSONObject(backend.received(SHOW).get(0).body).getString("staffId"));
    }

    @Test
    public void workAllAppsGroupTileOpensWebPageAndLogsClick() throws Exception {
        backend.put(ALL, "{\"re_code\":\"0\",\"re_value\":{\"list\":[{\"MODULE_NAME\":\"营销工具\",\"list\":["
                + tile("w9", "活动", "0", "", "http://h5.example/act.html", "") + "]}]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        main.findViewById(R.id.hmv_business_hall).performClick();
        Backend.until(() -> main.findViewById(R.id.rv_all_app) != null
                && ((RecyclerView) main.findViewById(R.id.rv_all_app)).getAdapter().getItemCount() == 1);
        RecyclerView groups = main.findViewById(R.id.rv_all_app);

        RecyclerView.ViewHolder group = row(groups, 0);
        assertEquals("营销工具", ((TextView) group.itemView.findViewById(R.id.tv_module_name)).getText().toString());
        RecyclerView apps = group.itemView.findViewById(R.id.rv_apps);
        row(apps, 0).itemView.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h5.example/act.html", next.getStringExtra("url"));
        Backend.until(() -> !backend.received(CLICK_LOG).isEmpty());
        assertEquals("w9", new JSONObject(backend.received(CLICK_LOG).get(0).body).getString("module_id"));
    }

    @Test
    public void switchedOffTileShowsServerNoticeAndOpensNothing() throws Exception {
        backend.put(SHOW, "{\"re_code\":\"0\",\"re_value\":{\"list\":["
                + tile("m2", "考勤", "1", "com.evriren.ui.BusinessDevelopActivity", "", "系统升级中") + "]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        RecyclerView tiles = main.findViewById(R.id.rv_commen_use);
        Backend.until(() -> tiles.getAdapter().getItemCount() == 2);

        row(tiles, 0).itemView.performClick();

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("系统升级中", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tileOfClassNotInAppOpensNothing() throws Exception {
        backend.put(SHOW, "{\"re_code\":\"0\",\"re_value\":{\"list\":["
                + tile("m3", "旧模块", "1", "com.evriren.ui.GoneActivity", "", "") + "]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        RecyclerView tiles = main.findViewById(R.id.rv_commen_use);
        Backend.until(() -> tiles.getAdapter().getItemCount() == 2);

        row(tiles, 0).itemView.performClick();

        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void expiredSessionOnTilesGoesBackToLogin() throws Exception {
        backend.put(SHOW, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(main, "ISLOGIN"));
    }

    /** Home and Work ask again before their answers came (the screen resumed twice): each row shows once. */
    @Test
    public void listsAskedForAgainBeforeTheirAnswersShowEachRowOnce() {
        backend.put(SHOW, "{\"re_code\":\"0\",\"re_value\":{\"list\":["
                + tile("m1", "业务发展", "1", "com.evriren.ui.BusinessDevelopActivity", "", "") + "]}}");
        backend.put(ALL, "{\"re_code\":\"0\",\"re_value\":{\"list\":[{\"MODULE_NAME\":\"营销工具\",\"list\":["
                + tile("w9", "活动", "0", "", "http://h5.example/act.html", "") + "]}]}}");
        String process = "{\"id\":\"5001\",\"tag_id\":\"1\",\"title\":\"Car project\",\"status_name\":\"Approving\"}";
        backend.put("uappapi/homeApp/queryFlowProcessApi", "{\"re_code\":\"0\",\"re_value\":{\"processList\":[" + process + "]}}");
        backend.put("uappapi/homeApp/queryPendingProcessApi", "{\"re_code\":\"0\",\"re_value\":{\"pendingList\":[" + process + "]}}");
        ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity main = controller.get();
        main.findViewById(R.id.hmv_business_hall).performClick();
        Backend.until(() -> NewsFragmentTest.page(main, WorkFragment.class) != null);
        int before = backend.received(ALL).size();

        controller.pause().resume().pause().resume();

        Backend.until(() -> backend.received(ALL).size() == before + 2);
        View home = NewsFragmentTest.page(main, HomeFragment.class).getView();
        View work = NewsFragmentTest.page(main, WorkFragment.class).getView();
        assertEquals(2, rows(home, R.id.rv_commen_use));
        assertEquals(1, rows(home, R.id.rv_route_process));
        assertEquals(1, rows(home, R.id.rv_pending_matter));
        assertEquals(1, rows(work, R.id.rv_commen_use));
        assertEquals(1, rows(work, R.id.rv_all_app));
    }

    private static int rows(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }
}
