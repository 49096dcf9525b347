package com.caltelio.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.withText;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.fragment.Fragment_four;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.LeaveActivityTest;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.certif.CerStepFourActivity;
import com.evriren.ui.certif.CerStepOneActivity;
import com.evriren.util.PreferencesUtils;
import com.github.mikephil.charting.charts.LineChart;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** The product home (a module tile), the SIM search and one SIM's overview, plans, functions and orders. */
@RunWith(RobolectricTestRunner.class)
public class ProductManagementActivityTest {

    private static final String HOME = "uapi/api/UappCEOViewService/product/getProductHomePage";
    private static final String SIMS = "uapi/api/UappCEOViewService/simcard/querySimCardInfoList";
    private static final String SIM = "uapi/api/UappCEOViewService/product/getSIMCardInfoByIccId";
    private static final String ORDERS = "uapi/api/UappCEOViewService/product/getOrderTrackingList";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        backend = Backend.fresh();
        backend.put(HOME, "{\"re_code\":\"0\",\"re_value\":{"
                + "\"cruxPd\":{\"titleList\":[{\"custTitleName\":\"产品总数\",\"custTitleValue\":\"12\",\"custTitleComp\":\"个\"}]},"
                + "\"deveList\":[{\"modelCompany\":\"单位：万\",\"xTitle\":[\"1月\",\"2月\",\"3月\"],\"headList\":["
                + "{\"targetName\":\"新增\",\"targetValue\":\"5\",\"XValue\":[5,7,2]},"
                + "{\"targetName\":\"净增\",\"targetValue\":\"3\",\"XValue\":[1,3,9]},"
                + "{\"targetName\":\"流失\",\"targetValue\":\"1\",\"XValue\":[0,1,1]}]}],"
                + "\"tbInfo\":[{\"ratioName\":\"环比\",\"ratioMaxCount\":\"9\",\"ratioInfo\":{\"value\":[1,2],\"x\":[\"1月\",\"2月\"]}}]}}");
        backend.put(SIMS, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"simList\":[{\"Msisdn\":\"1440000000001\","
                + "\"IccId\":\"8986000000000000001\",\"simState\":\"在用\",\"activateTime\":\"2024-01-02\"}]}}");
        backend.put(SIM, "{\"re_code\":\"0\",\"re_value\":{\"prodBaseInfo\":{\"iccid\":\"8986000000000000001\",\"phoneNum\":\"1440000000001\","
                + "\"custName\":\"乙公司\",\"productName\":\"物联网卡\"},"
                + "\"prodOfferInfoList\":[{\"prodOfferName\":\"流量包\",\"statusName\":\"有效\"}],"
                + "\"funProdInfoList\":[{\"productName\":\"短信\",\"productNbr\":\"F1\"}]}}");
    }

    /** Runs what the last click posted: ButterKnife takes clicks again only once that has run. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ProductManagementActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", "com.caltelio.view.activity.ProductManagementActivity");
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    private static View row(RecyclerView list, int position) {
        Backend.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void productHomeShowsFiguresAndTheThreeLineTrend() {
        ProductManagementActivity home = openFromTile();

        assertEquals("产品总数", text(row(home.findViewById(R.id.recyclerView1), 0), R.id.tv_title));
        assertEquals("净增", text(row(home.findViewById(R.id.recyclerView2), 1), R.id.tv_title));
        assertEquals("环比:9", text(row(home.findViewById(R.id.recyclerView3), 0), R.id.tv_title));
        assertEquals("单位：万", text(home.getWindow().getDecorView(), R.id.tv_modelCompany));
        LineChart chart = home.findViewById(R.id.line_chart);
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals(9f, chart.getAxisLeft().getAxisMaximum(), 0.01f);
    }

    @Test
    public void productHomeWithTwoTrendLinesStillShowsItsFigures() {
        backend.put(HOME, "{\"re_code\":\"0\",\"re_value\":{"
                + "\"cruxPd\":{\"titleList\":[{\"custTitleName\":\"产品总数\",\"custTitleValue\":\"12\",\"custTitleComp\":\"个\"}]},"
                + "\"deveList\":[{\"modelCompany\":\"单位：万\",\"xTitle\":[\"1月\",\"2月\"],\"headList\":["
                + "{\"targetName\":\"新增\",\"targetValue\":\"5\",\"XValue\":[5,7]},"
                + "{\"targetName\":\"净增\",\"targetValue\":\"3\",\"XValue\":[1,3]}]}],\"tbInfo\":[]}}");
        ProductManagementActivity home = openFromTile();
        LoadDataLayout state = home.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 11 || state.getStatus() == 14);

        assertEquals(11, state.getStatus());
        assertEquals("净增", text(row(home.findViewById(R.id.recyclerView2), 1), R.id.tv_title));
    }

    @Test
    public void searchedSimOpensItsOverviewPlansFunctionsAndOrders() throws Exception {
        ProductManagementActivity home = openFromTile();
        home.findViewById(R.id.ll_title_serch).performClick();
        SerchProductActivity search = Screens.next(home);
        ((EditText) search.findViewById(R.id.et_serch)).setText("8986");
        search.findViewById(R.id.iv_serch).performClick();

        View sim = row(search.findViewById(R.id.serchRecyclerView), 0);
        assertEquals("8986000000000000001", text(sim, R.id.tv_number));
        JSONObject sent = new JSONObject(backend.received(SIMS).get(0).body);
        assertEquals("8986", sent.getString("searchText"));
        assertEquals("1", sent.getString("pageNo"));
        sim.findViewById(R.id.ll_item).performClick();

        AllProductManagementActivity card = Screens.next(search);
        ViewPager pages = card.findViewById(R.id.view_pager);
        Backend.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        assertEquals("1440000000001", new JSONObject(backend.received(SIM).get(0).body).getString("iccId"));
        Backend.until(() -> "8986000000000000001".equals(text(pages, R.id.tv_card)));
        assertEquals("物联网卡", text(pages, R.id.tv_cp_name));
        pages.setCurrentItem(3);
        Backend.until(() -> !backend.received(ORDERS).isEmpty());
        assertEquals("1440000000001", new JSONObject(backend.received(ORDERS).get(0).body).getString("phoneNum"));
        assertEquals("订单跟踪", text(card.getWindow().getDecorView(), R.id.tv_moddle));
    }

    @Test
    public void aSimPageThatFailsIsAskedForAgainByTheNextLoadMore() throws Exception {
        backend.put(SIMS, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":3,\"simList\":[{\"Msisdn\":\"1440000000001\","
                + "\"IccId\":\"8986000000000000001\",\"simState\":\"在用\",\"activateTime\":\"2024-01-02\"}]}}");
        ProductManagementActivity home = openFromTile();
        home.findViewById(R.id.ll_title_serch).performClick();
        SerchProductActivity search = Screens.next(home);
        ((EditText) search.findViewById(R.id.et_serch)).setText("8986");
        search.findViewById(R.id.iv_serch).performClick();
        row(search.findViewById(R.id.serchRecyclerView), 0);
        View pull = search.findViewById(R.id.SmartRefreshLayout);
        Outage.during(() -> {
            Input.dragUp(pull);
            Backend.until(() -> "网络异常!".equals(ShadowToast.getTextOfLatestToast()));
        });

        List<int[]> inserted = Shown.insertions(search.findViewById(R.id.serchRecyclerView));
        Input.dragUp(pull);

        Backend.until(() -> backend.received(SIMS).size() == 2);
        assertEquals("2", new JSONObject(backend.received(SIMS).get(1).body).getString("pageNo"));
        assertEquals(1, inserted.size());
        assertArrayEquals(new int[] {1, 1}, inserted.get(0));
    }

    @Test
    public void certifyingFromTheOverviewComesBackToTheCardAndContinueClearsStepOne() throws Exception {
        backend.put("uapp/certifApp/ILvngOcrCheckResult.action",
                "{\"re_code\":\"0\",\"re_value\":{\"result_code\":\"1005\",\"result_msg\":\"认证成功\"}}");
        AllProductManagementActivity card = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                AllProductManagementActivity.class).putExtra("iccId", "1440000000001"));
        ViewPager pages = card.findViewById(R.id.view_pager);
        Backend.until(() -> pages.getAdapter() != null && "8986000000000000001".equals(text(pages, R.id.tv_card)));
        pages.findViewById(R.id.tv_bootom_desc).performClick();
        CerStepOneActivity one = Screens.next(card);
        assertEquals("8986000000000000001", text(one.getWindow().getDecorView(), R.id.iccid_num));
        // Steps two and three hand the flag on to step four.
        Intent stepFour = new Intent(RuntimeEnvironment.getApplication(), CerStepFourActivity.class).putExtra("flag", "flag");

        CerStepFourActivity four = Screens.open(stepFour);
        Backend.until(() -> "认证成功".equals(text(four.getWindow().getDecorView(), R.id.t_cer_msg)));
        four.findViewById(R.id.bind_btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertSame(one, Screens.next(four, one));
        assertEquals("", text(one.getWindow().getDecorView(), R.id.iccid_num));

        CerStepFourActivity again = Screens.open(stepFour);
        Backend.until(() -> "认证成功".equals(text(again.getWindow().getDecorView(), R.id.t_cer_msg)));
        again.findViewById(R.id.bind_btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bind_btn_complete).performClick();
        assertSame(card, Screens.next(again, card));
        assertEquals("8986000000000000001", text(pages, R.id.tv_card));
    }

    @Test
    public void emptySearchAsksForTextAndRefusedHomeShowsMessage() {
        backend.put(HOME, "{\"re_code\":\"3\",\"re_msg\":\"暂无数据权限\"}");
        ProductManagementActivity home = openFromTile();
        Backend.until(() -> "暂无数据权限".equals(ShadowToast.getTextOfLatestToast()));

        home.findViewById(R.id.ll_title_serch).performClick();
        SerchProductActivity search = Screens.next(home);
        search.findViewById(R.id.iv_serch).performClick();

        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(SIMS).isEmpty());
    }

    @Test
    public void malformedOrRefusedHomeShowsReloadWhichAsksAgain() {
        backend.put(HOME, "<html>502 Bad Gateway</html>");
        ProductManagementActivity home = openFromTile();
        LoadDataLayout state = home.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);

        backend.put(HOME, "{\"re_code\":\"1\",\"re_msg\":\"暂无数据权限\"}");
        withText(state, "重新加载").performClick();
        Backend.until(() -> backend.received(HOME).size() == 2 && state.getStatus() == 14);
        assertEquals("暂无数据权限", ShadowToast.getTextOfLatestToast());

        withText(state, "重新加载").performClick();
        Backend.until(() -> backend.received(HOME).size() == 3 && state.getStatus() == 14);
    }

    @Test
    public void refusedCardShowsMessageAndReloadWhichAsksAgain() {
        backend.put(SIM, "{\"re_code\":\"1\",\"re_msg\":\"卡号不存在\"}");
        AllProductManagementActivity card = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                AllProductManagementActivity.class).putExtra("iccId", "1440000000001"));
        LoadDataLayout state = card.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);
        assertEquals("卡号不存在", ShadowToast.getTextOfLatestToast());

        withText(state, "重新加载").performClick();
        Backend.until(() -> backend.received(SIM).size() == 2 && state.getStatus() == 14);
    }

    @Test
    public void expiredSessionOnSearchOrCardGoesBackToLogin() {
        backend.put(SIMS, "{\"re_code\":\"-3\",\"re_msg\":\"登录已过期\"}");
        SerchProductActivity search = Screens.open(SerchProductActivity.class);
        ((EditText) search.findViewById(R.id.et_serch)).setText("8986");
        search.findViewById(R.id.iv_serch).performClick();
        Backend.until(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        backend.put(SIM, "{\"re_code\":\"-4\",\"re_msg\":\"会话超时\"}");
        AllProductManagementActivity card = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                AllProductManagementActivity.class).putExtra("iccId", "1440000000001"));
        Backend.until(() -> "会话超时".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedDateRangeIsNotSentWithTheNextOrderSearch() throws Exception {
        backend.put(ORDERS, "{\"re_code\":\"0\",\"re_value\":{\"custOrderList\":[]}}");
        AllProductManagementActivity card = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                AllProductManagementActivity.class).putExtra("iccId", "1440000000001"));
        ViewPager pages = card.findViewById(R.id.view_pager);
        Backend.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pages.setCurrentItem(3);
        Backend.until(() -> !backend.received(ORDERS).isEmpty());
        JSONObject first = new JSONObject(backend.received(ORDERS).get(0).body);
        View orders = null;
        for (android.support.v4.app.Fragment page : card.getSupportFragmentManager().getFragments()) {
            if (page instanceof Fragment_four) {
                orders = page.getView();
            }
        }

        Shown.tap(orders.findViewById(R.id.iv_select_time));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        picker.findViewById(R.id.tv_end_time).performClick();
        LeaveActivityTest.find(picker, DatePicker.class).updateDate(2020, 0, 1);
        picker.findViewById(R.id.tv_finish).performClick();
        assertEquals("结束时间比开始时间小", ShadowToast.getTextOfLatestToast());
        ((EditText) orders.findViewById(R.id.et_serch)).setText("SO1");
        Shown.tap(orders.findViewById(R.id.iv_serch));

        Backend.until(() -> backend.received(ORDERS).size() == 2);
        JSONObject sent = new JSONObject(backend.received(ORDERS).get(1).body);
        assertEquals("SO1", sent.getString("custSoNumber"));
        assertEquals(first.getString("startDt"), sent.getString("startDt"));
        assertEquals(first.getString("endDt"), sent.getString("endDt"));
    }
}
