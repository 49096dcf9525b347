package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Registering with phone, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class NewRegisterActivityTest {

    private static final String CODE = "uappapi/staffApp/IGetVerifCodeApi";
    private static final String REGISTER = "uappapi/staffApp/staffRegistAppApi";

    @Test
    public void registerFromLogin() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(CODE, "{\"re_code\":\"0\",\"re_msg\":\"验证码已发送\"}");
        NewRegisterActivity register = openFromLogin();

        type(register, R.id.edt_crm_num, "13900000000");
        click(register, R.id.iot_tv_get_verify);
        Backend.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000000", new JSONObject(backend.received(CODE).get(0).body).getString("staffCode"));
        assertEquals("重新发送(60)秒", ((TextView) register.findViewById(R.id.iot_tv_get_verify)).getText().toString());

        type(register, R.id.edt_verify_code, "654321");
        type(register, R.id.edt_pwd, "pass1234");
        type(register, R.id.edt_confirm_pwd, "pass1234");
        click(register, R.id.tv_register);
        Backend.until(register::isFinishing);

        assertEquals(1, backend.received(REGISTER).size());
        JSONObject sent = new JSONObject(backend.received(REGISTER).get(0).body);
        assertEquals("13900000000", sent.getString("staffCode"));
        assertEquals("654321", sent.getString("passWord"));
        assertEquals("pass1234", sent.getString("newPwd"));
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPhoneOrDifferentPasswordsAreRefusedWithoutRequest() throws Exception {
        BackendServer backend = Backend.fresh();
        NewRegisterActivity register = Screens.open(NewRegisterActivity.class);

        click(register, R.id.iot_tv_get_verify);
        assertEquals(register.getString(R.string.plz_input_crm_num), ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_crm_num, "13900000000");
        type(register, R.id.edt_verify_code, "654321");
        type(register, R.id.edt_pwd, "pass1234");
        type(register, R.id.edt_confirm_pwd, "pass9999");
        click(register, R.id.tv_register);

        assertEquals(register.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) register.findViewById(R.id.edt_confirm_pwd)).getText().toString());
        assertTrue(backend.received().isEmpty());
        assertTrue(!register.isFinishing());
    }

    @Test
    public void invalidSessionGoesBackToLogin() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(CODE, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        NewRegisterActivity register = Screens.open(NewRegisterActivity.class);

        type(register, R.id.edt_crm_num, "13900000000");
        click(register, R.id.iot_tv_get_verify);
        Backend.until(() -> shadowOf(register).peekNextStartedActivity() != null);

        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(register, "ISLOGIN"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void refusedRegistrationShowsReMsgAndStays() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(REGISTER, "{\"re_code\":\"1\",\"re_msg\":\"该号码已注册\"}");
        NewRegisterActivity register = Screens.open(NewRegisterActivity.class);

        type(register, R.id.edt_crm_num, "13900000000");
        type(register, R.id.edt_verify_code, "654321");
        type(register, R.id.edt_pwd, "pass1234");
        type(register, R.id.edt_confirm_pwd, "pass1234");
        click(register, R.id.tv_register);
        Backend.until(() -> "该号码已注册".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(!register.isFinishing());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    private static NewRegisterActivity openFromLogin() {
        NewLoginActivity login = Screens.open(NewLoginActivity.class);
        login.findViewById(R.id.tv_refister).performClick();
        return Screens.next(login);
    }

    private static void type(NewRegisterActivity register, int id, String value) {
        ((EditText) register.findViewById(id)).setText(value);
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(NewRegisterActivity register, int id) {
        register.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
