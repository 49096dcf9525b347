package com.caltelio.view.activity;

import static com.caltelio.view.activity.LandMarkActivityTest.click;
import static com.caltelio.view.activity.LandMarkActivityTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Screens.withText;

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
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** The address book by department, a search and a colleague's card. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookActivityTest {

    private static final String DEPARTMENTS = "uappapi/reslib/getEmpAddressBookListApi";
    private static final String PEOPLE = "uappapi/reslib/getEmpAddressBookDepmentListApi";
    private static final String CARD = "uappapi/reslib/getEmpEmpAddressBookInfoApi";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", LandMarkActivityTest.PHONE);
        backend.put(DEPARTMENTS, "{\"re_code\":\"0\",\"re_value\":{\"empList\":[{\"DEPARMENT\":\"产品研发部\",\"DECOUNT\":2}]}}");
        backend.put(PEOPLE, "{\"re_code\":\"0\",\"re_value\":{\"depMemberList\":[{\"ACC_NAME\":\"赵六\",\"DEPARTMENT\":\"产品研发部\","
                + "\"PHONE_NBR\":\"13900000002\",\"SHORT_NBR\":\"6602\",\"USER_PIC\":\"\"}]}}");
    }

    private AddressBookActivity openBook() {
        MyActivity mine = Screens.open(MyActivity.class);
        mine.findViewById(R.id.rl_newAdd1).performClick();
        return Screens.next(mine);
    }

    @Test
    public void departmentOpenedAndAColleaguesCardShown() throws Exception {
        AddressBookActivity book = openBook();
        View department = row((RecyclerView) book.findViewById(R.id.book_recyclerView), 0);
        assertEquals("产品研发部", ((TextView) department.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) department.findViewById(R.id.tv_number)).getText().toString());

        department.findViewById(R.id.rl_item).performClick();
        BookDetailsActivity people = Screens.next(book);
        View colleague = row((RecyclerView) people.findViewById(R.id.recyclerView), 0);
        assertEquals("赵六", ((TextView) colleague.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("共1人", ((TextView) people.findViewById(R.id.tv_title_number)).getText().toString());
        assertEquals("产品研发部", new JSONObject(backend.received(PEOPLE).get(0).body).getString("deparment"));

        backend.put(CARD, "{\"re_code\":\"0\",\"re_value\":{\"accName\":\"赵六\",\"post\":\"产品经理\",\"department\":\"产品研发部\","
                + "\"phoneNum\":\"13900000002\",\"shortNum\":\"6602\",\"fxPhone\":\"\",\"email\":\"z@example.com\",\"imgUrl\":\"\"}}");
        colleague.findViewById(R.id.ll_item).performClick();
        BookInfoActivity card = Screens.next(people);
        Backend.until(() -> "产品经理".equals(((TextView) card.findViewById(R.id.tv_p_title)).getText().toString()));
        assertEquals("6602", ((TextView) card.findViewById(R.id.tv_p_dh)).getText().toString());
        assertEquals("13900000002", new JSONObject(backend.received(CARD).get(0).body).getString("phoneNum"));
    }

    @Test
    public void searchNeedsAWordAndSendsIt() throws Exception {
        AddressBookActivity book = openBook();
        click(book, R.id.serch);
        SerchAddressBookActivity search = Screens.next(book);
        click(search, R.id.iv_serch);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received(PEOPLE).size());

        ((EditText) search.findViewById(R.id.et_serch)).setText("赵");
        click(search, R.id.iv_serch);
        View found = row((RecyclerView) search.findViewById(R.id.serch_recyclerView), 0);
        assertEquals("13900000002", ((TextView) found.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("赵", new JSONObject(backend.received(PEOPLE).get(0).body).getString("searchText"));
    }

    @Test
    public void malformedOrRefusedListShowsReloadWhichListsAgain() {
        backend.put(DEPARTMENTS, "<html>502 Bad Gateway</html>");
        AddressBookActivity book = openBook();
        LoadDataLayout state = book.findViewById(R.id.LoadDataLayout);
        Backend.until(() -> state.getStatus() == 14);

        backend.put(DEPARTMENTS, "{\"re_code\":\"1\",\"re_msg\":\"暂无通讯录权限\"}");
        withText(state, "重新加载").performClick();
        Backend.until(() -> backend.received(DEPARTMENTS).size() == 2 && state.getStatus() == 14);
        assertEquals("暂无通讯录权限", ShadowToast.getTextOfLatestToast());

        backend.put(DEPARTMENTS, "{\"re_code\":\"0\",\"re_value\":{\"empList\":[{\"DEPARMENT\":\"产品研发部\",\"DECOUNT\":2}]}}");
        withText(state, "重新加载").performClick();
        View department = row((RecyclerView) book.findViewById(R.id.book_recyclerView), 0);
        assertEquals("产品研发部", ((TextView) department.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(11, state.getStatus());
    }

    @Test
    public void aSearchThatFindsNobodyClearsTheEarlierRows() {
        AddressBookActivity book = openBook();
        click(book, R.id.serch);
        SerchAddressBookActivity search = Screens.next(book);
        RecyclerView found = search.findViewById(R.id.serch_recyclerView);
        ((EditText) search.findViewById(R.id.et_serch)).setText("赵");
        click(search, R.id.iv_serch);
        row(found, 0);

        backend.put(PEOPLE, "{\"re_code\":\"0\",\"re_value\":{\"depMemberList\":[]}}");
        ((EditText) search.findViewById(R.id.et_serch)).setText("钱");
        click(search, R.id.iv_serch);

        Backend.until(() -> "暂无搜到任何相关内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, found.getAdapter() == null ? 0 : found.getAdapter().getItemCount());
    }
}
