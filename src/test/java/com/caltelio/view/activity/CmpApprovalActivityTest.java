package com.caltelio.view.activity;

import static com.caltelio.view.activity.CmpNumberApplyActivityTest.LIST;
import static com.caltelio.view.activity.CmpNumberApplyActivityTest.cmpList;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.holder;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.list;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.tap;
import static com.caltelio.view.activity.PrepaymentRechargeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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

/** CMP account applications approved, opened from a module tile. */
@RunWith(RobolectricTestRunner.class)
public class CmpApprovalActivityTest {

    private static final String APPROVE = "uapi/api/UappFirstLineSupport/cmpaccount/approveCmpAccount";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
        backend.put(LIST, cmpList(1));
    }

    private static CmpApprovalActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", CmpApprovalActivity.class.getName());
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    private static Cmp_sp_Activity openToReview(CmpApprovalActivity screen) {
        RecyclerView.ViewHolder todo = holder(list(screen, R.id.viewpager, 0, R.id.zc_RecyclerView), 0);
        assertEquals("华东物流", text(todo, R.id.tv_title));
        tap(todo.itemView.findViewById(R.id.ll_item));
        return Screens.next(screen);
    }

    @Test
    public void approvesAndReloadsTheList() throws Exception {
        backend.put(APPROVE, "{\"re_code\":\"0\",\"re_msg\":\"审批成功\"}");
        CmpApprovalActivity screen = openFromTile();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals("待办", tabs.getTabAt(0).getText().toString());
        assertEquals("已办", tabs.getTabAt(1).getText().toString());
        Backend.until(() -> backend.received(LIST).size() == 2);
        assertTrue(backend.received(LIST).stream().anyMatch(request -> request.body.contains("\"accessType\":\"11\"")));
        Cmp_sp_Activity review = openToReview(screen);

        tap(review.findViewById(R.id.tv_bootom_tg));

        Backend.until(() -> "审批成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.received(APPROVE).get(0).body);
        assertEquals("c1", sent.getString("id"));
        assertEquals("1", sent.getString("situationType"));
        Backend.until(() -> backend.received(LIST).size() == 4);
    }

    @Test
    public void rejectionNeedsAReason() throws Exception {
        Cmp_sp_Activity review = openToReview(openFromTile());

        tap(review.findViewById(R.id.tv_bootom_bh));
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(APPROVE).isEmpty());

        ((EditText) review.findViewById(R.id.et_depict)).setText("资料不全");
        tap(review.findViewById(R.id.tv_bootom_bh));
        Backend.until(() -> !backend.received(APPROVE).isEmpty());
        JSONObject sent = new JSONObject(backend.received(APPROVE).get(0).body);
        assertEquals("2", sent.getString("situationType"));
        assertEquals("资料不全", sent.getString("approvalContent"));
    }

    @Test
    public void approvedOnesOpenTheirDetails() {
        CmpApprovalActivity screen = openFromTile();
        RecyclerView.ViewHolder done = holder(list(screen, R.id.viewpager, 1, R.id.zc_RecyclerView), 0);

        tap(done.itemView.findViewById(R.id.ll_item));

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(CmpDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("id"));
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextLoadMore() throws Exception {
        backend.put(LIST, cmpList(1).replace("\"maxPage\":1", "\"maxPage\":3"));
        CmpApprovalActivity screen = openFromTile();
        RecyclerView todo = list(screen, R.id.viewpager, 0, R.id.zc_RecyclerView);
        holder(todo, 0);
        Backend.until(() -> backend.received(LIST).size() == 2);
        View pull = (View) todo.getParent();

        Outage.during(() -> {
            Input.dragUp(pull);
            Backend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        Input.dragUp(pull);

        Backend.until(() -> backend.received(LIST).size() == 3);
        JSONObject sent = new JSONObject(backend.received(LIST).get(2).body);
        assertEquals("11", sent.getString("accessType"));
        assertEquals("2", sent.getString("pageNo"));
    }
}
