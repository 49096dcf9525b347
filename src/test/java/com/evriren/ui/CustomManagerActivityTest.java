package com.evriren.ui;

import static com.evriren.ui.LeaveActivityTest.nextPageIsAskedForAgainAfter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** The customer-manager overview, its top companies and the customer search (a module tile). */
@RunWith(RobolectricTestRunner.class)
public class CustomManagerActivityTest {

    private static final String TITLE = "uapi/api/UappCEOViewService/custmanager/getCustManagerTitle";
    private static final String TOP = "uappapi/enterview/getEnterpriseViewByTwoTopApi";
    private static final String SEARCH = "uapi/api/UappCEOViewService/custmanager/searchCustListByCusInfoPage";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "OPRATER_ORGID", "100");
        backend = Backend.fresh();
        StringBuilder titles = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            titles.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"custTitleName\":\"指标").append(i)
                    .append("\",\"custTitleValue\":\"").append(i * 10).append("\",\"custTitleComp\":\"户\"}");
        }
        backend.put(TITLE, "{\"re_code\":\"0\",\"re_value\":{\"titleList\":[" + titles + "]}}");
        backend.put(TOP, "{\"re_code\":\"0\",\"re_value\":{\"maxCount\":500,\"top10\":["
                + "{\"custName\":\"甲公司\",\"custId\":\"c1\",\"value\":500},{\"custName\":\"乙公司\",\"custId\":\"c2\",\"value\":300}]}}");
        backend.put(SEARCH, "{\"re_code\":\"0\",\"re_value\":{\"custInfoList\":[{\"custId\":\"c9\",\"custName\":\"丙公司\",\"certAddress\":\"广州\"}]}}");
    }

    /** As a module tile opens it: class name from the server, extra userId. */
    private static CustomManagerActivity openFromTile() {
        Intent intent = new Intent();
        intent.setClassName("com.evriren.frame.zswlinternal", "com.evriren.ui.CustomManagerActivity");
        intent.putExtra("userId", "7");
        return Screens.open(intent);
    }

    private static View row(RecyclerView list, int position) {
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsFiguresAndTopCompaniesAndOpensOne() throws Exception {
        CustomManagerActivity screen = openFromTile();

        View top = row(screen.findViewById(R.id.rv_top_10), 1);
        assertEquals("乙公司", text(top, R.id.tv_name));
        Backend.until(() -> "40".equals(text(screen.getWindow().getDecorView(), R.id.tv_value4)));
        assertEquals("指标1", text(screen.getWindow().getDecorView(), R.id.tv_name1));
        assertEquals("100", new JSONObject(backend.received(TITLE).get(0).body).getString("regionCode"));
        assertEquals("0", new JSONObject(backend.received(TOP).get(0).body).getString("showType"));

        screen.findViewById(R.id.ll_four).performClick();
        Backend.until(() -> backend.received(TOP).size() == 2);
        assertEquals("4", new JSONObject(backend.received(TOP).get(1).body).getString("showType"));

        row(screen.findViewById(R.id.rv_top_10), 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c2", detail.getStringExtra("custId"));
    }

    @Test
    public void searchFindsCustomersByTypedNameAndOpensOne() throws Exception {
        CustomManagerActivity screen = openFromTile();
        screen.findViewById(R.id.ll_search).performClick();
        CustomManageSearchActivity search = Screens.next(screen);
        Backend.until(() -> backend.received(SEARCH).size() == 1);

        ((EditText) search.findViewById(R.id.edt_custom_name)).setText("丙");

        Backend.until(() -> backend.received(SEARCH).size() == 2);
        JSONObject sent = new JSONObject(backend.received(SEARCH).get(1).body);
        assertEquals("丙", sent.getString("searchText"));
        assertEquals("100", sent.getString("regionCode"));
        View found = row(search.findViewById(R.id.swipe_target), 0);
        assertEquals("丙公司", text(found, R.id.tv_company_name));
        found.performClick();
        assertEquals("c9", shadowOf(search).getNextStartedActivity().getStringExtra("custId"));
    }

    @Test
    public void failedLoadMoreOfTheSearchAsksForTheSamePageAgain() throws Exception {
        CustomManageSearchActivity search = Screens.open(CustomManageSearchActivity.class);
        row(search.findViewById(R.id.swipe_target), 0);
        Outage.during(() -> {
            Input.dragUp(search.findViewById(R.id.swipeToLoadLayout));
            Backend.until(() -> search.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
        });

        Input.dragUp(search.findViewById(R.id.swipeToLoadLayout));
        Backend.until(() -> backend.received(SEARCH).size() == 2);

        assertEquals("2", new JSONObject(backend.received(SEARCH).get(1).body).getString("pageNo"));
        nextPageIsAskedForAgainAfter(backend, SEARCH, search.findViewById(R.id.swipeToLoadLayout),
                "{\"re_code\":\"0\",\"re_value\":{\"custInfoList\":[{\"custId\":\"c9\",\"custName\":\"丙公司\",\"certAddress\":\"广州\"}]}}",
                "{\"re_code\":\"1\",\"re_msg\":\"忙\"}", "{\"re_code\":\"0\"}");
    }

    @Test
    public void refusedOverviewShowsMessageAndExpiredSessionGoesToLogin() {
        backend.put(TITLE, "{\"re_code\":\"7\",\"re_msg\":\"无权查看\"}");
        openFromTile();
        Backend.until(() -> "无权查看".equals(ShadowToast.getTextOfLatestToast()));

        backend.put(TOP, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        CustomManagerActivity again = openFromTile();
        Backend.until(() -> ShadowToast.showedToast("登录已失效"));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
