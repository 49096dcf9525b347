package com.caltelio.view.activity;

import static com.caltelio.view.activity.LandMarkActivityTest.PHONE;
import static com.caltelio.view.activity.LandMarkActivityTest.click;
import static com.caltelio.view.activity.LandMarkActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.withText;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.repository.YjFragmentDialog;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.fragment.LCB_Fragment;
import com.caltelio.view.fragment.MyExamineFragment;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Approval lists by type with their filter, a support request and a milestone approved or rejected. */
@RunWith(RobolectricTestRunner.class)
public class MyexamineAndapproveActivityTest {

    private static final String SHOW = "uapp/sysApp/queryShowModuleApp.action";
    private static final String LIST = "uappapi/project/getApprovalListByTypeApi";
    private static final String SUPPORT = "uappapi/project/projectSupportApprovalDetilsApi";
    private static final String MILESTONE = "uappapi/project/projectMildstoneApprovalDetilsApi";
    private static final String APPROVE = "uappapi/project/projectApprovalApi";
    private static final String SUPPORTERS = "uapi/api/UappFirstLineSupport/project/getSupportUserList";
    private static final String TEMPLATES = "uapi/api/UappFirstLineSupport/project/getApprovalTemplate";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", PHONE);
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"approvalList\":[{\"approvalId\":\"a1\","
                + "\"projectName\":\"智慧园区\",\"custName\":\"园区公司\",\"supportType\":\"技术专家\",\"milestoneName\":\"立项\","
                + "\"sponsorName\":\"张三\",\"createTime\":\"2018-06-01\",\"supportId\":\"s1\",\"milestoneId\":\"m1\"}]}}");
    }

    /** A module tile on Home whose ANDROID_URL names the screen, as the server sends it. */
    static Activity openFromTile(BackendServer backend, String className) {
        backend.put(SHOW, "{\"re_code\":\"0\",\"re_value\":{\"list\":[{\"MODULE_ID\":\"m1\",\"MODULE_NAME\":\"模块\","
                + "\"MODULE_TYPE\":\"C\",\"JUMP_TYPE\":\"1\",\"ANDROID_URL\":\"" + className + "\",\"MODULE_URL\":\"\","
                + "\"USER_ID\":\"7\",\"ALERT_CONTENT\":\"\"}]}}");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        RecyclerView tiles = main.findViewById(R.id.rv_commen_use);
        Backend.until(() -> tiles.getAdapter().getItemCount() == 2);
        row(tiles, 0).performClick();
        return Screens.next(main);
    }

    private static JSONObject last(List<BackendServer.Received> requests) throws Exception {
        return new JSONObject(requests.get(requests.size() - 1).body);
    }

    @Test
    public void supportRequestApprovedWithSupporterPicked() throws Exception {
        MyexamineAndapproveActivity hub = (MyexamineAndapproveActivity) openFromTile(backend, MyexamineAndapproveActivity.class.getName());
        TabLayout tabs = hub.findViewById(R.id.tablayout);
        assertEquals("待审批", tabs.getTabAt(0).getText().toString());
        assertEquals("已审批", tabs.getTabAt(1).getText().toString());
        RecyclerView list = hub.findViewById(R.id.zc_RecyclerView);
        View first = row(list, 0);
        assertEquals("智慧园区", ((TextView) first.findViewById(R.id.tv_project)).getText().toString());
        assertTrue(backend.received(LIST).stream().anyMatch(request -> request.body.contains("\"approvalShowPage\":\"1\"")
                && request.body.contains("\"approvalShowType\":\"1\"")));

        backend.put(SUPPORT, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"p1\",\"supportTitle\":\"方案支撑\","
                + "\"remake\":\"需要现场勘查\",\"createTime\":\"2018-06-01\",\"expertId\":\"e1\",\"fileList\":[]}}");
        first.findViewById(R.id.ll_all_item).performClick();
        MyExsMineActivity approval = Screens.next(hub);
        Backend.until(() -> "需要现场勘查".equals(approval.tv_desc.getText().toString()));
        click(approval, R.id.tv_bootom_tg);
        assertEquals("请选择支撑人", ShadowToast.getTextOfLatestToast());

        backend.put(SUPPORTERS, "{\"re_code\":\"0\",\"re_value\":{\"memberInfos\":[{\"memberName\":\"王五\","
                + "\"memberPhoneNum\":\"13900000001\",\"memberProjectType\":0}]}}");
        click(approval, R.id.rl_item);
        Intent toPicker = shadowOf(approval).peekNextStartedActivity();
        AddZcrActivity picker = Screens.next(approval);
        row((RecyclerView) picker.findViewById(R.id.team_member_recyclerView), 0).findViewById(R.id.iv_left_iamgeView).performClick();
        click(picker, R.id.tv_commints);
        assertTrue(picker.isFinishing());
        shadowOf(approval).receiveResult(toPicker, 9, shadowOf(picker).getResultIntent());
        assertEquals("王五", approval.tv_right_name.getText().toString());
        click(approval, R.id.rl_item);
        Intent toPickerAgain = shadowOf(approval).peekNextStartedActivity();
        AddZcrActivity pickerAgain = Screens.next(approval);
        row((RecyclerView) pickerAgain.findViewById(R.id.team_member_recyclerView), 0);
        click(pickerAgain, R.id.tv_commints);
        assertTrue(pickerAgain.isFinishing());
        shadowOf(approval).receiveResult(toPickerAgain, 9, shadowOf(pickerAgain).getResultIntent());
        assertEquals("王五", approval.tv_right_name.getText().toString());

        approval.et_yj.setText("同意支撑");
        click(approval, R.id.tv_bootom_tg);
        Backend.until(approval::isFinishing);
        JSONObject sent = new JSONObject(backend.received(APPROVE).get(0).body);
        assertEquals("a1", sent.getString("approvalId"));
        assertEquals("1", sent.getString("approvalType"));
        assertEquals("1", sent.getString("approvalState"));
        assertEquals("同意支撑", sent.getString("approvalMessage"));
        assertEquals("13900000001", sent.getString("supportPhone"));
    }

    @Test
    public void milestonesFilteredAndOneRejectedWithATemplateOpinion() throws Exception {
        MyexamineAndapproveActivity hub = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                MyexamineAndapproveActivity.class).putExtra("userId", "7"));
        click(hub, R.id.tv_right);
        Backend.until(() -> backend.received(LIST).size() == 3);
        assertEquals("2", last(backend.received(LIST)).getString("approvalShowType"));

        click(hub, R.id.ll_screen);
        ((TextView) hub.findViewById(R.id.ed_projectName)).setText("智慧");
        click(hub, R.id.tv_succes);
        Backend.until(() -> backend.received(LIST).size() == 6);
        for (BackendServer.Received filtered : backend.received(LIST).subList(3, 6)) {
            assertEquals("智慧", new JSONObject(filtered.body).getString("projectName"));
        }

        Fragment lcb = null;
        for (Fragment page : hub.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof LCB_Fragment && child.isVisible()) {
                    lcb = child;
                }
            }
        }
        View first = row((RecyclerView) lcb.getView().findViewById(R.id.zc_RecyclerView), 0);
        backend.put(MILESTONE, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"p1\",\"milestoneName\":\"立项\","
                + "\"remake\":\"客户已签约\",\"createTime\":\"2018-06-01\",\"fileList\":[]}}");
        first.findViewById(R.id.ll_all_item).performClick();
        MyExsMineLcbActivity approval = Screens.next(hub);
        Backend.until(() -> "客户已签约".equals(((TextView) approval.findViewById(R.id.tv_desc)).getText().toString()));
        click(approval, R.id.tv_bootom_bh);
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());

        backend.put(TEMPLATES, "{\"re_code\":\"0\",\"re_value\":{\"tempList\":[{\"templateId\":\"t1\",\"templateContent\":\"材料不全\"}]}}");
        click(approval, R.id.rl_spyj);
        YjFragmentDialog opinions = null;
        for (Fragment f : approval.getSupportFragmentManager().getFragments()) {
            if (f instanceof YjFragmentDialog) {
                opinions = (YjFragmentDialog) f;
            }
        }
        View template = row((RecyclerView) opinions.getDialog().findViewById(R.id.wjRecyclerView), 0);
        template.findViewById(R.id.iv_checkBox).performClick();
        opinions.getDialog().findViewById(R.id.tv_commint).performClick();
        assertEquals("材料不全", ((TextView) approval.findViewById(R.id.tv_yj)).getText().toString());

        click(approval, R.id.tv_bootom_bh);
        Backend.until(approval::isFinishing);
        JSONObject sent = new JSONObject(backend.received(APPROVE).get(0).body);
        assertEquals("2", sent.getString("approvalType"));
        assertEquals("2", sent.getString("approvalState"));
        assertEquals("材料不全", sent.getString("approvalMessage"));
    }

    @Test
    public void refusedSupportDetailShowsMessageAndReloadWhichAsksAgain() {
        backend.put(SUPPORT, "{\"re_code\":\"1\",\"re_msg\":\"审批单不存在\"}");
        MyExsMineActivity approval = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                MyExsMineActivity.class).putExtra("approvalId", "a1"));
        LoadDataLayout state = approval.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);
        assertEquals("审批单不存在", ShadowToast.getTextOfLatestToast());

        withText(state, "重新加载").performClick();
        Backend.until(() -> backend.received(SUPPORT).size() == 2 && state.getStatus() == 14);
    }

    @Test
    public void approvalAnswersOtherThanOkAreShownOrLeadToLogin() throws Exception {
        backend.put(SUPPORT, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"p1\",\"supportTitle\":\"方案支撑\","
                + "\"remake\":\"需要现场勘查\",\"createTime\":\"2018-06-01\",\"expertId\":\"e1\",\"fileList\":[]}}");
        MyExsMineActivity approval = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                MyExsMineActivity.class).putExtra("approvalId", "a1"));
        Backend.until(() -> "需要现场勘查".equals(approval.tv_desc.getText().toString()));
        click(approval, R.id.tv_bootom_bh);
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
        approval.et_yj.setText("不需要");
        backend.put(APPROVE, "{\"re_code\":\"1\",\"re_msg\":\"已被他人审批\"}");
        click(approval, R.id.tv_bootom_bh);
        Backend.until(() -> "已被他人审批".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!approval.isFinishing());

        backend.put(APPROVE, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        click(approval, R.id.tv_bootom_bh);
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(approval).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterRecreationEachTabHoldsOneList() {
        org.robolectric.android.controller.ActivityController<MyexamineAndapproveActivity> controller = Robolectric.buildActivity(
                MyexamineAndapproveActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyexamineAndapproveActivity.class)
                        .putExtra("userId", "7")).setup();
        Backend.until(() -> backend.received(LIST).size() == 2);

        controller.recreate();
        Backend.until(() -> true);

        int tabs = 0;
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof MyExamineFragment) {
                tabs++;
                assertEquals(1, page.getChildFragmentManager().getFragments().size());
            }
        }
        assertEquals(2, tabs);
    }
}
