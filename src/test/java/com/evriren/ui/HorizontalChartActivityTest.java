package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltelio.popupUtils.MyWebView;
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
import testsupport.Outage;
import testsupport.Screens;

/** One indicator's tabs drawn by the chart page, opened from a key figure of the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalChartActivityTest {

    private static final String PATH = "uappapi/ceobase/getBaseServiceByTypeApi";
    private static final String TAB1 = "{\"tabTitle\":\"Daily\",\"modelCompany\":\"users\",\"XTitle\":[\"Mon\",\"Tue\",\"Wed\"],"
            + "\"modelDetails\":[\"Up 3%\",\"Best Tue\"],\"indexDatas\":["
            + "{\"indexType\":\"1\",\"indexTitle\":\"Arrived\",\"color\":\"#ff0000\",\"XValue\":[1,2,3]},"
            + "{\"indexType\":\"2\",\"indexTitle\":\"Active\",\"color\":\"\",\"XValue\":[4,5,6]}]}";
    private static final String TAB2 = "{\"tabTitle\":\"Monthly\",\"modelCompany\":\"thousand\",\"XTitle\":[\"Jan\",\"Feb\"],"
            + "\"modelDetails\":[\"Flat\"],\"indexDatas\":[{\"indexType\":\"3\",\"indexTitle\":\"Net growth\",\"color\":\"#00ff00\",\"XValue\":[7,8]}]}";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        backend = Backend.fresh();
    }

    /** As a key figure of CEOBussinessDevActivity opens it. */
    private HorizontalChartActivity open() {
        Intent intent = new Intent(app, HorizontalChartActivity.class);
        intent.putExtra("methodType", "K2");
        intent.putExtra("timeType", "1");
        intent.putExtra("regionCode", "8100000");
        intent.putExtra("netType", "3");
        return Screens.open(intent);
    }

    @Test
    public void showsTheTabsAndHandsEachToTheChartPage() throws Exception {
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"modelTile\":\"Active users\",\"modelTime\":\"2024-05\","
                + "\"tabesList\":[" + TAB1 + "," + TAB2 + "]}}");
        HorizontalChartActivity screen = open();
        MyWebView page = screen.findViewById(R.id.dwebview);
        assertEquals("file:///android_asset/web/html5app_echarts/lineEcharts.html", shadowOf(page).getLastLoadedUrl());

        RecyclerView tabs = screen.findViewById(R.id.rv_tabs);
        RecyclerView legend = screen.findViewById(R.id.rv_lengend);
        RecyclerView details = screen.findViewById(R.id.rv_model_details);
        Backend.until(() -> tabs.getChildCount() == 2 && legend.getChildCount() == 2 && details.getChildCount() > 0);
        assertEquals("Active users", text(screen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2024-05", text(screen.getWindow().getDecorView(), R.id.tv_date));
        assertEquals("users", text(screen.getWindow().getDecorView(), R.id.tv_unit));
        assertEquals("Monthly", text(tabs.getChildAt(1), R.id.tv_tab));
        assertEquals("Active", text(legend.getChildAt(1), R.id.tv_title));
        assertEquals("Up 3%", ((TextView) details.getChildAt(0)).getText().toString());
        assertEquals(2, details.getAdapter().getItemCount());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("onlocalMpp"));

        tabs.getChildAt(1).performClick();
        Backend.until(() -> legend.getChildCount() == 1 && "Flat".equals(((TextView) details.getChildAt(0)).getText().toString()));
        assertEquals("Net growth", text(legend.getChildAt(0), R.id.tv_title));
        assertEquals("thousand", text(screen.getWindow().getDecorView(), R.id.tv_unit));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("Net growth"));
        tabs.getChildAt(0).performClick();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("Arrived"));

        JSONObject sent = new JSONObject(backend.received(PATH).get(0).body);
        assertEquals("K2", sent.getString("methodType"));
        assertEquals("3", sent.getString("netType"));
        assertEquals("8100000", sent.getString("regionCode"));
    }

    /** On a phone every note of the tab shows beside the others, and each legend title whole. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneShowsAllNotesAndWholeLegendTitles() {
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"tabesList\":[" + TAB1 + "]}}");
        HorizontalChartActivity screen = open();
        RecyclerView legend = screen.findViewById(R.id.rv_lengend);
        RecyclerView details = screen.findViewById(R.id.rv_model_details);
        Backend.until(() -> legend.getChildCount() == 2 && details.getChildCount() > 0);

        for (int i = 0; i < 2; i++) {
            assertShownWhole((TextView) legend.getChildAt(i).findViewById(R.id.tv_title));
            RecyclerView.ViewHolder note = details.findViewHolderForAdapterPosition(i);
            assertNotNull("note " + i, note);
            assertShownWhole((TextView) note.itemView);
        }
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        backend.put(PATH, "{\"re_code\":\"-4\",\"re_msg\":\"Logged in elsewhere\"}");
        HorizontalChartActivity screen = open();

        Backend.until(() -> "Logged in elsewhere".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedRequestShowsTheServerMessage() {
        backend.put(PATH, "{\"re_code\":\"1\",\"re_msg\":\"Indicator unknown\"}");
        open();

        Backend.until(() -> "Indicator unknown".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chartPageDrawsTheFirstTabAndTheDialogClosesOnceDrawn() {
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"tabesList\":[" + TAB1 + "," + TAB2 + "]}}");
        HorizontalChartActivity screen = open();
        RecyclerView tabs = screen.findViewById(R.id.rv_tabs);
        Backend.until(() -> tabs.getChildCount() == 2);
        MyWebView page = screen.findViewById(R.id.dwebview);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("Arrived"));

        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("null");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thirdTabShowsItsUnitAndChart() {
        String third = "{\"tabTitle\":\"Yearly\",\"modelCompany\":\"million\",\"XTitle\":[\"2024\"],"
                + "\"indexDatas\":[{\"indexType\":\"4\",\"indexTitle\":\"Annual growth\",\"XValue\":[9]}]}";
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"tabesList\":[" + TAB1 + "," + TAB2 + "," + third + "]}}");
        HorizontalChartActivity screen = open();
        RecyclerView tabs = screen.findViewById(R.id.rv_tabs);
        Backend.until(() -> tabs.getChildCount() == 3);

        tabs.getChildAt(2).performClick();

        assertEquals("million", text(screen.getWindow().getDecorView(), R.id.tv_unit));
        MyWebView page = screen.findViewById(R.id.dwebview);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("Annual growth"));
    }

    @Test
    public void firstTabWithoutIndicatorsShowsAnEmptyLegend() {
        String bare = "{\"tabTitle\":\"Daily\",\"modelCompany\":\"users\",\"XTitle\":[\"Mon\"]}";
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"tabesList\":[" + bare + "," + TAB2 + "]}}");
        HorizontalChartActivity screen = open();
        RecyclerView tabs = screen.findViewById(R.id.rv_tabs);
        RecyclerView legend = screen.findViewById(R.id.rv_lengend);
        Backend.until(() -> tabs.getChildCount() == 2);
        tabs.getChildAt(1).performClick();
        Backend.until(() -> legend.getChildCount() == 1);

        tabs.getChildAt(0).performClick();

        Backend.until(() -> legend.getChildCount() == 0);
        assertEquals("users", text(screen.getWindow().getDecorView(), R.id.tv_unit));
    }

    @Test
    public void failedRequestClosesTheLoadingDialog() {
        Outage.during(() -> {
            open();
            Backend.until(() -> app.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        });

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAnswerWithoutTabsOrThatCannotBeReadClosesTheLoadingDialog() {
        backend.put(PATH, "{\"re_code\":\"0\",\"re_value\":{\"modelTile\":\"Arrivals\",\"tabesList\":[]}}");
        HorizontalChartActivity screen = open();
        Backend.until(() -> "Arrivals".equals(text(screen.getWindow().getDecorView(), R.id.tv_title)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        backend.put(PATH, "{\"re_code\":\"0\"}");
        open();
        Backend.until(() -> app.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void assertShownWhole(TextView view) {
        Rect shown = new Rect();
        float needed = view.getPaint().measureText(view.getText().toString()) + view.getPaddingLeft() + view.getPaddingRight();
        assertTrue(view.getText() + " shown whole", view.getGlobalVisibleRect(shown) && shown.width() >= needed);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
