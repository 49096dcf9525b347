package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.CEOBussinessDevActivityTest;
import com.evriren.ui.HorizontalChartActivity;
import com.evriren.util.PreferencesUtils;
import com.github.mikephil.charting.charts.LineChart;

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

/** The business-quality dashboard, opened from its home card. */
@RunWith(RobolectricTestRunner.class)
public class BusinessQualityActivityTest {

    public static final String PATH = "uappapi/busposture/getBusPostureByNetworkTypeTwoApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "OPRATER_ORGID", "100");
        backend = Backend.fresh();
        backend.put(CEOBussinessDevActivityTest.HEADER, CEOBussinessDevActivityTest.HEADER_JSON);
        backend.put(PATH, answer());
    }

    /** A quality answer: two rates and four charts of three points each. */
    public static String answer() {
        StringBuilder tb = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            tb.append(i > 1 ? "," : "").append("{\"id\":\"C").append(i).append("\",\"ratioName\":\"Chart").append(i)
                    .append("\",\"ratioMaxCount\":\"").append(i * 100).append("\",\"ratioInfo\":{\"x\":[\"Jan\",\"Feb\",\"Mar\"],\"value\":[")
                    .append(i).append(",").append(i * 2).append(",").append(i * 3).append("]}}");
        }
        return "{\"re_code\":\"0\",\"re_value\":{\"tabHelp\":\"Tab help\",\"busPosReteInfo\":{\"topHelp\":\"Top help\","
                + "\"activeRate\":{\"id\":\"A\",\"name\":\"Active rate\",\"value\":45.5,\"param1\":\"Active 455\",\"param2\":\"All 1000\",\"param3\":\"Up 2%\"},"
                + "\"outaccRate\":{\"id\":\"O\",\"name\":\"Billed rate\",\"value\":80,\"param1\":\"Billed 800\",\"param2\":\"All 1000\",\"param3\":\"Down 1%\"}},"
                + "\"tbInfo\":[" + tb + "]}}";
    }

    /** As the home quality card opens it, with the network chosen there. */
    public static BusinessQualityActivity open(Context app) {
        Intent intent = new Intent(app, BusinessQualityActivity.class);
        intent.putExtra("qulaityselectedNetType", "2");
        return Screens.open(intent);
    }

    @Test
    public void showsRatesAndFourCharts() throws Exception {
        BusinessQualityActivity screen = open(app);
        LineChart chart4 = screen.findViewById(R.id.lineChart4);
        Backend.until(() -> chart4.getData() != null);

        View root = screen.getWindow().getDecorView();
        assertEquals("Province", text(root, R.id.tv_choose_city));
        assertEquals("Broadband", text(root, R.id.tv_choose_net));
        assertEquals("Active rate", text(root, R.id.textview1));
        assertEquals("45.5%", text(root, R.id.tv_left_number));
        assertEquals("Billed 800", text(root, R.id.tv_right_name1));
        assertEquals(46, ((ProgressBar) screen.findViewById(R.id.bgaprogressBar)).getProgress());
        assertEquals("Chart3:300", text(root, R.id.tv_bootom3));
        assertEquals(3, chart4.getData().getEntryCount());
        assertEquals(12f, chart4.getData().getYMax(), 0f);
        assertEquals("Mar", chart4.getXAxis().getValueFormatter().getFormattedValue(2f, chart4.getXAxis()));
        JSONObject sent = new JSONObject(backend.received(PATH).get(0).body);
        assertEquals("1", sent.getString("timeType"));
        assertEquals("8100000", sent.getString("regionCode"));
        assertEquals("2", sent.getString("netType"));

        screen.findViewById(R.id.lineChart2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HorizontalChartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C2", next.getStringExtra("methodType"));
        assertEquals("2", next.getStringExtra("netType"));
        screen.findViewById(R.id.ll_one).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A", shadowOf(screen).getNextStartedActivity().getStringExtra("methodType"));
    }

    @Test
    public void refusedRequestShowsTheServerMessage() {
        backend.put(PATH, "{\"re_code\":\"1\",\"re_msg\":\"No quality data\"}");
        open(app);

        Backend.until(() -> "No quality data".equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
