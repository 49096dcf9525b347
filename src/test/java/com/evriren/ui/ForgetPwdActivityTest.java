package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** Resetting a forgotten password by SMS (ForgetPwdActivity, then ModifyPwdActivity). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    private static final String GET_CODE = "uapp/loginApp/IGetPublicRISCValidCode.action";
    private static final String CHECK_CODE = "uapp/loginApp/IValidPublicRISCValidCode.action";
    private static final String RESET = "uapp/loginApp/forgotPassword.action";

    @Test
    public void resetForgottenPasswordFromLogin() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(GET_CODE, "{\"re_code\":\"0\",\"re_msg\":\"ok\",\"re_value\":{\"msg\":\"验证码已发送至手机\"}}");
        backend.put(RESET, "{\"re_code\":\"0\",\"re_msg\":\"密码重置成功\"}");
        ForgetPwdActivity forget = openFromLogin();

        type(forget, R.id.edt_phone_num, "13800000000");
        forget.findViewById(R.id.iot_btn_get_verify).performClick();
        Backend.until(() -> "验证码已发送至手机".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", body(backend, GET_CODE).getString("accNbr"));
        assertTrue(!forget.findViewById(R.id.iot_btn_get_verify).isEnabled());

        type(forget, R.id.edt_verify_code, "246810");
        forget.findViewById(R.id.tv_next).performClick();
        Backend.until(() -> shadowOf(forget).peekNextStartedActivity() != null);
        JSONObject check = body(backend, CHECK_CODE);
        assertEquals("13800000000", check.getString("accNbr"));
        assertEquals("246810", check.getString("validCode"));
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(forget.isFinishing());

        ModifyPwdActivity modify = Screens.open(next);
        type(modify, R.id.edt_input_pwd, "newpass1");
        type(modify, R.id.edt_confirm_num, "newpass1");
        modify.findViewById(R.id.tv_confirm).performClick();
        Backend.until(modify::isFinishing);

        JSONObject reset = body(backend, RESET);
        assertEquals("13800000000", reset.getString("accNbr"));
        assertEquals("newpass1", reset.getString("passWord"));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidPhoneGetsNoCode() throws Exception {
        BackendServer backend = Backend.fresh();
        ForgetPwdActivity forget = Screens.open(ForgetPwdActivity.class);

        forget.findViewById(R.id.iot_btn_get_verify).performClick();
        assertEquals(forget.getString(R.string.empty_phone_num), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edt_phone_num, "12345");
        forget.findViewById(R.id.iot_btn_get_verify).performClick();
        assertEquals(forget.getString(R.string.plz_input_valid_phone_num), ShadowToast.getTextOfLatestToast());

        assertTrue(backend.received().isEmpty());
    }

    @Test
    public void wrongCodeShowsReMsgAndStays() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(CHECK_CODE, "{\"re_code\":\"1\",\"re_msg\":\"验证码错误\"}");
        ForgetPwdActivity forget = Screens.open(ForgetPwdActivity.class);

        type(forget, R.id.edt_phone_num, "13800000000");
        type(forget, R.id.edt_verify_code, "000000");
        forget.findViewById(R.id.tv_next).performClick();
        Backend.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(forget).getNextStartedActivity());
        assertTrue(!forget.isFinishing());
    }

    @Test
    public void differentNewPasswordsAreRefusedWithoutRequest() throws Exception {
        BackendServer backend = Backend.fresh();
        ModifyPwdActivity modify = Screens.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ModifyPwdActivity.class).putExtra("accNbr", "13800000000").putExtra("modify", ""));

        type(modify, R.id.edt_input_pwd, "newpass1");
        type(modify, R.id.edt_confirm_num, "newpass2");
        modify.findViewById(R.id.tv_confirm).performClick();

        assertEquals(modify.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) modify.findViewById(R.id.edt_confirm_num)).getText().toString());
        assertTrue(backend.received().isEmpty());
    }

    private static ForgetPwdActivity openFromLogin() {
        NewLoginActivity login = Screens.open(NewLoginActivity.class);
        login.findViewById(R.id.ll_change_login_type).performClick();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        return Screens.next(login);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static JSONObject body(BackendServer backend, String path) throws Exception {
        assertEquals(1, backend.received(path).size());
        return new JSONObject(backend.received(path).get(0).body);
    }
}
