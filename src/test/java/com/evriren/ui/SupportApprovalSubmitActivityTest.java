package com.evriren.ui;

import static com.evriren.ui.LeaveActivityTest.row;
import static com.evriren.ui.LeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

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

/** A support request approved or rejected, with the people assigned to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SupportApprovalSubmitActivityTest {

    private static final String APPROVAL = "uapp/productApp/IquerySupportApproval.action";
    private static final String SUBMIT = "uapp/productApp/IsubmitApprovalIdeaApp.action";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "ISLOGIN", "islogin");
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "STAR_USER_ID", "7");
        backend.put(APPROVAL, "{\"re_code\":\"0\",\"re_value\":{\"supportInfo\":[{\"name\":\"2\",\"title\":\"支撑内容\",\"value\":\"方案编写\"}],"
                + "\"usersList\":[{\"userId\":\"u1\",\"userName\":\"赵六\"},{\"userId\":\"u2\",\"userName\":\"钱七\"},"
                + "{\"userId\":\"u3\",\"userName\":\"孙八\"}]}}");
    }

    /** The approval screen as the approval button of a dynamic opens it. */
    private SupportApprovalSubmitActivity open() {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), SupportApprovalSubmitActivity.class)
                .putExtra("userId", "7").putExtra("dynamicId", "d8").putExtra("projectId", "p1"));
    }

    @Test
    public void approvalIsSentWithOpinionAndTheChosenPeople() throws Exception {
        SupportApprovalSubmitActivity approval = open();
        assertEquals("方案编写", text(row(approval.findViewById(R.id.rv_project_infos), 0).itemView, R.id.tv_value));

        approval.findViewById(R.id.ll_support_people).performClick();
        SupportPeopleActivity people = Screens.next(approval);
        assertEquals("钱七", text(row(people.findViewById(R.id.rv_support_people), 1).itemView, R.id.tv_people_name));
        assertEquals(people.findViewById(R.id.rv_support_people).getWidth(),
                row(people.findViewById(R.id.rv_support_people), 1).itemView.findViewById(R.id.tv_people_name).getWidth());
        ((CheckBox) row(people.findViewById(R.id.rv_support_people), 0).itemView.findViewById(R.id.cb_select)).setChecked(true);
        ((CheckBox) row(people.findViewById(R.id.rv_support_people), 2).itemView.findViewById(R.id.cb_select)).setChecked(true);
        people.findViewById(R.id.tv_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(people).getResultCode());
        Intent chosen = shadowOf(people).getResultIntent();
        assertEquals("u1,u3", chosen.getStringExtra("dynamicUsers"));
        shadowOf(approval).receiveResult(new Intent(approval, SupportPeopleActivity.class), Activity.RESULT_OK, chosen);

        ((EditText) approval.findViewById(R.id.edt_approval_suggestion)).setText("同意支撑");
        approval.findViewById(R.id.tv_agree).performClick();

        Backend.until(() -> !backend.received(SUBMIT).isEmpty());
        JSONObject sent = new JSONObject(backend.received(SUBMIT).get(0).body);
        assertEquals("1", sent.getString("approvalState"));
        assertEquals("同意支撑", sent.getString("dynamicOpinion"));
        assertEquals("u1,u3", sent.getString("dynamicUsers"));
        assertEquals("d8", sent.getString("dynamicId"));
        assertEquals("7", sent.getString("userId"));
        assertEquals("d8", new JSONObject(backend.received(APPROVAL).get(0).body).getString("dynamicId"));
    }

    @Test
    public void rejectionIsSentWithItsState() throws Exception {
        SupportApprovalSubmitActivity approval = open();
        ((EditText) approval.findViewById(R.id.edt_approval_suggestion)).setText("资源不足");
        approval.findViewById(R.id.tv_reject).performClick();

        Backend.until(() -> !backend.received(SUBMIT).isEmpty());
        JSONObject sent = new JSONObject(backend.received(SUBMIT).get(0).body);
        assertEquals("2", sent.getString("approvalState"));
        assertEquals("资源不足", sent.getString("dynamicOpinion"));
        assertEquals("", sent.getString("dynamicUsers"));
    }
}
