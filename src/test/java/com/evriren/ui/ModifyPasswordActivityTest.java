package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evriren.frame.zswlinternal.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Changing the login password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    private static final String EDIT = "uappapi/staffApp/editStaffPasswordApi";

    @Test
    public void changePasswordFromSettings() throws Exception {
        BackendServer backend = Backend.fresh();
        MySettingActivity settings = Screens.open(MySettingActivity.class);
        settings.findViewById(R.id.l_change_pwd).performClick();
        ModifyPasswordActivity modify = Screens.next(settings);

        fill(modify, "oldpass1", "newpass1", "newpass1");
        modify.findViewById(R.id.tv_save).performClick();
        Backend.until(modify::isFinishing);

        assertEquals(1, backend.received(EDIT).size());
        JSONObject sent = new JSONObject(backend.received(EDIT).get(0).body);
        assertEquals("oldpass1", sent.getString("oldPwd"));
        assertEquals("newpass1", sent.getString("newPwd"));
        assertEquals(modify.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOldOrDifferentNewPasswordsAreRefusedWithoutRequest() throws Exception {
        BackendServer backend = Backend.fresh();
        ModifyPasswordActivity modify = Screens.open(ModifyPasswordActivity.class);

        fill(modify, "", "newpass1", "newpass1");
        modify.findViewById(R.id.tv_save).performClick();
        assertEquals(modify.getString(R.string.plz_input_old_pwd), ShadowToast.getTextOfLatestToast());
        fill(modify, "oldpass1", "newpass1", "newpass2");
        modify.findViewById(R.id.tv_save).performClick();
        assertEquals(modify.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());

        assertTrue(backend.received().isEmpty());
    }

    @Test
    public void refusedChangeShowsReMsgAndStays() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(EDIT, "{\"re_code\":\"1\",\"re_msg\":\"原密码错误\"}");
        ModifyPasswordActivity modify = Screens.open(ModifyPasswordActivity.class);

        fill(modify, "wrong", "newpass1", "newpass1");
        modify.findViewById(R.id.tv_save).performClick();
        Backend.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(!modify.isFinishing());
    }

    private static void fill(ModifyPasswordActivity modify, String oldPwd, String newPwd, String confirmPwd) {
        ((EditText) modify.findViewById(R.id.edt_old_pwd)).setText(oldPwd);
        ((EditText) modify.findViewById(R.id.edt_new_pwd)).setText(newPwd);
        ((EditText) modify.findViewById(R.id.edt_confirm_pwd)).setText(confirmPwd);
    }
}
