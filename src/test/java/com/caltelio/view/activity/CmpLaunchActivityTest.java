package com.caltelio.view.activity;

import static com.caltelio.view.activity.LauchPrepaymentActivityTest.pick;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.holder;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.assertReachable;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.selectphoto.bean.PhotoInfo;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Outage;
import testsupport.Screens;

/** A CMP account applied for in each of its five kinds, each form filled and sent. */
@RunWith(RobolectricTestRunner.class)
public class CmpLaunchActivityTest {

    private static final String TYPES = "uapi/api/UappFirstLineSupport/cmpaccount/getCmpAccountTypeInfo";
    private static final String SEND = "uapi/api/UappFirstLineSupport/cmpaccount/initiatePrepaidRechargeInfo";
    private static final String UPLOAD = "uappapi/prerech/uploadPzApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
        backend.put(TYPES, "{\"re_code\":\"0\",\"re_value\":{\"cmpAccTypeList\":["
                + "{\"cmpAccTypeValue\":\"0\",\"cmpAccTypeName\":\"平台账号\"},"
                + "{\"cmpAccTypeValue\":\"1\",\"cmpAccTypeName\":\"平台账号+API调用权限\"},"
                + "{\"cmpAccTypeValue\":\"2\",\"cmpAccTypeName\":\"API调用权限\"},"
                + "{\"cmpAccTypeValue\":\"3\",\"cmpAccTypeName\":\"企业联系方式变更\"},"
                + "{\"cmpAccTypeValue\":\"5\",\"cmpAccTypeName\":\"API接口调试申请\"}]}}");
        backend.put(UPLOAD, "{\"re_code\":\"0\",\"re_value\":{\"fileUrl\":\"http://files.example/f1.pdf\",\"fileName\":\"f1.pdf\"}}");
    }

    /** As its caller opens it: 发起 on my CMP applications; then the kind picked from the drop-down. */
    private static CmpLaunchActivity open(int kind) {
        CmpNumberApplyActivity applications = CmpNumberApplyActivityTest.openFromTile();
        tap(applications.findViewById(R.id.tv_right));
        CmpLaunchActivity screen = Screens.next(applications);
        Backend.until(() -> form(screen) != null);
        tap(screen.findViewById(R.id.rl_ywlx));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView kinds = popup.findViewById(R.id.day_recyclerView);
        kinds.scrollToPosition(kind);
        tap(holder(kinds, kind).itemView.findViewById(R.id.ll_item));
        return screen;
    }

    /** The form on show. */
    private static View form(CmpLaunchActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Types into every field its own id name, and picks the first city. */
    private static void fillAll(View form) {
        fill(form);
        tap(form.findViewById(R.id.ll_city));
        pick(null, 0);
    }

    private static void fill(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setText(view.getResources().getResourceEntryName(view.getId()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void attach(CmpLaunchActivity screen, View form) throws Exception {
        tap(form.findViewById(R.id.store_photo_add));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        Backend.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pickPhoto = shadowOf(screen).getNextStartedActivityForResult();
        File file = File.createTempFile("licence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(new PhotoInfo(file.getPath()));
        shadowOf(screen).receiveResult(pickPhoto.intent, Activity.RESULT_OK, new Intent().putExtra("photo_select_result", photos));
    }

    private JSONObject sendAndRead(CmpLaunchActivity screen, View form) throws Exception {
        tap(form.findViewById(R.id.tv_commint));
        Backend.until(screen::isFinishing);
        assertEquals("发起成功", ShadowToast.getTextOfLatestToast());
        return new JSONObject(backend.received(SEND).get(backend.received(SEND).size() - 1).body);
    }

    /** On a phone the attached file and the fields below it, down to the send button, can be scrolled to. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachKindOfApplicationIsSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] kinds = {"0", "1", "2", "3", "5"};
        for (int kind = 0; kind < kinds.length; kind++) {
            CmpLaunchActivity screen = open(kind);
            View form = form(screen);
            fillAll(form);
            if (kind == 1 || kind == 2) {
                attach(screen, form);
                assertReachable(holder(form.findViewById(R.id.store_photo_recycler), 0).itemView);
                assertReachable(form.findViewById(R.id.ed_khjlyx));
                assertReachable(form.findViewById(R.id.tv_commint));
            }
            JSONObject sent = sendAndRead(screen, form);
            assertEquals(kinds[kind], sent.getString("processType"));
            assertEquals("13800000001", sent.getString("currentPhone"));
            assertEquals("ed_ptzh", sent.getString("ptzh"));
            assertEquals("ed_qymc", sent.getString("custName"));
            assertEquals("上海市-上海市", sent.getString("cusProCity"));
            assertEquals("ed_khjlyx", sent.getString("cusManagerEmail"));
            if (kind == 1 || kind == 2) {
                assertEquals("http://files.example/f1.pdf", sent.getString("fileUrl"));
                assertEquals("f1.pdf", sent.getString("fileName"));
            }
            if (kind == 4) {
                assertEquals("ed_apizh", sent.getString("apiAccountName"));
                assertEquals("et_depict", sent.getString("problemDesc"));
            } else {
                assertEquals("ed_jrh", sent.getString("companyJieRu"));
            }
            if (kind != 2) {
                assertEquals("ed_sjh", sent.getString("cusMobile"));
            }
        }
        assertEquals(2, backend.received(UPLOAD).size());
    }

    @Test
    public void aTurnedScreenShowsOneForm() {
        CmpNumberApplyActivity applications = CmpNumberApplyActivityTest.openFromTile();
        tap(applications.findViewById(R.id.tv_right));
        ActivityController<CmpLaunchActivity> controller =
                Robolectric.buildActivity(CmpLaunchActivity.class, shadowOf(applications).getNextStartedActivity()).setup();
        Backend.until(() -> form(controller.get()) != null);

        controller.recreate();

        Backend.until(() -> backend.received(TYPES).size() == 2);
        int shown = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void firstEmptyRequiredFieldIsNamed() {
        CmpLaunchActivity screen = open(0);
        View form = form(screen);

        tap(form.findViewById(R.id.tv_commint));
        assertEquals("请填写平台账号", ShadowToast.getTextOfLatestToast());
        fill(form);
        tap(form.findViewById(R.id.tv_commint));
        assertEquals("请选择所属城市", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(SEND).isEmpty());
    }

    @Test
    public void formsWithAttachmentNeedOne() {
        for (int kind = 1; kind <= 2; kind++) {
            CmpLaunchActivity screen = open(kind);
            View form = form(screen);
            fillAll(form);

            tap(form.findViewById(R.id.tv_commint));

            assertEquals("请上传文件", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(backend.received(UPLOAD).isEmpty());
        assertTrue(backend.received(SEND).isEmpty());
    }

    @Test
    public void debugFormNeedsApiAccount() {
        CmpLaunchActivity screen = open(4);
        View form = form(screen);
        fillAll(form);
        ((EditText) form.findViewById(R.id.ed_apizh)).setText("");

        tap(form.findViewById(R.id.tv_commint));

        assertEquals("请填写API账号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(SEND).isEmpty());
    }

    @Test
    public void refusedApplicationShowsServerMessage() {
        backend.put(SEND, "{\"re_code\":\"1\",\"re_msg\":\"账号已存在\"}");
        CmpLaunchActivity screen = open(0);
        View form = form(screen);
        fillAll(form);

        tap(form.findViewById(R.id.tv_commint));

        Backend.until(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("平台账号", ((TextView) screen.findViewById(R.id.tv_ywlx)).getText().toString());
    }

    @Test
    public void aSendThatFailsIsToldAndTheFormStays() {
        CmpLaunchActivity screen = open(0);
        View form = form(screen);
        fillAll(form);
        int toasts = ShadowToast.shownToastCount();

        Outage.during(() -> {
            tap(form.findViewById(R.id.tv_commint));
            Backend.until(() -> true);
        });

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
    }
}
