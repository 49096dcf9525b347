/*
 * Shows summary rows for one support approval, chosen by the userId, projectId and dynamicId
 * extras, and submits an agree or reject decision with a typed opinion. onCreate wires the views,
 * then requestApprovalDataUrl fetches the rows into zhaiYaoInfoBeanList for the adapter. Tapping
 * the support-people row opens SupportPeopleActivity for a result, and onActivityResult stores the
 * dynamicUsers string it returns. Agree and reject both call requestApprovalSubmitUrl with that
 * string and differ only in approvalState.
 */
package com.evriren.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.ZhaiYaoInfoBean;
import com.evriren.config.MyApplication;
import com.evriren.frame.ProjectInfoAdapter;
import com.evriren.frame.ProjectManagerItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupportApprovalSubmitActivity extends BaseActivity {
    private static final String TAG = SupportApprovalSubmitActivity.class.getSimpleName();
    /**
     * Request code given to startActivityForResult for SupportPeopleActivity and matched again in
     * onActivityResult.
     */
    private static final int SUPPORT_PEOPLE_CODE = 0;
    private Context context;

    private LinearLayout llBack;
    private LinearLayout llSupPeople;
    private EditText edtApprovalSuggestion;
    private TextView tvReject;
    private TextView tvAgree;
    private RecyclerView rvProjectInfos;
    private ProjectInfoAdapter adapter;
    private List<ZhaiYaoInfoBean> zhaiYaoInfoBeanList = new ArrayList<ZhaiYaoInfoBean>();

    private String userId = "";
    /**
     * Taken from the launching Intent. It keys both the detail query and the submit.
     */
    private String dynamicId = "";
    /**
     * Set to "1" by agree and "2" by reject, just before the submit call.
     */
    private String approvalState = "";// 是否同意还是驳回
    /**
     * Stays empty until SupportPeopleActivity returns a value. It is sent with every submit, so
     * deciding before picking people sends it empty.
     */
    private String dynamicUsers = "";
    private String projectId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_approval_detail);

        context = this;

        try {
            userId = getIntent().getStringExtra("userId");
            dynamicId = getIntent().getStringExtra("dynamicId");
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        llSupPeople = (LinearLayout) findViewById(R.id.ll_support_people);
        edtApprovalSuggestion = (EditText) findViewById(R.id.edt_approval_suggestion);
        tvReject = (TextView) findViewById(R.id.tv_reject);
        tvAgree = (TextView) findViewById(R.id.tv_agree);

        rvProjectInfos = (RecyclerView) findViewById(R.id.rv_project_infos);
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            // 禁止该recyclerview自身纵向滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new ProjectInfoAdapter(context);
        // The adapter is given the list that requestApprovalDataUrl later appends to before
        // calling notifyDataSetChanged.
        adapter.setDatas(zhaiYaoInfoBeanList);
        rvProjectInfos.addItemDecoration(new ProjectManagerItemDecoration(context, 2));
        rvProjectInfos.setLayoutManager(manager);
        rvProjectInfos.setAdapter(adapter);

        initListener();
        initData();
    }

    private void initData() {
        requestApprovalDataUrl();
    }

    /**
     * Posts userId, projectId and dynamicId as one Des3-encoded JSON body and decodes the reply
     * the same way. It is called once, from onCreate, so the appended rows start from an empty
     * list.
     */
    private void requestApprovalDataUrl() {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("userId", userId);
            jsonParam.put("projectId", projectId);
            jsonParam.put("dynamicId", dynamicId);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://api.platform.example:9090/uapp/productApp/IquerySupportApproval.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // Rows sit in the supportInfo array inside the re_value object. Each
                        // element yields a ZhaiYaoInfoBean from its value, title and name fields.
                        JSONArray supportInfos = resultObj.optJSONObject("re_value").optJSONArray("supportInfo");
                        // An empty or absent array leaves the list as it was and shows no message.
                        if (supportInfos != null && supportInfos.length() > 0) {
                            for (int i = 0; i < supportInfos.length(); i++) {
                                JSONObject supportInfo = (JSONObject) supportInfos.get(i);
                                String value = supportInfo.optString("value");
                                String title = supportInfo.optString("title");
                                String name = supportInfo.optString("name");
                                ZhaiYaoInfoBean zhaiYaoInfoBean = new ZhaiYaoInfoBean(value, title, name);
                                zhaiYaoInfoBeanList.add(zhaiYaoInfoBean);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        MyApplication.getInstance().exit();
                        PreferencesUtils.putSharePre(context, "ISLOGIN", "");
                        PreferencesUtils.putSharePre(context, "STAR_TOKENID", "");
                        SysUtils.startActivity(SupportApprovalSubmitActivity.this, NewLoginActivity.class);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void initListener() {
        llBack.setOnClickListener(this);
        llSupPeople.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                SupportApprovalSubmitActivity.this.finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.ll_support_people:
                // SupportPeopleActivity gets the same three ids, and its selection comes back
                // through onActivityResult.
                Intent intent = new Intent(context, SupportPeopleActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("projectId", projectId);
                intent.putExtra("dynamicId", dynamicId);
                startActivityForResult(intent, SUPPORT_PEOPLE_CODE);
                break;
            case R.id.tv_reject:
                approvalState = "2";
                // The opinion is trimmed, so a blank box is sent as an empty opinion.
                String dynamicOpinionOfReject = edtApprovalSuggestion.getText().toString().trim();
                requestApprovalSubmitUrl(userId, dynamicId, dynamicUsers, dynamicOpinionOfReject, approvalState);
                break;
            case R.id.tv_agree:
                approvalState = "1";
                String dynamicOpinion = edtApprovalSuggestion.getText().toString().trim();
                requestApprovalSubmitUrl(userId, dynamicId, dynamicUsers, dynamicOpinion, approvalState);
                break;

            default:
                break;
        }
    }

    /**
     * Sends userId, dynamicId, dynamicUsers, the opinion and approvalState as one Des3-encoded
     * JSON body. A null value, such as a dynamicUsers extra the result did not carry, leaves that
     * key out.
     */
    private void requestApprovalSubmitUrl(String userId, String dynamicId, String dynamicUsers, String dynamicOpinion, String approvalState) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("userId", userId);
            jsonParam.put("dynamicId", dynamicId);
            jsonParam.put("dynamicUsers", dynamicUsers);
            jsonParam.put("dynamicOpinion", dynamicOpinion);
            jsonParam.put("approvalState", approvalState);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://api.platform.example:9090/uapp/productApp/IsubmitApprovalIdeaApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent replaces dynamicUsers.
        switch (requestCode) {
            case SUPPORT_PEOPLE_CODE:
                try {
                    // When no Intent comes back, data is null and this read throws. The exception
                    // is caught, and dynamicUsers keeps its previous value.
                    dynamicUsers = data.getStringExtra("dynamicUsers");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
