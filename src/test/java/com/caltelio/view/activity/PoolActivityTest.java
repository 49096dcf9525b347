package com.caltelio.view.activity;

import static com.caltelio.view.activity.LandMarkActivityTest.click;
import static com.caltelio.view.activity.LandMarkActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.MyActivity;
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
import testsupport.Input;
import testsupport.Screens;

/** Expert teams with member counts, members, a profile with its projects, a search, a call. */
@RunWith(RobolectricTestRunner.class)
public class PoolActivityTest {

    private static final String TEAMS = "uappapi/reslib/getExpertNameAndMemberCountApi";
    private static final String MEMBERS = "uappapi/reslib/getExpertMemberInfoByIdAndPageApi";
    private static final String PROFILE = "uappapi/reslib/getExpertInfoByPhoneApi";
    private static final String PROJECTS = "uappapi/reslib/getExpertProjectInfoByPhoneApi";
    private static final String MEMBER = "{\"memberName\":\"王五\",\"memberPhoneNum\":\"13900000001\",\"memberFxPhone\":\"\","
            + "\"memberDepartment\":\"物联网部\",\"memberImgUrl\":\"\"}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", LandMarkActivityTest.PHONE);
        backend.put(TEAMS, "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":[{\"expertId\":\"e1\",\"expertName\":\"技术专家\","
                + "\"memberCount\":12},{\"expertId\":\"e2\",\"expertName\":\"方案专家\",\"memberCount\":3}]}}");
        backend.put(MEMBERS, "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":1,\"memberInfos\":[" + MEMBER + "]}}");
    }

    private PoolActivity openPool() {
        MyActivity mine = Screens.open(MyActivity.class);
        mine.findViewById(R.id.rl_newAdd).performClick();
        return Screens.next(mine);
    }

    @Test
    public void teamsMembersAndAProfileWithItsProjects() throws Exception {
        PoolActivity pool = openPool();
        TabLayout tabs = pool.findViewById(R.id.tabLayout);
        Backend.until(() -> tabs.getTabCount() == 2);
        View tab = tabs.getTabAt(0).getCustomView();
        assertEquals("技术专家", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("12", ((TextView) tab.findViewById(R.id.tv_number)).getText().toString());
        Backend.until(() -> !backend.received(MEMBERS).isEmpty());
        JSONObject asked = null;
        for (BackendServer.Received request : backend.received(MEMBERS)) {
            if ("e1".equals(new JSONObject(request.body).getString("expertId"))) {
                asked = new JSONObject(request.body);
            }
        }
        assertEquals("1", asked.getString("pageNo"));

        View member = row((RecyclerView) pool.findViewById(R.id.pool_recyclerView), 0);
        assertEquals("物联网部", ((TextView) member.findViewById(R.id.tv_desc)).getText().toString());
        backend.put(PROFILE, "{\"re_code\":\"0\",\"re_value\":{\"accName\":\"王五\",\"department\":\"物联网部\",\"expertName\":\"技术专家\","
                + "\"phoneNum\":\"13900000001\",\"fxPhone\":\"\",\"email\":\"w@example.com\",\"imgUrl\":\"\",\"beGoodAt\":\"组网\"}}");
        backend.put(PROJECTS, "{\"re_code\":\"0\",\"re_value\":{\"projectExperienceList\":[{\"projectName\":\"智慧园区\","
                + "\"projectId\":\"p1\",\"createTime\":\"2018-06-01\"}]}}");
        member.findViewById(R.id.ll_item).performClick();
        PeopleInfoActivity profile = Screens.next(pool);
        Backend.until(() -> "组网".equals(((TextView) profile.findViewById(R.id.tv_p_domain)).getText().toString()));
        View project = row((RecyclerView) profile.findViewById(R.id.people_recyclerView), 0);
        assertEquals("智慧园区", ((TextView) project.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("13900000001", new JSONObject(backend.received(PROFILE).get(0).body).getString("memberPhone"));
    }

    @Test
    public void memberCalledFromTheListAfterTheNextPageLoads() {
        backend.put(MEMBERS, "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":2,\"memberInfos\":[" + MEMBER + "]}}");
        PoolActivity pool = openPool();
        Backend.until(() -> pool.findViewById(R.id.pool_recyclerView) != null);
        RecyclerView members = pool.findViewById(R.id.pool_recyclerView);
        row(members, 0);
        Backend.until(() -> backend.received(MEMBERS).size() == 2);
        backend.put(MEMBERS, "{\"re_code\":\"0\",\"re_value\":{\"pageCount\":2,\"memberInfos\":["
                + MEMBER.replace("13900000001", "13900000002") + "]}}");
        Input.dragUp((View) members.getParent());
        Backend.until(() -> members.getAdapter().getItemCount() == 2);
        View member = Shown.row(members, 0);
        member.findViewById(R.id.item_phone).performClick();
        Dialog numbers = ShadowDialog.getLatestDialog();
        numbers.findViewById(R.id.tv_phone).performClick();
        Intent call = shadowOf(pool).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void searchNeedsAWordAndSendsIt() throws Exception {
        PoolActivity pool = openPool();
        click(pool, R.id.serch);
        SerchActivity search = Screens.next(pool);
        click(search, R.id.iv_serch);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        int before = backend.received(MEMBERS).size();

        ((EditText) search.findViewById(R.id.et_serch)).setText("王五");
        click(search, R.id.iv_serch);
        View found = row((RecyclerView) search.findViewById(R.id.serch_recyclerView), 0);
        assertEquals("王五", ((TextView) found.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(before + 1, backend.received(MEMBERS).size());
        assertEquals("王五", new JSONObject(backend.received(MEMBERS).get(before).body).getString("searchText"));
    }

    @Test
    public void refusedTeamListOffersReloadWhichListsAgain() {
        backend.put(TEAMS, "{\"re_code\":\"1\",\"re_msg\":\"系统繁忙\"}");
        PoolActivity pool = openPool();
        LoadDataLayout state = pool.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);
        backend.put(TEAMS, "{\"re_code\":\"0\",\"re_value\":{\"expertInfos\":[{\"expertId\":\"e1\",\"expertName\":\"技术专家\","
                + "\"memberCount\":12}]}}");

        Shown.tap(Screens.withText(state, "重新加载"));

        TabLayout tabs = pool.findViewById(R.id.tabLayout);
        Backend.until(() -> tabs.getTabCount() == 1);
    }
}
