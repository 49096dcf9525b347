/*
 * Shows one project's details, team members and activity feed, loaded by a single encrypted
 * request. onCreate reads userId, projectId and listType from the intent first, because the
 * DynamicAdapter and the request both use them. It then sets up two non-scrolling RecyclerViews
 * bound to teamMembers and dynamicBeanList. initData posts {userId, projectId, listType} through
 * Des3. On re_code "0" the success callback fills the header views and appends to both lists. On
 * "-3", "-4" or "-5" it clears the stored login flags and opens NewLoginActivity.
 */
package com.evriren.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.DynamicBean;
import com.evriren.bean.TeamMemberBean;
import com.evriren.config.MyApplication;
import com.evriren.frame.DynamicAdapter;
import com.evriren.frame.ProjectManagerItemDecoration;
import com.evriren.frame.TeamMemberAdapter;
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

/**
 * 项目详情
 */
public class ProjectDetailActivity extends BaseActivity {

    private static final String TAG = "ProjectDetailActivity";

    private LinearLayout llBack;
    private TextView tvProjectName ;
    private TextView tvProjectIntroduce;
    private TextView tvProjectSpnosor;
    private TextView tvProjectState;
    private TextView tvCreateDate;
    private RecyclerView rvTeamMember;
    private RecyclerView rvDynamic;
    private Context context;
    private String userId = "";//用户Id
    private String projectId = "";//项目id
    private String listType = "";//类型
    /**
     * Replaced in onCreate by the listType extra; Intent.getStringExtra returns null when the
     * extra is absent, so the "0" default holds only if that read throws.
     */
    private String type = "0";

    private TeamMemberAdapter memberAdapter;
    private DynamicAdapter adapter;

