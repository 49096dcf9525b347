package com.caltelio.view.activity;

import static testsupport.Screens.assertReachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.assertReachable;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltelio.view.fragment.T_Fragment;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.CEOBussinessDevActivityTest;
import com.evriren.ui.FirstFrame;
import com.evriren.ui.HorizontalChartActivity;
import com.evriren.ui.NewLoginActivity;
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
import testsupport.Screens;

/** The enterprise view with its top-10 tabs and the top-50 list, opened from its home card. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseViewActivityTest {

    private static final String VIEW = "uappapi/enterview/getEnterpriseViewByTwoApi";
    private static final String TOP = "uappapi/enterview/getEnterpriseViewByTwoTopApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "OPRATER_ORGID", "100");
        PreferencesUtils.putSharePre(app, "OPRATER_ORGNAME", "Province");
        backend = Backend.fresh();
        backend.put(CEOBussinessDevActivityTest.HEADER, CEOBussinessDevActivityTest.HEADER_JSON);
        backend.put(VIEW, "{\"re_code\":\"0\",\"re_value\":{\"orgTitle\":{\"help\":\"Help\","
                + "\"CUSTCOUNT\":{\"id\":\"E1\",\"value\":\"1,520\"},\"DDUSERCOUNT\":{\"id\":\"E2\",\"value\":\"88\"},"
                + "\"CZSRCOUNT\":{\"id\":\"E3\",\"value\":\"3.4M\"},\"APPCUSTCOUNT\":{\"id\":\"E4\",\"value\":\"17\"}}}}");
        backend.put(TOP, "{\"re_code\":\"0\",\"re_value\":{\"maxCount\":5000,\"top10\":["
                + "{\"custName\":\"Harbour Logistics\",\"custId\":\"C1\",\"value\":4800},"
                + "{\"custName\":\"Bay Water\",\"custId\":\"C2\",\"value\":1200},"
                + "{\"custName\":\"Hill Farms\",\"custId\":\"C3\",\"value\":300}]}}");
    }

    /** As the home enterprise card opens it, with the network chosen there. */
    private EnterpriseViewActivity open() {
        Intent intent = new Intent(app, EnterpriseViewActivity.class);
        intent.putExtra("companyselectedNetType", "3");
        return FirstFrame.open(intent);
    }

    @Test
    public void showsTheTotalsAndEachTopTenTab() throws Exception {
        EnterpriseViewActivity screen = open();
        View root = screen.getWindow().getDecorView();
        Backend.until(() -> "1,520".equals(text(root, R.id.tv_kehu_num)));
        assertEquals("17", text(root, R.id.tv_qianf_num));
        RecyclerView first = rows(screen, 0);
        Backend.until(() -> first.getChildCount() == 3);
        assertEquals("Harbour Logistics", text(first.getChildAt(0), R.id.tv_name));
        assertEquals("1,200", text(first.getChildAt(1), R.id.tv_right_number));
        JSONObject sent = new JSONObject(backend.received(TOP).get(0).body);
        assertEquals("3", sent.getString("netType"));
        assertEquals("0", sent.getString("showType"));
        assertEquals("1", sent.getString("countType"));

        backend.put(TOP, "{\"re_code\":\"0\",\"re_value\":{\"maxCount\":90,\"top10\":[{\"custName\":\"Active One\",\"custId\":\"C9\",\"value\":90}]}}");
        screen.findViewById(R.id.ll_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.WrapContentHeightViewPager)).getCurrentItem());
        RecyclerView second = rows(screen, 1);
        Backend.until(() -> second.getChildCount() == 1);
        assertEquals("Active One", text(second.getChildAt(0), R.id.tv_name));
        assertEquals("1", new JSONObject(backend.received(TOP).get(backend.received(TOP).size() - 1).body).getString("showType"));

        screen.findViewById(R.id.ll_kehu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chart = shadowOf(screen).getNextStartedActivity();
        assertEquals(HorizontalChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("E1", chart.getStringExtra("methodType"));
        assertEquals("3", chart.getStringExtra("netType"));
    }

    @Test
    public void lookMoreOpensTheTopFiftyOfTheChosenTab() throws Exception {
        EnterpriseViewActivity screen = open();
        Backend.until(() -> rows(screen, 0).getChildCount() == 3);
        screen.findViewById(R.id.ll_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.tv_look_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomDevTop50Activity more = Screens.next(screen);
        RecyclerView list = more.findViewById(R.id.rv_top_50);
        Backend.until(() -> list.getChildCount() == 3);
        assertEquals("Bay Water", text(list.getChildAt(1), R.id.tv_name));
        JSONObject sent = new JSONObject(backend.received(TOP).get(backend.received(TOP).size() - 1).body);
        assertEquals("2", sent.getString("countType"));
        assertEquals("1", sent.getString("showType"));
        assertEquals("3", sent.getString("netType"));

        backend.put(TOP, "{\"re_code\":\"1\",\"re_msg\":\"Ranking unavailable\"}");
        more.findViewById(R.id.ll_five).performClick();
        Backend.until(() -> "Ranking unavailable".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", new JSONObject(backend.received(TOP).get(backend.received(TOP).size() - 1).body).getString("showType"));
    }

    @Test
    public void lookMoreAfterASwipeOpensTheTopFiftyOfTheSwipedTab() throws Exception {
        EnterpriseViewActivity screen = open();
        Backend.until(() -> rows(screen, 0).getChildCount() == 3);
        // A swipe of the ranking pager ends in this call.
        ((ViewPager) screen.findViewById(R.id.WrapContentHeightViewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();

        Backend.until(() -> backend.received(TOP).size() == 2);

        screen.findViewById(R.id.tv_look_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.next(screen);
        Backend.until(() -> backend.received(TOP).size() == 3);
        JSONObject sent = new JSONObject(backend.received(TOP).get(2).body);
        assertEquals("2", sent.getString("countType"));
        assertEquals("4", sent.getString("showType"));
    }

    /** On a phone the top-10 rows and "look more" below the totals and the map can be scrolled to. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneReachesTheRankingAndLookMore() {
        EnterpriseViewActivity screen = open();
        RecyclerView first = rows(screen, 0);
        Backend.until(() -> first.getAdapter().getItemCount() == 3);

        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = first.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, row);
            assertReachable(row.itemView);
        }
        assertReachable(screen.findViewById(R.id.tv_look_more));
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(VIEW, "{\"re_code\":\"-5\",\"re_msg\":\"Not logged in\"}");
        EnterpriseViewActivity screen = open();

        Backend.until(() -> "Not logged in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecyclerView rows(EnterpriseViewActivity screen, int tab) {
        T_Fragment fragment = (T_Fragment) screen.getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView().findViewById(R.id.zc_RecyclerView);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
