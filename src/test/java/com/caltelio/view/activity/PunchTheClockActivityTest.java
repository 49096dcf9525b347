package com.caltelio.view.activity;

import static com.evriren.ui.LeaveActivityTest.click;
import static com.evriren.ui.LeaveActivityTest.openFromAttendance;
import static com.evriren.ui.LeaveActivityTest.pickDate;
import static com.evriren.ui.LeaveActivityTest.pickOption;
import static com.evriren.ui.LeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Outage;
import testsupport.Screens;

/** Punching in and out, and asking for a make-up punch. */
@RunWith(RobolectricTestRunner.class)
public class PunchTheClockActivityTest {

    private static final String TODAY = "uapi/api/UappAttendanceReport/patchcd/getPatchCardToDay";
    private static final String PUNCH = "uapi/api/UappAttendanceReport/patchcd/addPatchCardInfo";
    private static final String TYPES = "uapi/api/UappAttendanceReport/patchcd/patchTypeAndRemakeInfo";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000000");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_LOGIN_NAME", "张三");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_FILE_URL", "");
    }

    private static String today(String records) {
        return "{\"re_code\":\"0\",\"re_value\":{\"startTime\":\"09:00\",\"endTime\":\"18:00\",\"patchCardList\":[" + records + "]}}";
    }

    private PunchTheClockActivity open() {
        PunchTheClockActivity punch = openFromAttendance(R.id.ll_patchcard);
        View root = punch.getWindow().getDecorView();
        Backend.until(() -> "上班时间09:00".equals(text(root, R.id.tv_time1)));
        return punch;
    }

    @Test
    public void punchInIsSentAndTheDayShowsIt() throws Exception {
        backend.put(TODAY, today(""));
        backend.put(PUNCH, "{\"re_code\":\"0\",\"re_msg\":\"打卡成功\"}");
        PunchTheClockActivity punch = open();
        View root = punch.getWindow().getDecorView();
        assertEquals("张三", text(root, R.id.tv_not_image));
        assertTrue(text(root, R.id.tv_morning_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, punch.findViewById(R.id.ll_morning_bk).getVisibility());

        backend.put(TODAY, today("{\"patchCardType\":\"上午上班卡\",\"type\":\"1\",\"updateTime\":\"08:55\"}"));
        click(punch.findViewById(R.id.rl_morning));

        Backend.until(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.received(PUNCH).get(0).body);
        assertEquals("13800000000", sent.getString("currentPhone"));
        assertEquals("上午上班卡", sent.getString("patchCardTimeType"));
        assertEquals("1", sent.getString("type"));
        assertEquals("118.76473131", sent.getString("longitude"));
        assertEquals("32.04545552", sent.getString("latitude"));
        Backend.until(() -> "打卡时间:08:55".equals(text(root, R.id.tv_morning_ok_time)));
        assertEquals(View.GONE, punch.findViewById(R.id.rl_morning).getVisibility());
        assertEquals(View.VISIBLE, punch.findViewById(R.id.rl_afternoon).getVisibility());

        backend.put(TODAY, today("{\"patchCardType\":\"上午上班卡\",\"type\":\"1\",\"updateTime\":\"08:55\"},"
                + "{\"patchCardType\":\"下午下班卡\",\"type\":\"1\",\"updateTime\":\"18:02\"}"));
        click(punch.findViewById(R.id.rl_afternoon));
        Backend.until(() -> "打卡时间:18:02".equals(text(root, R.id.tv_afternoon_ok_time)));
        assertEquals("下午下班卡", new JSONObject(backend.received(PUNCH).get(1).body).getString("patchCardTimeType"));
        assertEquals(View.GONE, punch.findViewById(R.id.rl_afternoon).getVisibility());
    }

    @Test
    public void makeUpPunchNeedsDateAndReasonAndReloadsTheDay() throws Exception {
        backend.put(TODAY, today(""));
        backend.put(TYPES, "{\"re_code\":\"0\",\"re_value\":{\"上午上班卡\":[\"忘记打卡\",\"其他原因\"],\"下午下班卡\":[\"外出\"]}}");
        backend.put(PUNCH, "{\"re_code\":\"0\",\"re_msg\":\"已提交\"}");
        PunchTheClockActivity punch = open();
        click(punch.findViewById(R.id.ll_morning_bk));
        ApplyPunchTheClockActivity apply = Screens.next(punch);
        View root = apply.getWindow().getDecorView();
        assertEquals("默认上班时间09:00", text(root, R.id.tv_title));
        Backend.until(() -> backend.received(TYPES).size() == 1);

        click(apply.findViewById(R.id.tv_submit));
        assertEquals("请选择补卡日期", ShadowToast.getTextOfLatestToast());
        pickDate(apply.findViewById(R.id.ll_start_time), 2026, 5, 8);
        click(apply.findViewById(R.id.ll_leave_type));
        pickOption(1);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_why).getVisibility());
        click(apply.findViewById(R.id.tv_submit));
        assertEquals("请填写缺卡原因", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(PUNCH).isEmpty());

        ((EditText) apply.findViewById(R.id.edt_leave_cause)).setText("外出见客户");
        click(apply.findViewById(R.id.tv_submit));

        Backend.until(apply::isFinishing);
        JSONObject sent = new JSONObject(backend.received(PUNCH).get(0).body);
        assertEquals("上午上班卡", sent.getString("patchCardTimeType"));
        assertEquals("2", sent.getString("type"));
        assertEquals("外出见客户", sent.getString("patchCardRemake"));
        assertEquals("2026-05-08", sent.getString("patchCardTime"));
        assertEquals(1, shadowOf(apply).getResultCode());
        shadowOf(punch).receiveResult(new Intent(punch, ApplyPunchTheClockActivity.class), 1, new Intent());
        Backend.until(() -> backend.received(TODAY).size() == 2);
    }

    @Test
    public void makeUpTypesThatFailedToLoadAreAskedForAgainOnTap() throws Exception {
        backend.put(TODAY, today(""));
        backend.put(TYPES, "{\"re_code\":\"0\",\"re_value\":{\"上午上班卡\":[\"忘记打卡\",\"其他原因\"],\"下午下班卡\":[\"外出\"]}}");
        PunchTheClockActivity punch = open();
        ApplyPunchTheClockActivity[] opened = new ApplyPunchTheClockActivity[1];
        Outage.during(() -> {
            click(punch.findViewById(R.id.ll_morning_bk));
            opened[0] = Screens.next(punch);
            Backend.until(() -> "网络异常!稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        ApplyPunchTheClockActivity apply = opened[0];

        click(apply.findViewById(R.id.ll_leave_type));
        Backend.until(() -> backend.received(TYPES).size() == 1);
        pickDate(apply.findViewById(R.id.ll_start_time), 2026, 5, 8);
        click(apply.findViewById(R.id.ll_leave_type));
        pickOption(0);
        click(apply.findViewById(R.id.tv_submit));

        Backend.until(apply::isFinishing);
        assertEquals("忘记打卡", new JSONObject(backend.received(PUNCH).get(0).body).getString("patchCardRemake"));
    }

    @Test
    public void punchThatCannotBeSentSaysSoAndChangesNothing() {
        backend.put(TODAY, today(""));
        PunchTheClockActivity punch = open();
        Outage.during(() -> {
            click(punch.findViewById(R.id.rl_morning));
            Backend.until(() -> "网络异常!稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(View.VISIBLE, punch.findViewById(R.id.rl_morning).getVisibility());
        assertEquals(1, backend.received(TODAY).size());
    }
}
