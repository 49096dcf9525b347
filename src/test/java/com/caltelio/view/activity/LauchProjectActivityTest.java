package com.caltelio.view.activity;

import static testsupport.Screens.assertReachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltelio.selectphoto.activity.PhotoSelectActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Launch a project with its form, an attached picture and members from the pickers. */
@RunWith(RobolectricTestRunner.class)
public class LauchProjectActivityTest {

    private static final String RELEASE = "uappapi/project/projectReleaseApi";
    private static final String UPLOAD = "uappapi/project/uploadProjectFilesApi";
    private static final String GROUPS = "uappapi/reslib/getExpertNameAndMemberCountApi";
    private static final String ROLES = "uapi/api/UappFirstLineSupport/project/getProjectUserRoleNameList";
    private static final String ADD = "uappapi/project/projectReleaseAddMemberApi";
    private static final String ADD_EXTERNAL = "uapi/api/UappFirstLineSupport/project/projectReleaseAddExternalMember";

    private BackendServer backend;
    private Application app;
    private ActivityController<LauchProjectActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
        backend.put("uapi/api/UappFirstLineSupport/project/getProvinceCityInfo",
                "{\"re_code\":\"0\",\"re_value\":{\"cityTypeList\":[{\"cityValue\":\"Sichuan\",\"cityChildren\":[\"Chengdu\"]}]}}");
        backend.put("uappapi/project/getNetStandardTypeListApi",
                "{\"re_code\":\"0\",\"re_value\":{\"netStandardTypeList\":[{\"netStandardName\":\"NB-IoT\"}]}}");
        backend.put("uappapi/project/getSceneTypeListApi",
                "{\"re_code\":\"0\",\"re_value\":{\"sceneTypeList\":[{\"sceneValue\":\"Industry\",\"sceneChildren\":[\"Park\"]}]}}");
        backend.put(GROUPS, "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":["
                + "{\"expertId\":\"5\",\"expertName\":\"IoT team\",\"memberCount\":3},{\"expertId\":\"6\",\"expertName\":\"Cloud team\",\"memberCount\":2}]}}");
        backend.put(ROLES, "{\"re_code\":\"0\",\"re_value\":{\"roleList\":[\"Expert\",\"Manager\"]}}");
        backend.put(ADD, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"900\",\"memberList\":["
                + "{\"userName\":\"Li\",\"userPhone\":\"13811111111\",\"userType\":\"1\"}]}}");
        backend.put(UPLOAD, "{\"re_code\":\"0\",\"re_value\":{\"files\":[{\"fileId\":\"11\",\"fileUrl\":\"/f/11.jpg\"}]}}");
        backend.put(RELEASE, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"900\"}}");
    }

