package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.OrderDetailActivity;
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
import testsupport.Screens;

/** An order's tracking detail, as an order row opens it (and its older twin OrderDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class ProdectOrderDetailsActivityTest {

    private static final String DETAIL = "uapi/api/UappCEOViewService/product/getOrderTrackDetails";
    private static final String ANSWER = "{\"re_code\":\"0\",\"re_value\":{\"custOrderInfo\":{\"custOrderId\":\"O77\","
            + "\"custSoNumber\":\"SO77\",\"statusName\":\"已竣工\",\"staffName\":\"王五\",\"custName\":\"乙公司\"},"
            + "\"orderDetailList\":[{\"custOrderName\":\"开户\",\"actionClassCd\":\"新装\",\"specName\":\"物联网卡\",\"boId\":\"b1\"}]}}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        backend = Backend.fresh();
        backend.put(DETAIL, ANSWER);
    }

    private static Intent order(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("custSoNumber", "SO77");
    }

    private static View row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderAndItsSteps() throws Exception {
        ProdectOrderDetailsActivity screen = Screens.open(order(ProdectOrderDetailsActivity.class));

        View step = row(screen.findViewById(R.id.rv_detail_list), 0);
        assertEquals("物联网卡", text(step, R.id.tv_name));
        assertEquals("订单：O77", text(screen.getWindow().getDecorView(), R.id.tv_order_num));
        assertEquals("王五", text(screen.getWindow().getDecorView(), R.id.tv_emplyee_name));
        assertEquals("SO77", new JSONObject(backend.received(DETAIL).get(0).body).getString("custSoNumber"));
    }

    @Test
    public void olderDetailScreenShowsTheSameOrder() throws Exception {
        OrderDetailActivity screen = Screens.open(order(OrderDetailActivity.class));

        View step = row(screen.findViewById(R.id.rv_detail_list), 0);
        assertEquals("已竣工", text(screen.getWindow().getDecorView(), R.id.tv_order_state));
        assertEquals("SO77", new JSONObject(backend.received(DETAIL).get(0).body).getString("custSoNumber"));
        assertEquals("开户", text(step, R.id.tv_order_dalei));
    }

    @Test
    public void refusedDetailShowsMessageAndExpiredSessionGoesToLogin() {
        backend.put(DETAIL, "{\"re_code\":\"5\",\"re_msg\":\"订单不存在\"}");
        Screens.open(order(ProdectOrderDetailsActivity.class));
        Backend.until(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        backend.put(DETAIL, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        ProdectOrderDetailsActivity again = Screens.open(order(ProdectOrderDetailsActivity.class));
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableOrRefusedDetailShowsReloadWhichAsksAgain() {
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":\"none\"}");
        ProdectOrderDetailsActivity screen = Screens.open(order(ProdectOrderDetailsActivity.class));
        LoadDataLayout state = screen.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);

        backend.put(DETAIL, "{\"re_code\":\"1\",\"re_msg\":\"订单不存在\"}");
        Shown.tap(Screens.withText(state, "重新加载"));
        Backend.until(() -> backend.received(DETAIL).size() == 2 && state.getStatus() == 14);

        backend.put(DETAIL, ANSWER);
        Shown.tap(Screens.withText(state, "重新加载"));

        assertEquals("物联网卡", text(row(screen.findViewById(R.id.rv_detail_list), 0), R.id.tv_name));
        assertEquals(3, backend.received(DETAIL).size());
    }
}
