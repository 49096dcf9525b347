package com.evriren.ui;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import com.evriren.frame.zswlinternal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testsupport.Backend;
import testsupport.Screens;

/** The download QR code, reached from About, saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class SaveQrcodeActivityTest {

    @Test
    public void qrCodeFromAboutIsSavedToTheGallery() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MySettingActivity settings = Screens.open(MySettingActivity.class);
        settings.findViewById(R.id.l_about_us).performClick();
        AboutUsActivity about = Screens.next(settings);
        about.findViewById(R.id.imageView8).performClick();
        SaveQrcodeActivity save = Screens.next(about);

        save.findViewById(R.id.iot_img_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), save.getString(R.string.save_pic)).performClick();
        // the picture is written on a thread of its own; the gallery's media store is not run here
        File[] saved = {};
        for (int i = 0; i < 100 && (saved.length == 0 || saved[0].length() == 0); i++) {
            Thread.sleep(100);
            saved = camera.listFiles((dir, name) -> name.endsWith(".png"));
        }
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void aPictureThatCannotBeWrittenClosesTheWaitAndSaysSo() throws Exception {
        // no DCIM/Camera folder on the card: the file can't be created
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MySettingActivity settings = Screens.open(MySettingActivity.class);
        settings.findViewById(R.id.l_about_us).performClick();
        AboutUsActivity about = Screens.next(settings);
        about.findViewById(R.id.imageView8).performClick();
        SaveQrcodeActivity save = Screens.next(about);

        save.findViewById(R.id.iot_img_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), save.getString(R.string.save_pic)).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();

        Backend.until(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wait.isShowing());
    }
}
