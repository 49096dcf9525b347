package com.evriren.ui;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.imageloader.MultiAlbumSelectActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import testsupport.Backend;
import testsupport.Screens;
import wendu.dsbridge.DWebView;

/** A web module and its JS bridge (user info, token, right button, photos, back to login). */
@RunWith(RobolectricTestRunner.class)
public class WebModuleBridgeTest {

    private static final String PAGE = "http://h5.example/module.html";

    /** The device's media store, with the one picture a test puts there. */
    public static class Pictures extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opened as a web tile opens it (SysUtils.startWebActivity). */
    private WebActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", PAGE);
        return Screens.open(intent);
    }

    /** What the page's dsbridge.js does: _dsbridge.call(method, args). */
    private static String pageCalls(WebActivity web, String method, String args) throws Exception {
        Object bridge = shadowOf((DWebView) web.findViewById(R.id.dwebview)).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }

    /** As a WebView calls the bridge: on its own thread, not the main one. */
    private static void pageCallsOnBridgeThread(WebActivity web, String method, String args) throws Exception {
        Thread bridgeThread = new Thread(() -> {
            try {
                pageCalls(web, method, args);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastScript(WebActivity web) {
        return shadowOf((DWebView) web.findViewById(R.id.dwebview)).getLastEvaluatedJavascript();
    }


    /** Logs in through the login screen with the given staffInfo answer. */
    private static void logIn(String staffInfo) throws Exception {
        Backend.fresh().put("uappapi/staffApp/staffLoginAppApi", "{\"re_code\":\"0\",\"re_value\":{\"staffInfo\":" + staffInfo + "}}");
        NewLoginActivity login = Screens.open(NewLoginActivity.class);
        login.findViewById(R.id.ll_change_login_type).performClick();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("lisi");
        ((EditText) login.findViewById(R.id.edt_verify_code)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        Backend.until(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void pageReadsTheUserInfoAndTokenThatLoginSaved() throws Exception {
        logIn("{\"staffId\":\"7\",\"staffCode\":\"lisi\",\"staffName\":\"李四\",\"accNbr\":\"13900000007\","
                + "\"staffType\":\"2\",\"orgId\":\"320\",\"orgName\":\"江苏分公司\",\"tokenId\":\"tok-42\","
                + "\"ORG_IDS\":[\"320\"],\"list\":[{\"SYSTEM_ID\":\"3\",\"ROLE_IDS\":\"31\"}]}");
        WebActivity web = openPage();

        assertEquals(PAGE, shadowOf((DWebView) web.findViewById(R.id.dwebview)).getLastLoadedUrl());
        JSONObject user = new JSONObject(pageCalls(web, "getUserInfo", "{}"));
        assertEquals("7", user.getString("STAFF_ID"));
        assertEquals("tok-42", user.getString("tokenId"));
        assertEquals("李四", user.getString("STAFF_NAME"));
        assertEquals("lisi", user.getString("STAFF_CODE"));
        assertEquals("13900000007", user.getString("ACC_NBR"));
        assertEquals("2", user.getString("STAFF_TYPE"));
        assertEquals("320", user.getString("ORG_ID"));
        assertEquals("江苏分公司", user.getString("ORG_NAME"));
        assertEquals("3", user.getJSONArray("list").getJSONObject(0).getString("SYSTEM_ID"));
        assertEquals("tok-42", pageCalls(web, "getToken", "{}"));
    }

    @Test
    public void nextUserWithoutSystemListGetsTheirOwnInfoAndNoSystems() throws Exception {
        logIn("{\"staffId\":\"7\",\"tokenId\":\"tok-42\",\"ORG_IDS\":[],\"list\":[{\"SYSTEM_ID\":\"3\",\"ROLE_IDS\":\"31\"}]}");
        logIn("{\"staffId\":\"8\",\"tokenId\":\"tok-43\",\"ORG_IDS\":[]}");
        WebActivity web = openPage();

        JSONObject user = new JSONObject(pageCalls(web, "getUserInfo", "{}"));
        assertEquals("8", user.getString("STAFF_ID"));
        assertEquals(0, user.getJSONArray("list").length());
    }

    @Test
    public void userInfoWithoutASavedSystemListStillReachesThePage() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_TOKENID", "tok-42");
        WebActivity web = openPage();

        JSONObject user = new JSONObject(pageCalls(web, "getUserInfo", "{}"));
        assertEquals("tok-42", user.getString("tokenId"));
        assertEquals(0, user.getJSONArray("list").length());
    }

    @Test
    public void pageShowsRightButtonAndItsTapReachesThePage() throws Exception {
        WebActivity web = openPage();

        assertEquals("1", pageCalls(web, "showRightNaviBtn", "{\"title\":\"提交\"}"));
        TextView button = web.findViewById(R.id.tv_webview_topbtn);
        assertEquals("提交", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();

        assertTrue(lastScript(web).contains("\"rightNaviBtnClick\""));
        pageCalls(web, "hiddenRightNaviBtn", "{}");
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    @Test
    public void photoPickedFromAlbumIsHandedToThePage() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pictures.path = picture.getPath();
        Robolectric.setupContentProvider(Pictures.class, "media");
        WebActivity web = openPage();

        pageCalls(web, "showAlbumSheet", "{}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "从相册中选择").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MultiAlbumSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(100, pick.requestCode);

        MultiAlbumSelectActivity album = Robolectric.buildActivity(MultiAlbumSelectActivity.class, pick.intent).setup().get();
        GridView grid = findGrid(album.getWindow().getDecorView());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        withText(album.getWindow().getDecorView(), "完成(1)").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        shadowOf(web).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        Backend.until(() -> lastScript(web) != null && lastScript(web).startsWith("javascript:getPhotoData("));
        String script = lastScript(web);
        JSONArray photos = new JSONArray(script.substring("javascript:getPhotoData(".length(), script.length() - 1));
        assertEquals(1, photos.length());
        assertTrue(photos.getString(0).startsWith("data:image/jpg;base64,"));
        assertTrue(photos.getString(0).length() > "data:image/jpg;base64,".length());
    }

    private static GridView findGrid(View root) {
        if (root instanceof GridView) {
            return (GridView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pageSendsUserBackToLogin() throws Exception {
        WebActivity web = openPage();

        pageCalls(web, "loginAction", "{}");

        assertEquals(NewLoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void loginActionWithMessageAsksFirst() throws Exception {
        WebActivity web = openPage();

        pageCalls(web, "loginAction", "{\"msg\":\"账号在别处登录\"}");
        assertNull(shadowOf(web).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账号在别处登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(NewLoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void dialogsAskedForFromTheBridgeThreadAreShown() throws Exception {
        WebActivity web = openPage();

        pageCallsOnBridgeThread(web, "showAlbumSheet", "{}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(withText(sheet.getWindow().getDecorView(), "从相册中选择"));

        pageCallsOnBridgeThread(web, "loginAction", "{\"msg\":\"账号在别处登录\"}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账号在别处登录", shadowOf(dialog).getMessage().toString());
    }
}
