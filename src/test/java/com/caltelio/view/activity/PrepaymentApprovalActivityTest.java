package com.caltelio.view.activity;

import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.LIST;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.holder;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.list;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.row;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.tap;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** Prepaid recharges approved with the next approver picked, and a receipt confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PrepaymentApprovalActivityTest {

    private static final String NEXT = "uappapi/prerech/getNextUserInfoApi";
    private static final String APPROVE = "uappapi/prerech/approvalPrepaidRechargApi";
    private static final String RECEIPT = "uappapi/prerech/rechargeReceiptApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"prepaidRechargeList\":["
                + row("p1", "华东物流", "1").replace("{", "{\"approvalType\":\"1\",\"itemType\":\"2\",") + "]}}");
        backend.put(NEXT, "{\"re_code\":\"0\",\"re_value\":{\"userList\":[{\"userName\":\"李四\",\"userId\":\"u9\"}]}}");
    }

    private static PrepaymentApprovalActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", PrepaymentApprovalActivity.class.getName());
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    private Yf_Sp_Activity openApproval() {
        PrepaymentApprovalActivity screen = openFromTile();
        RecyclerView.ViewHolder todo = holder(list(screen, R.id.viewpager, 1, R.id.zc_RecyclerView), 0);
        assertEquals(View.GONE, todo.itemView.findViewById(R.id.tv_jd).getVisibility());
        tap(todo.itemView.findViewById(R.id.ll_item));
        return Screens.next(screen);
    }

    @Test
    public void approvesWithNextApproverPicked() throws Exception {
        backend.put(APPROVE, "{\"re_code\":\"0\",\"re_msg\":\"审批成功\"}");
        Yf_Sp_Activity approval = openApproval();
        assertEquals("华东物流", ((TextView) approval.findViewById(R.id.tv_project_name)).getText().toString());

        ((EditText) approval.findViewById(R.id.et_yj)).setText("同意");
        tap(approval.findViewById(R.id.rl_clr));
        LauchPrepaymentActivityTest.pick(null, 0);
        assertEquals("李四", ((TextView) approval.findViewById(R.id.tv_clr)).getText().toString());
        tap(approval.findViewById(R.id.tv_bootom_tg));

        Backend.until(() -> "审批成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", new JSONObject(backend.received(NEXT).get(0).body).getString("typeId"));
        JSONObject sent = new JSONObject(backend.received(APPROVE).get(0).body);
        assertEquals("同意", sent.getString("auditOpinion"));
        assertEquals("p1", sent.getString("processId"));
        assertEquals("ap1", sent.getString("auditId"));
        assertEquals("1", sent.getString("isPass"));
        assertEquals("u9", sent.getString("nextUserId"));
        assertEquals("1", sent.getString("approvalType"));
        assertTrue(approval.isFinishing());
    }

    @Test
    public void rejectionNeedsAnOpinion() {
        Yf_Sp_Activity approval = openApproval();

        tap(approval.findViewById(R.id.tv_bootom_bh));

        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(APPROVE).isEmpty());
        assertFalse(approval.isFinishing());
    }

    @Test
    public void receiptConfirmedAndListsReloaded() throws Exception {
        PrepaymentApprovalActivity screen = openFromTile();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals("待确认", tabs.getTabAt(0).getText().toString());
        RecyclerView.ViewHolder receipt = holder(list(screen, R.id.viewpager, 0, R.id.zc_RecyclerView), 0);
        assertEquals("华东物流", text(receipt, R.id.tv_title));
        assertEquals(View.VISIBLE, receipt.itemView.findViewById(R.id.tv_jd).getVisibility());
        Backend.until(() -> backend.received(LIST).size() == 3);

        tap(receipt.itemView.findViewById(R.id.tv_jd));

        Backend.until(() -> backend.received(LIST).size() == 6);
        JSONObject sent = new JSONObject(backend.received(RECEIPT).get(0).body);
        assertEquals("p1", sent.getString("processId"));
        assertEquals("ap1", sent.getString("auditId"));
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextLoadMore() throws Exception {
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":3,\"prepaidRechargeList\":[" + row("p1", "华东物流", "1") + "]}}");
        PrepaymentApprovalActivity screen = openFromTile();
        RecyclerView first = list(screen, R.id.viewpager, 0, R.id.zc_RecyclerView);
        holder(first, 0);
        Backend.until(() -> backend.received(LIST).size() == 3);
        View pull = (View) first.getParent();

        Outage.during(() -> {
            Input.dragUp(pull);
            Backend.until(() -> true);
        });
        Input.dragUp(pull);

        Backend.until(() -> backend.received(LIST).size() == 4);
        JSONObject sent = new JSONObject(backend.received(LIST).get(3).body);
        assertEquals("3", sent.getString("showType"));
        assertEquals("2", sent.getString("pageNo"));
    }
}
