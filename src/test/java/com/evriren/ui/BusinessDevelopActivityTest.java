package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The business-development lists and trend, opened from a module tile. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDevelopActivityTest {

    private static final String PATH = "uappapi/homeApp/queryBusinessDevelopApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
    }

    /** As a module tile opens it: class name from the server, extra userId. */
    private BusinessDevelopActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", "com.evriren.ui.BusinessDevelopActivity");
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    private static String text(RecyclerView list, int position, int id) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTrendAndBothLists() {
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"maxY\":\"90\","
                + "\"monthArr\":[\"1月\",\"2月\"],\"addArr\":[\"10\",\"20\"],\"netgrowthArr\":[\"5\",\"8\"],"
                + "\"activeArr\":[\"30\",\"40\"],\"delArr\":[\"1\",\"2\"],"
                + "\"specialDev\":{\"list\":[{\"title\":\"新增用户\",\"value\":\"1200\",\"title2\":\"净增用户\",\"value2\":\"800\"}]},"
                + "\"nbDev\":{\"list\":[{\"title\":\"NB新增\",\"value\":\"300\",\"title2\":\"NB净增\",\"value2\":\"120\"}]}}}");

        BusinessDevelopActivity screen = openFromTile();

        RecyclerView special = screen.findViewById(R.id.rv_in_toute_process);
        RecyclerView nb = screen.findViewById(R.id.rv_nb_business_develop);
        assertEquals("新增用户", text(special, 0, R.id.tv_left_name));
        assertEquals("1200", text(special, 0, R.id.tv_left_value));
        assertEquals("净增用户", text(special, 0, R.id.tv_right_name));
        assertEquals("800", text(special, 0, R.id.tv_right_value));
        assertEquals("NB净增", text(nb, 0, R.id.tv_right_name));
        LineChart chart = screen.findViewById(R.id.line_chart);
        assertEquals(4, chart.getData().getDataSetCount());
        assertEquals(8, chart.getData().getEntryCount());
        assertEquals(1, backend.received(PATH).size());
    }

    @Test
    public void refusedRequestShowsServerMessage() {
        backend.put(PATH, "{\"re_code\":\"1\",\"re_msg\":\"暂无权限\"}");

        openFromTile();

        Backend.until(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backClosesTheScreen() {
        BusinessDevelopActivity screen = openFromTile();

        screen.findViewById(R.id.tv_back).performClick();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void trendAxisEndsAtTheNextHundredAboveTheMaximum() {
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"maxY\":\"150\","
                + "\"monthArr\":[\"1月\",\"2月\"],\"addArr\":[\"150\",\"20\"],\"netgrowthArr\":[\"5\",\"8\"],"
                + "\"activeArr\":[\"30\",\"40\"],\"delArr\":[\"1\",\"2\"],"
                + "\"specialDev\":{\"list\":[]},\"nbDev\":{\"list\":[]}}}");

        BusinessDevelopActivity screen = openFromTile();

        LineChart chart = screen.findViewById(R.id.line_chart);
        Backend.until(() -> chart.getData() != null);
        assertEquals(200f, chart.getAxisLeft().getAxisMaximum(), 0f);
    }
}
