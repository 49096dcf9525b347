package com.caltelio.view.activity;

import static testsupport.Screens.withText;
import static com.evriren.ui.LeaveActivityTest.click;
import static com.evriren.ui.LeaveActivityTest.openFromAttendance;
import static com.evriren.ui.LeaveActivityTest.pickDate;
import static com.evriren.ui.LeaveActivityTest.row;
import static com.evriren.ui.LeaveActivityTest.text;
import static com.evriren.ui.LeaveActivityTest.today;
import static org.junit.Assert.assertEquals;
import static testsupport.Screens.assertReachable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evriren.frame.zswlinternal.R;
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
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** The punch records: the month calendar, the list between two dates and one record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PunchTheClockAllActivityTest {

    private static final String MONTH = "uapi/api/UappAttendanceReport/patchcd/getPatchCardMonthlyCalendar";
    private static final String LIST = "uapi/api/UappAttendanceReport/patchcd/getPatchCardList";
    private static final String DETAIL = "uapi/api/UappAttendanceReport/patchcd/getPatchCardDetail";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000000");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_LOGIN_NAME", "张三");
    }

    private PunchTheClockAllActivity open() {
        PunchTheClockActivity punch = openFromAttendance(R.id.ll_patchcard);
        click(punch.findViewById(R.id.tv_right));
        return Screens.next(punch);
    }

    /** On a phone the day's punches and the name below the calendar can be scrolled to. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void calendarMarksPunchDaysAndListOpensOneRecord() throws Exception {
        String today = today("yyyy-MM-dd");
        backend.put(MONTH, "{\"re_code\":\"0\",\"re_value\":{\"timeInfo2\":[{\"date\":\"" + today + "\",\"overtimeInfo\":["
                + "{\"patchCardType\":\"上午上班卡\",\"type\":\"1\",\"updateTime\":\"08:55\",\"patchCardRemake\":\"\"}]}]}}");
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"patchCardList\":[{\"patchCardId\":\"P3\",\"userName\":\"张三\","
                + "\"overTimeTitle\":\"张三的补卡\",\"patchCardType\":\"下午下班卡\",\"patchTime\":\"2026-05-08\",\"imgPath\":\"\"}]}}");
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{\"patchInfo\":{\"patchCardType\":\"下午下班卡\","
                + "\"updateTime\":\"2026-05-08 18:00\",\"patchCardRemake\":\"外出\",\"type\":\"2\"}}}");
        PunchTheClockAllActivity records = open();

        Backend.until(() -> records.findViewById(R.id.calendarView) != null
                && withText(records.findViewById(R.id.calendarView), Integer.parseInt(today("d")) + "\n假") != null);
        RecyclerView day = records.findViewById(R.id.recyclerView);
        assertEquals("上午上班卡", text(row(day, 0).itemView, R.id.tv_leave_type));
        assertReachable(row(day, 0).itemView);
        assertReachable(records.findViewById(R.id.tv_name));
        assertEquals(today("yyyy-MM"), new JSONObject(backend.received(MONTH).get(0).body).getString("time"));

        click(records.findViewById(R.id.ll_calander));
        Backend.until(() -> !backend.received(LIST).isEmpty());
        RecyclerView list = records.findViewById(R.id.swipe_target);
        RecyclerView.ViewHolder first = row(list, 0);
        assertEquals("张三的补卡", text(first.itemView, R.id.overTimeTitle));
        first.itemView.performClick();
        PatchCardDetailActivity detail = Screens.next(records);
        View root = detail.getWindow().getDecorView();
        Backend.until(() -> "外出".equals(text(root, R.id.tv_end_time)));
        assertEquals("补卡时间", text(root, R.id.tv_type));
        assertEquals("P3", new JSONObject(backend.received(DETAIL).get(0).body).getString("patchCardId"));
    }

    @Test
    public void listBetweenDatesIsAskedOnlyWhenEndIsNotBeforeStart() throws Exception {
        PunchTheClockAllActivity records = open();
        click(records.findViewById(R.id.ll_calander));
        Backend.until(() -> backend.received(LIST).size() == 1);

        pickDate(records.findViewById(R.id.ll_choose_end_date), 2025, 3, 1);
        pickDate(records.findViewById(R.id.ll_choose_start_date), 2025, 2, 1);

        Backend.until(() -> backend.received(LIST).size() == 2);
        JSONObject sent = new JSONObject(backend.received(LIST).get(1).body);
        assertEquals("2025-02-01", sent.getString("startTime"));
        assertEquals("2025-03-01", sent.getString("endTime"));
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextLoadMore() throws Exception {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"patchCardList\":[{\"patchCardId\":\"P3\",\"userName\":\"张三\","
                + "\"overTimeTitle\":\"张三的补卡\",\"patchCardType\":\"下午下班卡\",\"patchTime\":\"2026-05-08\",\"imgPath\":\"\"}]}}");
        PunchTheClockAllActivity records = open();
        click(records.findViewById(R.id.ll_calander));
        Backend.until(() -> backend.received(LIST).size() == 1);
        View pull = records.findViewById(R.id.swipeToLoadLayout);
        row(records.findViewById(R.id.swipe_target), 0);

        Outage.during(() -> {
            Input.dragUp(pull);
            Backend.until(() -> records.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        });
        Input.dragUp(pull);

        Backend.until(() -> backend.received(LIST).size() == 2);
        assertEquals("2", new JSONObject(backend.received(LIST).get(1).body).getString("pageNo"));
    }
}
