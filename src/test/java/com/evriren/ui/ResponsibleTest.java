package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.certif.CerStepThreeActivity;
import com.evriren.ui.certif.CerStepTwoActivity;
import com.evriren.util.PreferencesUtils;
import com.gzt.faceid5sdk.DetectionAuthentic;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Add a responsible person, for a company card (first opening) or by ICCID (second opening). */
@RunWith(RobolectricTestRunner.class)
public class ResponsibleTest {

    private static final String DIMS = "uapp/loginApp/IqueryDimSelect.action";
    private static final String CUSTS = "uapp/certifApp/IqueryCustListBySysType.action";
    private static final String FIRST = "uapp/certifApp/IrealFirstStepCertif.action";
    private static final String ACCESS = "uappnetapi/certifApp/accessCardIdInfoApi";
    private static final String POS = "uapp/certifApp/recognPosIdCard.action";
    private static final String OBV = "uapp/certifApp/recognObvIdCard.action";
    private static final String CHECK = "uapp/certifApp/ILvngOcrCheck.action";
    private static final String INFO = "uapp/certifApp/IFindCertifInfoByCertifId.action";
    private static final String RESULT = "uapp/certifApp/ILvngOcrCheckResult.action";
    private static final String ICCID = "89860316442028031580";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.put(DIMS, "{\"re_code\":\"0\",\"re_value\":{\"data\":[{\"ID\":\"DCP\",\"NAME\":\"DCP平台\"},"
                + "{\"ID\":\"49\",\"NAME\":\"营业执照\"}]}}");
        backend.put(FIRST, "{\"re_code\":\"0\",\"re_value\":{\"certifId\":\"C3\"}}");
        backend.put(ACCESS, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"赵六\",\"pprwrkNbr\":\"110101199001011234\",\"address\":\"北京\"}}");
        backend.put(POS, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"赵六\",\"pprwrkNbr\":\"110101199001011234\","
                + "\"address\":\"北京\",\"posImgId\":\"P3\",\"channelLId\":\"L3\",\"certifId\":\"C3\"}}");
        backend.put(OBV, "{\"re_code\":\"0\",\"re_value\":{\"obvImgId\":\"O3\",\"validity\":\"2020.01.01-长期\",\"pprwrkOrgen\":\"东城分局\"}}");
        backend.put(RESULT, "{\"re_code\":\"0\",\"re_value\":{\"result_code\":\"1005\",\"result_msg\":\"新增成功\"}}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        DetectionAuthentic.setIdCardImageForTest(out.toByteArray());
        DetectionAuthentic.setFaceImageForTest(new byte[]{6});
    }

