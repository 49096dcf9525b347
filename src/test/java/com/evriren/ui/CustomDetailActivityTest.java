package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.assertReachable;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.view.activity.AllProductManagementActivity;
import com.caltelio.view.activity.ProdectOrderDetailsActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** One customer: its overview, its SIM cards and its orders, opened from a company row. */
@RunWith(RobolectricTestRunner.class)
public class CustomDetailActivityTest {

    private static final String OVERVIEW = "uapi/api/UappCEOViewService/custmanager/custManagerOverview";
    private static final String SIMS = "uapi/api/UappCEOViewService/simcard/querySimCardInfoList";
    private static final String ORDERS = "uapi/api/UappCEOViewService/product/getOrderTrackingList";

    private BackendServer backend;
    private CustomDetailActivity screen;

    @Before
    public void setUp() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "OPRATER_ORGID", "100");
        backend = Backend.fresh();
        backend.put(OVERVIEW, "{\"re_code\":\"0\",\"re_value\":{\"custId\":\"c2\",\"custName\":\"乙公司\",\"custAddress\":\"广州天河\","
                + "\"custTypeName\":\"集团\",\"cruxIndexInfo\":[{\"targetName\":\"用户数\",\"targetValue\":\"300\",\"targetUnit\":\"户\"}],"
                + "\"businessInfo\":[{\"targetName\":\"活跃率\",\"targetValue\":\"80\",\"targetUnit\":\"%\"}],"
                + "\"preventionInfo\":[{\"topName\":\"实名率\",\"topNameValue\":\"0.95\",\"topNameCount\":\"300\",\"botName\":\"未实名\",\"botValue2\":\"0\"}]}}");
        backend.put(SIMS, "{\"re_code\":\"0\",\"re_value\":{\"simList\":[{\"Msisdn\":\"1440000000001\",\"IccId\":\"8986000000000000001\","
                + "\"simState\":\"在用\",\"activateTime\":\"2024-01-02\"}]}}");
        backend.put(ORDERS, "{\"re_code\":\"0\",\"re_value\":{\"custOrderList\":[{\"custSoNumber\":\"SO77\",\"custOrderId\":\"O77\","
                + "\"statusName\":\"已竣工\",\"custName\":\"乙公司\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class);
        intent.putExtra("custId", "c2");
        screen = Screens.open(intent);
    }

    private View page(String fragment) {
        return screen.getSupportFragmentManager().findFragmentByTag(fragment).getView();
    }

    private static View row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** On a phone the overview scrolls to the customer's texts and both lists' rows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void overviewShowsTheCustomerItsIndicatorsAndRisks() throws Exception {
        View overview = page("OverViewFragment");
        Backend.until(() -> "乙公司".equals(text(overview, R.id.tv_custom_name)) && "300".equals(text(overview, R.id.tv_real_name_total)));
        assertEquals("广州天河", text(overview, R.id.tv_custom_addr));
        assertReachable(overview.findViewById(R.id.tv_custom_name));
        assertReachable(overview.findViewById(R.id.tv_custom_addr));
        View indicator = row(overview.findViewById(R.id.rv_key_indicator), 0);
        View quality = row(overview.findViewById(R.id.rv_business_quality), 0);
        assertReachable(indicator);
        assertReachable(quality);
        assertEquals("用户数", text(indicator, R.id.tv_key_name));
        assertEquals("活跃率", text(quality, R.id.tv_name));
        assertEquals("实名率", text(overview, R.id.tv_left_name));
        assertEquals("95%", text(overview, R.id.tv_real_name_percent));
        assertEquals(4, backend.received(OVERVIEW).size());
        JSONObject sent = new JSONObject(backend.received(OVERVIEW).get(0).body);
        assertEquals("c2", sent.getString("custId"));
        assertEquals("100", sent.getString("regionCode"));
    }

    @Test
    public void simCardsOfTheCustomerOpenTheCardsProducts() throws Exception {
        screen.findViewById(R.id.tv_sim_card).performClick();
        Backend.until(() -> screen.getSupportFragmentManager().findFragmentByTag("SimCardFragment") != null
                && !backend.received(SIMS).isEmpty());
        View sims = page("SimCardFragment");
        assertEquals("c2", new JSONObject(backend.received(SIMS).get(0).body).getString("custId"));
        View card = row(sims.findViewById(R.id.swipe_target), 0);
        assertEquals("8986000000000000001", text(card, R.id.tv_iccid_num));

        card.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AllProductManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1440000000001", next.getStringExtra("iccId"));
    }

    @Test
    public void aSearchTypedQuicklyListsEachCardOnce() {
        screen.findViewById(R.id.tv_sim_card).performClick();
        Backend.until(() -> screen.getSupportFragmentManager().findFragmentByTag("SimCardFragment") != null
                && !backend.received(SIMS).isEmpty());
        View sims = page("SimCardFragment");
        EditText search = sims.findViewById(R.id.edt_custom_name);
        search.setText("1");
        search.setText("14");

        Backend.until(() -> backend.received(SIMS).size() == 3);
        assertEquals(1, ((RecyclerView) sims.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void ordersAreFoundByTheTypedNumberAndOpenTheirDetail() throws Exception {
        screen.findViewById(R.id.tv_order_follow).performClick();
        Backend.until(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderFollowFragment") != null
                && page("OrderFollowFragment") != null);
        View orders = page("OrderFollowFragment");
        EditText search = orders.findViewById(R.id.edt_custom_name);

        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(screen.getString(R.string.plz_input_your_iccid), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(ORDERS).isEmpty());

        search.setText("1440000000001");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View order = row(orders.findViewById(R.id.swipe_target), 0);
        assertEquals("已竣工", text(order, R.id.tv_order_state));
        JSONObject sent = new JSONObject(backend.received(ORDERS).get(0).body);
        assertEquals("1440000000001", sent.getString("phoneNum"));
        assertTrue(sent.getString("startDt").endsWith("-01"));

        order.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProdectOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SO77", next.getStringExtra("custSoNumber"));
    }

    @Test
    public void theDatePickerShowsTheStartDateTheSearchUses() throws Exception {
        screen.findViewById(R.id.tv_order_follow).performClick();
        Backend.until(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderFollowFragment") != null
                && page("OrderFollowFragment") != null);
        page("OrderFollowFragment").findViewById(R.id.img_choose_date).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = text(picker, R.id.tv_start_time);

        picker.findViewById(R.id.tv_finish).performClick();
        Backend.until(() -> !backend.received(ORDERS).isEmpty());
        assertEquals(shown, new JSONObject(backend.received(ORDERS).get(0).body).getString("startDt"));
    }

    @Test
    public void expiredSessionOnTheSimCardsGoesBackToLogin() {
        backend.put(SIMS, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");

        screen.findViewById(R.id.tv_sim_card).performClick();

        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
