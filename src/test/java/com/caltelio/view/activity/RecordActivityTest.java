package com.caltelio.view.activity;

import static testsupport.Screens.assertReachable;
import static com.caltelio.view.activity.LandMarkActivityTest.PHONE;
import static com.caltelio.view.activity.LandMarkActivityTest.click;
import static com.caltelio.view.activity.LandMarkActivityTest.press;
import static com.caltelio.view.activity.LandMarkActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Input;
import testsupport.Outage;
import testsupport.Screens;

/** A work log written and saved; logs read by date and by project; one log with its pictures. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    private static final String PROJECTS = "uappapi/project/getProjectInfoByTypeApi";
    private static final String SAVE = "uappapi/prolog/saveNewProjectLogApi";
    private static final String LOGS = "uappapi/prolog/getProjectLogApi";
    private static final String LOG = "uappapi/prolog/getProjectLogDetailsApi";
    private static final String PROJECT_LOGS = "uappapi/prolog/getProjectLogListApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", PHONE);
    }

    private static void pickDate(RecordDetailsActivity form, int id) {
        click(form, id);
        assertTrue(press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Run on a phone: the log form scrolls to a picked picture with its delete button and to its last rows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void logWrittenForAProjectAndSaved() throws Exception {
        backend.put("uappapi/project/uploadProjectFilesApi", "{\"re_code\":\"0\",\"re_value\":{\"files\":[{\"fileId\":\"11\"}]}}");
        backend.put(PROJECTS, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"projectInfoList\":[{\"projectId\":\"p1\","
                + "\"projectName\":\"智慧园区\",\"sponsorName\":\"张三\",\"createTime\":\"2018-06-01 10:20:30\"}]}}");
        RecordActivity record = (RecordActivity) MyexamineAndapproveActivityTest.openFromTile(backend, RecordActivity.class.getName());
        assertEquals("写日志", ((TextView) record.findViewById(R.id.tv_moddle)).getText().toString());
        View first = row((RecyclerView) record.findViewById(R.id.wride_recyclerView), 0);
        assertEquals("智慧园区", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2018-06-01", ((TextView) first.findViewById(R.id.tvTime)).getText().toString());

        click(record, R.id.iv_serch);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.received(PROJECTS).size());
        ((EditText) record.findViewById(R.id.et_serch)).setText("园区");
        click(record, R.id.iv_serch);
        Backend.until(() -> backend.received(PROJECTS).size() == 2);
        assertEquals("园区", new JSONObject(backend.received(PROJECTS).get(1).body).getString("projectName"));

        View found = row((RecyclerView) record.findViewById(R.id.wride_recyclerView), 0);
        found.findViewById(R.id.ll_item).performClick();
        RecordDetailsActivity form = Screens.next(record);
        click(form, R.id.tv_commint);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(form, R.id.rl_start_time);
        pickDate(form, R.id.rl_end_time);
        click(form, R.id.tv_commint);
        assertEquals("请填写日志详情", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(SAVE).isEmpty());

        ((EditText) form.findViewById(R.id.et_depict)).setText("现场勘查完成");
        LauchProjectActivityTest.pickPicture(form);
        assertReachable(((RecyclerView) form.findViewById(R.id.store_photo_recycler)).getChildAt(0).findViewById(R.id.iv_delect));
        assertReachable(form.findViewById(R.id.rl_end_time));
        click(form, R.id.tv_commint);
        Backend.until(form::isFinishing);
        JSONObject sent = new JSONObject(backend.received(SAVE).get(0).body);
        assertEquals("p1", sent.getString("projectId"));
        assertEquals("现场勘查完成", sent.getString("logDetails"));
        assertEquals("11", sent.getString("fileIds"));
        String day = ((TextView) form.findViewById(R.id.tv_start_time)).getText().toString();
        assertEquals(day, sent.getString("startTime"));
        assertEquals(day, sent.getString("endTime"));
        assertEquals(PHONE, sent.getString("currentPhone"));
    }

    private static String projects(String... names) {
        StringBuilder rows = new StringBuilder();
        for (String name : names) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"projectId\":\"").append(name)
                    .append("\",\"projectName\":\"").append(name).append("\",\"createTime\":\"2018-06-01 10:20:30\"}");
        }
        return "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":2,\"projectInfoList\":[" + rows + "]}}";
    }

    /** A search after a second page asks for the first page of matches, and its own next page adds to them. */
    @Test
    public void projectsSearchedAfterTheSecondPageAndTheirNextPageAdded() throws Exception {
        backend.put(PROJECTS, projects("园区一"));
        RecordActivity record = (RecordActivity) MyexamineAndapproveActivityTest.openFromTile(backend, RecordActivity.class.getName());
        RecyclerView list = record.findViewById(R.id.wride_recyclerView);
        row(list, 0);
        backend.put(PROJECTS, projects("园区二"));
        Input.dragUp((View) list.getParent());
        Backend.until(() -> list.getAdapter().getItemCount() == 2);

        backend.put(PROJECTS, projects("智慧一"));
        ((EditText) record.findViewById(R.id.et_serch)).setText("智慧");
        click(record, R.id.iv_serch);
        Backend.until(() -> backend.received(PROJECTS).size() == 3);
        assertEquals("1", new JSONObject(backend.received(PROJECTS).get(2).body).getString("pageNo"));
        backend.put(PROJECTS, projects("智慧二"));
        Input.dragUp((View) list.getParent());
        Backend.until(() -> backend.received(PROJECTS).size() == 4);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("智慧一", ((TextView) Shown.row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** A project without a log, scrolled to below projects with logs, shows no other project's log. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aProjectWithoutALogShowsNoneAfterScrolling() throws Exception {
        StringBuilder projects = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            projects.append(i == 0 ? "" : ",").append("{\"projectId\":\"p").append(i).append("\",\"projectName\":\"项目").append(i)
                    .append("\",\"logList\":[").append(i == 11 ? "" : "{\"logId\":\"l" + i + "\",\"initiatorName\":\"张三\","
                            + "\"logDetails\":\"日志" + i + "\",\"startTime\":\"2018-06-01\",\"endTime\":\"2018-06-02\",\"createTime\":\"2018-06-02\"}")
                    .append("]}");
        }
        backend.put(LOGS, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"logInfos\":[" + projects + "]}}");
        RecordActivity record = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("userId", "7"));
        click(record, R.id.tv_bottom2);
        Backend.until(() -> !backend.received(LOGS).isEmpty());
        RecyclerView logs = null;
        for (android.support.v4.app.Fragment page : record.getSupportFragmentManager().getFragments()) {
            if (page.isVisible() && page.getView().findViewById(R.id.viewpager) != null) {
                logs = page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.wride_recyclerView);
            }
        }
        row(logs, 0);
        for (int i = 0; i < 40; i++) {
            logs.scrollBy(0, 100);
        }
        View last = row(logs, 11);
        assertEquals("项目11", ((TextView) last.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("", ((TextView) last.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("", ((TextView) last.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void logsReadByDateAndByProjectAndOneOpenedWithItsPictures() throws Exception {
        backend.put(LOGS, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"logInfos\":[{\"projectId\":\"p1\",\"projectName\":\"智慧园区\","
                + "\"logList\":[{\"logId\":\"l1\",\"initiatorName\":\"张三\",\"logDetails\":\"现场勘查完成\","
                + "\"startTime\":\"2018-06-01\",\"endTime\":\"2018-06-02\",\"createTime\":\"2018-06-02\"}]}]}}");
        RecordActivity record = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("userId", "7"));
        click(record, R.id.tv_bottom2);
        assertEquals("看日志", ((TextView) record.findViewById(R.id.tv_moddle)).getText().toString());
        assertEquals(3, ((TabLayout) record.findViewById(R.id.tablayout)).getTabCount());
        Backend.until(() -> !backend.received(LOGS).isEmpty());
        assertTrue(backend.received(LOGS).stream().anyMatch(request -> request.body.contains("\"showType\":\"0\"")));

        RecyclerView logs = null;
        for (android.support.v4.app.Fragment page : record.getSupportFragmentManager().getFragments()) {
            if (page.isVisible() && page.getView().findViewById(R.id.viewpager) != null) {
                logs = page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.wride_recyclerView);
            }
        }
        View first = row(logs, 0);
        assertEquals("2018-06-01至2018-06-02", ((TextView) first.findViewById(R.id.tv_startandend_time)).getText().toString());

        backend.put(LOG, "{\"re_code\":\"0\",\"re_value\":{\"projectName\":\"智慧园区\",\"createUserName\":\"张三\","
                + "\"logDetails\":\"现场勘查完成\",\"startTime\":\"2018-06-01\",\"endTime\":\"2018-06-02\","
                + "\"filesList\":[{\"fileId\":\"f1\",\"fileName\":\"a.png\",\"fileUrl\":\"http://files.example/a.png\"}]}}");
        first.findViewById(R.id.ll_item).performClick();
        LogDetailsActivity log = Screens.next(record);
        Backend.until(() -> "现场勘查完成".equals(((TextView) log.findViewById(R.id.tv_depict)).getText().toString()));
        assertEquals(1, ((RecyclerView) log.findViewById(R.id.store_photo_recycler)).getAdapter().getItemCount());
        assertEquals("l1", new JSONObject(backend.received(LOG).get(0).body).getString("logId"));

        backend.put(PROJECT_LOGS, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"logList\":[{\"logId\":\"l1\",\"initiatorName\":\"张三\","
                + "\"logDetails\":\"现场勘查完成\",\"startTime\":\"2018-06-01\",\"endTime\":\"2018-06-02\",\"createTime\":\"2018-06-02\"}]}}");
        first.findViewById(R.id.tv_rzList).performClick();
        LogListActivity byProject = Screens.next(record);
        View entry = row((RecyclerView) byProject.findViewById(R.id.wride_recyclerView), 0);
        assertEquals("现场勘查完成", ((TextView) entry.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("p1", new JSONObject(backend.received(PROJECT_LOGS).get(0).body).getString("projectId"));
    }

    /** The project's logs fail to load: the list offers reload, which asks for page 1 again and shows them. */
    @Test
    public void projectLogsThatFailToLoadOfferReload() throws Exception {
        backend.put(PROJECT_LOGS, "{\"re_code\":\"0\",\"re_value\":{\"maxPage\":1,\"logList\":[{\"logId\":\"l1\",\"initiatorName\":\"张三\","
                + "\"logDetails\":\"现场勘查完成\",\"startTime\":\"2018-06-01\",\"endTime\":\"2018-06-02\",\"createTime\":\"2018-06-02\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogListActivity.class);
        intent.putExtra("projectId", "p1");
        intent.putExtra("initiatorPhone", PHONE);
        LogListActivity[] screen = new LogListActivity[1];
        Outage.during(() -> {
            screen[0] = Screens.open(intent);
            LoadDataLayout state = screen[0].findViewById(R.id.LoadDataLayout);
            Backend.until(() -> state.getStatus() == 14);
        });
        LoadDataLayout state = screen[0].findViewById(R.id.LoadDataLayout);

        Shown.tap(Screens.withText(state, "重新加载"));

        View entry = row((RecyclerView) screen[0].findViewById(R.id.wride_recyclerView), 0);
        assertEquals("现场勘查完成", ((TextView) entry.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("1", Shown.last(backend, PROJECT_LOGS).getString("pageNo"));
    }

    @Test
    public void aRefusedAnswerShowsTheErrorWithItsReload() throws Exception {
        backend.put(LOGS, "{\"re_code\":\"-1\",\"re_msg\":\"查询失败\"}");
        RecordActivity record = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("userId", "7"));
        click(record, R.id.tv_bottom2);
        Backend.until(() -> !backend.received(LOGS).isEmpty());

        LoadDataLayout state = null;
        for (android.support.v4.app.Fragment page : record.getSupportFragmentManager().getFragments()) {
            if (page.isVisible() && page.getView().findViewById(R.id.viewpager) != null) {
                state = page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.LoadDataLayout);
            }
        }
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
        assertEquals(14, state.getStatus());
    }

    @Test
    public void aFailedSearchClosesItsLoadingDialog() throws Exception {
        backend.put(PROJECTS, projects("园区一"));
        RecordActivity record = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("userId", "7"));
        row((RecyclerView) record.findViewById(R.id.wride_recyclerView), 0);

        ((EditText) record.findViewById(R.id.et_serch)).setText("智慧");
        Outage.during(() -> {
            click(record, R.id.iv_serch);
            Backend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        });

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSearchAfterAFailedFirstLoadShowsItsResults() throws Exception {
        RecordActivity[] record = new RecordActivity[1];
        Outage.during(() -> {
            record[0] = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("userId", "7"));
            Backend.until(() -> true);
        });
        LoadDataLayout state = record[0].findViewById(R.id.LoadDataLayout);
        assertEquals(14, state.getStatus());
        backend.put(PROJECTS, projects("智慧一"));

        ((EditText) record[0].findViewById(R.id.et_serch)).setText("智慧");
        click(record[0], R.id.iv_serch);

        Backend.until(() -> backend.received(PROJECTS).size() == 1);
        assertEquals(11, state.getStatus());
    }
}