    /** As ProjectBraceActivity's 发起 opens it: a plain intent. */
    private LauchProjectActivity open() {
        controller = Robolectric.buildActivity(LauchProjectActivity.class, new Intent(app, LauchProjectActivity.class)).setup();
        return controller.get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void fillForm(LauchProjectActivity screen) {
        type(screen, R.id.ed_project_name, "Smart park");
        Shown.tap(screen.findViewById(R.id.ll_city));
        Shown.tapInDialog("确定");
        Shown.tap(screen.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");
        type(screen, R.id.ed_kehu_name, "Park Co");
        type(screen, R.id.ed_lx, "Enterprise");
        Shown.tap(screen.findViewById(R.id.ll_cj));
        Shown.tapInDialog("确定");
    }

    /** Picks a picture (a real file) from the album for the screen's store photo list. */
    static void pickPicture(Activity screen) throws IOException {
        File picture = new File(screen.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(new PhotoInfo(picture.getPath()));
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Shown.tap(screen.findViewById(R.id.store_photo_add));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photo));
        Intent album = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectActivity.class.getName(), album.getComponent().getClassName());
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo_select_result", photos));
        shadowOf(screen).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Run on a phone: the form scrolls to the member and picture rows and its last fields. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void launchesWithPictureAndMembers() throws Exception {
        LauchProjectActivity screen = open();

        Shown.tap(screen.findViewById(R.id.tv_bootom_add));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        FQMemberActivity members = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) members.findViewById(R.id.team_member_recyclerView), 1).findViewById(R.id.scb));
        Shown.tap(members.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");
        Shown.tap(members.findViewById(R.id.tv_check_commint_number));
        Backend.until(members::isFinishing);
        JSONObject added = Shown.last(backend, ADD);
        assertEquals("6", added.getString("expertId"));
        assertEquals("Expert", added.getString("roleName"));
        controller.pause().resume();
        assertEquals("Li", Shown.text(Shown.row((RecyclerView) screen.findViewById(R.id.photo_recycler), 0), R.id.tv_name));

        pickPicture(screen);
        assertReachable(((RecyclerView) screen.findViewById(R.id.photo_recycler)).getChildAt(0));
        assertReachable(((RecyclerView) screen.findViewById(R.id.store_photo_recycler)).getChildAt(0));
        assertReachable(screen.findViewById(R.id.et_khxq));
        fillForm(screen);
        Shown.tap(screen.findViewById(R.id.tv_next));

        Backend.until(() -> !backend.received(RELEASE).isEmpty());
        assertTrue(backend.received(UPLOAD).get(0).body.contains("site.jpg"));
        JSONObject sent = Shown.last(backend, RELEASE);
        assertEquals("Smart park", sent.getString("projectName"));
        assertEquals("Sichuan-Chengdu", sent.getString("cityInfo"));
        assertEquals("NB-IoT", sent.getString("netStandard"));
        assertEquals("Industry,Park", sent.getString("scene"));
        assertEquals("11", sent.getString("fields"));
        assertEquals("13811111111", sent.getString("memberExpertPhoneNums"));
        assertEquals("900", sent.getString("projectId"));
        assertEquals("13800000000", sent.getString("initiatorPhoneNum"));
        Backend.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NextBraceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("900", next.getStringExtra("projectId"));
    }

    @Test
    public void aLaunchThatFailsAfterItsPictureClosesTheLoadingDialog() throws Exception {
        backend.put(RELEASE, "<html>502 Bad Gateway</html>");
        LauchProjectActivity screen = open();
        pickPicture(screen);
        fillForm(screen);

        Shown.tap(screen.findViewById(R.id.tv_next));

        Backend.until(() -> !backend.received(RELEASE).isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aMemberDeletedAfterARefusedLaunchIsNotSentAgain() throws Exception {
        backend.put(RELEASE, "{\"re_code\":\"1\",\"re_msg\":\"Name taken\"}");
        LauchProjectActivity screen = open();
        Shown.tap(screen.findViewById(R.id.tv_bootom_add));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        FQMemberActivity members = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) members.findViewById(R.id.team_member_recyclerView), 1).findViewById(R.id.scb));
        Shown.tap(members.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");
        Shown.tap(members.findViewById(R.id.tv_check_commint_number));
        Backend.until(members::isFinishing);
        controller.pause().resume();
        fillForm(screen);
        Shown.tap(screen.findViewById(R.id.tv_next));
        Backend.until(() -> "Name taken".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView bottom = screen.findViewById(R.id.photo_recycler);
        Shown.tap(Shown.row(bottom, 0).findViewById(R.id.ll_item));
        Shown.tapInDialog(app.getString(R.string.app_sueess));
        Backend.until(() -> bottom.getAdapter().getItemCount() == 0);
        Shown.tap(screen.findViewById(R.id.tv_next));

        Backend.until(() -> backend.received(RELEASE).size() == 2);
        assertEquals("13811111111", Shown.json(backend.received(RELEASE).get(0)).getString("memberExpertPhoneNums"));
        assertEquals("", Shown.json(backend.received(RELEASE).get(1)).getString("memberExpertPhoneNums"));
    }

    @Test
    public void addsChosenExpertsOfAGroup() throws Exception {
        backend.put("uappapi/reslib/getExpertMemberInfoByIdAndPageApi", "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":1,\"memberInfos\":["
                + "{\"memberName\":\"Zhou\",\"memberPhoneNum\":\"13655555555\",\"memberProjectType\":0},"
                + "{\"memberName\":\"Wang\",\"memberPhoneNum\":\"13666666666\",\"memberProjectType\":0}]}}");
        LauchProjectActivity screen = open();
        Shown.tap(screen.findViewById(R.id.tv_bootom_add));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        FQMemberActivity groups = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) groups.findViewById(R.id.team_member_recyclerView), 0).findViewById(R.id.rl_item));
        FQSpecialistMemberActivity experts = Screens.next(groups);
        Shown.tap(Shown.row((RecyclerView) experts.findViewById(R.id.team_member_recyclerView), 1).findViewById(R.id.iv_left_iamgeView));
        Shown.tap(experts.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");

        Shown.tap(experts.findViewById(R.id.tv_commint_number));

        Backend.until(() -> experts.isFinishing() && groups.isFinishing());
        assertEquals("13666666666", Shown.last(backend, ADD).getString("addPhoneNum"));
        controller.pause().resume();
        assertEquals("Li", Shown.text(Shown.row((RecyclerView) screen.findViewById(R.id.photo_recycler), 0), R.id.tv_name));
    }

    @Test
    public void addsAnExternalMember() throws Exception {
        backend.put(ADD_EXTERNAL, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"900\",\"memberList\":["
                + "{\"userName\":\"Guest\",\"userPhone\":\"13922222222\",\"userType\":\"2\"}]}}");
        LauchProjectActivity screen = open();
        Shown.tap(screen.findViewById(R.id.tv_bootom_add));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photo));
        WbMemberActivity external = Screens.next(screen);

        type(external, R.id.ed_kehu_name, "Guest");
        type(external, R.id.ed_phone, "13922222222");
        type(external, R.id.ed_email, "guest@example.com");
        Shown.tap(external.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");
        Shown.tap(external.findViewById(R.id.tv_commint));

        Backend.until(external::isFinishing);
        JSONObject sent = Shown.last(backend, ADD_EXTERNAL);
        assertEquals("13922222222", sent.getString("phoneNum"));
        assertEquals("Expert", sent.getString("roleName"));
        controller.pause().resume();
        assertEquals("Guest", Shown.text(Shown.row((RecyclerView) screen.findViewById(R.id.photo_recycler), 0), R.id.tv_name));
    }

    @Test
    public void emptyNameOrUnpickedFieldIsRefused() {
        LauchProjectActivity screen = open();

        Shown.tap(screen.findViewById(R.id.tv_next));
        assertEquals("请填写项目名称", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ed_project_name, "Smart park");
        Shown.tap(screen.findViewById(R.id.tv_next));
        assertEquals("请选中城市名称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(RELEASE).isEmpty());
    }

    @Test
    public void membersWithoutRoleOrNoneCheckedAreRefused() {
        LauchProjectActivity screen = open();
        Shown.tap(screen.findViewById(R.id.tv_bootom_add));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photograph));
        FQMemberActivity members = Screens.next(screen);

        Shown.tap(members.findViewById(R.id.tv_check_commint_number));
        assertEquals("请选择角色名称", ShadowToast.getTextOfLatestToast());
        Shown.row((RecyclerView) members.findViewById(R.id.team_member_recyclerView), 0);
        Shown.tap(members.findViewById(R.id.ll_zs));
        Shown.tapInDialog("确定");
        Shown.tap(members.findViewById(R.id.tv_check_commint_number));

        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(ADD).isEmpty());
    }
}
