package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.List;
import java.util.stream.Collectors;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** My prepaid recharges by state, filtered, urged, stopped and opened; opened from a module tile. */
@RunWith(RobolectricTestRunner.class)
public class PrepaymentRechargeActivityTest {

    static final String LIST = "uappapi/prerech/getPrepaidRechargeInfoListApi";
    private static final String URGE = "uappapi/prerech/updatePrepaidRechargShopAndSendSmsApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
    }

    static PrepaymentRechargeActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", PrepaymentRechargeActivity.class.getName());
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    static String row(String processId, String custName, String nodeTypeId) {
        return "{\"processId\":\"" + processId + "\",\"custName\":\"" + custName + "\",\"nodeType\":\"审批中\",\"nodeTypeId\":\""
                + nodeTypeId + "\",\"amountOfUse\":\"500\",\"dateDeposit\":\"2026-12-01\",\"sumMoney\":\"500\","
                + "\"nameParty\":\"张三\",\"createTime\":\"2026-12-02\",\"currentAuditId\":\"a" + processId + "\"}";
    }

    static RecyclerView list(android.support.v4.app.FragmentActivity screen, int page) {
        return list(screen, R.id.vp, page, R.id.pool_recyclerView);
    }

    /** The list of the pager's page. */
    static RecyclerView list(android.support.v4.app.FragmentActivity screen, int pagerId, int page, int listId) {
        ViewPager vp = screen.findViewById(pagerId);
        Fragment fragment = ((FragmentPagerAdapter) vp.getAdapter()).getItem(page);
        return fragment.getView().findViewById(listId);
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        Backend.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Taps the view as a user does; ButterKnife takes the next tap only after the looper has run. */
    static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry of the drop-down menu that is open. */
    static void menu(int index) {
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(rows.getChildAt(index));
    }

    private List<JSONObject> requests(String path) {
        return backend.received(path).stream().map(r -> {
            try {
                return new JSONObject(r.body);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).collect(Collectors.toList());
    }

    @Test
    public void listsByStateAndFilters() throws Exception {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"maxCount\":3,\"prepaidRechargeList\":["
                + row("p1", "华东物流", "1") + "]}}");
        PrepaymentRechargeActivity screen = openFromTile();

        RecyclerView.ViewHolder first = holder(list(screen, 0), 0);
        assertEquals("华东物流", text(first, R.id.tv_title));
        assertEquals("审批中", text(first, R.id.tv_state));
        Backend.until(() -> backend.received(LIST).size() == 4);
        assertEquals("[012, 099, 1, 2]", requests(LIST).stream().map(j -> j.optString("accessType")).sorted().collect(Collectors.toList()).toString());
        assertEquals("13800000001", requests(LIST).get(0).getString("currentPhone"));
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        Backend.until(() -> "3".equals(((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_right_number)).getText().toString()));

        tap(screen.findViewById(R.id.ll_screen));
        ((EditText) screen.findViewById(R.id.ed_project_name)).setText("华东");
        ((EditText) screen.findViewById(R.id.ed_name)).setText("张三");
        tap(screen.findViewById(R.id.tv_succes));

        Backend.until(() -> backend.received(LIST).size() == 8);
        for (JSONObject filtered : requests(LIST).subList(4, 8)) {
            assertEquals("华东", filtered.getString("custName"));
            assertEquals("张三", filtered.getString("userName"));
            assertEquals("1", filtered.getString("pageNo"));
        }
    }

    @Test
    public void urgesStopsAndOpensOne() throws Exception {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"maxCount\":0,\"prepaidRechargeList\":["
                + row("p1", "华东物流", "1") + "]}}");
        PrepaymentRechargeActivity screen = openFromTile();
        RecyclerView.ViewHolder first = holder(list(screen, 0), 0);

        tap(first.itemView.findViewById(R.id.rl_right));
        menu(0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative));
        Backend.until(() -> "催办成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject urge = requests(URGE).get(0);
        assertEquals("p1", urge.getString("processId"));
        assertEquals("0", urge.getString("type"));

        tap(first.itemView.findViewById(R.id.rl_right));
        menu(1);
        Intent stop = shadowOf(screen).getNextStartedActivity();
        assertEquals(StopActivity.class.getName(), stop.getComponent().getClassName());
        assertEquals("p1", stop.getStringExtra("processId"));

        tap(first.itemView.findViewById(R.id.ll_item));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrepaymentRechargeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("p1", details.getStringExtra("processId"));
        assertEquals("012", details.getStringExtra("accessType"));
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(LIST, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        PrepaymentRechargeActivity screen = openFromTile();

        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedListShowsServerMessage() {
        backend.put(LIST, "{\"re_code\":\"1\",\"re_msg\":\"暂无权限\"}");
        openFromTile();

        Backend.until(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
