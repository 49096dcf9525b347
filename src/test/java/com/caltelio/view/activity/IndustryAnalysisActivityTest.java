package com.caltelio.view.activity;

import static testsupport.Screens.assertReachable;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.CEOBussinessDevActivityTest;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.PreferencesUtils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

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

/** The industry analysis and its product-form list, opened from the home industry card. */
@RunWith(RobolectricTestRunner.class)
public class IndustryAnalysisActivityTest {

    private static final String PATH = "uappapi/lindanaly/getLndustryAnalysisTwoApi";
    private static final String MORE = "uappapi/lindanaly/getLndustryAnalysisTop10MoreApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "OPRATER_ORGID", "100");
        backend = Backend.fresh();
        backend.put(CEOBussinessDevActivityTest.HEADER, CEOBussinessDevActivityTest.HEADER_JSON);
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"bingtuList\":["
                + "{\"COLOR\":\"#ff0000\",\"INDUSTRY_NAME\":\"Transport\",\"PCT_VAL\":\"50\",\"TARG_VAL\":500},"
                + "{\"COLOR\":\"#00ff00\",\"INDUSTRY_NAME\":\"Energy\",\"PCT_VAL\":\"30\",\"TARG_VAL\":300},"
                + "{\"COLOR\":\"#0000ff\",\"INDUSTRY_NAME\":\"Farming\",\"PCT_VAL\":\"20\",\"TARG_VAL\":200}],"
                + "\"topList\":[{\"MODALITY_NAME\":\"Trackers\",\"PCT_VAL\":60,\"TARG_VAL\":\"600\"},"
                + "{\"MODALITY_NAME\":\"Meters\",\"PCT_VAL\":40,\"TARG_VAL\":\"400\"}]}}");
        backend.put(MORE, "{\"re_code\":\"0\",\"re_value\":{\"topList\":["
                + "{\"MODALITY_NAME\":\"Trackers\",\"TARG_VAL\":\"600\"},{\"MODALITY_NAME\":\"Meters\",\"TARG_VAL\":\"400\"},"
                + "{\"MODALITY_NAME\":\"Locks\",\"TARG_VAL\":\"90\"}]}}");
    }

    /** As the home industry card opens it, with the network chosen there. */
    private IndustryAnalysisActivity open() {
        Intent intent = new Intent(app, IndustryAnalysisActivity.class);
        intent.putExtra("industryselectedNetType", "1");
        return Screens.open(intent);
    }

    @Test
    public void showsTheIndustryShareAndTheProductForms() throws Exception {
        IndustryAnalysisActivity screen = open();
        PieChart pie = screen.findViewById(R.id.pieChart);
        HorizontalBarChart bars = screen.findViewById(R.id.bar_chart);
        Backend.until(() -> pie.getData() != null && bars.getData() != null);

        View root = screen.getWindow().getDecorView();
        assertEquals("Whole net", text(root, R.id.tv_choose_net));
        assertEquals("Energy", text(root, R.id.tv_left_number1));
        assertEquals("30%", text(root, R.id.tv_left_name1));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_left_name3).getVisibility());
        assertEquals(3, pie.getData().getEntryCount());
        assertEquals(20f, pie.getData().getDataSetByIndex(0).getEntryForIndex(2).getValue(), 0.01f);
        CEOBussinessDevActivityTest.assertBars(bars, "Meters", 400f, "Trackers", 600f);
        JSONObject sent = new JSONObject(backend.received(PATH).get(0).body);
        assertEquals("1", sent.getString("netType"));
        assertEquals("8100000", sent.getString("regionCode"));

        screen.findViewById(R.id.tv_bootom_gd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LndustryMoreActivity more = Screens.next(screen);
        RecyclerView list = more.findViewById(R.id.zc_RecyclerView);
        Backend.until(() -> list.getChildCount() == 3);
        assertEquals("Locks", text(list.getChildAt(2), R.id.tv_name));
        assertEquals("90", text(list.getChildAt(2), R.id.tv_right_number));
        CEOBussinessDevActivityTest.assertBars(more.findViewById(R.id.bar_chart), "Locks", 90f, "Trackers", 600f);
        assertEquals("1", new JSONObject(backend.received(MORE).get(0).body).getString("netType"));
    }

    /** On a phone the pie and the bars below the header rows have a height and can be scrolled to. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneShowsBothCharts() {
        IndustryAnalysisActivity screen = open();
        PieChart pie = screen.findViewById(R.id.pieChart);
        HorizontalBarChart bars = screen.findViewById(R.id.bar_chart);
        Backend.until(() -> pie.getData() != null && bars.getData() != null);

        assertReachable(pie);
        assertReachable(bars);
    }

    @Test
    public void emptyListsShowTheirNoDataNotes() {
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"bingtuList\":[],\"topList\":[]}}");
        IndustryAnalysisActivity screen = open();

        Backend.until(() -> screen.findViewById(R.id.ll_data).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_notdata).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_bootom_notdata).getVisibility());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(PATH, "{\"re_code\":\"-3\",\"re_msg\":\"Session expired\"}");
        IndustryAnalysisActivity screen = open();

        Backend.until(() -> "Session expired".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
