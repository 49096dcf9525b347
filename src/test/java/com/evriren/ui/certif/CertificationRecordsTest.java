package com.evriren.ui.certif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evriren.bean.SupportPeopleBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.CerBridgeActivity;
import com.evriren.ui.ChooseLabelActivity;
import com.evriren.ui.HandleBridgeActivity;
import com.evriren.ui.IndexActivity;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.PerCertificationActivity;
import com.evriren.ui.WebActivity;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

/** Certification records and their detail page; the company and personal lists; the bridges and labels. */
@RunWith(RobolectricTestRunner.class)
public class CertificationRecordsTest {

    private static final String RECORDS = "uapp/certifApp/IQueryRealNameCertifList.action";
    private static final String FIRST = "uapp/certifApp/IrealFirstStepCertif.action";
    private static final String DIMS = "uapp/loginApp/IqueryDimSelect.action";
    private static final String ICCID = "89860316442028031580";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "OPRATER_ORGID", "100");
    }

    /** A module tile: the class the server names, with extra userId. */
    private static <T extends Activity> T tile(Class<T> cls) {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("userId", "7"));
    }

    private static CerSearchInfoActivity records() {
        IndexActivity index = Screens.next(tile(CerBridgeActivity.class));
        index.findViewById(R.id.index_search_btn).performClick();
        return Screens.next(index);
    }

    private JSONObject body(String path) throws Exception {
        Backend.until(() -> !backend.received(path).isEmpty());
        return new JSONObject(backend.received(path).get(0).body);
    }

    /** The text of a view in the list's row at position (the list's own header is position 0). */
    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void searchesRecordsByIccidAndOpensTheRecordPage() throws Exception {
        backend.put(RECORDS, "{\"re_code\":\"0\",\"re_value\":{\"certifList\":[{\"ICCID\":\"" + ICCID + "\",\"NAME\":\"张三\","
                + "\"AUTH_STATUS_NAME\":\"认证成功\",\"CERTIF_ID\":\"K1\",\"ACC_NBR\":\"1440000000001\"}]}}");
        CerSearchInfoActivity records = records();
        ((EditText) records.findViewById(R.id.input_iccid)).setText(ICCID);
        records.findViewById(wendu.ixdato.R.id.search_button).performClick();
        JSONObject query = body(RECORDS);
        assertEquals(ICCID, query.getString("iccId"));
        assertEquals(1, query.getInt("pageNum"));
        assertEquals("100", query.getString("orgId"));
        assertEquals("1003", query.getString("certiferType"));

        ListView list = records.findViewById(R.id.message_chat_listview);
        Backend.until(() -> list.getAdapter().getCount() == 3);
        assertEquals(ICCID, row(list, 1, R.id.iccid_num));
        assertEquals("张三", row(list, 1, R.id.user_name));
        assertEquals("认证成功", row(list, 1, R.id.iccid_state));
        tap(list, 1);
        Intent web = shadowOf(records).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("uapp/html5app_certif/certifInfo.html?certifId=K1"));
    }

    @Test
    public void recordsNeedIccidForCardLoginsAndFollowTheAnswerCode() throws Exception {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "LOGIN_TYPE", "1003");
        CerSearchInfoActivity records = records();
        records.findViewById(wendu.ixdato.R.id.search_button).performClick();
        assertEquals("ICCID必填", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received(RECORDS).isEmpty());

        backend.put(RECORDS, "{\"re_code\":\"1\",\"re_msg\":\"查询失败\"}");
        ((EditText) records.findViewById(R.id.input_iccid)).setText(ICCID);
        records.findViewById(wendu.ixdato.R.id.search_button).performClick();
        Backend.until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(records).getNextStartedActivity());

        backend.put(RECORDS, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        records.findViewById(wendu.ixdato.R.id.search_button).performClick();
        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void companyListOpensRecordsOnlyForCardsWithNews() {
        CerSearchActivity search = tile(CerSearchActivity.class);
        ListView list = search.findViewById(R.id.message_chat_listview);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("8986031644202763157", row(list, 2, R.id.iccid_num));
        tap(list, 2);
        assertNull(shadowOf(search).getNextStartedActivity());
        tap(list, 1);
        assertEquals(CerSearchInfoActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalListByLoginTypeLeadsToCertification() {
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "LOGIN_TYPE", "1001");
        PerCertificationActivity personal = tile(PerCertificationActivity.class);
        ListView list = personal.findViewById(R.id.message_chat_listview);
        assertEquals("8986031644202803158", row(list, 1, R.id.iccid_num));
        tap(list, 1);
        assertEquals(CerStepOneActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());

        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "LOGIN_TYPE", "1002");
        PerCertificationActivity company = tile(PerCertificationActivity.class);
        assertEquals("已绑定企业列表", ((TextView) company.findViewById(R.id.list_title)).getText().toString());
        assertEquals("8986031644202711158", row(company.findViewById(R.id.message_chat_listview), 1, R.id.iccid_num));
    }

    @Test
    public void handlerBridgeCertifiesTheCardAsHandler() throws Exception {
        backend.put(FIRST, "{\"re_code\":\"0\",\"re_value\":{\"certifId\":\"C9\"}}");
        CerStepOneActivity one = Screens.next(tile(HandleBridgeActivity.class));
        assertEquals("经办人同步", ((TextView) one.findViewById(R.id.stepone_title)).getText().toString());
        ((EditText) one.findViewById(R.id.iccid_num)).setText(ICCID);
        one.findViewById(R.id.bind_btn).performClick();
        JSONObject first = body(FIRST);
        assertEquals("1002", first.getString("certiferType"));
        assertEquals(ICCID, first.getString("iccId"));
        Backend.until(() -> shadowOf(one).peekNextStartedActivity() != null);
        CerStepTwoActivity two = Screens.next(one);
        assertEquals("C9", two.getIntent().getStringExtra("certifId"));
        assertEquals("经办人同步", ((TextView) two.findViewById(R.id.stepone_title)).getText().toString());
    }

    @Test
    public void labelsArePickedFromTheDimensionList() throws Exception {
        backend.put(DIMS, "{\"re_code\":\"0\",\"re_value\":{\"data\":[{\"ID\":\"l1\",\"NAME\":\"车联网\"},{\"ID\":\"l2\",\"NAME\":\"智慧城市\"}]}}");
        ChooseLabelActivity labels = tile(ChooseLabelActivity.class);
        assertEquals("10035", body(DIMS).getString("dimcode"));
        RecyclerView list = labels.findViewById(R.id.rv_labels);
        Backend.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("智慧城市", ((TextView) second.findViewById(R.id.tv_people_name)).getText().toString());
        ((CheckBox) second.findViewById(R.id.cb_select)).setChecked(true);
        labels.findViewById(R.id.tv_finish).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(labels).getResultCode());
        ArrayList<SupportPeopleBean> picked = shadowOf(labels).getResultIntent().getParcelableArrayListExtra("labels");
        assertEquals(1, picked.size());
        assertEquals("l2", picked.get(0).supportId);
    }

    @Test
    public void labelsWithAnExpiredSessionGoBackToLogin() {
        backend.put(DIMS, "{\"re_code\":\"-3\",\"re_msg\":\"登录已失效\"}");
        ChooseLabelActivity labels = tile(ChooseLabelActivity.class);

        Backend.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(labels).getNextStartedActivity().getComponent().getClassName());
    }
}
