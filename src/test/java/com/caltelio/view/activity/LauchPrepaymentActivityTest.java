package com.caltelio.view.activity;

import static testsupport.Screens.withText;
import static testsupport.Screens.assertReachable;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** A prepaid recharge started from my recharges, with the pickers' choices and a voucher. */
@RunWith(RobolectricTestRunner.class)
public class LauchPrepaymentActivityTest {

    private static final String USES = "uappapi/prerech/useOfMoneyApi";
    private static final String NEXT = "uappapi/prerech/getNextUserInfoApi";
    private static final String UPLOAD = "uappapi/prerech/uploadPzApi";
    private static final String START = "uappapi/prerech/initiatePrepaidRechargeInfoApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
        backend.put(USES, "{\"re_code\":\"0\",\"re_value\":{\"useList\":[{\"useName\":\"核心业务外联\"},{\"useName\":\"其他\"}]}}");
        backend.put(NEXT, "{\"re_code\":\"0\",\"re_value\":{\"userList\":[{\"userName\":\"李四\",\"userId\":\"u9\"}]}}");
    }

    /** As its caller opens it: 发起 on my prepaid recharges. */
    private static LauchPrepaymentActivity open() {
        PrepaymentRechargeActivity list = PrepaymentRechargeActivityTest.openFromTile();
        tap(list.findViewById(R.id.tv_right));
        return Screens.next(list);
    }


    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the picker the tap opened, turns its first column to index and confirms. */
    static void pick(Dialog before, int index) {
        Backend.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(index);
        tap(withText(root, "确定"));
    }

    static void pickDate(int year, int month, int day) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, DatePicker.class).updateDate(year, month, day);
        tap(withText(root, "确定"));
    }

    private static void fill(LauchPrepaymentActivity screen) {
        ((EditText) screen.findViewById(R.id.tv_name)).setText("华东物流");
        tap(screen.findViewById(R.id.rl_yt));
        pick(null, 1);
        ((EditText) screen.findViewById(R.id.et_price)).setText("500");
        tap(screen.findViewById(R.id.rl_time));
        pickDate(2026, 11, 1);
        ((EditText) screen.findViewById(R.id.ed_dk_name)).setText("华东物流有限公司");
        ((EditText) screen.findViewById(R.id.ed_dk_price)).setText("800");
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        tap(screen.findViewById(R.id.rl_clr));
        pick(timeDialog, 0);
    }

    /** Run on a phone: the form scrolls to the picked voucher. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void startsRechargeWithVoucherAndPickedChoices() throws Exception {
        backend.put(UPLOAD, "{\"re_code\":\"0\",\"re_value\":{\"fileUrl\":\"http://files.example/pz1.jpg\",\"fileName\":\"pz1.jpg\"}}");
        LauchPrepaymentActivity screen = open();
        fill(screen);
        assertEquals("其他", ((TextView) screen.findViewById(R.id.tv_yt)).getText().toString());
        assertEquals("2026-12-01", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("李四", ((TextView) screen.findViewById(R.id.tv_clr)).getText().toString());
        tap(screen.findViewById(R.id.scb));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.store_photo_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        Backend.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pickPhoto = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoSelectActivity.class.getName(), pickPhoto.intent.getComponent().getClassName());
        File voucher = File.createTempFile("voucher", ".jpg");
        try (FileOutputStream out = new FileOutputStream(voucher)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(new PhotoInfo(voucher.getPath()));
        shadowOf(screen).receiveResult(pickPhoto.intent, Activity.RESULT_OK, new Intent().putExtra("photo_select_result", photos));
        assertEquals(View.GONE, screen.findViewById(R.id.store_photo_add).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertReachable(((RecyclerView) screen.findViewById(R.id.store_photo_recycler)).getChildAt(0));

        tap(screen.findViewById(R.id.tv_commint));

        Backend.until(() -> "发起成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.received(UPLOAD).size());
        JSONObject sent = new JSONObject(backend.received(START).get(0).body);
        assertEquals("13800000001", sent.getString("currentPhone"));
        assertEquals("华东物流", sent.getString("custName"));
        assertEquals("其他", sent.getString("cashUse"));
        assertEquals("500", sent.getString("amountOfUse"));
        assertEquals("2026-12-01", sent.getString("dateDeposit"));
        assertEquals("华东物流有限公司", sent.getString("nameParty"));
        assertEquals("800", sent.getString("sumMoney"));
        assertEquals("u9", sent.getString("nextUserId"));
        assertEquals("0", sent.getString("isSms"));
        assertEquals("http://files.example/pz1.jpg", sent.getString("subscriberFileUrl"));
        assertEquals("pz1.jpg", sent.getString("subscriberFileName"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void voucherRemovedAfterARefusedStartIsNotSentAgain() throws Exception {
        backend.put(UPLOAD, "{\"re_code\":\"0\",\"re_value\":{\"fileUrl\":\"http://files.example/pz1.jpg\",\"fileName\":\"pz1.jpg\"}}");
        backend.put(START, "{\"re_code\":\"1\",\"re_msg\":\"金额超出额度\"}");
        LauchPrepaymentActivity screen = open();
        fill(screen);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.store_photo_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        Backend.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pickPhoto = shadowOf(screen).getNextStartedActivityForResult();
        File voucher = File.createTempFile("voucher", ".jpg");
        try (FileOutputStream out = new FileOutputStream(voucher)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(new PhotoInfo(voucher.getPath()));
        shadowOf(screen).receiveResult(pickPhoto.intent, Activity.RESULT_OK, new Intent().putExtra("photo_select_result", photos));
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.tv_commint));
        Backend.until(() -> "金额超出额度".equals(ShadowToast.getTextOfLatestToast()));

        tap(Shown.row(screen.findViewById(R.id.store_photo_recycler), 0).findViewById(R.id.iv_delect));
        tap(screen.findViewById(R.id.tv_commint));

        Backend.until(() -> backend.received(START).size() == 2);
        assertFalse(new JSONObject(backend.received(START).get(1).body).has("subscriberFileUrl"));
        assertEquals(1, backend.received(UPLOAD).size());
    }

    @Test
    public void withoutVoucherSendsFormAlone() throws Exception {
        LauchPrepaymentActivity screen = open();
        fill(screen);

        tap(screen.findViewById(R.id.tv_commint));

        Backend.until(() -> !backend.received(START).isEmpty());
        JSONObject sent = new JSONObject(backend.received(START).get(0).body);
        assertEquals("1", sent.getString("isSms"));
        assertFalse(sent.has("subscriberFileUrl"));
        assertTrue(backend.received(UPLOAD).isEmpty());
    }

    @Test
    public void emptyFieldIsNamedAndNothingSent() {
        LauchPrepaymentActivity screen = open();
        ((EditText) screen.findViewById(R.id.tv_name)).setText("华东物流");

        tap(screen.findViewById(R.id.tv_commint));

        assertEquals("请选择打款用途", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(START).isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedStartShowsServerMessage() {
        backend.put(START, "{\"re_code\":\"1\",\"re_msg\":\"金额超出额度\"}");
        LauchPrepaymentActivity screen = open();
        fill(screen);

        tap(screen.findViewById(R.id.tv_commint));

        Backend.until(() -> "金额超出额度".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
