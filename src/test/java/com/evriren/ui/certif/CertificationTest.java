package com.evriren.ui.certif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.CerBridgeActivity;
import com.evriren.ui.EditIdcardAddrActivity;
import com.evriren.ui.EditNameActivity;
import com.evriren.ui.IndexActivity;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.Base64;
import com.evriren.util.PreferencesUtils;
import com.gzt.faceid5sdk.DetectionAuthentic;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Certify a SIM from the certification tile: ICCID, ID-card photos, name and address edits, face check, result. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private static final String FIRST = "uapp/certifApp/IrealFirstStepCertif.action";
    private static final String ACCESS = "uappnetapi/certifApp/accessCardIdInfoApi";
    private static final String POS = "uapp/certifApp/recognPosIdCard.action";
    private static final String OBV = "uapp/certifApp/recognObvIdCard.action";
    private static final String NAME = "uapp/certifApp/ILvngOcrUpdateName.action";
    private static final String ADDR = "uapp/certifApp/updateIdCardAddress.action";
    private static final String CHECK = "uapp/certifApp/ILvngOcrCheck.action";
    private static final String INFO = "uapp/certifApp/IFindCertifInfoByCertifId.action";
    private static final String RESULT = "uapp/certifApp/ILvngOcrCheckResult.action";
    private static final String ICCID = "89860316442028031580";
    private static final String ID_NUMBER = "110101199001011234";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.put(FIRST, "{\"re_code\":\"0\",\"re_value\":{\"certifId\":\"C1\"}}");
        DetectionAuthentic.setIdCardImageForTest(jpeg());
        DetectionAuthentic.setFaceImageForTest(new byte[]{1, 2, 3});
    }

    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The tile (ANDROID_URL CerBridgeActivity) → the certification menu → step one. */
    static CerStepOneActivity stepOne() {
        return stepOne(menu());
    }

    /** The tile (ANDROID_URL CerBridgeActivity) → the certification menu. */
    private static IndexActivity menu() {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), CerBridgeActivity.class).putExtra("userId", "7");
        return Screens.next(Screens.open(tile));
    }

    private static CerStepOneActivity stepOne(IndexActivity index) {
        index.findViewById(R.id.index_cer_btn).performClick();
        return Screens.next(index);
    }

    private JSONObject body(String path) throws Exception {
        Backend.until(() -> !backend.received(path).isEmpty());
        return new JSONObject(backend.received(path).get(0).body);
    }

    private static void submitIccid(CerStepOneActivity one, String iccid) {
        ((EditText) one.findViewById(R.id.iccid_num)).setText(iccid);
        one.findViewById(R.id.bind_btn).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen the caller started for a result, lets {@code user} act on it, and hands its result back. */
    private static <T extends Activity> T forResult(Activity caller, java.util.function.Consumer<T> user) {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        T child = Screens.open(asked.intent);
        user.accept(child);
        Backend.until(child::isFinishing);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return child;
    }

    @Test
    public void certifiesCardThroughIdCardPhotosEditsAndFaceCheck() throws Exception {
        backend.put(ACCESS, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"张三\",\"pprwrkNbr\":\"" + ID_NUMBER
                + "\",\"address\":\"北京市东城区\"}}");
        backend.put(POS, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"张三\",\"pprwrkNbr\":\"" + ID_NUMBER
                + "\",\"address\":\"北京市东城区一号\",\"posImgId\":\"P1\",\"channelLId\":\"L1\",\"certifId\":\"C1\"}}");
        backend.put(OBV, "{\"re_code\":\"0\",\"re_value\":{\"obvImgId\":\"O1\",\"validity\":\"2020.01.01-长期\",\"pprwrkOrgen\":\"东城分局\"}}");
        backend.put(INFO, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"李四\",\"pprwrkNbr\":\"" + ID_NUMBER
                + "\",\"iccId\":\"" + ICCID + "\"}}");
        backend.put(ADDR, "{\"re_code\":\"0\",\"re_value\":{\"address\":\"北京市东城区二号\"}}");
        backend.put(RESULT, "{\"re_code\":\"0\",\"re_value\":{\"result_code\":\"1005\",\"result_msg\":\"认证成功\"}}");

        IndexActivity index = menu();
        CerStepOneActivity one = stepOne(index);
        assertEquals("实名认证", text(one, R.id.stepone_title));
        submitIccid(one, ICCID);
        JSONObject first = body(FIRST);
        assertEquals(ICCID, first.getString("iccId"));
        assertEquals("1003", first.getString("certiferType"));
        Backend.until(() -> shadowOf(one).peekNextStartedActivity() != null);

        CerStepTwoActivity two = Screens.next(one);
        two.findViewById(R.id.do_camara1).performClick();
        assertEquals(Base64.getBase64(jpeg()), body(ACCESS).getString("imgPosStr"));
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.edt_idcard_addr)).setText("北京市东城区一号");
        confirm.findViewById(R.id.tv_confirm).performClick();
        JSONObject pos = body(POS);
        assertEquals("C1", pos.getString("certifId"));
        assertEquals("张三", pos.getString("certName"));
        assertEquals("北京市东城区一号", pos.getString("address"));
        Backend.until(() -> "张三".equals(text(two, R.id.tv_name)));
        assertEquals(ID_NUMBER, text(two, R.id.tv_idcard_num));

        two.findViewById(R.id.do_camara2).performClick();
        Backend.until(() -> "2020.01.01-长期".equals(text(two, R.id.tv_validity_period)));
        assertEquals("东城分局", text(two, R.id.tv_signing_organization));
        assertEquals("C1", body(OBV).getString("certifId"));

        two.findViewById(R.id.tv_edit_name).performClick();
        forResult(two, (EditNameActivity edit) -> {
            ((EditText) edit.findViewById(R.id.edt_input_addr)).setText("李四");
            edit.findViewById(R.id.tv_finish).performClick();
        });
        JSONObject name = body(NAME);
        assertEquals("李四", name.getString("name"));
        assertEquals("L1", name.getString("channelLId"));
        assertEquals(ID_NUMBER, name.getString("pprwrkNbr"));
        assertEquals("李四", text(two, R.id.tv_name));

        two.findViewById(R.id.tv_edit_addr).performClick();
        forResult(two, (EditIdcardAddrActivity edit) -> {
            assertEquals("北京市东城区一号", ((EditText) edit.findViewById(R.id.edt_input_addr)).getText().toString());
            ((EditText) edit.findViewById(R.id.edt_input_addr)).setText("北京市东城区二号");
            edit.findViewById(R.id.tv_finish).performClick();
        });
        assertEquals("北京市东城区二号", body(ADDR).getString("address"));
        assertEquals("北京市东城区二号", text(two, R.id.edt_idcard_addr));

        two.findViewById(R.id.bind_btn).performClick();
        CerStepThreeActivity three = Screens.next(two);
        three.findViewById(R.id.start_collect).performClick();
        JSONObject check = body(CHECK);
        assertEquals("C1", check.getString("certifId"));
        assertEquals(ICCID, check.getString("iccId"));
        assertEquals("P1", check.getString("posImgId"));
        assertEquals("O1", check.getString("obvImgId"));
        assertEquals(Base64.getBase64(new byte[]{1, 2, 3}), check.getString("img"));
        Backend.until(() -> shadowOf(three).peekNextStartedActivity() != null);

        CerStepFourActivity four = Screens.next(three);
        assertEquals("C1", body(INFO).getString("certifId"));
        assertEquals("L1", body(RESULT).getString("channelLId"));
        Backend.until(() -> "认证成功".equals(text(four, R.id.t_cer_msg)));
        assertEquals("李四", text(four, R.id.user_name));
        assertEquals(ICCID, text(four, R.id.iccid_num));

        four.findViewById(R.id.bind_btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bind_btn_complete).performClick();
        assertSame(index, Screens.next(four, index));
    }

    @Test
    public void responsibleCertificationCompletesBackToTheHomeItCameFrom() throws Exception {
        backend.put(RESULT, "{\"re_code\":\"0\",\"re_value\":{\"result_code\":\"1005\",\"result_msg\":\"认证成功\"}}");
        MainFragmentActivity home = Screens.open(MainFragmentActivity.class);
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STARCER_TYPE", "2");
        CerStepFourActivity four = Screens.open(CerStepFourActivity.class);
        Backend.until(() -> "认证成功".equals(text(four, R.id.t_cer_msg)));

        four.findViewById(R.id.bind_btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bind_btn_complete).performClick();
        assertSame(home, Screens.next(four, home));
    }

    @Test
    public void aFrontSideTheServerDidNotReadKeepsStepTwo() {
        backend.put(ACCESS, "{\"re_code\":\"1\",\"re_msg\":\"识别失败\"}");
        backend.put(OBV, "{\"re_code\":\"0\",\"re_value\":{\"obvImgId\":\"O1\",\"validity\":\"2020.01.01-长期\",\"pprwrkOrgen\":\"东城分局\"}}");
        CerStepOneActivity one = stepOne();
        submitIccid(one, ICCID);
        Backend.until(() -> shadowOf(one).peekNextStartedActivity() != null);
        CerStepTwoActivity two = Screens.next(one);
        two.findViewById(R.id.do_camara1).performClick();
        Backend.until(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));
        two.findViewById(R.id.do_camara2).performClick();
        Backend.until(() -> "东城分局".equals(text(two, R.id.tv_signing_organization)));

        two.findViewById(R.id.bind_btn).performClick();
        assertEquals(two.getString(R.string.positive_side_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(two).getNextStartedActivity());
    }

    @Test
    public void aResultWithoutItsValueEndsTheCheckAndFreesTheButton() {
        backend.put(RESULT, "{\"re_code\":\"0\",\"re_msg\":\"ok\"}");
        CerStepFourActivity four = Screens.open(CerStepFourActivity.class);
        Backend.until(() -> four.getString(R.string.cer_finish).equals(text(four, R.id.t_cer_msg)));
        assertTrue(four.findViewById(R.id.bind_btn_complete).isClickable());
    }

    @Test
    public void emptyOrShortIccidIsRefusedWithoutRequest() {
        CerStepOneActivity one = stepOne();
        submitIccid(one, "");
        assertEquals("请输入有效的ICCID/接入号", ShadowToast.getTextOfLatestToast());
        submitIccid(one, "8986031644");
        assertEquals("请输入有效的ICCID/接入号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(FIRST).isEmpty());
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void expiredSessionGoesBackToLoginAndOtherCodeShowsMessage() throws Exception {
        backend.put(FIRST, "{\"re_code\":\"2\",\"re_msg\":\"该卡已认证\"}");
        CerStepOneActivity one = stepOne();
        submitIccid(one, ICCID);
        Backend.until(() -> "该卡已认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(one).getNextStartedActivity());

        backend.put(FIRST, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        one.findViewById(R.id.bind_btn).performClick();
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(one, "ISLOGIN"));
    }

    @Test
    public void missingIdCardPictureKeepsStepTwo() {
        CerStepOneActivity one = stepOne();
        submitIccid(one, ICCID);
        Backend.until(() -> shadowOf(one).peekNextStartedActivity() != null);
        CerStepTwoActivity two = Screens.next(one);

        two.findViewById(R.id.bind_btn).performClick();
        assertEquals(two.getString(R.string.positive_side_empty), ShadowToast.getTextOfLatestToast());
        DetectionAuthentic.setIdCardImageForTest(null);
        two.findViewById(R.id.do_camara1).performClick();
        Backend.until(() -> "未获取到身份证图像".equals(ShadowToast.getTextOfLatestToast()));
        two.findViewById(R.id.bind_btn).performClick();
        assertEquals(two.getString(R.string.positive_side_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(two).getNextStartedActivity());
        assertTrue(backend.received(ACCESS).isEmpty());
    }
}
