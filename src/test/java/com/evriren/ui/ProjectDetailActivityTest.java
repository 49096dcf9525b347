package com.evriren.ui;

import static com.evriren.ui.LeaveActivityTest.row;
import static com.evriren.ui.LeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** A project's detail (info, team, dynamics) and a dynamic's abstract. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ProjectDetailActivityTest {

    private static final String INFOS = "uapp/productApp/IqueryProjectInfosApp.action";
    private static final String ABSTRACT = "uapp/productApp/IqueryAbstractInfoApp.action";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        backend.put(INFOS, "{\"re_code\":\"0\",\"re_value\":{\"projectInfo\":{\"projectName\":\"智慧园区\",\"createTime\":\"2026-05-01\","
                + "\"projectUser\":\"王五\",\"projectStateName\":\"支撑中\",\"xqjjmc\":\"园区门禁\"},"
                + "\"projectUsers\":[{\"userNames\":\"赵六\",\"userTypemc\":\"支撑人\",\"userRemarks\":\"方案\"}],"
                + "\"dynamicList\":[{\"createTime\":\"2026-05-02\",\"dynamicUser\":\"王五\",\"dynamicTitle\":\"申请支撑\","
                + "\"zhaiyName\":\"方案&报价\",\"dynamicId\":\"d8\",\"listType\":\"2\"}]}}");
    }

    /** The detail screen as a project list row opens it. */
    static ProjectDetailActivity open(String listType) {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("userId", "7").putExtra("projectId", "p1").putExtra("listType", listType));
    }

    static RecyclerView.ViewHolder firstDynamic(ProjectDetailActivity detail) {
        return row(detail.findViewById(R.id.rv_dynamic), 0);
    }

    @Test
    public void detailShowsInfoTeamAndDynamicsAndOpensTheAbstract() throws Exception {
        backend.put(ABSTRACT, "{\"re_code\":\"0\",\"re_value\":{\"abstractInfo\":["
                + "{\"name\":\"1\",\"title\":\"基本信息\",\"value\":\"\"},{\"name\":\"2\",\"title\":\"预算\",\"value\":\"20万\"}]}}");
        ProjectDetailActivity detail = open("0");
        View root = detail.getWindow().getDecorView();
        Backend.until(() -> "智慧园区".equals(text(root, R.id.tv_project_name)));
        assertEquals("园区门禁", text(root, R.id.tv_requirement_introduce));
        assertEquals("赵六", text(row(detail.findViewById(R.id.rv_team_member), 0).itemView, R.id.tv_user_name));
        View dynamic = firstDynamic(detail).itemView;
        assertEquals("方案\n报价", text(dynamic, R.id.tv_zhaiyao_name));
        assertEquals(View.GONE, dynamic.findViewById(R.id.ll_approval).getVisibility());
        JSONObject asked = new JSONObject(backend.received(INFOS).get(0).body);
        assertEquals("p1", asked.getString("projectId"));
        assertEquals("0", asked.getString("listType"));

        dynamic.findViewById(R.id.ll_zhaiyao_info).performClick();
        ZhaiYaoInfoActivity abstractInfo = Screens.next(detail);
        RecyclerView rows = abstractInfo.findViewById(R.id.rv_project_infos);
        assertEquals("20万", text(row(rows, 1).itemView, R.id.tv_value));
        assertEquals("基本信息", text(row(rows, 0).itemView, R.id.tv_title));
        JSONObject sent = new JSONObject(backend.received(ABSTRACT).get(0).body);
        assertEquals("d8", sent.getString("dynamicId"));
        assertEquals("2", sent.getString("listType"));
        assertEquals("p1", sent.getString("projectId"));
    }

    @Test
    public void supportApprovalDetailOffersTheApprovalOfADynamic() {
        ProjectDetailActivity detail = open("2");
        View approval = firstDynamic(detail).itemView.findViewById(R.id.ll_approval);
        assertEquals(View.VISIBLE, approval.getVisibility());

        approval.performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SupportApprovalSubmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d8", next.getStringExtra("dynamicId"));
        assertEquals("p1", next.getStringExtra("projectId"));
    }
}
