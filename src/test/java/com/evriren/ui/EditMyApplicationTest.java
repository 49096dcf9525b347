package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.MainFragmentActivity;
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
import testsupport.Screens;

/** Choosing the home shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class EditMyApplicationTest {

    private static final String SHOW = "uapp/sysApp/queryShowModuleApp.action";
    private static final String ALL = "uapp/sysApp/IqueryModuleByStaffIdApp.action";
    private static final String SAVE = "uapp/sysApp/showStaffModuleApp.action";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
    }

    private static String app(String id) {
        return "{\"MODULE_ID\":\"" + id + "\",\"MODULE_NAME\":\"应用" + id + "\",\"MODULE_TYPE\":\"C\",\"JUMP_TYPE\":\"1\"}";
    }

    /** The server's shortcuts: ids [0, shown) of all apps ids [0, total), in one group. */
    private void serve(int shown, int total) {
        StringBuilder show = new StringBuilder();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < total; i++) {
            if (i < shown) {
                show.append(show.length() > 0 ? "," : "").append(app("m" + i));
            }
            all.append(i > 0 ? "," : "").append(app("m" + i));
        }
        backend.put(SHOW, "{\"re_code\":\"0\",\"re_value\":{\"list\":[" + show + "]}}");
        backend.put(ALL, "{\"re_code\":\"0\",\"re_value\":{\"list\":[{\"MODULE_ID\":\"g1\",\"MODULE_NAME\":\"常用\","
                + "\"MODULE_TYPE\":\"F\",\"list\":[" + all + "]}]}}");
    }

    private EditMyApplication open(Intent intent, int shown, int total) {
        EditMyApplication edit = Screens.open(intent);
        GridView grid = edit.findViewById(R.id.mv_myapp_edit);
        RecyclerView apps = edit.findViewById(R.id.rcv_feature_item);
        Backend.until(() -> grid.getAdapter().getCount() == shown && apps.getAdapter().getItemCount() == total + 1);
        return edit;
    }

    private static void tapApp(EditMyApplication edit, int position) {
        RecyclerView apps = edit.findViewById(R.id.rcv_feature_item);
        apps.scrollToPosition(position);
        Backend.until(() -> apps.findViewHolderForAdapterPosition(position) != null);
        apps.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void addAndRemoveShortcutsThenSave() throws Exception {
        serve(2, 3);
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        main.findViewById(R.id.hmv_business_hall).performClick();
        Backend.until(() -> main.findViewById(R.id.iot_tv_edit) != null);
        main.findViewById(R.id.iot_tv_edit).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(EditMyApplication.class.getName(), started.getComponent().getClassName());

        EditMyApplication edit = open(started, 2, 3);
        GridView grid = edit.findViewById(R.id.mv_myapp_edit);
        Backend.until(() -> grid.getChildCount() == 2);
        assertEquals("应用m0", ((TextView) grid.getChildAt(0).findViewById(R.id.featurename)).getText().toString());

        tapApp(edit, 3);                       // all apps: group title, m0, m1, m2 → add m2
        Backend.until(() -> grid.getAdapter().getCount() == 3);
        grid.getChildAt(0).performClick();     // remove m0 from the shortcuts
        Backend.until(() -> grid.getAdapter().getCount() == 2);
        edit.findViewById(R.id.tv_finish).performClick();

        Backend.until(edit::isFinishing);
        JSONObject body = new JSONObject(backend.received(SAVE).get(0).body);
        assertEquals("m1,m2", body.getString("moduleIds"));
        assertEquals("7", body.getString("staffId"));
    }

    @Test
    public void atMostSevenShortcuts() {
        serve(7, 8);
        EditMyApplication edit = open(new Intent(RuntimeEnvironment.getApplication(), EditMyApplication.class), 7, 8);

        tapApp(edit, 8);

        assertEquals("首页最多添加7个应用", ShadowToast.getTextOfLatestToast());
        assertEquals(7, ((GridView) edit.findViewById(R.id.mv_myapp_edit)).getAdapter().getCount());
    }

    @Test
    public void unchangedShortcutsCloseWithoutSaving() {
        serve(2, 3);
        EditMyApplication edit = open(new Intent(RuntimeEnvironment.getApplication(), EditMyApplication.class), 2, 3);

        edit.findViewById(R.id.tv_finish).performClick();

        assertTrue(edit.isFinishing());
        assertTrue(backend.received(SAVE).isEmpty());
    }

    @Test
    public void moreThanSevenServerShortcutsCloseUnchangedWithoutSaving() {
        serve(8, 9);
        EditMyApplication edit = open(new Intent(RuntimeEnvironment.getApplication(), EditMyApplication.class), 7, 9);

        edit.findViewById(R.id.tv_finish).performClick();

        assertTrue(edit.isFinishing());
        assertTrue(backend.received(SAVE).isEmpty());
    }
}
