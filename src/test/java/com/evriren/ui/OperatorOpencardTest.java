package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.certif.CerStepThreeActivity;
import com.evriren.util.PreferencesUtils;
import com.gzt.faceid5sdk.DetectionAuthentic;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Operator card sync from a customer's overview, for a first or a second card opening. */
@RunWith(RobolectricTestRunner.class)
public class OperatorOpencardTest {

    private static final String ORGS = "uapp/certifApp/IqueryOrgTreeListBygrade.action";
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
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "OPRATER_ORGID", "100");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.put(DIMS, "{\"re_code\":\"0\",\"re_value\":{\"data\":[{\"ID\":\"CRM\",\"NAME\":\"CRM平台\"},"
                + "{\"ID\":\"49\",\"NAME\":\"营业执照\"}]}}");
        backend.put(FIRST, "{\"re_code\":\"0\",\"re_value\":{\"certifId\":\"C2\"}}");
        backend.put(ACCESS, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"王五\",\"pprwrkNbr\":\"110101199001011234\",\"address\":\"北京\"}}");
        backend.put(POS, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"王五\",\"pprwrkNbr\":\"110101199001011234\","
                + "\"address\":\"北京\",\"posImgId\":\"P2\",\"channelLId\":\"L2\",\"certifId\":\"C2\"}}");
        backend.put(OBV, "{\"re_code\":\"0\",\"re_value\":{\"obvImgId\":\"O2\",\"validity\":\"2020.01.01-长期\",\"pprwrkOrgen\":\"东城分局\"}}");
        backend.put(RESULT, "{\"re_code\":\"0\",\"re_value\":{\"result_code\":\"1005\",\"result_msg\":\"同步成功\"}}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        DetectionAuthentic.setIdCardImageForTest(out.toByteArray());
        DetectionAuthentic.setFaceImageForTest(new byte[]{4, 5});
    }

    /** A customer's detail page (as the top-50 list opens it) → its overview's operator sync → the choice. */
    private static OperatorSyncChooseActiviy choose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("custId", "k1");
        CustomDetailActivity detail = Screens.open(intent);
        detail.findViewById(R.id.operator_sync).performClick();
        return Screens.next(detail);
    }

    private JSONObject body(String path) throws Exception {
        Backend.until(() -> !backend.received(path).isEmpty());
        return new JSONObject(backend.received(path).get(0).body);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the picker behind the control and confirms the item at index. */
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

    /** ID-card photos (front confirmed as read) and the face check; returns the screen the check opened. */
    private <T extends Activity> T photosAndFace(OperatorOpencardTwoActivity two) throws Exception {
        two.findViewById(R.id.do_camara1).performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.until(() -> "王五".equals(text(two, R.id.tv_name)));
        two.findViewById(R.id.do_camara2).performClick();
        Backend.until(() -> !backend.received(OBV).isEmpty() && !"".equals(text(two, R.id.tv_validity_period)));
        two.findViewById(R.id.btn_next).performClick();
        CerStepThreeActivity three = Screens.next(two);
        three.findViewById(R.id.start_collect).performClick();
        assertEquals("C2", body(CHECK).getString("certifId"));
        Backend.until(() -> shadowOf(three).peekNextStartedActivity() != null);
        return Screens.next(three);
    }

    @Test
    public void firstCardOpeningWithPickedUnitCardTypeAndCustomer() throws Exception {
        backend.put(ORGS, "{\"re_code\":\"0\",\"re_value\":{\"level\":\"1\",\"list\":[{\"ORG_ID\":\"o1\",\"ORG_NAME\":\"北京分公司\"}]}}");
        backend.put(CUSTS, "{\"re_code\":\"0\",\"re_value\":{\"custList\":[{\"custId\":\"k1\",\"custName\":\"某物联公司\"}]}}");
        backend.put(INFO, "{\"re_code\":\"0\",\"re_value\":{\"saleCityName\":\"北京分公司\",\"companyPpTypeName\":\"营业执照\","
                + "\"companyPpNbr\":\"911100001\",\"name\":\"王五\",\"pprwrkNbr\":\"110101199001011234\"}}");
        OperatorSyncChooseActiviy choose = choose();
        choose.findViewById(R.id.ll_first_open_card).performClick();
        OperatorOpencardFirstActivity first = Screens.next(choose);
        assertEquals("100", body(ORGS).getString("orgId"));
        Backend.until(() -> backend.received(DIMS).size() == 2);

        pick(first, R.id.ll_choose_platform_type, 0);
        pick(first, R.id.ll_choose_sale_unit, 0);
        pick(first, R.id.ll_choose_company_card_type, 1);
        assertEquals("北京分公司", text(first, R.id.tv_sale_unit));
        ((EditText) first.findViewById(R.id.edt_company_card_num)).setText("911100001");
        first.findViewById(R.id.tv_qurry_custom).performClick();
        JSONObject custs = body(CUSTS);
        assertEquals("49", custs.getString("companyPpType"));
        assertEquals("911100001", custs.getString("companyPpNbr"));
        Backend.until(() -> first.getString(R.string.qurry_success).equals(ShadowToast.getTextOfLatestToast()));
        pick(first, R.id.ll_choose_customer_name, 0);
        assertEquals("某物联公司", text(first, R.id.tv_custom_name));

        first.findViewById(R.id.bind_btn).performClick();
        JSONObject step = body(FIRST);
        assertEquals("1002", step.getString("certiferType"));
        assertEquals("1", step.getString("openCardType"));
        assertEquals("o1", step.getString("saleOrgId"));
        assertEquals("CRM", step.getString("sysType"));
        assertEquals("k1", step.getString("custId"));
        Backend.until(() -> shadowOf(first).peekNextStartedActivity() != null);

        OperatorOpencardfirstFourActivity four = photosAndFace(Screens.next(first));
        Backend.until(() -> "同步成功".equals(text(four, R.id.tv_result)));
        assertEquals("911100001", text(four, R.id.tv_company_card_num));
        assertEquals("王五", text(four, R.id.tv_operator_name));
    }

    @Test
    public void secondCardOpeningByIccid() throws Exception {
        backend.put(INFO, "{\"re_code\":\"0\",\"re_value\":{\"name\":\"王五\",\"pprwrkNbr\":\"110101199001011234\",\"iccId\":\"" + ICCID + "\"}}");
        OperatorSyncChooseActiviy choose = choose();
        choose.findViewById(R.id.ll_second_open_card).performClick();
        OperatorOpencardSecondActivity second = Screens.next(choose);
        Backend.until(() -> !backend.received(DIMS).isEmpty());
        pick(second, R.id.ll_choose_platform_type, 0);
        ((EditText) second.findViewById(R.id.edt_iccid_num)).setText(ICCID);
        second.findViewById(R.id.bind_btn).performClick();
        JSONObject step = body(FIRST);
        assertEquals("2", step.getString("openCardType"));
        assertEquals(ICCID, step.getString("iccId"));
        assertEquals("CRM", step.getString("sysType"));
        Backend.until(() -> shadowOf(second).peekNextStartedActivity() != null);

        OperatorOpencardsecondFourActivity four = photosAndFace(Screens.next(second));
        Backend.until(() -> "同步成功".equals(text(four, R.id.tv_result)));
        assertEquals(ICCID, text(four, R.id.tv_iccid_num));
        four.findViewById(R.id.btn_complete).performClick();
        assertSame(choose, Screens.next(four, choose));
    }

    @Test
    public void customerLookupNeedsCardTypeAndExpiredSessionGoesToLogin() throws Exception {
        backend.put(ORGS, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        OperatorSyncChooseActiviy choose = choose();
        choose.findViewById(R.id.ll_first_open_card).performClick();
        OperatorOpencardFirstActivity first = Screens.next(choose);
        Backend.until(() -> ShadowToast.showedToast("登录已失效"));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        first.findViewById(R.id.tv_qurry_custom).performClick();
        assertEquals(first.getString(R.string.plz_choose_companypptype), ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.ll_choose_customer_name).performClick();
        assertEquals(first.getString(R.string.plz_get_custom_name_first), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.received().stream().anyMatch(r -> r.path.equals(CUSTS)));
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void pickersOfARefusedListOpenNothing() throws Exception {
        backend.put(DIMS, "{\"re_code\":\"1\",\"re_msg\":\"暂无数据\"}");
        OperatorSyncChooseActiviy choose = choose();
        choose.findViewById(R.id.ll_first_open_card).performClick();
        OperatorOpencardFirstActivity first = Screens.next(choose);
        Backend.until(() -> backend.received(DIMS).size() == 2 && ShadowToast.showedToast("暂无数据"));
        Dialog before = ShadowDialog.getLatestDialog();

        first.findViewById(R.id.ll_choose_platform_type).performClick();
        first.findViewById(R.id.ll_choose_company_card_type).performClick();

        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFrontSideClosedUnconfirmedKeepsNextBack() throws Exception {
        OperatorSyncChooseActiviy choose = choose();
        choose.findViewById(R.id.ll_second_open_card).performClick();
        OperatorOpencardSecondActivity second = Screens.next(choose);
        Backend.until(() -> !backend.received(DIMS).isEmpty());
        pick(second, R.id.ll_choose_platform_type, 0);
        ((EditText) second.findViewById(R.id.edt_iccid_num)).setText(ICCID);
        second.findViewById(R.id.bind_btn).performClick();
        Backend.until(() -> shadowOf(second).peekNextStartedActivity() != null);
        OperatorOpencardTwoActivity two = Screens.next(second);

        two.findViewById(R.id.do_camara1).performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        two.findViewById(R.id.do_camara2).performClick();
        Backend.until(() -> !"".equals(text(two, R.id.tv_validity_period)));
        two.findViewById(R.id.btn_next).performClick();

        assertEquals(two.getString(R.string.positive_side_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(two).getNextStartedActivity());
    }
}
