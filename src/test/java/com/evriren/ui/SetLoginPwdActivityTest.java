package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.patternlock.NineSettingPActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Outage;
import testsupport.Screens;

/** Setting a first login password (a screen no code names: opened as a module tile opens it). */
@RunWith(RobolectricTestRunner.class)
public class SetLoginPwdActivityTest {

    private static final String EDIT = "uappapi/staffApp/editStaffPasswordApi";

    @Test
    public void firstPasswordThenGestureSetup() throws Exception {
        BackendServer backend = Backend.fresh();
        SetLoginPwdActivity set = openAsTile();

        fill(set, "first123", "first123");
        set.findViewById(R.id.tv_save).performClick();
        Backend.until(() -> shadowOf(set).peekNextStartedActivity() != null);

        assertEquals(1, backend.received(EDIT).size());
        JSONObject sent = new JSONObject(backend.received(EDIT).get(0).body);
        assertEquals("first123", sent.getString("newPwd"));
        assertEquals("", sent.getString("oldPwd"));
        assertEquals(set.getString(R.string.pwd_set_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Y", PreferencesUtils.getSharePreStr(set, "LOGIN_PWD"));
        assertEquals(NineSettingPActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void failedRequestShowsTimeoutAndStays() throws Exception {
        Backend.fresh();
        SetLoginPwdActivity set = openAsTile();
        fill(set, "first123", "first123");

        Outage.during(() -> {
            set.findViewById(R.id.tv_save).performClick();
            Backend.until(() -> set.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        });

        assertNull(shadowOf(set).getNextStartedActivity());
        assertEquals("", PreferencesUtils.getSharePreStr(set, "LOGIN_PWD"));
    }

    /** As HomeFragment and WorkFragment open a tile of JUMP_TYPE 1: the class name and the userId extra. */
    private static SetLoginPwdActivity openAsTile() {
        Intent intent = new Intent();
        intent.putExtra("userId", "1001");
        intent.setClassName("com.evriren.frame.zswlinternal", SetLoginPwdActivity.class.getName());
        return Screens.open(intent);
    }

    private static void fill(SetLoginPwdActivity set, String newPwd, String confirmPwd) {
        ((EditText) set.findViewById(R.id.edt_new_pwd)).setText(newPwd);
        ((EditText) set.findViewById(R.id.edt_confirm_new_pwd)).setText(confirmPwd);
    }
}
