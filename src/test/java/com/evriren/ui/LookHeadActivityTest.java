package com.evriren.ui;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The avatar, opened from the Mine tab, replaced by a photo from the album. */
@RunWith(RobolectricTestRunner.class)
public class LookHeadActivityTest {

    private static final String PROFILE = "uappapi/project/getEmpInfoByPhoneApi";
    private static final String EDIT = "uappapi/staffApp/editStaffInfoApi";

    @Test
    public void avatarIsReplacedByAnAlbumPhoto() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        BackendServer backend = Backend.fresh();
        backend.put(PROFILE, "{\"re_code\":\"0\",\"re_value\":{\"userName\":\"Wang Li\",\"userPhone\":\"13800000000\",\"userImgPic\":\"\"}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        main.findViewById(R.id.hmv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.until(() -> ((TextView) main.findViewById(R.id.tv_user_name)).getText().length() > 0);

        main.findViewById(R.id.sdv_head).performClick();
        LookHeadActivity head = Screens.next(main);
        assertEquals("Wang Li", ((TextView) head.findViewById(R.id.tv_user_name)).getText().toString());

        backend.put(EDIT, "{\"re_code\":\"0\",\"re_value\":{\"fileUrl\":\"http://app-server.example:9090/head/1001.jpg\"}}");
        File picture = new File(app.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        WebModuleBridgeTest.Pictures.path = picture.getPath();
        Robolectric.setupContentProvider(WebModuleBridgeTest.Pictures.class, "media");
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "com.android.gallery.Pick";
        gallery.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");

        head.findViewById(R.id.iot_img_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), app.getString(R.string.choose_from_album)).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        shadowOf(head).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        Backend.until(() -> head.findViewById(R.id.photo_head).getVisibility() == View.VISIBLE);
        JSONObject sent = new JSONObject(backend.received(EDIT).get(0).body);
        assertTrue(sent.getString("img").length() > 0);
        assertEquals("http://app-server.example:9090/head/1001.jpg", PreferencesUtils.getSharePreStr(app, "HEAD_URL"));
        assertEquals(View.GONE, head.findViewById(R.id.tv_user_name).getVisibility());
    }

}
