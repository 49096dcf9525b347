package com.evriren.ui;

import static testsupport.Screens.withText;
import static com.evriren.ui.LeaveActivityTest.BASE;
import static com.evriren.ui.LeaveActivityTest.click;
import static com.evriren.ui.LeaveActivityTest.find;
import static com.evriren.ui.LeaveActivityTest.nextPageIsAskedForAgainAfter;
import static com.evriren.ui.LeaveActivityTest.openFromAttendance;
import static com.evriren.ui.LeaveActivityTest.pickDate;
import static com.evriren.ui.LeaveActivityTest.pickOption;
import static com.evriren.ui.LeaveActivityTest.row;
import static com.evriren.ui.LeaveActivityTest.text;
import static com.evriren.ui.LeaveActivityTest.today;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;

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
import testsupport.Screens;

/** Overtime from the attendance screen: apply, the month calendar, the list and one overtime. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class OverTimeActivityTest {

    private static final String TYPES = BASE + "overtime/getOverTimeCalculateType";
    private static final String ADD = BASE + "overtime/addOverTimeInfo";
    private static final String MONTH = BASE + "overtime/getOverTimeMonthlyCalendar";
    private static final String LIST = BASE + "overtime/getOverTimeInfoList";
    private static final String DETAIL = BASE + "overtime/getOverTimeDetail";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000000");
    }

    private OverTimeActivity fill(int endDay) {
        backend.put(TYPES, "{\"re_code\":\"0\",\"re_value\":{\"calculateList\":[\"调休\",\"加班费\"]}}");
        OverTimeActivity overtime = openFromAttendance(R.id.ll_overtime);
        click(overtime.findViewById(R.id.ll_leave_type));
        pickOption(1);
        pickDate(overtime.findViewById(R.id.ll_start_time), 2026, 5, 9, 18, 30);
        pickDate(overtime.findViewById(R.id.ll_end_time), 2026, 5, endDay, 21, 0);
        ((EditText) overtime.findViewById(R.id.ed_HoustTime)).setText("3");
        ((EditText) overtime.findViewById(R.id.edt_leave_cause)).setText("上线");
        return overtime;
    }

    @Test
    public void applicationIsSentWithTypeTimesHoursAndHoliday() throws Exception {
        backend.put(ADD, "{\"re_code\":\"0\",\"re_msg\":\"提交成功\"}");
        OverTimeActivity overtime = fill(9);
        ((CompoundButton) overtime.findViewById(R.id.sb)).setChecked(true);

        click(overtime.findViewById(R.id.tv_submit));

        Backend.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.received(ADD).get(0).body);
        assertEquals("13800000000", sent.getString("currentPhone"));
        assertEquals("加班费", sent.getString("isBusinessType"));
        assertEquals("2026-05-09 18:30", sent.getString("startTime"));
        assertEquals("2026-05-09 21:00", sent.getString("endTime"));
        assertEquals("3", sent.getString("overTimeDate"));
        assertEquals("0", sent.getString("isVacations"));
        assertEquals("上线", sent.getString("overTimeRemake"));
    }

    @Test
    public void theTypeSelectorTappedTwiceListsEachTypeOnce() {
        backend.put(TYPES, "{\"re_code\":\"0\",\"re_value\":{\"calculateList\":[\"调休\",\"加班费\"]}}");
        OverTimeActivity overtime = openFromAttendance(R.id.ll_overtime);
        overtime.findViewById(R.id.ll_leave_type).performClick();
        overtime.findViewById(R.id.ll_leave_type).performClick();

        Backend.until(() -> backend.received(TYPES).size() == 2);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertArrayEquals(new String[]{"调休", "加班费"}, find(picker, NumberPicker.class).getDisplayedValues());
    }

    @Test
    public void endBeforeStartIsNotSent() {
        OverTimeActivity overtime = fill(8);
        click(overtime.findViewById(R.id.tv_submit));
        assertEquals("结束日期比开始日期小", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(ADD).isEmpty());
    }

    @Test
    public void calendarMarksOvertimeDaysAndListOpensOneOvertime() throws Exception {
        String today = today("yyyy-MM-dd");
        backend.put(MONTH, "{\"re_code\":\"0\",\"re_value\":{\"userName\":\"张三\",\"imgPath\":\"\",\"timeInfo2\":["
                + "{\"date\":\"" + today + "\",\"overtimeInfo\":[{\"overTimeDate\":\"3\",\"overTimeRemake\":\"上线\"}]}]}}");
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"overTimeList\":[{\"overtimeId\":\"T4\",\"userName\":\"张三\","
                + "\"imgPath\":\"\",\"overTimeTitle\":\"张三的加班\",\"startTime\":\"2026-05-09 18:30\",\"endTime\":\"2026-05-09 21:00\"}]}}");
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{\"isBusinessType\":\"加班费\",\"startTime\":\"2026-05-09 18:30\","
                + "\"endTime\":\"2026-05-09 21:00\",\"overTimeRemake\":\"上线\",\"overTimeDate\":\"3\",\"isVacations\":\"0\"}}");
        OverTimeActivity overtime = openFromAttendance(R.id.ll_overtime);

        click(overtime.findViewById(R.id.tv_statistics));

        Backend.until(() -> overtime.findViewById(R.id.calendarView) != null
                && withText(overtime.findViewById(R.id.calendarView), Integer.parseInt(today("d")) + "\n假") != null);
        RecyclerView events = overtime.findViewById(R.id.recyclerView);
        assertEquals("3小时", text(row(events, 0).itemView, R.id.tv_leave_type));

        click(overtime.findViewById(R.id.ll_calander));
        RecyclerView.ViewHolder first = row(overtime.findViewById(R.id.swipe_target), 0);
        assertEquals("张三的加班", text(first.itemView, R.id.tv_leave_title));
        first.itemView.performClick();
        OverDetailActivity detail = Screens.next(overtime);
        Backend.until(() -> "3 小时".equals(text(detail.getWindow().getDecorView(), R.id.houst_time)));
        assertEquals("是", text(detail.getWindow().getDecorView(), R.id.tv_jjr));
        assertEquals("T4", new JSONObject(backend.received(DETAIL).get(0).body).getString("overTimeId"));
    }

    @Test
    public void aRefusedPageOfOvertimesIsAskedForAgainByTheNextLoadMore() throws Exception {
        String page = "{\"re_code\":\"0\",\"re_value\":{\"overTimeList\":[{\"overtimeId\":\"T4\",\"userName\":\"张三\","
                + "\"imgPath\":\"\",\"overTimeTitle\":\"张三的加班\",\"startTime\":\"2026-05-09 18:30\",\"endTime\":\"2026-05-09 21:00\"}]}}";
        backend.put(LIST, page);
        OverTimeActivity overtime = openFromAttendance(R.id.ll_overtime);
        click(overtime.findViewById(R.id.tv_statistics));
        click(overtime.findViewById(R.id.ll_calander));
        row(overtime.findViewById(R.id.swipe_target), 0);

        nextPageIsAskedForAgainAfter(backend, LIST, overtime.findViewById(R.id.swipeToLoadLayout), page, "{\"re_code\":\"1\",\"re_msg\":\"忙\"}");
    }
}
