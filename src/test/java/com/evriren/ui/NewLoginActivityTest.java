package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.patternlock.MainNineLockActivity;
import com.evriren.ui.patternlock.NineSettingPActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Outage;
import testsupport.Screens;

/** Logging in by SMS code or by password. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    private static final String CODE = "uappapi/staffApp/IGetVerifCodeApi";
    private static final String LOGIN = "uappapi/staffApp/staffLoginAppApi";

    @Test
    public void smsCodeLoginOpensGestureSetup() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(CODE, "{\"re_code\":\"0\",\"re_msg\":\"验证码已发送\"}");
        NewLoginActivity login = Screens.open(NewLoginActivity.class);

        type(login, R.id.edt_user_name, "13800000000");
        login.findViewById(R.id.iot_tv_get_verify).performClick();
        Backend.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", body(backend, CODE).getString("staffCode"));
        assertEquals("重新发送(60)秒", text(login, R.id.iot_tv_get_verify));

        type(login, R.id.edt_verify_code, "123456");
        login.findViewById(R.id.tv_login).performClick();
        Backend.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        JSONObject sent = body(backend, LOGIN);
        assertEquals("13800000000", sent.getString("staffCode"));
        assertEquals("123456", sent.getString("passWord"));
        assertEquals("1", sent.getString("loginType"));
        assertEquals(NineSettingPActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("islogin", PreferencesUtils.getSharePreStr(login, "ISLOGIN"));
        assertEquals("token-1001", PreferencesUtils.getSharePreStr(login, "STAR_TOKENID"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginWithStoredGestureOpensUnlock() throws Exception {
        BackendServer backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "NINELOCKPASSWORD", "12369");
        NewLoginActivity login = Screens.open(NewLoginActivity.class);

        assertEquals(View.GONE, login.findViewById(R.id.tv_forget_pwd).getVisibility());
        login.findViewById(R.id.ll_change_login_type).performClick();
        assertEquals(login.getString(R.string.pwd_login), text(login, R.id.tv_login_type));
        assertEquals(View.GONE, login.findViewById(R.id.iot_tv_get_verify).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_forget_pwd).getVisibility());
        type(login, R.id.edt_user_name, "zhangsan");
        type(login, R.id.edt_verify_code, "secret1");
        login.findViewById(R.id.tv_login).performClick();
        Backend.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        JSONObject sent = body(backend, LOGIN);
        assertEquals("zhangsan", sent.getString("staffCode"));
        assertEquals("secret1", sent.getString("passWord"));
        assertEquals("2", sent.getString("loginType"));
        assertEquals(MainNineLockActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneOrCodeIsRefusedWithoutRequest() throws Exception {
        BackendServer backend = Backend.fresh();
        NewLoginActivity login = Screens.open(NewLoginActivity.class);

        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.plz_input_username), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_user_name, "13800000000");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.plz_input_verify), ShadowToast.getTextOfLatestToast());

        assertTrue(backend.received().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusedLoginShowsReMsgAndStays() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(LOGIN, "{\"re_code\":\"1\",\"re_msg\":\"验证码错误\"}");
        NewLoginActivity login = Screens.open(NewLoginActivity.class);

        type(login, R.id.edt_user_name, "13800000000");
        type(login, R.id.edt_verify_code, "000000");
        login.findViewById(R.id.tv_login).performClick();
        Backend.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferencesUtils.getSharePreStr(login, "ISLOGIN"));
    }

    @Test
    public void failedCodeRequestShowsTimeout() throws Exception {
        Backend.fresh();
        NewLoginActivity login = Screens.open(NewLoginActivity.class);
        type(login, R.id.edt_user_name, "13800000000");

        Outage.during(() -> {
            login.findViewById(R.id.iot_tv_get_verify).performClick();
            Backend.until(() -> login.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        });
        assertTrue(login.findViewById(R.id.iot_tv_get_verify).isClickable());
        assertEquals("获取验证码", text(login, R.id.iot_tv_get_verify));
    }

    @Test
    public void loginWithoutCompanyIdsStillOpensGestureSetup() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put(LOGIN, "{\"re_code\":\"0\",\"re_value\":{\"staffInfo\":{\"staffId\":\"1002\",\"staffCode\":\"13900000000\","
                + "\"orgId\":\"100\",\"tokenId\":\"token-1002\",\"isHavePwd\":\"Y\"}}}");
        NewLoginActivity login = Screens.open(NewLoginActivity.class);

        type(login, R.id.edt_user_name, "13900000000");
        type(login, R.id.edt_verify_code, "123456");
        login.findViewById(R.id.tv_login).performClick();
        Backend.until(() -> true);

        assertEquals(NineSettingPActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("islogin", PreferencesUtils.getSharePreStr(login, "ISLOGIN"));
    }

    private static void type(NewLoginActivity login, int id, String value) {
        ((EditText) login.findViewById(id)).setText(value);
    }

    private static String text(NewLoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    private static JSONObject body(BackendServer backend, String path) throws Exception {
        assertEquals(1, backend.received(path).size());
        return new JSONObject(backend.received(path).get(0).body);
    }
}
