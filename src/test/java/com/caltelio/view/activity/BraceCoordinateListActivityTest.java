package com.caltelio.view.activity;

import static com.caltelio.view.activity.LandMarkActivityTest.openProject;
import static com.caltelio.view.activity.LandMarkActivityTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Screens.withText;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** A project's support coordination records and one's detail. */
@RunWith(RobolectricTestRunner.class)
public class BraceCoordinateListActivityTest {

    private static final String LIST = "uappapi/project/getProjectSupportListApi";
    private static final String DETAIL = "uappapi/project/getProjectSupportDetailsApi";

    @Test
    public void recordsListedAndOneOpened() throws Exception {
        BackendServer backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", LandMarkActivityTest.PHONE);
        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"retSupList\":[{\"supportId\":\"s1\","
                + "\"supportTitle\":\"方案支撑\",\"supportTypes\":\"技术专家\",\"createTime\":\"2018-06-03\",\"supportTypeList\":[]}]}}");
        ProjectDetailsActivity project = openProject(backend);
        project.findViewById(R.id.tv_look_lcb).performClick();
        BraceCoordinateListActivity records = Screens.next(project);

        View first = row((RecyclerView) records.findViewById(R.id.braceRecyclerView), 0);
        assertEquals("方案支撑", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("技术专家", ((TextView) first.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("p1", new JSONObject(backend.received(LIST).get(0).body).getString("projectId"));

        backend.put(DETAIL, "{\"re_code\":\"0\",\"re_value\":{\"projectId\":\"p1\",\"supportTitle\":\"方案支撑\","
                + "\"supportInfoList\":[{\"supportTypeName\":\"技术专家\",\"remake\":\"需要现场勘查\",\"fileList\":[],"
                + "\"supportStateList\":[]}]}}");
        first.findViewById(R.id.ll_item).performClick();
        BraceCoordinateDetailsActivity detail = Screens.next(records);
        assertEquals("智慧园区", ((TextView) detail.findViewById(R.id.tv_moddle)).getText().toString());
        View info = row((RecyclerView) detail.findViewById(R.id.braceRecyclerView), 0);
        assertEquals("需要现场勘查", ((TextView) info.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("s1", new JSONObject(backend.received(DETAIL).get(0).body).getString("supportId"));
    }

    @Test
    public void refusedListAndDetailOfferReloadWhichShowsThem() throws Exception {
        BackendServer backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", LandMarkActivityTest.PHONE);
        backend.put(LIST, "{\"re_code\":\"1\",\"re_msg\":\"查询失败\"}");
        ProjectDetailsActivity project = openProject(backend);
        project.findViewById(R.id.tv_look_lcb).performClick();
        BraceCoordinateListActivity records = Screens.next(project);
        LoadDataLayout state = records.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());

        backend.put(LIST, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"retSupList\":[{\"supportId\":\"s1\","
                + "\"supportTitle\":\"方案支撑\",\"supportTypes\":\"技术专家\",\"createTime\":\"2018-06-03\",\"supportTypeList\":[]}]}}");
        backend.put(DETAIL, "{\"re_code\":\"1\",\"re_msg\":\"详情失败\"}");
        withText(state, "重新加载").performClick();
        Backend.until(() -> state.getStatus() == 11);
        row((RecyclerView) records.findViewById(R.id.braceRecyclerView), 0).findViewById(R.id.ll_item).performClick();
        BraceCoordinateDetailsActivity detail = Screens.next(records);
        LoadDataLayout detailState = detail.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> detailState.getStatus() == 14);
        assertEquals("详情失败", ShadowToast.getTextOfLatestToast());
    }
}
