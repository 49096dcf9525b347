package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Outage;
import testsupport.Screens;

/** A project's milestones listed, one released, one's detail. */
@RunWith(RobolectricTestRunner.class)
public class LandMarkActivityTest {

    static final String PHONE = "13800000000";
    static final String DETAILS = "uappapi/project/getProjectDetailsApi";
    private static final String LIST = "uappapi/project/getMilestoneInfoListByProjectApi";
    private static final String KINDS = "uappapi/project/getMilestoneListApi";
    private static final String RELEASE = "uappapi/project/releaseMilestoneApi";
    private static final String DETAIL = "uappapi/project/getMilestoneDetailsApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", PHONE);
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"milestoneList\":[{\"milestoneId\":\"m1\","
                + "\"milestoneTitle\":\"立项\",\"milestoneRemake\":\"客户已签约\",\"createTime\":\"2018-06-01\",\"examineList\":[]}]}}");
    }

    /** The project as its initiator sees it; ProjectDetailsActivity opens the project's screens. */
    static ProjectDetailsActivity openProject(BackendServer backend) {
        backend.put(DETAILS, "{\"re_code\":\"0\",\"re_value\":{\"projectName\":\"智慧园区\",\"initiatorPhone\":\"" + PHONE
                + "\",\"initiatorName\":\"张三\",\"createTime\":\"2018-06-01\",\"isMember\":\"1\",\"demandProfile\":\"\","
                + "\"likeInfo\":{\"isLike\":0,\"likeCount\":0},\"memberList\":[],\"logList\":[]}}");
        ProjectDetailsActivity project = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                ProjectDetailsActivity.class).putExtra("projectId", "p1"));
        TextView title = project.findViewById(R.id.tv_title);
        Backend.until(() -> "智慧园区".equals(title.getText().toString()));
        return project;
    }

    static View row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Presses a dialog's button (a picker's 确定) by its text. */
    static boolean press(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private LandMarkActivity openMilestones() {
        ProjectDetailsActivity project = openProject(backend);
        project.findViewById(R.id.tv_look_xm).performClick();
        return Screens.next(project);
    }

    @Test
    public void milestonesListedAndOneOpened() throws Exception {
        LandMarkActivity milestones = openMilestones();
        RecyclerView list = milestones.findViewById(R.id.landMarkRecyclerView);
        View first = row(list, 0);
        assertEquals("立项", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("p1", new JSONObject(backend.received(LIST).get(0).body).getString("projectId"));

        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"p1\",\"milestoneTitle\":\"立项\","
                + "\"milestoneRemake\":\"客户已签约\",\"fileList\":[],\"examineInfoList\":[{\"approvalName\":\"李四\","
                + "\"approvalState\":\"1\",\"approvalRemake\":\"同意\",\"updateTime\":\"2018-06-02\"}]}}");
        first.findViewById(R.id.ll_item).performClick();
        LandMarkDetailsActivity detail = Screens.next(milestones);
        TextView desc = detail.tv_desc;
        Backend.until(() -> "客户已签约".equals(desc.getText().toString()));
        assertEquals("智慧园区", ((TextView) detail.findViewById(R.id.tv_moddle)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.bootom_recyclerView)).getAdapter().getItemCount());
        assertEquals("m1", new JSONObject(backend.received(DETAIL).get(0).body).getString("milestoneId"));
    }

    @Test
    public void unreadableDetailOffersReloadWhichShowsIt() {
        LandMarkActivity milestones = openMilestones();
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":\"\"}");
        row((RecyclerView) milestones.findViewById(R.id.landMarkRecyclerView), 0).findViewById(R.id.ll_item).performClick();
        LandMarkDetailsActivity detail = Screens.next(milestones);
        LoadDataLayout state = detail.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);
        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"p1\",\"milestoneTitle\":\"立项\","
                + "\"milestoneRemake\":\"客户已签约\",\"fileList\":[],\"examineInfoList\":[]}}");

        Shown.tap(Screens.withText(state, "重新加载"));

        Backend.until(() -> "客户已签约".equals(detail.tv_desc.getText().toString()));
    }

    @Test
    public void initiatorReleasesMilestoneAndListReloads() throws Exception {
        backend.put(KINDS, "{\"re_code\":\"0\",\"re_value\":{\"milestoneList\":[{\"milestoneName\":\"立项\"},{\"milestoneName\":\"验收\"}]}}");
        LandMarkActivity milestones = openMilestones();
        TextView launch = milestones.findViewById(R.id.tv_right);
        assertEquals("发起", launch.getText().toString());
        launch.performClick();
        LauchLandMarkActivity release = Screens.next(milestones);
        Backend.until(() -> !backend.received(KINDS).isEmpty());

        click(release, R.id.tv_right);
        assertEquals("请选择项目里程碑", ShadowToast.getTextOfLatestToast());
        click(release, R.id.rl_title);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(press(picker.getWindow().getDecorView(), "确定"));
        assertEquals("立项", ((TextView) release.findViewById(R.id.tv_title)).getText().toString());
        click(release, R.id.tv_right);
        assertEquals("请填写备注说明", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(RELEASE).isEmpty());

        ((EditText) release.findViewById(R.id.et_depict)).setText("已完成立项");
        click(release, R.id.tv_right);
        Backend.until(release::isFinishing);
        JSONObject sent = new JSONObject(backend.received(RELEASE).get(0).body);
        assertEquals("立项", sent.getString("milestoneName"));
        assertEquals("已完成立项", sent.getString("remake"));
        assertEquals("p1", sent.getString("projectId"));
        assertEquals(PHONE, sent.getString("releasePhone"));
        assertEquals(1, shadowOf(release).getResultCode());
    }

    @Test
    public void pickerConfirmedWithoutMilestoneNamesKeepsTheForm() {
        LandMarkActivity milestones = openMilestones();
        LauchLandMarkActivity[] release = new LauchLandMarkActivity[1];
        Outage.during(() -> {
            milestones.findViewById(R.id.tv_right).performClick();
            release[0] = Screens.next(milestones);
            Backend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        });

        click(release[0], R.id.rl_title);
        assertTrue(press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        assertEquals("请选择", ((TextView) release[0].findViewById(R.id.tv_title)).getText().toString());
        assertTrue(backend.received(RELEASE).isEmpty());
    }
}
