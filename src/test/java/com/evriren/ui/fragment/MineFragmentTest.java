package com.evriren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.jpush.android.api.JPushInterface;
import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The Mine tab shows the own profile and logs out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static final String PROFILE = "uappapi/project/getEmpInfoByPhoneApi";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "LOGIN_PWD", "Y");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        PreferencesUtils.putSharePre(app, "STAR_USER_ID", "1001");
        backend = Backend.fresh();
        backend.put(PROFILE, "{\"re_code\":\"0\",\"re_value\":{\"userName\":\"Wang Li\",\"userPhone\":\"13800000000\","
                + "\"department\":\"IoT sales\",\"post\":\"Account manager\",\"userImgPic\":\"\"}}");
    }

    @Test
    public void mineTabShowsTheProfile() throws Exception {
        MainFragmentActivity main = openMine();

        assertEquals("Wang Li", text(main, R.id.tv_user_name));
        assertEquals("13800000000", text(main, R.id.tv_phone));
        assertEquals("IoT sales", text(main, R.id.tv_department));
        assertEquals("Account manager", text(main, R.id.tv_good_area));
        assertEquals("Wang Li", text(main, R.id.tv_name));
        assertEquals("13800000000", new JSONObject(backend.received(PROFILE).get(0).body).getString("currentPhone"));

    }

    @Test
    public void logOutClearsTheLoginAndThePushAlias() {
        JPushInterface.setAlias(app, 1, "1001");
        MainFragmentActivity main = openMine();

        main.findViewById(R.id.tv_exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(app, "ISLOGIN"));
        assertEquals("", PreferencesUtils.getSharePreStr(app, "LOGIN_PWD"));
        assertNull(JPushInterface.getRecordedAlias());
        assertTrue(JPushInterface.getRecordedTags().isEmpty());
    }

    private MainFragmentActivity openMine() {
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        main.findViewById(R.id.hmv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.until(() -> text(main, R.id.tv_user_name).length() > 0);
        return main;
    }

    private static String text(MainFragmentActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
