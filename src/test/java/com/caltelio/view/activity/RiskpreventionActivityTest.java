package com.caltelio.view.activity;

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
import com.evriren.ui.HorizontalChartActivity;
import com.evriren.ui.NewLoginActivity;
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

/** The risk-prevention dashboard, opened from its home card with the network chosen there. */
@RunWith(RobolectricTestRunner.class)
public class RiskpreventionActivityTest {

    private static final String PATH = "uappapi/bussApp/queryRiskPreventionTwoApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "OPRATER_ORGID", "100");
        backend = Backend.fresh();
        backend.put(CEOBussinessDevActivityTest.HEADER, CEOBussinessDevActivityTest.HEADER_JSON);
        StringBuilder groups = new StringBuilder();
        for (int g = 0; g < 2; g++) {
            groups.append(g > 0 ? "," : "").append("{\"targetDesc\":\"Group").append(g).append("\",\"list\":[");
            for (int i = 0; i < 5; i++) {
                groups.append(i > 0 ? "," : "").append("{\"id\":\"R").append(g).append(i).append("\",\"targetName\":\"Risk").append(g).append(i)
                        .append("\",\"targetVal\":\"").append(i == 0 ? (g == 0 ? "0.85" : "12%") : String.valueOf(g * 10 + i)).append("\"}");
            }
            groups.append("]}");
        }
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"cardPd\":{\"id\":\"CARD\",\"targetDesc\":\"Cards\",\"maxY\":50,"
                + "\"xTitle\":[\"Jan\",\"Feb\",\"Mar\"],\"xValue\":[10,40,25]},\"list\":[" + groups + "]}}");
    }

    private RiskpreventionActivity open() {
        Intent intent = new Intent(app, RiskpreventionActivity.class);
        intent.putExtra("riskselectedNetType", "3");
        return Screens.open(intent);
    }

    @Test
    public void showsTheRisksAndTheCardTrendForTheChosenNetwork() throws Exception {
        RiskpreventionActivity screen = open();
        LineChart chart = screen.findViewById(R.id.lineChart);
        Backend.until(() -> chart.getData() != null);

        View root = screen.getWindow().getDecorView();
        assertEquals("NB", text(root, R.id.tv_choose_net));
        assertEquals("3", new JSONObject(backend.received(PATH).get(0).body).getString("netType"));
        assertEquals("Risk01", text(root, R.id.tv_top_name1));
        assertEquals("14", text(root, R.id.tv_bootom_number4));
        assertEquals("85%", text(root, R.id.tv_pb_top_number));
        assertEquals("12%", text(root, R.id.tv_pb_bootom_number));
        assertEquals(3, chart.getData().getEntryCount());
        assertEquals(40f, chart.getData().getYMax(), 0f);
        assertEquals("Feb", chart.getXAxis().getValueFormatter().getFormattedValue(1f, chart.getXAxis()));

        screen.findViewById(R.id.rl_6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HorizontalChartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R12", next.getStringExtra("methodType"));
        assertEquals("3", next.getStringExtra("netType"));
    }

    @Test
    public void theNetworkControlAsksForTheChosenNetwork() throws Exception {
        RiskpreventionActivity screen = open();
        LineChart chart = screen.findViewById(R.id.lineChart);
        Backend.until(() -> chart.getData() != null);

        screen.findViewById(R.id.ll_choose_net).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.day_recyclerView);
        Backend.until(() -> options.getChildCount() == 3);
        options.getChildAt(1).findViewById(R.id.ll_item).performClick();

        Backend.until(() -> backend.received(PATH).size() == 2);
        assertEquals("2", new JSONObject(backend.received(PATH).get(1).body).getString("netType"));
        assertEquals("Broadband", text(screen.getWindow().getDecorView(), R.id.tv_choose_net));
        Backend.until(() -> chart.getData().getEntryCount() == 3);
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(PATH, "{\"re_code\":\"-3\",\"re_msg\":\"Session expired\"}");
        RiskpreventionActivity screen = open();

        Backend.until(() -> "Session expired".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