    /** The module tile whose ANDROID_URL names ResponsibleBridgeActivity (extra userId). */
    private static ResponsibleBridgeActivity bridge() {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ResponsibleBridgeActivity.class).putExtra("userId", "7"));
    }

    private JSONObject body(String path) throws Exception {
        Backend.until(() -> !backend.received(path).isEmpty());
        return new JSONObject(backend.received(path).get(0).body);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pick(Activity activity, int control, int index) {
        activity.findViewById(control).performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, NumberPicker.class, null).setValue(index);
        find(root, TextView.class, "确定").performClick();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Step one submitted: the ID-card photos and the face check lead to the responsible person's result. */
    private ResponsibleStepFourActivity photosAndFace(Activity stepOne) throws Exception {
        Backend.until(() -> shadowOf(stepOne).peekNextStartedActivity() != null);
        CerStepTwoActivity two = Screens.next(stepOne);
        assertEquals("责任人新增", text(two, R.id.stepone_title));
        two.findViewById(R.id.do_camara1).performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.until(() -> "赵六".equals(text(two, R.id.tv_name)));
        two.findViewById(R.id.do_camara2).performClick();
        Backend.until(() -> !"".equals(text(two, R.id.tv_validity_period)));
        two.findViewById(R.id.bind_btn).performClick();
        CerStepThreeActivity three = Screens.next(two);
        three.findViewById(R.id.start_collect).performClick();
        assertEquals("C3", body(CHECK).getString("certifId"));
        Backend.until(() -> shadowOf(three).peekNextStartedActivity() != null);
        ResponsibleStepFourActivity four = Screens.next(three);
        Backend.until(() -> "新增成功".equals(text(four, R.id.tv_result)));
        assertEquals("赵六", text(four, R.id.tv_name));
        return four;
    }

    @Test
    public void addsResponsiblePersonForCompanyCard() throws Exception {
        backend.put(CUSTS, "{\"re_code\":\"0\",\"re_value\":{\"custList\":[{\"custId\":\"k3\",\"custName\":\"某物联公司\"}]}}");
        backend.put(INFO, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"赵六\",\"companyPpTypeName\":\"营业执照\","
                + "\"companyPpNbr\":\"911100003\",\"custName\":\"某物联公司\"}}");
        ResponsibleBridgeActivity bridge = bridge();
        bridge.findViewById(R.id.ll_first_open_card).performClick();
        ResponsibleFirstStepOneActivity one = Screens.next(bridge);
        Backend.until(() -> backend.received(DIMS).size() == 2);

        pick(one, R.id.ll_choose_platform_type, 1); // this list is shown last item first
        assertEquals("DCP平台", text(one, R.id.tv_platform));
        pick(one, R.id.ll_choose_company_card_type, 1);
        ((EditText) one.findViewById(R.id.edt_company_card_num)).setText("911100003");
        one.findViewById(R.id.tv_qurry_custom).performClick();
        assertEquals("DCP", body(CUSTS).getString("sysType"));
        Backend.until(() -> ShadowToast.showedToast(one.getString(R.string.qurry_success)));
        pick(one, R.id.ll_choose_customer_name, 0);
        one.findViewById(R.id.bind_btn).performClick();
        JSONObject step = body(FIRST);
        assertEquals("1001", step.getString("certiferType"));
        assertEquals("1", step.getString("openCardType"));
        assertEquals("49", step.getString("companyPpType"));
        assertEquals("911100003", step.getString("companyPpNbr"));
        assertEquals("k3", step.getString("custId"));

        ResponsibleStepFourActivity four = photosAndFace(one);
        assertEquals("911100003", text(four, R.id.tv_company_card_num));
        assertEquals("某物联公司", text(four, R.id.tv_custom_name));
    }

    @Test
    public void addsResponsiblePersonByIccid() throws Exception {
        backend.put(INFO, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"赵六\",\"iccId\":\"" + ICCID + "\"}}");
        ResponsibleBridgeActivity bridge = bridge();
        bridge.findViewById(R.id.ll_second_open_card).performClick();
        ResponsibleSecondStepOneActivity one = Screens.next(bridge);
        Backend.until(() -> !backend.received(DIMS).isEmpty());
        pick(one, R.id.ll_choose_platform_type, 0);
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_iccid).getVisibility());
        ((EditText) one.findViewById(R.id.edt_iccid_num)).setText(ICCID);
        one.findViewById(R.id.bind_btn).performClick();
        JSONObject step = body(FIRST);
        assertEquals("2", step.getString("openCardType"));
        assertEquals("DCP", step.getString("sysType"));
        assertEquals(ICCID, step.getString("iccId"));

        ResponsibleStepFourActivity four = photosAndFace(one);
        assertEquals(ICCID, text(four, R.id.tv_iccid_num));
        four.findViewById(R.id.btn_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again once the looper has run
        assertSame(bridge, Screens.next(four, bridge));
    }

    /** The result is asked for again every ten seconds while the check runs, and no more once the screen is left. */
    @Test
    public void leavingWhileTheCheckRunsStopsAskingForItsResult() {
        backend.put(RESULT, "{\"re_code\":\"0\",\"re_value\":{\"result_code\":\"1004\"}}");
        backend.put(INFO, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"赵六\"}}");
        ActivityController<ResponsibleStepFourActivity> controller = Robolectric.buildActivity(ResponsibleStepFourActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResponsibleStepFourActivity.class).putExtra("type", "RESPONSIBLE_OPEN_FIRST")).setup();
        Backend.until(() -> backend.received(RESULT).size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Backend.until(() -> backend.received(RESULT).size() == 2);

        controller.get().findViewById(R.id.tv_back).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Backend.until(() -> true);
        assertEquals(2, backend.received(RESULT).size());
    }

    @Test
    public void otherCodeShowsMessageAndStays() throws Exception {
        backend.put(FIRST, "{\"re_code\":\"1\",\"re_msg\":\"客户不存在\"}");
        ResponsibleBridgeActivity bridge = bridge();
        bridge.findViewById(R.id.ll_second_open_card).performClick();
        ResponsibleSecondStepOneActivity one = Screens.next(bridge);
        ((EditText) one.findViewById(R.id.e_contactname)).setText("赵六");
        ((EditText) one.findViewById(R.id.t_phonenum)).setText("13800000001");
        one.findViewById(R.id.bind_btn).performClick();
        JSONObject step = body(FIRST);
        assertEquals("CRM", step.getString("sysType"));
        assertEquals("13800000001", step.getString("contactPhoneNum"));
        Backend.until(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(one).peekNextStartedActivity() == null);
    }

    @Test
    public void choosingCrmAfterAnIccidWaitsForTheContact() throws Exception {
        backend.put(DIMS, "{\"re_code\":\"0\",\"re_value\":{\"data\":[{\"ID\":\"DCP\",\"NAME\":\"DCP平台\"},"
                + "{\"ID\":\"CRM\",\"NAME\":\"CRM平台\"}]}}");
        ResponsibleBridgeActivity bridge = bridge();
        bridge.findViewById(R.id.ll_second_open_card).performClick();
        ResponsibleSecondStepOneActivity one = Screens.next(bridge);
        Backend.until(() -> !backend.received(DIMS).isEmpty());
        pick(one, R.id.ll_choose_platform_type, 0);
        ((EditText) one.findViewById(R.id.edt_iccid_num)).setText(ICCID);

        pick(one, R.id.ll_choose_platform_type, 1);

        assertFalse(one.findViewById(R.id.bind_btn).isEnabled());
    }

    @Test
    public void aNewCardNumberQueriedDropsTheCustomerOfTheOldOne() throws Exception {
        backend.put(CUSTS, "{\"re_code\":\"0\",\"re_value\":{\"custList\":[{\"custId\":\"k3\",\"custName\":\"某物联公司\"}]}}");
        ResponsibleBridgeActivity bridge = bridge();
        bridge.findViewById(R.id.ll_first_open_card).performClick();
        ResponsibleFirstStepOneActivity one = Screens.next(bridge);
        Backend.until(() -> backend.received(DIMS).size() == 2);
        pick(one, R.id.ll_choose_platform_type, 1);
        pick(one, R.id.ll_choose_company_card_type, 1);
        ((EditText) one.findViewById(R.id.edt_company_card_num)).setText("911100003");
        one.findViewById(R.id.tv_qurry_custom).performClick();
        Backend.until(() -> ShadowToast.showedToast(one.getString(R.string.qurry_success)));
        pick(one, R.id.ll_choose_customer_name, 0);
        backend.put(CUSTS, "{\"re_code\":\"1\",\"re_msg\":\"未找到客户\"}");

        ((EditText) one.findViewById(R.id.edt_company_card_num)).setText("911100004");
        one.findViewById(R.id.tv_qurry_custom).performClick();

        Backend.until(() -> ShadowToast.showedToast("未找到客户"));
        assertEquals("", text(one, R.id.tv_custom_name));
        assertFalse(one.findViewById(R.id.bind_btn).isEnabled());
    }

    @Test
    public void aRefusedCustomerQueryDoesNotClaimSuccess() throws Exception {
        backend.put(CUSTS, "{\"re_code\":\"1\",\"re_msg\":\"未找到客户\"}");
        ResponsibleBridgeActivity bridge = bridge();
        bridge.findViewById(R.id.ll_first_open_card).performClick();
        ResponsibleFirstStepOneActivity one = Screens.next(bridge);
        Backend.until(() -> backend.received(DIMS).size() == 2);
        pick(one, R.id.ll_choose_platform_type, 1);
        pick(one, R.id.ll_choose_company_card_type, 1);
        ((EditText) one.findViewById(R.id.edt_company_card_num)).setText("911100003");

        one.findViewById(R.id.tv_qurry_custom).performClick();

        Backend.until(() -> ShadowToast.showedToast("未找到客户"));
        assertFalse(ShadowToast.showedToast(one.getString(R.string.qurry_success)));
    }
}
