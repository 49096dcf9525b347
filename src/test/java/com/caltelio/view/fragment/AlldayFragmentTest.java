package com.caltelio.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.caltelio.view.activity.PunchTheClockAllActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;
import testsupport.Backend;

/** The punch records between two dates, answered after the user has left the screen. */
@RunWith(RobolectricTestRunner.class)
public class AlldayFragmentTest {

    private static final String LIST = "uapi/api/UappAttendanceReport/patchcd/getPatchCardList";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000000");
    }

    /** Opens the list tab, leaves with the back key while its request is out, then lets the answer in. */
    private void leaveBeforeTheAnswer() throws Exception {
        ActivityController<PunchTheClockAllActivity> controller = Robolectric.buildActivity(PunchTheClockAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PunchTheClockAllActivity.class)).setup();
        Backend.until(() -> true);
        controller.get().findViewById(R.id.ll_calander).performClick();
        // the tab's fragment is built and asks for its list; the answer waits for the main looper
        controller.get().getSupportFragmentManager().executePendingTransactions();
        long end = System.currentTimeMillis() + 10000;
        while (backend.received(LIST).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse(backend.received(LIST).isEmpty());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();

        Backend.until(() -> true);
    }

    @Test
    public void aFailedListAnsweredAfterLeavingDoesNotCrash() throws Exception {
        backend.put(LIST, "<html>502 Bad Gateway</html>");
        leaveBeforeTheAnswer();
    }

    @Test
    public void aListAnsweredAfterLeavingDoesNotCrash() throws Exception {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"patchCardList\":[{\"patchCardId\":\"P3\",\"userName\":\"张三\","
                + "\"overTimeTitle\":\"张三的补卡\",\"patchCardType\":\"下午下班卡\",\"patchTime\":\"2026-05-08\",\"imgPath\":\"\"}]}}");
        leaveBeforeTheAnswer();
    }
}
