package com.evriren.ui;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** Leave from the attendance screen: apply, the month calendar, the list and one leave. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LeaveActivityTest {

    public static final String BASE = "uapi/api/UappAttendanceReport/";
    private static final String TYPES = BASE + "leave/getLeaveType";
    private static final String ADD = BASE + "leave/addLeaveInfo";
    private static final String MONTH = BASE + "leave/getLeaveMonthlyCalendar";
    private static final String LIST = BASE + "leave/getLeaveInfoList";
    private static final String DETAIL = BASE + "leave/getLeaveInfoDetail";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000000");
    }

    /** The attendance screen as a module tile opens it, then one of its entries. */
    public static <T extends android.app.Activity> T openFromAttendance(int entry) {
        AttendanceReportActivity report = Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), AttendanceReportActivity.class).putExtra("userId", "7"));
        click(report.findViewById(entry));
        return Screens.next(report);
    }

    /**
     * A tap, then the main looper runs what it posted: ButterKnife's click handlers ignore every
     * further tap until their re-enabling message has run.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup && !(root instanceof DatePicker)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** Picks the option at the index in the type picker that is showing. */
    public static void pickOption(int index) {
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(index);
        withText(root, "确定").performClick();
    }

    /** Picks a date and, in the columns the picker has, the hour and minute. */
    public static void pickDate(View opener, int year, int month, int day, int... time) {
        click(opener);
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        find(root, DatePicker.class).updateDate(year, month - 1, day);
        List<NumberPicker> columns = new ArrayList<>();
        collect(root, columns);
        for (int i = 0; i < columns.size(); i++) {
            columns.get(i).setValue(i < time.length ? time[i] : 0);
        }
        withText(root, "确定").performClick();
    }

    private static void collect(View root, List<NumberPicker> columns) {
        if (root instanceof NumberPicker) {
            columns.add((NumberPicker) root);
        } else if (root instanceof ViewGroup && !(root instanceof DatePicker)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), columns);
            }
        }
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private LeaveActivity fillApplication(boolean withType, String cause) {
        backend.put(TYPES, "{\"re_code\":\"0\",\"re_value\":{\"roleList\":[\"事假\",\"病假\"]}}");
        LeaveActivity leave = openFromAttendance(R.id.ll_leave);
        if (withType) {
            click(leave.findViewById(R.id.ll_leave_type));
            pickOption(1);
            assertEquals("病假", text(leave.getWindow().getDecorView(), R.id.tv_leave_type));
            assertTrue(backend.received(TYPES).size() == 1);
        }
        pickDate(leave.findViewById(R.id.ll_start_time), 2026, 5, 11, 9);
        pickDate(leave.findViewById(R.id.ll_end_time), 2026, 5, 12, 18);
        ((EditText) leave.findViewById(R.id.edt_leave_cause)).setText(cause);
        return leave;
    }

    @Test
    public void applicationIsSentWithTypeDatesAndReason() throws Exception {
        backend.put(ADD, "{\"re_code\":\"0\",\"re_msg\":\"提交成功\"}");
        LeaveActivity leave = fillApplication(true, "看病");
        assertEquals("2026-05-11 09", text(leave.getWindow().getDecorView(), R.id.tv_start_time));

        click(leave.findViewById(R.id.tv_submit));

        Backend.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.received(ADD).get(0).body);
        assertEquals("13800000000", sent.getString("currentPhone"));
        assertEquals("病假", sent.getString("leaveType"));
        assertEquals("2026-05-11 09", sent.getString("startTime"));
        assertEquals("2026-05-12 18", sent.getString("endTime"));
        assertEquals("看病", sent.getString("leaveRemake"));
    }

    @Test
    public void applicationWithoutTypeOrReasonIsNotSent() {
        LeaveActivity leave = fillApplication(false, "看病");
        click(leave.findViewById(R.id.tv_submit));
        assertEquals(leave.getString(R.string.plz_choose_leave_type), ShadowToast.getTextOfLatestToast());

        click(leave.findViewById(R.id.ll_leave_type));
        pickOption(0);
        ((EditText) leave.findViewById(R.id.edt_leave_cause)).setText("  ");
        click(leave.findViewById(R.id.tv_submit));
        assertEquals(leave.getString(R.string.plz_input_leave_cause), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(ADD).isEmpty());
    }

    @Test
    public void anEndBeforeTheStartIsNotSent() {
        LeaveActivity leave = fillApplication(true, "看病");
        pickDate(leave.findViewById(R.id.ll_end_time), 2026, 5, 10, 18);
        click(leave.findViewById(R.id.tv_submit));
        assertEquals(leave.getString(R.string.plz_choose_end_time), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(ADD).isEmpty());
    }

    @Test
    public void refusedApplicationShowsMessageAndExpiredSessionGoesToLogin() {
        backend.put(ADD, "{\"re_code\":\"1\",\"re_msg\":\"时间冲突\"}");
        LeaveActivity leave = fillApplication(true, "看病");
        click(leave.findViewById(R.id.tv_submit));
        Backend.until(() -> "时间冲突".equals(ShadowToast.getTextOfLatestToast()));

        backend.put(ADD, "{\"re_code\":\"-3\",\"re_msg\":\"请重新登录\"}");
        click(leave.findViewById(R.id.tv_submit));
        Backend.until(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(leave).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(leave, "ISLOGIN"));
    }

    @Test
    public void calendarMarksLeaveDaysAndListOpensOneLeave() throws Exception {
        String today = today("yyyy-MM-dd");
        backend.put(MONTH, "{\"re_code\":\"0\",\"re_value\":{\"userName\":\"张三\",\"imgPath\":\"\",\"timeInfo2\":["
                + "{\"date\":\"" + today + "\",\"leaveInfo\":[{\"leaveType\":\"事假\",\"leaveRemake\":\"搬家\"}]}]}}");
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"leavelList\":[{\"leaveId\":\"L9\",\"userName\":\"张三\","
                + "\"imgPath\":\"\",\"leaveTitle\":\"张三的请假\",\"leaveInfo\":[\"事假\",\"搬家\"]}]}}");
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{\"leaveType\":\"事假\",\"startTime\":\"2026-05-11 09\","
                + "\"endTime\":\"2026-05-12 18\",\"leaveRemake\":\"搬家\"}}");
        LeaveActivity leave = openFromAttendance(R.id.ll_leave);

        click(leave.findViewById(R.id.tv_statistics));

        Backend.until(() -> leave.findViewById(R.id.calendarView) != null
                && withText(leave.findViewById(R.id.calendarView), Integer.parseInt(today("d")) + "\n假") != null);
        RecyclerView events = leave.findViewById(R.id.recyclerView);
        assertEquals("搬家", text(row(events, 0).itemView, R.id.tv_leave_cause));
        assertEquals("张三", text(leave.getWindow().getDecorView(), R.id.tv_user_name));
        JSONObject month = new JSONObject(backend.received(MONTH).get(0).body);
        assertEquals(today("yyyy-MM"), month.getString("time"));
        JSONObject list = new JSONObject(backend.received(LIST).get(0).body);
        assertEquals(today, list.getString("startTime"));
        assertEquals(today, list.getString("endTime"));

        click(leave.findViewById(R.id.ll_calander));
        RecyclerView leaves = leave.findViewById(R.id.swipe_target);
        RecyclerView.ViewHolder first = row(leaves, 0);
        assertEquals("张三的请假", text(first.itemView, R.id.tv_leave_title));
        first.itemView.performClick();
        LeaveDetailActivity detail = Screens.next(leave);
        assertNotNull(detail);
        Backend.until(() -> "搬家".equals(text(detail.getWindow().getDecorView(), R.id.tv_leave_cause)));
        assertEquals("L9", new JSONObject(backend.received(DETAIL).get(0).body).getString("leaveId"));
    }

    @Test
    public void listByDatesIsAskedOnlyWhenEndIsNotBeforeStart() throws Exception {
        LeaveActivity leave = openFromAttendance(R.id.ll_leave);
        click(leave.findViewById(R.id.tv_statistics));
        Backend.until(() -> backend.received(LIST).size() == 1);
        click(leave.findViewById(R.id.ll_calander));

        pickDate(leave.findViewById(R.id.ll_choose_end_date), 2025, 3, 1);
        pickDate(leave.findViewById(R.id.ll_choose_start_date), 2025, 2, 1);

        Backend.until(() -> backend.received(LIST).size() == 2);
        JSONObject sent = new JSONObject(backend.received(LIST).get(1).body);
        assertEquals("2025-02-01", sent.getString("startTime"));
        assertEquals("2025-03-01", sent.getString("endTime"));
    }

    @Test
    public void aFailedPageOfLeavesIsAskedForAgainByTheNextLoadMore() throws Exception {
        String page = "{\"re_code\":\"0\",\"re_value\":{\"leavelList\":[{\"leaveId\":\"L9\",\"userName\":\"张三\","
                + "\"imgPath\":\"\",\"leaveTitle\":\"张三的请假\",\"leaveInfo\":[\"事假\",\"搬家\"]}]}}";
        backend.put(LIST, page);
        LeaveActivity leave = openFromAttendance(R.id.ll_leave);
        click(leave.findViewById(R.id.tv_statistics));
        Backend.until(() -> backend.received(LIST).size() == 1);
        click(leave.findViewById(R.id.ll_calander));
        row(leave.findViewById(R.id.swipe_target), 0);
        View pull = leave.findViewById(R.id.swipeToLoadLayout);

        Outage.during(() -> {
            Input.dragUp(pull);
            Backend.until(() -> leave.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        });
        Input.dragUp(pull);

        Backend.until(() -> backend.received(LIST).size() == 2);
        assertEquals("2", new JSONObject(backend.received(LIST).get(1).body).getString("pageNo"));
        nextPageIsAskedForAgainAfter(backend, LIST, pull, page, "{\"re_code\":\"1\",\"re_msg\":\"忙\"}", "{\"re_code\":\"0\"}");
    }

    /** Each of the answers to a load-more of a statistics list is followed by a load-more that asks for the same page. */
    public static void nextPageIsAskedForAgainAfter(BackendServer backend, String list, View pull, String page, String... answers)
            throws Exception {
        for (String answer : answers) {
            backend.put(list, answer);
            int toasts = ShadowToast.shownToastCount();
            Input.dragUp(pull);
            Backend.until(() -> ShadowToast.shownToastCount() > toasts);
            String asked = new JSONObject(backend.received(list).get(backend.received(list).size() - 1).body).getString("pageNo");
            backend.put(list, page);
            int sent = backend.received(list).size();
            Input.dragUp(pull);
            Backend.until(() -> backend.received(list).size() > sent);
            assertEquals(asked, new JSONObject(backend.received(list).get(sent).body).getString("pageNo"));
        }
    }

    @Test
    public void failuresThatArriveAfterLeavingTheStatisticsAreShownWithoutACrash() {
        AttendanceReportActivity report = Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), AttendanceReportActivity.class).putExtra("userId", "7"));
        click(report.findViewById(R.id.ll_leave));
        ActivityController<LeaveActivity> controller =
                Robolectric.buildActivity(LeaveActivity.class, shadowOf(report).getNextStartedActivity()).setup();
        Outage.during(() -> {
            controller.get().findViewById(R.id.tv_statistics).performClick();
            controller.get().getSupportFragmentManager().executePendingTransactions();
            controller.pause().stop().destroy();

            Backend.until(() -> true);
        });
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.time_out), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListTabShowsTheLeavesAgainAfterTheCalendar() {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"leavelList\":[{\"leaveId\":\"L9\",\"userName\":\"张三\","
                + "\"imgPath\":\"\",\"leaveTitle\":\"张三的请假\",\"leaveInfo\":[\"事假\",\"搬家\"]}]}}");
        LeaveActivity leave = openFromAttendance(R.id.ll_leave);
        click(leave.findViewById(R.id.tv_statistics));
        click(leave.findViewById(R.id.ll_calander));
        row(leave.findViewById(R.id.swipe_target), 0);

        click(leave.findViewById(R.id.ll_today));
        click(leave.findViewById(R.id.ll_calander));

        assertEquals("张三的请假", text(row(leave.findViewById(R.id.swipe_target), 0).itemView, R.id.tv_leave_title));
        Backend.until(() -> backend.received(LIST).size() == 2);
    }
}
