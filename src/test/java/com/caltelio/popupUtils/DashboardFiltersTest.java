package com.caltelio.popupUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.caltelio.view.activity.BusinessQualityActivity;
import com.caltelio.view.activity.BusinessQualityActivityTest;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.CEOBussinessDevActivityTest;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.PreferencesUtils;
import com.github.mikephil.charting.charts.LineChart;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;

/** The area, period and network popups of a dashboard change what it asks for. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFiltersTest {

    private static final String PATH = BusinessQualityActivityTest.PATH;

    private BackendServer backend;
    private BusinessQualityActivity screen;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "OPRATER_ORGID", "100");
        backend = Backend.fresh();
        backend.put(CEOBussinessDevActivityTest.HEADER, CEOBussinessDevActivityTest.HEADER_JSON);
        backend.put(PATH, BusinessQualityActivityTest.answer());
        screen = BusinessQualityActivityTest.open(app);
        LineChart chart = screen.findViewById(R.id.lineChart1);
        Backend.until(() -> chart.getData() != null);
    }

    @Test
    public void theAreaPopupAsksForTheChosenCity() throws Exception {
        View popup = openPopup(R.id.ll_choose_city);
        RecyclerView left = popup.findViewById(R.id.left_recyclerView);
        RecyclerView right = popup.findViewById(R.id.right_recyclerView);
        Backend.until(() -> left.getChildCount() == 2 && right.getChildCount() == 1);
        assertEquals("Coast", text(left.getChildAt(1), R.id.tv_name));

        left.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Backend.until(() -> right.getChildCount() == 2);
        assertEquals("Bay", text(right.getChildAt(1), R.id.tv_name));
        right.getChildAt(1).findViewById(R.id.ll_item).performClick();

        JSONObject sent = request(2);
        assertEquals("8110200", sent.getString("regionCode"));
        assertEquals("2", sent.getString("netType"));
        assertEquals("Bay", text(screen.getWindow().getDecorView(), R.id.tv_choose_city));
    }

    @Test
    public void thePeriodPopupAsksForTheChosenPeriodOrDay() throws Exception {
        RecyclerView days = openPopup(R.id.ll_choose_date).findViewById(R.id.day_recyclerView);
        Backend.until(() -> days.getChildCount() == 3);
        days.getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertEquals("2", request(2).getString("timeType"));
        assertEquals("This month", text(screen.getWindow().getDecorView(), R.id.tv_choosed_date));
        LineChart chart = screen.findViewById(R.id.lineChart1);
        Backend.until(() -> chart.getData().getEntryCount() == 3);

        RecyclerView again = openPopup(R.id.ll_choose_date).findViewById(R.id.day_recyclerView);
        Backend.until(() -> again.getChildCount() == 3);
        again.getChildAt(2).findViewById(R.id.ll_item).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class, null)).updateDate(2024, 4, 15);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();

        assertEquals("2024-05-15", request(3).getString("timeType"));
        assertEquals("2024-05-15", text(screen.getWindow().getDecorView(), R.id.tv_choosed_date));
    }

    @Test
    public void theNetworkPopupAsksForTheChosenNetwork() throws Exception {
        RecyclerView nets = openPopup(R.id.ll_choose_net).findViewById(R.id.day_recyclerView);
        Backend.until(() -> nets.getChildCount() == 3);
        nets.getChildAt(2).findViewById(R.id.ll_item).performClick();

        assertEquals("3", request(2).getString("netType"));
        assertEquals("NB", text(screen.getWindow().getDecorView(), R.id.tv_choose_net));
    }

    /** A refused answer to a filter closes the loading dialog; an expired session goes back to login. */
    @Test
    public void aRefusedAnswerClosesTheLoadingDialogAndAnExpiredOneGoesToLogin() {
        backend.put(PATH, "{\"re_code\":\"1\",\"re_msg\":\"No quality data\"}");
        RecyclerView nets = openPopup(R.id.ll_choose_net).findViewById(R.id.day_recyclerView);
        Backend.until(() -> nets.getChildCount() == 3);
        nets.getChildAt(2).findViewById(R.id.ll_item).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        Backend.until(() -> "No quality data".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());

        backend.put(PATH, "{\"re_code\":\"-3\",\"re_msg\":\"登录已过期\"}");
        RecyclerView again = openPopup(R.id.ll_choose_net).findViewById(R.id.day_recyclerView);
        Backend.until(() -> again.getChildCount() == 3);
        again.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Backend.until(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the filter and gives the popup it shows. */
    private View openPopup(int filter) {
        screen.findViewById(filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The request of the given number (1 is the one the screen made on opening). */
    private JSONObject request(int number) throws Exception {
        Backend.until(() -> backend.received(PATH).size() >= number);
        return new JSONObject(backend.received(PATH).get(number - 1).body);
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