    private List<TeamMemberBean> teamMembers = new ArrayList<>();
    private List<DynamicBean> dynamicBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        context = this;
        try {
            // Both type and listType come from the same "listType" extra. type goes to
            // DynamicAdapter and listType goes into the request body.
            type = getIntent().getStringExtra("listType");
            userId = getIntent().getStringExtra("userId");
            projectId = getIntent().getStringExtra("projectId");
            listType = getIntent().getStringExtra("listType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        tvProjectName = (TextView) findViewById(R.id.tv_project_name);
        tvProjectIntroduce = (TextView) findViewById(R.id.tv_requirement_introduce);
        tvProjectSpnosor = (TextView) findViewById(R.id.tv_project_sponor);
        tvProjectState = (TextView) findViewById(R.id.tv_project_state);
        tvCreateDate = (TextView) findViewById(R.id.tv_create_date);
        //项目成员
        rvTeamMember = (RecyclerView) findViewById(R.id.rv_team_member);
        // Vertical scrolling is turned off for this list, so it does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        memberAdapter = new TeamMemberAdapter(context);
        memberAdapter.setDatas(teamMembers);
        rvTeamMember.setLayoutManager(layoutManager);
        rvTeamMember.setAdapter(memberAdapter);

        //项目动态
        rvDynamic = (RecyclerView) findViewById(R.id.rv_dynamic);
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Built after the intent extras are read because projectId, userId and type are passed in
        // at construction; creating it earlier would pass the empty or "0" defaults.
        adapter = new DynamicAdapter(this, projectId, userId, type);
        adapter.setDatas(dynamicBeanList);
        rvDynamic.addItemDecoration(new ProjectManagerItemDecoration(context, 10));
        rvDynamic.setLayoutManager(manager);
        rvDynamic.setAdapter(adapter);

        initListener();

        // Runs after both adapters are attached, since the response handler calls
        // notifyDataSetChanged on them.
        initData();

    }

    private void initData() {
        requestProjectDetailUrl(userId ,projectId, listType);
    }

    private void requestProjectDetailUrl(String userId ,String projectId, String listType) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("userId", userId);
            jsonParam.put("projectId", projectId);
            jsonParam.put("listType", listType);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapp/productApp/IqueryProjectInfosApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // If re_value or projectInfo is missing, the calls that follow throw a
                        // NullPointerException. The catch at the end only prints it, so no view or
                        // list is updated.
                        JSONObject re_value = resultObj.optJSONObject("re_value");
                        //项目信息
                        JSONObject projectInfo = re_value.optJSONObject("projectInfo");
                        setProjectInfo(projectInfo);

                        //项目成员
                        JSONArray projectUsers = re_value.optJSONArray("projectUsers");
                        if (projectUsers != null && projectUsers.length() > 0) {
                            for (int i = 0; i < projectUsers.length(); i++) {
                               // Members are appended without clearing the list first; initData is
                               // called once, from onCreate, so the list starts empty.
                               JSONObject teamObj = (JSONObject) projectUsers.get(i);
                               String userName = teamObj.optString("userNames");
                               String userTypemc = teamObj.optString("userTypemc");
                               String userRemarks = teamObj.optString("userRemarks");
                               TeamMemberBean teamMemberBean = new TeamMemberBean(userName, userTypemc, userRemarks);
                               teamMembers.add(teamMemberBean);
                            }
                            // Only called when at least one member was added; an empty or missing
                            // array leaves the list unchanged.
                            memberAdapter.notifyDataSetChanged();
                        }

                        //项目动态
                        JSONArray dynamicList = re_value.optJSONArray("dynamicList");
                        if (dynamicList != null && dynamicList.length() > 0) {
                            for (int i = 0; i < dynamicList.length(); i++) {
                                JSONObject dynamicObj = (JSONObject) dynamicList.get(i);
                                String createTime = dynamicObj.optString("createTime");
                                String dynamicUser = dynamicObj.optString("dynamicUser");
                                String dynamicTitle = dynamicObj.optString("dynamicTitle");
                                String zhaiyName = dynamicObj.optString("zhaiyName");
                                String dynamicId = dynamicObj.optString("dynamicId");
                                // This local listType shadows the parameter and field: each feed
                                // item keeps the listType sent with it, not the one used for the
                                // request.
                                String listType = dynamicObj.optString("listType");
                                DynamicBean dynamicBean = new DynamicBean(createTime, dynamicTitle, zhaiyName,
                                        dynamicUser, dynamicId, listType);

                                dynamicBeanList.add(dynamicBean);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    } else if("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {
                        //重新登录
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        MyApplication.getInstance().exit();
                        PreferencesUtils.putSharePre(context, "ISLOGIN", "");//登录状态
                        PreferencesUtils.putSharePre(context, "STAR_TOKENID", "");
                        SysUtils.startActivity(ProjectDetailActivity.this, NewLoginActivity.class);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(context, error);
            }
        });
    }

    /**
     * Reads five fields with optString, which yields "" for missing keys, so absent values show as
     * blank text instead of failing.
     */
    private void setProjectInfo(JSONObject projectInfo) {
        String projectName = projectInfo.optString("projectName");
        String createTime = projectInfo.optString("createTime");
        String projectUser = projectInfo.optString("projectUser");
        String projectStateName = projectInfo.optString("projectStateName");
        String xqjjmc = projectInfo.optString("xqjjmc");

        tvProjectName.setText(projectName);
        tvProjectSpnosor.setText(projectUser);
        tvProjectState.setText(projectStateName);
        // For a summary longer than 26 characters, the right margin is set to 80 pixels before the
        // text is shown. A 30-character summary gets the margin, and a 20-character one keeps the
        // layout's margin.
        if (xqjjmc.length() > 26) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvProjectIntroduce.getLayoutParams();
            layoutParams.rightMargin = 80;
            tvProjectIntroduce.setLayoutParams(layoutParams);
        }
        tvProjectIntroduce.setText(xqjjmc);
        tvCreateDate.setText(createTime);
    }

    private void initListener() {
        // Routes the back row to the onClick override below, which closes the screen with the
        // slide-out animation.
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left,
                        R.anim.evriren_push_out_right);
                break;
        }
    }
}
