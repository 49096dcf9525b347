package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Business development by area, period and network, opened from the home business card. */
@RunWith(RobolectricTestRunner.class)
public class CEOBussinessDevActivityTest {

    public static final String HEADER = "uappapi/bussApp/queryHeaderScreenApi";
    static final String TOP = "uappapi/bussApp/queryProvinceTopSevenApi";
    static final String KEYS = "uappapi/bussApp/queryKeyIndicatorsApi";
    static final String TREND = "uappapi/bussApp/queryDevelopTrendApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "OPRATER_ORGID", "100");
        backend = Backend.fresh();
        backend.put(HEADER, HEADER_JSON);
        backend.put(TOP, "{\"re_code\":\"0\",\"re_value\":{"
                + "\"arrive\":{\"orgNameArray\":[\"North\",\"South\",\"East\"],\"valueArray\":[300,200,100]},"
                + "\"active\":{\"orgNameArray\":[\"South\",\"North\",\"East\"],\"valueArray\":[90,80,70]},"
                + "\"netgrowth_year\":{\"orgNameArray\":[\"East\",\"North\",\"South\"],\"valueArray\":[30,20,10]},"
                + "\"netgrowth_comrate\":{\"orgNameArray\":[\"North\",\"East\",\"South\"],\"valueArray\":[0.9,0.8,0.7]}}}");
        StringBuilder keys = new StringBuilder("{\"re_code\":\"0\",\"re_value\":{\"targetDesc\":\"Key figures\",\"list\":[");
        for (int i = 1; i <= 4; i++) {
            keys.append(i > 1 ? "," : "").append("{\"id\":\"K").append(i).append("\",\"targetTypeMc\":\"Type").append(i)
                    .append("\",\"targetName\":\"Name").append(i).append("\",\"targetUnit\":\"u\",\"sign\":\"+\",\"targetValue\":\"").append(i * 111)
                    .append("\",\"percent\":\"1%\"}");
        }
        backend.put(KEYS, keys.append("]}}").toString());
        StringBuilder trend = new StringBuilder("{\"re_code\":\"0\",\"re_value\":{\"list\":[");
        for (int i = 1; i <= 4; i++) {
            trend.append(i > 1 ? "," : "").append("{\"id\":\"T").append(i).append("\",\"modelCompany\":\"users\",\"targetDesc\":\"Trend ").append(i)
                    .append("\",\"xTitle\":[\"Jan\",\"Feb\",\"Mar\"],\"headList\":[")
                    .append("{\"targetName\":\"First").append(i).append("\",\"targetValue\":\"").append(i * 10).append("\",\"targetUnit\":\"u\",\"XValue\":[1,2,3]},")
                    .append("{\"targetName\":\"Second").append(i).append("\",\"targetValue\":\"5%\",\"XValue\":[4,5,6]},")
                    .append("{\"targetName\":\"Third").append(i).append("\",\"targetValue\":\"6%\",\"XValue\":[7,8,9]}]}");
        }
        backend.put(TREND, trend.append("]}}").toString());
    }

    public static final String HEADER_JSON = "{\"re_code\":\"0\",\"re_value\":{"
            + "\"arealist\":[{\"SORT_NAME\":\"Province\",\"SORT_ID\":\"8100000\",\"list\":[{\"SORT_NAME\":\"Province\",\"SORT_ID\":\"8100000\"}]},"
            + "{\"SORT_NAME\":\"Coast\",\"SORT_ID\":\"8110000\",\"list\":[{\"SORT_NAME\":\"Harbour\",\"SORT_ID\":\"8110100\"},{\"SORT_NAME\":\"Bay\",\"SORT_ID\":\"8110200\"}]}],"
            + "\"datelist\":[{\"SORT_NAME\":\"Today\",\"SORT_ID\":\"1\"},{\"SORT_NAME\":\"This month\",\"SORT_ID\":\"2\"},{\"SORT_NAME\":\"Pick a day\",\"SORT_ID\":\"3\"}],"
            + "\"networklist\":[{\"SORT_NAME\":\"Whole net\",\"SORT_ID\":\"1\"},{\"SORT_NAME\":\"Broadband\",\"SORT_ID\":\"2\"},{\"SORT_NAME\":\"NB\",\"SORT_ID\":\"3\"}]}}";

    /** As the home business card opens it. */
    private CEOBussinessDevActivity open(String netType) {
        Intent intent = new Intent(app, CEOBussinessDevActivity.class);
        intent.putExtra("netType", netType);
        return FirstFrame.open(intent);
    }

    @Test
    public void showsKeyFiguresTopAreasAndTrends() throws Exception {
        CEOBussinessDevActivity screen = open("2");

        RecyclerView keys = screen.findViewById(R.id.rv_key_indicator);
        Backend.until(() -> keys.getChildCount() == 4 && text(keys.getChildAt(0), R.id.tv_count_value).length() > 0);
        assertEquals("Name1", text(keys.getChildAt(0), R.id.tv_key_name));
        assertEquals("444", text(keys.getChildAt(3), R.id.tv_count_value));
        HorizontalBarChart bars = screen.findViewById(R.id.bar_chart);
        Backend.until(() -> bars.getData() != null);
        assertEquals("Top 7 provinces", text(screen.getWindow().getDecorView(), R.id.tv_area));
        assertEquals("3", text(screen.getWindow().getDecorView(), R.id.tv_number));
        assertBars(bars, "East", 100f, "North", 300f);
        screen.findViewById(R.id.ll_jihuo).performClick();
        assertBars(bars, "East", 70f, "South", 90f);

        LineChart growth = screen.findViewById(R.id.line_chart);
        Backend.until(() -> growth.getData() != null);
        assertEquals(3, growth.getData().getDataSetCount());
        assertEquals(9, growth.getData().getEntryCount());
        assertEquals(9f, growth.getData().getYMax(), 0f);
        assertEquals("Feb", growth.getXAxis().getValueFormatter().getFormattedValue(1f, growth.getXAxis()));
        assertEquals("First1", text(screen.getWindow().getDecorView(), R.id.tv_first_title));
        assertEquals("10", text(screen.getWindow().getDecorView(), R.id.tv_count_value));
        for (String path : new String[]{TOP, KEYS, TREND}) {
            JSONObject sent = new JSONObject(backend.received(path).get(0).body);
            assertEquals("1", sent.getString("param1"));
            assertEquals("8100000", sent.getString("param2"));
            assertEquals("2", sent.getString("param3"));
        }
        assertEquals("100", new JSONObject(backend.received(HEADER).get(0).body).getString("orgId"));
    }

    @Test
    public void moreCitiesAndAKeyFigureOpenTheirScreens() throws Exception {
        CEOBussinessDevActivity screen = open("1");
        RecyclerView keys = screen.findViewById(R.id.rv_key_indicator);
        Backend.until(() -> keys.getChildCount() == 4 && text(keys.getChildAt(0), R.id.tv_count_value).length() > 0);

        keys.getChildAt(1).performClick();
        Intent chart = shadowOf(screen).getNextStartedActivity();
        assertEquals(HorizontalChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("K2", chart.getStringExtra("methodType"));
        assertEquals("1", chart.getStringExtra("netType"));

        screen.findViewById(R.id.ll_year_growth).performClick();
        screen.findViewById(R.id.tv_look_more).performClick();
        MoreCityDataActivity more = Screens.next(screen);
        HorizontalBarChart bars = more.findViewById(R.id.bar_chart);
        Backend.until(() -> bars.getData() != null);
        assertBars(bars, "South", 10f, "East", 30f);
        JSONObject sent = new JSONObject(backend.received(TOP).get(1).body);
        assertEquals("1", sent.getString("isMore"));
        assertEquals("8100000", sent.getString("param2"));

        // Another network brings the chart back to its first tab, and more cities follow it.
        chooseNetwork(screen, 1);
        HorizontalBarChart screenBars = screen.findViewById(R.id.bar_chart);
        Backend.until(() -> backend.received(TOP).size() == 3 && screenBars.getData().getYMax() == 300f);
        screen.findViewById(R.id.tv_look_more).performClick();
        HorizontalBarChart again = ((MoreCityDataActivity) Screens.next(screen)).findViewById(R.id.bar_chart);
        Backend.until(() -> again.getData() != null);
        assertBars(again, "East", 100f, "North", 300f);
    }

    @Test
    public void theTrendHelpFollowsTheShownTrendAfterAFilter() {
        CEOBussinessDevActivity screen = open("1");
        LineChart growth = screen.findViewById(R.id.line_chart);
        Backend.until(() -> growth.getData() != null);
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        chooseNetwork(screen, 1);
        Backend.until(() -> backend.received(TREND).size() == 2);
        screen.findViewById(R.id.img_question_trend).performClick();
        assertNotNull(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Trend 3"));
    }

    /** Picks a network in the network popup. */
    private static void chooseNetwork(CEOBussinessDevActivity screen, int index) {
        screen.findViewById(R.id.ll_choose_net).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView nets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.day_recyclerView);
        Backend.until(() -> nets.getChildCount() == 3);
        nets.getChildAt(index).findViewById(R.id.ll_item).performClick();
    }

    @Test
    public void emptyAnswersHideTheTopAreasAndLeaveTheFiguresEmpty() {
        backend.put(TOP, "{\"re_code\":\"0\",\"re_value\":{}}");
        backend.put(KEYS, "{\"re_code\":\"0\",\"re_value\":{\"list\":[]}}");
        backend.put(TREND, "{\"re_code\":\"0\",\"re_value\":{\"list\":[]}}");
        CEOBussinessDevActivity screen = open("1");

        Backend.until(() -> screen.findViewById(R.id.ll_top_seven).getVisibility() == View.GONE);
        Backend.until(() -> backend.received(KEYS).size() == 1 && backend.received(TREND).size() == 1);
        Backend.until(() -> ((RecyclerView) screen.findViewById(R.id.rv_key_indicator)).getAdapter().getItemCount() == 0);
        assertEquals(null, ((LineChart) screen.findViewById(R.id.line_chart)).getData());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(KEYS, "{\"re_code\":\"-3\",\"re_msg\":\"Session expired\"}");
        CEOBussinessDevActivity screen = open("1");

        Backend.until(() -> "Session expired".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(app, "ISLOGIN"));
    }

    @Test
    public void refusedRequestShowsTheServerMessage() {
        backend.put(TREND, "{\"re_code\":\"2\",\"re_msg\":\"No data right\"}");
        open("1");

        Backend.until(() -> "No data right".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first and last bar (bottom and top row) with their labels. */
    public static void assertBars(HorizontalBarChart bars, String firstLabel, float first, String lastLabel, float last) {
        BarData data = bars.getData();
        int n = data.getDataSetByIndex(0).getEntryCount();
        assertEquals(first, data.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(last, data.getDataSetByIndex(0).getEntryForIndex(n - 1).getY(), 0f);
        assertEquals(firstLabel, bars.getXAxis().getValueFormatter().getFormattedValue(0f, bars.getXAxis()));
        assertEquals(lastLabel, bars.getXAxis().getValueFormatter().getFormattedValue(n - 1, bars.getXAxis()));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
