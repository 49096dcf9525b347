package com.caltelio.view.activity;

import static testsupport.Screens.assertReachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The initiator edits a project and hands it over; edits the customer-view texts. */
@RunWith(RobolectricTestRunner.class)
public class AlterProjectActivityTest {

    private static final String FORM = "uapi/api/UappFirstLineSupport/project/getUpdateProjectInfo";
    private static final String UPDATE = "uapi/api/UappFirstLineSupport/project/updateProjectInfo";
    private static final String VIEWS = "uapi/api/UappFirstLineSupport/project/getViewElementInfoByProjectId";
    private static final String EDIT_VIEWS = "uapi/api/UappFirstLineSupport/project/editViewAndElement";

    private BackendServer backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT);
        backend.put(FORM, "{\"re_code\":\"0\",\"re_value\":{\"projectName\":\"Smart park\",\"custName\":\"Park Co\",\"custType\":\"Enterprise\","
                + "\"cityInfo\":\"Sichuan-Chengdu\",\"scene\":\"Industry,Park\",\"netStandard\":\"NB-IoT\",\"demandProfile\":\"Meters\",\"fileInfos\":[{\"fileId\":\"9\",\"fileUrl\":\"http://img.example/9.jpg\"}]}}");
        backend.put(VIEWS, "{\"re_code\":\"0\",\"re_value\":{\"painText\":\"Slow reading\",\"demandText\":\"Remote reading\",\"sebsitiveText\":\"Price\","
                + "\"viewProjectText\":\"Phase one\",\"viewPathText\":\"Via the park office\",\"viewKeyPersonText\":\"Mr Zhang\"}}");
        backend.put("uappapi/reslib/getExpertNameAndMemberCountApi", "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":["
                + "{\"expertId\":\"5\",\"expertName\":\"IoT team\",\"memberCount\":2}]}}");
        backend.put("uappapi/reslib/getExpertMemberInfoByIdAndPageApi", "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":1,\"memberInfos\":["
                + "{\"memberName\":\"Qian\",\"memberPhoneNum\":\"13844444444\"},{\"memberName\":\"Li\",\"memberPhoneNum\":\"13800000000\"}]}}");
    }

    private ProjectDetailsActivity detail() {
        ProjectDetailsActivity detail = ProjectDetailsActivityTest.open(app);
        Backend.until(() -> !backend.received(VIEWS).isEmpty());
        return detail;
    }

    /** Run on a phone: the form scrolls to a picked picture and its last fields. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void editsAndHandsOverTheProject() throws Exception {
        backend.put("uappapi/project/uploadProjectFilesApi", "{\"re_code\":\"0\",\"re_value\":{\"files\":[{\"fileId\":\"11\"}]}}");
        ProjectDetailsActivity detail = detail();
        Shown.tap(detail.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_xgxm));
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals("Li", asked.getStringExtra("fqr"));
        ActivityController<AlterProjectActivity> controller = Robolectric.buildActivity(AlterProjectActivity.class, asked).setup();
        AlterProjectActivity screen = controller.get();
        EditText name = screen.findViewById(R.id.ed_project_name);
        Backend.until(() -> "Smart park".equals(name.getText().toString()));
        RecyclerView pictures = screen.findViewById(R.id.store_photo_recycler);
        Backend.until(() -> pictures.getChildCount() == 1);
        LauchProjectActivityTest.pickPicture(screen);
        Backend.until(() -> pictures.getChildCount() == 2);
        assertReachable(pictures.getChildAt(1));
        assertReachable(screen.findViewById(R.id.et_yj_price));

        Shown.tap(screen.findViewById(R.id.ll_fqr));
        GhActivity groups = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) groups.findViewById(R.id.team_member_recyclerView), 0).findViewById(R.id.rl_item));
        GhInfoActivity people = Screens.next(groups);
        Shown.tap(Shown.row((RecyclerView) people.findViewById(R.id.team_member_recyclerView), 0).findViewById(R.id.iv_left_iamgeView));
        Shown.tap(people.findViewById(R.id.tv_ok));
        assertTrue(people.isFinishing() && groups.isFinishing());
        controller.pause().resume();
        assertEquals("Qian", ((TextView) screen.findViewById(R.id.tv_fqr)).getText().toString());
        name.setText("Smart park II");
        Shown.tap(screen.findViewById(R.id.tv_right));

        Backend.until(screen::isFinishing);
        JSONObject sent = Shown.last(backend, UPDATE);
        assertEquals("71", sent.getString("projectId"));
        assertEquals("Smart park II", sent.getString("projectName"));
        assertEquals("Sichuan-Chengdu", sent.getString("cityInfo"));
        assertEquals("13844444444", sent.getString("updateInitUserPhone"));
        assertEquals("11", sent.getString("addFileIds"));
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void unchangedEstimateIsSentBack() throws Exception {
        backend.put(FORM, "{\"re_code\":\"0\",\"re_value\":{\"projectName\":\"Smart park\",\"custName\":\"Park Co\",\"custType\":\"Enterprise\","
                + "\"cityInfo\":\"Sichuan-Chengdu\",\"scene\":\"Industry,Park\",\"netStandard\":\"NB-IoT\",\"estimatedSize\":\"5000\",\"fileInfos\":[]}}");
        Intent intent = new Intent(app, AlterProjectActivity.class);
        intent.putExtra("projectId", "71");
        AlterProjectActivity screen = Screens.open(intent);
        EditText name = screen.findViewById(R.id.ed_project_name);
        Backend.until(() -> "Smart park".equals(name.getText().toString()));

        Shown.tap(screen.findViewById(R.id.tv_right));

        Backend.until(screen::isFinishing);
        assertEquals("5000", Shown.last(backend, UPDATE).getString("estimatedSize"));
    }

    @Test
    public void uploadWithoutFileIdsClosesTheDialogAndSendsNothing() throws Exception {
        backend.put("uappapi/project/uploadProjectFilesApi", "{\"re_code\":\"0\",\"re_value\":{\"files\":[]}}");
        Intent intent = new Intent(app, AlterProjectActivity.class);
        intent.putExtra("projectId", "71");
        AlterProjectActivity screen = Screens.open(intent);
        EditText name = screen.findViewById(R.id.ed_project_name);
        Backend.until(() -> "Smart park".equals(name.getText().toString()));
        LauchProjectActivityTest.pickPicture(screen);

        Shown.tap(screen.findViewById(R.id.tv_right));

        Backend.until(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.received(UPDATE).isEmpty());
    }

    @Test
    public void handingOverToOneselfIsRefused() {
        Intent intent = new Intent(app, AlterProjectActivity.class);
        intent.putExtra("projectId", "71");
        AlterProjectActivity screen = Screens.open(intent);
        Shown.tap(screen.findViewById(R.id.ll_fqr));
        GhActivity groups = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) groups.findViewById(R.id.team_member_recyclerView), 0).findViewById(R.id.rl_item));
        GhInfoActivity people = Screens.next(groups);
        Shown.tap(Shown.row((RecyclerView) people.findViewById(R.id.team_member_recyclerView), 1).findViewById(R.id.iv_left_iamgeView));

        Shown.tap(people.findViewById(R.id.tv_ok));

        assertEquals("不能过户给自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handingOverWithNoMemberPickedAsksForOne() {
        Intent intent = new Intent(app, AlterProjectActivity.class);
        intent.putExtra("projectId", "71");
        AlterProjectActivity screen = Screens.open(intent);
        Shown.tap(screen.findViewById(R.id.ll_fqr));
        GhActivity groups = Screens.next(screen);
        Shown.tap(Shown.row((RecyclerView) groups.findViewById(R.id.team_member_recyclerView), 0).findViewById(R.id.rl_item));
        GhInfoActivity people = Screens.next(groups);
        Shown.row((RecyclerView) people.findViewById(R.id.team_member_recyclerView), 0);

        Shown.tap(people.findViewById(R.id.tv_ok));

        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        assertFalse(people.isFinishing() || groups.isFinishing());
    }

    @Test
    public void emptyNameIsRefused() {
        Intent intent = new Intent(app, AlterProjectActivity.class);
        intent.putExtra("projectId", "71");
        AlterProjectActivity screen = Screens.open(intent);
        EditText name = screen.findViewById(R.id.ed_project_name);
        Backend.until(() -> "Smart park".equals(name.getText().toString()));
        name.setText(" ");

        Shown.tap(screen.findViewById(R.id.tv_right));

        assertEquals("请填写项目名称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(UPDATE).isEmpty());
    }

    @Test
    public void editsThePathAndKeyPersonViews() throws Exception {
        ProjectDetailsActivity detail = detail();
        Backend.until(() -> "Via the park office".equals(((TextView) detail.findViewById(R.id.tv_viewPathText)).getText().toString()));
        Shown.tap(detail.findViewById(R.id.tv_bj_st));
        BjActivity edit = Screens.next(detail);
        EditText path = edit.findViewById(R.id.et_depict1);
        assertEquals("Via the park office", path.getText().toString());
        path.setText("Via the city office");

        Shown.tap(edit.findViewById(R.id.tv_right));

        Backend.until(edit::isFinishing);
        JSONObject sent = Shown.last(backend, EDIT_VIEWS);
        assertEquals("Via the city office", sent.getString("viewPathText"));
        assertEquals("Mr Zhang", sent.getString("viewKeyPersonText"));
        assertEquals("Phase one", sent.getString("viewProjectText"));
        assertEquals(6, shadowOf(edit).getResultCode());
    }

    @Test
    public void anotherUserOnlyReadsTheDemandTexts() {
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT.replace("\"initiatorPhone\":\"13800000000\"", "\"initiatorPhone\":\"13900000000\""));
        ProjectDetailsActivity detail = detail();
        Backend.until(() -> "Slow reading".equals(((TextView) detail.findViewById(R.id.tv_painText)).getText().toString()));

        Shown.tap(detail.findViewById(R.id.tv_bj));

        TBjActivity read = Screens.next(detail);
        assertEquals("Remote reading", ((TextView) read.findViewById(R.id.et_depict1)).getText().toString());
        Shown.tap(detail.findViewById(R.id.tv_bj_st));
        assertEquals("您不是项目发起人!无法编辑", ShadowToast.getTextOfLatestToast());
    }
}
