package com.caltelio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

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
import testsupport.Screens;

/** A member shares the project with departments or with chosen people of one. */
@RunWith(RobolectricTestRunner.class)
public class SharePeopleActivityTest {

    private static final String SHARE = "uappapi/project/shareProjectInfoApi";
    private static final String SHARES = "uappapi/project/getShareMemberListApi";

    private BackendServer backend;
    private Context app;
    private ProjectDetailsActivity detail;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        backend = Backend.fresh();
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT);
        backend.put("uappapi/reslib/getEmpAddressBookListApi", "{\"re_code\":\"0\",\"re_value\":{\"empList\":["
                + "{\"DEPARMENT\":\"Sales\",\"DECOUNT\":12},{\"DEPARMENT\":\"Network\",\"DECOUNT\":8}]}}");
        backend.put("uappapi/reslib/getEmpAddressBookDepmentListApi", "{\"re_code\":\"0\",\"re_value\":{\"depMemberList\":["
                + "{\"ACC_NAME\":\"Zhou\",\"PHONE_NBR\":\"13655555555\",\"DEPARTMENT\":\"Network\"},"
                + "{\"ACC_NAME\":\"Wang\",\"PHONE_NBR\":\"13666666666\",\"DEPARTMENT\":\"Network\"}]}}");
        backend.put(SHARE, "{\"re_code\":\"0\",\"re_msg\":\"ok\"}");
    }

    /** From the detail's 更多 dialog, as a member reaches it. */
    private SharePeopleActivity openFromDetail() {
        detail = ProjectDetailsActivityTest.open(app);
        Shown.tap(detail.findViewById(R.id.tv_right));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_title3));
        return Screens.next(detail);
    }

    @Test
    public void sharesWithADepartment() throws Exception {
        SharePeopleActivity screen = openFromDetail();
        RecyclerView departments = screen.findViewById(R.id.book_recyclerView);
        assertEquals("Network", Shown.text(Shown.row(departments, 1), R.id.tv_name));
        int listed = backend.received(SHARES).size();

        Shown.tap(Shown.row(departments, 0).findViewById(R.id.iv_left_iamgeView));
        Shown.tap(screen.findViewById(R.id.tv_commint_number));

        Backend.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = Shown.last(backend, SHARE);
        assertEquals("71", sent.getString("projectId"));
        assertEquals("13800000000", sent.getString("sharePhone"));
        assertEquals("Sales", sent.getString("empNames"));
        assertTrue(screen.isFinishing());
        Backend.until(() -> backend.received(SHARES).size() > listed);
    }

    @Test
    public void sharesWithChosenPeopleOfADepartment() throws Exception {
        SharePeopleActivity screen = openFromDetail();
        Shown.tap(Shown.row((RecyclerView) screen.findViewById(R.id.book_recyclerView), 1).findViewById(R.id.rl_item));
        SharePeooleDetailsActivity people = Screens.next(screen);
        RecyclerView list = people.findViewById(R.id.recyclerView);
        assertEquals("Wang", Shown.text(Shown.row(list, 1), R.id.tv_name));

        Shown.tap(Shown.row(list, 1).findViewById(R.id.iv_left_iamgeView));
        Shown.tap(people.findViewById(R.id.tv_commint_number));

        Backend.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13666666666", Shown.last(backend, SHARE).getString("beSharePhones"));
        assertTrue(people.isFinishing() && screen.isFinishing());
    }

    @Test
    public void nobodyChosenIsRefused() {
        SharePeopleActivity screen = openFromDetail();
        Shown.row((RecyclerView) screen.findViewById(R.id.book_recyclerView), 0);

        Shown.tap(screen.findViewById(R.id.tv_commint_number));

        assertEquals("请选择分享成员", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(SHARE).isEmpty());
    }

    @Test
    public void aNonMemberCannotShare() {
        backend.put(ProjectDetailsActivityTest.DETAILS, ProjectDetailsActivityTest.PROJECT.replace("\"isMember\":\"1\"", "\"isMember\":\"0\""));
        detail = ProjectDetailsActivityTest.open(app);
        Shown.tap(detail.findViewById(R.id.tv_right));

        Shown.tap(Shown.dialog().findViewById(R.id.tv_title3));

        assertEquals("您不是项目成员!无法分享", ShadowToast.getTextOfLatestToast());
    }
}
