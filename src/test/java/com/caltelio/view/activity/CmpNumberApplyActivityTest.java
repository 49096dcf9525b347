package com.caltelio.view.activity;

import static testsupport.Screens.withText;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.holder;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.list;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.menu;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.tap;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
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
import java.util.List;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** My CMP account applications listed by state, filtered, deleted, stopped and opened. */
@RunWith(RobolectricTestRunner.class)
public class CmpNumberApplyActivityTest {

    static final String LIST = "uapi/api/UappFirstLineSupport/cmpaccount/getCmpAccountInitList";
    private static final String DELETE = "uapi/api/UappFirstLineSupport/cmpaccount/deleteCmpInfo";
    private static final String STOP = "uapi/api/UappFirstLineSupport/cmpaccount/stopCmpInfo";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
    }

    static String cmpList(int maxCount) {
        return "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"maxCount\":" + maxCount + ",\"cmpaccountList\":[{\"possId\":\"c1\","
                + "\"cusName\":\"华东物流\",\"possStatusName\":\"审批中\",\"possStatusId\":\"1\",\"ptzh\":\"hd001\","
                + "\"comanyJieRu\":\"10649\",\"cusProCity\":\"上海市\",\"cusManagerName\":\"王五\",\"launchTime\":\"2026-12-02\"}]}}";
    }

    static CmpNumberApplyActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", CmpNumberApplyActivity.class.getName());
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    private List<String> values(String path, String key) throws Exception {
        List<String> values = new ArrayList<>();
        for (BackendServer.Received r : backend.received(path)) {
            values.add(new JSONObject(r.body).optString(key));
        }
        return values;
    }

    @Test
    public void listsByStateAndFilters() throws Exception {
        backend.put(LIST, cmpList(4));
        CmpNumberApplyActivity screen = openFromTile();

        RecyclerView.ViewHolder first = holder(list(screen, R.id.view_pager, 0, R.id.cmp_recyclerView), 0);
        assertEquals("华东物流", text(first, R.id.tv_title));
        assertEquals("审批中", text(first, R.id.tv_state));
        Backend.until(() -> backend.received(LIST).size() == 4);
        List<String> states = values(LIST, "accessType");
        states.sort(null);
        assertEquals("[01, 02, 03, 04]", states.toString());
        assertTrue(backend.received(LIST).stream().anyMatch(request -> request.body.contains("\"auditType\":\"0\"")));
        Backend.until(() -> withText(screen.findViewById(R.id.magic_indicator), "4") != null);

        tap(screen.findViewById(R.id.ll_screen));
        ((EditText) screen.findViewById(R.id.ed_project_name)).setText("P100");
        ((EditText) screen.findViewById(R.id.ed_name)).setText("王五");
        ((EditText) screen.findViewById(R.id.ed_qy_name)).setText("华东");
        tap(screen.findViewById(R.id.tv_succes));

        Backend.until(() -> backend.received(LIST).size() == 8);
        JSONObject filtered = new JSONObject(backend.received(LIST).get(7).body);
        assertEquals("P100", filtered.getString("processId"));
        assertEquals("王五", filtered.getString("cusManagerName"));
        assertEquals("华东", filtered.getString("cusName"));
    }

    @Test
    public void deletesStopsAndOpensOne() throws Exception {
        backend.put(LIST, cmpList(0));
        CmpNumberApplyActivity screen = openFromTile();
        RecyclerView.ViewHolder first = holder(list(screen, R.id.view_pager, 0, R.id.cmp_recyclerView), 0);
        Backend.until(() -> backend.received(LIST).size() == 4);

        tap(first.itemView.findViewById(R.id.rl_right));
        menu(0);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        Backend.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[c1]", values(DELETE, "id").toString());
        Backend.until(() -> backend.received(LIST).size() == 8);

        tap(first.itemView.findViewById(R.id.rl_right));
        menu(1);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        Backend.until(() -> "终止成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[c1]", values(STOP, "id").toString());

        RecyclerView.ViewHolder reloaded = holder(list(screen, R.id.view_pager, 0, R.id.cmp_recyclerView), 0);
        tap(reloaded.itemView.findViewById(R.id.ll_item));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(CmpDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("id"));
    }

    @Test
    public void launchOpensApplicationForm() {
        CmpNumberApplyActivity screen = openFromTile();

        tap(screen.findViewById(R.id.tv_right));

        assertEquals(CmpLaunchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(LIST, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        CmpNumberApplyActivity screen = openFromTile();

        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionOnDeleteOrStopGoesBackToLogin() {
        backend.put(LIST, cmpList(0));
        CmpNumberApplyActivity screen = openFromTile();
        RecyclerView.ViewHolder first = holder(list(screen, R.id.view_pager, 0, R.id.cmp_recyclerView), 0);
        Backend.until(() -> backend.received(LIST).size() == 4);
        backend.put(DELETE, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        backend.put(STOP, "{\"re_code\":\"-5\",\"re_msg\":\"会话超时\"}");

        tap(first.itemView.findViewById(R.id.rl_right));
        menu(0);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        tap(first.itemView.findViewById(R.id.rl_right));
        menu(1);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        Backend.until(() -> "会话超时".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void malformedListShowsReloadWhichListsAgain() {
        backend.put(LIST, "<html>502 Bad Gateway</html>");
        CmpNumberApplyActivity screen = openFromTile();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        LoadDataLayout state = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);

        backend.put(LIST, cmpList(4));
        tap(withText(state, "重新加载"));
        assertEquals("华东物流", text(holder(list(screen, R.id.view_pager, 0, R.id.cmp_recyclerView), 0), R.id.tv_title));
        assertEquals(11, state.getStatus());
    }
}
