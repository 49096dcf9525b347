package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.mining.app.zxing.view.MipcaActivityCapture;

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

/** A customer's or a product's data looked up by ICCID, typed or scanned (module tiles). */
@RunWith(RobolectricTestRunner.class)
public class CustomerQurryActivityTest {

    private static final String CUSTOMER = "uapp/searchApp/queryCustInfoApp.action";
    private static final String PRODUCT = "uapp/searchApp/queryProductInfoApp.action";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        backend = Backend.fresh();
    }

    private static <T extends Activity> T openFromTile(String className) {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", className);
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    private static View row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void scannedIccidFindsTheCustomersData() throws Exception {
        backend.put(CUSTOMER, "{\"re_code\":\"0\",\"re_value\":[{\"headline\":\"客户信息\",\"custInfos\":[{\"title\":\"客户名称\",\"value\":\"乙公司\"}]}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CustomerQurryActivity screen = openFromTile("com.evriren.ui.CustomerQurryActivity");

        screen.findViewById(R.id.saoyisao).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "8986000000000000001"));
        assertEquals("8986000000000000001", ((EditText) screen.findViewById(R.id.input_iccid)).getText().toString());
        screen.findViewById(R.id.search_button).performClick();

        View group = row(screen.findViewById(R.id.rv_custom_infos), 0);
        assertEquals("客户信息", text(group, R.id.tv_info_name));
        View item = row(group.findViewById(R.id.rv_infos), 0);
        assertEquals("客户名称", text(item, R.id.tv_title));
        assertEquals("乙公司", text(item, R.id.tv_value));
        assertEquals("8986000000000000001", new JSONObject(backend.received(CUSTOMER).get(0).body).getString("iccId"));
    }

    @Test
    public void typedIccidFindsTheProductsOfTheCard() throws Exception {
        backend.put(PRODUCT, "{\"re_code\":\"0\",\"re_value\":[{\"headline\":\"已订购产品\",\"type\":\"2\",\"prodList\":["
                + "{\"prodOfferName\":\"流量包\",\"statusName\":\"有效\",\"startDt\":\"2024-01-01\",\"endDt\":\"2024-12-31\"}]}]}");
        ProductQurryActivity screen = openFromTile("com.evriren.ui.ProductQurryActivity");
        ((EditText) screen.findViewById(R.id.input_iccid)).setText("1440000000001");

        screen.findViewById(R.id.search_button).performClick();

        View group = row(screen.findViewById(R.id.rv_custom_infos), 0);
        assertEquals("已订购产品", text(group, R.id.tv_info_name));
        View product = row(group.findViewById(R.id.rv_infos), 0);
        assertEquals("流量包", text(product, R.id.tv_product_name));
        assertEquals("有效", text(product, R.id.tv_product_state));
        assertEquals("1440000000001", new JSONObject(backend.received(PRODUCT).get(0).body).getString("iccId"));
    }

    @Test
    public void emptyIccidAsksForOneAndSendsNothing() {
        CustomerQurryActivity screen = openFromTile("com.evriren.ui.CustomerQurryActivity");

        screen.findViewById(R.id.search_button).performClick();

        assertEquals("请输入ICCID/接入号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(CUSTOMER).isEmpty());
    }

    @Test
    public void refusedLookupShowsMessageAndExpiredSessionGoesToLogin() {
        CustomerQurryActivity screen = openFromTile("com.evriren.ui.CustomerQurryActivity");
        ((EditText) screen.findViewById(R.id.input_iccid)).setText("1440000000001");
        backend.put(CUSTOMER, "{\"re_code\":\"9\",\"re_msg\":\"卡号不存在\"}");
        screen.findViewById(R.id.search_button).performClick();
        Backend.until(() -> "卡号不存在".equals(ShadowToast.getTextOfLatestToast()));

        backend.put(CUSTOMER, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        screen.findViewById(R.id.search_button).performClick();
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
