package com.evriren.ui;

import static testsupport.Screens.withText;
import static com.evriren.ui.LeaveActivityTest.BASE;
import static com.evriren.ui.LeaveActivityTest.click;
import static com.evriren.ui.LeaveActivityTest.nextPageIsAskedForAgainAfter;
import static com.evriren.ui.LeaveActivityTest.openFromAttendance;
import static com.evriren.ui.LeaveActivityTest.pickDate;
import static com.evriren.ui.LeaveActivityTest.pickOption;
import static com.evriren.ui.LeaveActivityTest.row;
import static com.evriren.ui.LeaveActivityTest.text;
import static com.evriren.ui.LeaveActivityTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.view.activity.Shown;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Business travel from the attendance screen: apply, the month calendar, the list and one trip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BusinessTravelActivityTest {

    private static final String TYPES = BASE + "travel/getTravelTypeList";
    private static final String ADD = BASE + "travel/addTravelInfo";
    private static final String MONTH = BASE + "travel/getTravelMonthlyCalendar";
    private static final String LIST = BASE + "travel/getTravelInfoList";
    private static final String DETAIL = BASE + "travel/getTravelInfoDetail";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000000");
    }

    @Test
    public void tripIsSentWithTypePlaceDatesPeersAndReason() throws Exception {
        backend.put(TYPES, "{\"re_code\":\"0\",\"re_value\":{\"roleList\":[\"市内\",\"省外\"]}}");
        backend.put(ADD, "{\"re_code\":\"0\",\"re_msg\":\"提交成功\"}");
        BusinessTravelActivity travel = openFromAttendance(R.id.ll_travel);
        Backend.until(() -> backend.received(TYPES).size() == 1);
        ((EditText) travel.findViewById(R.id.edt_travel_title)).setText("北京出差");
        click(travel.findViewById(R.id.tv_submit));
        assertEquals(travel.getString(R.string.plz_add_travel_detail), ShadowToast.getTextOfLatestToast());

        click(travel.findViewById(R.id.ll_add_detail));
        View trip = row(travel.findViewById(R.id.rv_details), 0).itemView;
        click(trip.findViewById(R.id.ll_travel_type));
        pickOption(1);
        ((EditText) trip.findViewById(R.id.edt_travel_addr)).setText("北京");
        pickDate(trip.findViewById(R.id.ll_start_time), 2026, 6, 1, 8);
        pickDate(trip.findViewById(R.id.ll_end_time), 2026, 6, 3, 20);
        ((EditText) trip.findViewById(R.id.edt_fellow_people)).setText("李四");
        click(travel.findViewById(R.id.tv_submit));
        assertEquals(travel.getString(R.string.plz_input_travel_cause), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(ADD).isEmpty());

        ((EditText) trip.findViewById(R.id.edt_travel_cause)).setText("客户交流");
        click(travel.findViewById(R.id.tv_submit));

        Backend.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.received(ADD).get(0).body);
        assertEquals("北京出差", sent.getString("travelTitle"));
        JSONObject stroke = new JSONArray(sent.getString("strokeDataList")).getJSONObject(0);
        assertEquals("省外", stroke.getString("travelType"));
        assertEquals("北京", stroke.getString("travelAddress"));
        assertEquals("李四", stroke.getString("peerUserName"));
        assertEquals("客户交流", stroke.getString("travelRemake"));
        assertEquals(text(trip, R.id.tv_start_time), stroke.getString("startTime"));
        assertTrue(stroke.getString("endTime").startsWith("2026-06-03"));
    }

    @Test
    public void deletingAMiddleTripKeepsTheTripsAfterItInTheirRows() throws Exception {
        backend.put(TYPES, "{\"re_code\":\"0\",\"re_value\":{\"roleList\":[\"市内\",\"省外\"]}}");
        backend.put(ADD, "{\"re_code\":\"0\",\"re_msg\":\"提交成功\"}");
        BusinessTravelActivity travel = openFromAttendance(R.id.ll_travel);
        Backend.until(() -> backend.received(TYPES).size() == 1);
        ((EditText) travel.findViewById(R.id.edt_travel_title)).setText("巡检");
        RecyclerView trips = travel.findViewById(R.id.rv_details);
        String[] places = {"南京", "上海", "苏州"};
        for (int i = 0; i < 3; i++) {
            click(travel.findViewById(R.id.ll_add_detail));
            fill(Shown.row(trips, i), places[i]);
        }
        click(Shown.row(trips, 1).findViewById(R.id.tv_del_trip));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View second = Shown.row(trips, 1);
        assertEquals("苏州", ((EditText) second.findViewById(R.id.edt_travel_addr)).getText().toString());
        assertEquals("Trip 2", ((TextView) second.findViewById(R.id.tv_trip_pos)).getText().toString());
        ((EditText) second.findViewById(R.id.edt_travel_cause)).setText("验收");
        click(travel.findViewById(R.id.tv_submit));

        Backend.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray strokes = new JSONArray(new JSONObject(backend.received(ADD).get(0).body).getString("strokeDataList"));
        assertEquals(2, strokes.length());
        assertEquals("南京", strokes.getJSONObject(0).getString("travelAddress"));
        assertEquals("苏州", strokes.getJSONObject(1).getString("travelAddress"));
        assertEquals("验收", strokes.getJSONObject(1).getString("travelRemake"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFourthTripCanBeReachedOnAPhone() {
        BusinessTravelActivity travel = openFromAttendance(R.id.ll_travel);
        for (int i = 0; i < 4; i++) {
            click(travel.findViewById(R.id.ll_add_detail));
        }
        shadowOf(Looper.getMainLooper()).idle();
        View fourth = ((RecyclerView) travel.findViewById(R.id.rv_details)).getLayoutManager().findViewByPosition(3);
        assertTrue("laid out", fourth != null);
        Screens.assertReachable(fourth.findViewById(R.id.edt_travel_cause));
    }

    private static void fill(View trip, String place) {
        click(trip.findViewById(R.id.ll_travel_type));
        pickOption(0);
        ((EditText) trip.findViewById(R.id.edt_travel_addr)).setText(place);
        pickDate(trip.findViewById(R.id.ll_start_time), 2026, 6, 1, 8);
        pickDate(trip.findViewById(R.id.ll_end_time), 2026, 6, 2, 8);
        ((EditText) trip.findViewById(R.id.edt_fellow_people)).setText("李四");
        ((EditText) trip.findViewById(R.id.edt_travel_cause)).setText("巡检");
    }

    @Test
    public void calendarMarksTravelDaysAndListOpensOneTrip() throws Exception {
        String today = today("yyyy-MM-dd");
        backend.put(MONTH, "{\"re_code\":\"0\",\"re_value\":{\"userName\":\"张三\",\"imgPath\":\"\",\"timeInfo2\":["
                + "{\"date\":\"" + today + "\",\"travelInfo\":[{\"travelAddress\":\"北京\",\"travelRemake\":\"客户交流\"}]}]}}");
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"travelList\":[{\"travelId\":\"R2\",\"userName\":\"张三\","
                + "\"imgPath\":\"\",\"travelTitle\":\"北京出差\",\"strokeList\":[\"北京\"]}]}}");
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{\"travelTitle\":\"北京出差\",\"strokeList\":[{\"travelType\":\"省外\","
                + "\"travelAddress\":\"北京\",\"peerUserName\":\"李四\",\"travelRemake\":\"客户交流\",\"startTime\":\"2026-06-01 08\","
                + "\"endTime\":\"2026-06-03 20\",\"strokeId\":\"s1\"}]}}");
        BusinessTravelActivity travel = openFromAttendance(R.id.ll_travel);

        click(travel.findViewById(R.id.tv_statistics));

        Backend.until(() -> travel.findViewById(R.id.calendarView) != null
                && withText(travel.findViewById(R.id.calendarView), Integer.parseInt(today("d")) + "\n假") != null);
        RecyclerView events = travel.findViewById(R.id.recyclerView);
        assertEquals("北京", text(row(events, 0).itemView, R.id.tv_travel_addr));

        click(travel.findViewById(R.id.ll_calander));
        RecyclerView.ViewHolder first = row(travel.findViewById(R.id.swipe_target), 0);
        assertEquals("北京出差", text(first.itemView, R.id.tv_travel_title));
        first.itemView.findViewById(R.id.ll_root).performClick();
        TravelDetailActivity detail = Screens.next(travel);
        RecyclerView strokes = detail.findViewById(R.id.rv_details);
        Backend.until(() -> strokes.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(row(strokes, 0).itemView, R.id.tv_fellow_people));
        assertEquals("R2", new JSONObject(backend.received(DETAIL).get(0).body).getString("travelId"));
    }

    @Test
    public void aRefusedPageOfTripsIsAskedForAgainByTheNextLoadMore() throws Exception {
        String page = "{\"re_code\":\"0\",\"re_value\":{\"travelList\":[{\"travelId\":\"R2\",\"userName\":\"张三\","
                + "\"imgPath\":\"\",\"travelTitle\":\"北京出差\",\"strokeList\":[\"北京\"]}]}}";
        backend.put(LIST, page);
        BusinessTravelActivity travel = openFromAttendance(R.id.ll_travel);
        click(travel.findViewById(R.id.tv_statistics));
        click(travel.findViewById(R.id.ll_calander));
        row(travel.findViewById(R.id.swipe_target), 0);

        nextPageIsAskedForAgainAfter(backend, LIST, travel.findViewById(R.id.swipeToLoadLayout), page, "{\"re_code\":\"1\",\"re_msg\":\"忙\"}");
    }
}
