package com.evriren.ui.certif;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mining.app.zxing.view.MipcaActivityCapture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.Backend;
import testsupport.Screens;

/** The scanner reads the code of a card and hands its text back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class ScanIccidTest {

    private static final String ICCID = "89860316442028031580";

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Taps the scan icon, lets the scanner run on the picture in front of it, and hands its result back. */
    private static void scan(CerStepOneActivity one, Bitmap picture, boolean back) {
        MipcaActivityCapture.setImageForTest(picture);
        one.findViewById(R.id.saoyisao).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(one).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), asked.intent.getComponent().getClassName());
        Activity scanner = Screens.open(asked.intent);
        if (back) {
            scanner.onBackPressed();
        }
        shadowOf(one).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scannedCodeFillsTheIccid() throws Exception {
        CerStepOneActivity one = CertificationTest.stepOne();
        scan(one, qr(ICCID), false);
        assertEquals(ICCID, ((EditText) one.findViewById(R.id.iccid_num)).getText().toString());
    }

    @Test
    public void scanLeftWithoutCodeKeepsTheTypedIccid() {
        CerStepOneActivity one = CertificationTest.stepOne();
        ((EditText) one.findViewById(R.id.iccid_num)).setText("8986");
        scan(one, null, true);
        assertEquals("8986", ((EditText) one.findViewById(R.id.iccid_num)).getText().toString());
    }
}
