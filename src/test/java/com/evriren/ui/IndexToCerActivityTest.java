package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The older home (opened from a module tile), its certification shortcuts, app grid and My page. */
@RunWith(RobolectricTestRunner.class)
public class IndexToCerActivityTest {

    private static final String AREA = "uapp/staffApp/IgetArea.action";
    private static final String APPS = "uapp/sysApp/IqueryModuleByStaffIdApp.action";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(app, "STAR_LOGIN_NAME", "张三");
        PreferencesUtils.putSharePre(app, "LOGIN_TYPE", "1001");
        backend = Backend.fresh();
        backend.put(AREA, "{\"re_code\":\"0\",\"re_value\":{\"provinceList\":[{\"name\":\"广东\"}]}}");
        backend.put(APPS, "{\"re_code\":\"0\",\"re_value\":{\"list\":[{\"MODULE_NAME\":\"实名认证\",\"MODULE_TYPE\":\"F\",\"MODULE_ID\":\"g1\",\"list\":["
                + "{\"MODULE_NAME\":\"业务发展\",\"MODULE_TYPE\":\"C\",\"MODULE_ID\":\"m1\",\"JUMP_TYPE\":\"1\","
                + "\"ANDROID_URL\":\"com.evriren.ui.BusinessDevelopActivity\",\"USER_ID\":\"7\",\"ALERT_CONTENT\":\"\"}]}]}}");
    }

    /** As a module tile opens it: class name from the server, extra userId. */
    private IndexToCerActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", "com.evriren.ui.IndexToCerActivity");
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    @Test
    public void olderHomeShowsShortcutsAppGridAndMyPage() throws Exception {
        IndexToCerActivity home = openFromTile();
        assertEquals(4, ((ViewPager) home.findViewById(R.id.indextocer_viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.l_bind_manage).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.index_cer_btn_personl).getVisibility());
        Backend.until(() -> new File(app.getFilesDir().getAbsolutePath() + "province_data.json").exists());

        home.findViewById(R.id.index_cer_btn).performClick();
        assertEquals(IndexActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1003", PreferencesUtils.getSharePreStr(app, "CERTIFERTYPE"));
        home.findViewById(R.id.l_bind_manage).performClick();
        assertEquals(BindManageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.index_home_myapp).performClick();
        PMyApplicationL apps = Screens.next(home);
        RecyclerView grid = apps.findViewById(R.id.rcv_feature_item);
        Backend.until(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals("7", new JSONObject(backend.received(APPS).get(0).body).getString("staffId"));
        assertEquals("业务发展", ((TextView) grid.getChildAt(1).findViewById(R.id.featurename)).getText().toString());
        grid.getChildAt(1).performClick();
        Intent module = shadowOf(apps).getNextStartedActivity();
        assertEquals(BusinessDevelopActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("7", module.getStringExtra("userId"));

        apps.findViewById(R.id.index_my_btn).performClick();
        MyActivity my = Screens.next(apps);
        assertEquals("张三", ((TextView) my.findViewById(R.id.t_user_name)).getText().toString());
        my.findViewById(R.id.my_setting).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());

        my.findViewById(R.id.index_home_btn).performClick();
        assertEquals(IndexToCerActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        assertTrue(my.isFinishing());
        apps.findViewById(R.id.index_home_btn).performClick();
        assertEquals(IndexToCerActivity.class.getName(), shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
    }
}
