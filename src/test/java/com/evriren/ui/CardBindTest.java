package com.evriren.ui;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The personal card bindings: list, view, unbind, and bind a card with its service password. */
@RunWith(RobolectricTestRunner.class)
public class CardBindTest {

    private static final String LIST = "uapp/certifApp/queryIPersonBindData.action";
    private static final String BIND = "uapp/certifApp/IPersonBind.action";
    private static final String UNBIND = "uapp/certifApp/IPersonUnBind.action";
    private static final String ICCID = "89860316442028031580";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_TOKENID", "tok");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"list\":[{\"ICCID\":\"" + ICCID + "\",\"ISCERTIFMC\":\"已认证\","
                + "\"OPERATE_TIME\":\"2024-05-09\",\"BIND_ID\":\"B1\",\"ACC_NBR\":\"1440000000001\"}]}}");
    }

    /** The module tile whose ANDROID_URL names BindManageActivity (extra userId). */
    private static BindManageActivity bindings() {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), BindManageActivity.class).putExtra("userId", "7"));
    }

    private JSONObject body(String path) throws Exception {
        Backend.until(() -> !backend.received(path).isEmpty());
        return new JSONObject(backend.received(path).get(0).body);
    }


    @Test
    public void listsBindingsOpensOneAndUnbindsIt() throws Exception {
        BindManageActivity bindings = bindings();
        assertEquals(1, body(LIST).getInt("pageNum"));
        ListView list = bindings.findViewById(R.id.message_chat_listview);
        Backend.until(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(ICCID, ((TextView) row.findViewById(R.id.iccid_num)).getText().toString());
        assertEquals("已认证", ((TextView) row.findViewById(R.id.t_ifCertify)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent web = shadowOf(bindings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        assertTrue(url, url.contains("uapp/html5app_bindInfo/personInfo.html?tokenId=tok&") && url.endsWith("&bindId=B1"));

        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "解绑").performClick();
        assertEquals("B1", body(UNBIND).getString("bindId"));
        Backend.until(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aRefusedNextPageIsAskedForAgain() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"ICCID\":\"").append(i).append("\",\"BIND_ID\":\"B").append(i).append("\"}");
        }
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"list\":[" + rows + "]}}");
        BindManageActivity bindings = bindings();
        ListView list = bindings.findViewById(R.id.message_chat_listview);
        Backend.until(() -> list.getAdapter().getCount() == 17);

        backend.put(LIST, "{\"re_code\":\"1\",\"re_msg\":\"系统繁忙\"}");
        for (int pages = 2; pages <= 3; pages++) {
            bindings.onScroll(list, 0, 17, 17);
            bindings.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            final int asked = pages;
            Backend.until(() -> backend.received(LIST).size() == asked);
        }
        Backend.until(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, new JSONObject(backend.received(LIST).get(2).body).getInt("pageNum"));
    }

    @Test
    public void bindsCardWithServicePassword() throws Exception {
        backend.put(BIND, "{\"re_code\":\"0\",\"re_msg\":\"绑定成功\"}");
        BindManageActivity bindings = bindings();
        bindings.findViewById(R.id.bind_btn).performClick();
        PerCardBindActivity bind = Screens.next(bindings);

        bind.findViewById(R.id.bind_btn).performClick();
        assertEquals("请输入ICCID", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.iccid_num)).setText(ICCID);
        bind.findViewById(R.id.bind_btn).performClick();
        assertEquals("请输入服务密码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(BIND).isEmpty());

        ((EditText) bind.findViewById(R.id.server_password)).setText("123456");
        bind.findViewById(R.id.bind_btn).performClick();
        JSONObject sent = body(BIND);
        assertEquals(ICCID, sent.getString("iccId"));
        assertEquals("123456", sent.getString("custPwd"));
        Backend.until(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedBindShowsMessageAndExpiredSessionGoesToLogin() throws Exception {
        backend.put(BIND, "{\"re_code\":\"1\",\"re_msg\":\"服务密码错误\"}");
        PerCardBindActivity bind = Screens.open(PerCardBindActivity.class);
        ((EditText) bind.findViewById(R.id.iccid_num)).setText(ICCID);
        ((EditText) bind.findViewById(R.id.server_password)).setText("000000");
        bind.findViewById(R.id.bind_btn).performClick();
        Backend.until(() -> "服务密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!bind.isFinishing());

        backend.put(BIND, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        bind.findViewById(R.id.bind_btn).performClick();
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(bind, "ISLOGIN"));
    }
}
