/*
 * Shows the paged project list of list type "3" under the title 支撑反馈, with pull-down refresh,
 * pull-up paging and a filter drawer on the right. onCreate binds the RecyclerView to the shared
 * projectInfoBeanList, then initListener and initData send the first request for page 1. Every
 * load goes through requestProjectInfos, which sends userId, the page and the filter fields xmmc,
 * xmzt and fqr, decodes the reply and appends rows to that list. The refresh and load-more
 * listeners change pageNum and call it after a one-second delay. The filter drawer only sets
 * fields and then starts a refresh, so a new filter applies from page 1.
 */
package com.evriren.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evriren.bean.ProjectInfoBean;
import com.evriren.config.MyApplication;
import com.evriren.frame.ProjectManagerAdapter;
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

public class SupportFeedActivity extends BaseActivity {

    private static final String TAG = "SupportFeedActivity";

    /**
     * Set to this activity in onCreate and used for the adapter, toasts, preferences and intents.
     */
    private Context context;
    private TextView tvFliter;
    private TextView tvCancle;
    private DrawerLayout mDrawerLayout;
    private TextView tvSponorPro;
    private TextView tvCoorperateSup;
    private TextView tvSupportAccess;
    private TextView tvProGather;
    private TextView tvReset;
    private TextView tvShaixuan;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ProjectManagerAdapter adapter;//项目列表适配器
    private EditText edtProjectName;
    private TextView tvOk;
    /**
     * Read from the launching intent, then passed to the adapter, the request body and the detail
     * screen.
     */
    private String userId = "";
    private LinearLayout llBack;
    private TextView tvTitle;
    /**
     * Tracks the last requested page: refresh resets it to 1, load-more adds one before
     * requesting, and a failed load-more subtracts it again.
     */
    private int pageNum = 1;//当前页码，首页传1
    private EditText edtProjectUser;
    /**
     * The three filter values start as null and are sent with every request. tv_ok fills xmmc and
     * fqr, the status toggles fill xmzt, and reset sets all three to empty strings.
     */
    private String xmmc;//项目名称
    private String xmzt;//项目状态
    private String fqr;//发起人
    /**
     * Backing list shared with the adapter through setDatas. Replies are appended to it in place
     * and the adapter is notified, so this same instance has to stay bound rather than be
     * replaced.
     */
    private List<ProjectInfoBean> projectInfoBeanList = new ArrayList<ProjectInfoBean>();//项目数据List

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projects_manager);
        setDefaultStatusBarColor();
        context = this;

        //标题内容
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("支撑反馈");

        // An exception while reading the intent is printed, and userId keeps its empty default.
        try {
            userId = getIntent().getStringExtra("userId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        tvFliter = (TextView) findViewById(R.id.tv_filter);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvSponorPro = (TextView) findViewById(R.id.tv_sponsor_project);
        tvCoorperateSup = (TextView) findViewById(R.id.tv_cooperrate_support);
        tvSupportAccess = (TextView) findViewById(R.id.tv_support_assess);
        tvProGather = (TextView) findViewById(R.id.tv_project_gather);
        tvReset = (TextView) findViewById(R.id.tv_reset);
        tvShaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        edtProjectName = (EditText) findViewById(R.id.edt_project_name);
        edtProjectUser = (EditText) findViewById(R.id.edt_sponsor);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        llBack = (LinearLayout) findViewById(R.id.left_top_back);

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView rvProjects = (RecyclerView) findViewById(R.id.swipe_target);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is bound to projectInfoBeanList here, so later appends to that list only
        // need notifyDataSetChanged.
        adapter = new ProjectManagerAdapter(context, userId);
        adapter.setDatas(projectInfoBeanList);
        rvProjects.addItemDecoration(new ProjectManagerItemDecoration(context, 20));
        rvProjects.setLayoutManager(manager);
        rvProjects.setAdapter(adapter);


        // Listeners are set before initData, so the refresh and load-more callbacks exist by the
        // time the first request is sent.
        initListener();//设置监听
        initData();
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // All these views share the onClick below, which dispatches by view id.
        tvFliter.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvSponorPro.setOnClickListener(this);
        tvCoorperateSup.setOnClickListener(this);
        tvSupportAccess.setOnClickListener(this);
        tvProGather.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvShaixuan.setOnClickListener(this);

        //下拉刷新和上拉加载监听
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        // A pull-up runs MyLoadMoreListener, which requests the next page and adds its rows below
        // the existing ones.
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());


        adapter.setOnItemClickListener(new ProjectManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProjectInfoBean projectInfoBean) {
                // Opens the detail screen for the tapped row with the same userId and the listType
                // "3" that this list's requests use.
                Intent intent = new Intent(context, ProjectDetailActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("projectId", projectInfoBean.projectId);
                intent.putExtra("listType", "3");
                startActivity(intent);
                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left); //切换动画
            }
        });

        adapter.setOnMajorSuccess(new ProjectManagerAdapter.OnMajorSuccessedListener() {
            @Override
            public void onMajorSuccessed() {
                // After a successful major action, the list reloads by entering the refreshing
                // state, which runs MyRefreshListener and starts again from page 1.
                swipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onMajorFailed(String re_code) {
                // Codes -3, -4 and -5 are handled as in the list reply: the stored ISLOGIN and
                // STAR_TOKENID values are blanked and the login screen is opened.
                if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                    //关闭所有界面跳到登录界面
                    MyApplication.getInstance().exit();
                    PreferencesUtils.putSharePre(context, "ISLOGIN", "");
                    PreferencesUtils.putSharePre(context, "STAR_TOKENID", "");
                    SysUtils.startActivity(SupportFeedActivity.this, NewLoginActivity.class);
                }
            }
        });
    }

    private void initData() {
        //调用项目信息接口
        requestProjectInfos(String.valueOf(pageNum));
    }

    /**
     * 调用项目信息接口
     *
     * @param pageNum 页码
     */
    private void requestProjectInfos(String pageNum) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("userId", userId);
            jsonParam.put("listType", "3");
            jsonParam.put("pageSize", "10");//每页固定显示10条
            // pageNo is sent as the string passed in, for example "2" for the first pull-up after
            // a refresh.
            jsonParam.put("pageNo", pageNum);
            // JSONObject.put with a null value drops the key. So before the first tv_ok or reset,
            // these three keys are absent from the body, and after reset they are sent as empty
            // strings.
            jsonParam.put("xmmc", xmmc);//项目名称
            jsonParam.put("xmzt", xmzt);//项目状态
            jsonParam.put("fqr", fqr);//发起人
            // The whole JSON body is passed through Des3.encode. If building or encoding throws,
            // param stays an empty string and the request is still sent.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapp/productApp/IqueryProjectDataApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is run through Des3.decode before parsing, and any exception in
                    // decoding or in the row loop lands in the catch below.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONArray re_value = resultObj.optJSONArray("re_value");
                        // A missing or empty re_value array adds nothing to the list: a toast is
                        // shown and both spinners are stopped.
                        if (re_value != null && re_value.length() > 0) {
                            List<ProjectInfoBean> beanList = new ArrayList<>();
                            for (int i = 0; i < re_value.length(); i++) {
                                JSONObject valueObj = (JSONObject) re_value.get(i);
                                String createTime = valueObj.optString("createTime");
                                String projectUser = valueObj.optString("projectUser");
                                String projectId = valueObj.optString("projectId");
                                String projectStateName = valueObj.optString("projectStateName");
                                String projectName = valueObj.optString("projectName");
                                String listType = valueObj.optString("listType");
                                String isMajor = valueObj.optString("isMajor");
                                // Every field is read with optString, so a missing key becomes an
                                // empty string rather than an error.
                                ProjectInfoBean projectInfoBean = new ProjectInfoBean(createTime, projectUser, projectId, projectStateName, projectName, listType, isMajor);
                                beanList.add(projectInfoBean);
                            }
                            // Rows are collected first and appended only after the whole array has
                            // parsed, so an exception on one element adds none of that page.
                            projectInfoBeanList.addAll(beanList);
                            adapter.notifyDataSetChanged();
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {
                            ToastUtil.showToast(context, "没有更多数据了");
                            swipeToLoadLayout.setLoadingMore(false);
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        // The server message is shown through the application context, then the
                        // app exits to login: the stored ISLOGIN and STAR_TOKENID values are
                        // blanked and NewLoginActivity is started.
                        ToastUtil.showToast(getApplicationContext(), re_msg);

                        //关闭所有界面跳到登陆界面
                        MyApplication.getInstance().exit();
                        PreferencesUtils.putSharePre(context, "ISLOGIN", "");
                        PreferencesUtils.putSharePre(context, "STAR_TOKENID", "");

                        SysUtils.startActivity(SupportFeedActivity.this, NewLoginActivity.class);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                        // Only a failed load-more undoes the page increment, so a failed refresh
                        // keeps pageNum at 1. Example: the request for page 3 fails, pageNum
                        // returns to 2, and the next pull-up asks for page 3 again.
                        if (swipeToLoadLayout.isLoadingMore()) {
                            SupportFeedActivity.this.pageNum--;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure rolls back a load-more page in the same way as a server
                    // error and stops both spinners.
                    ToastUtil.showToast(context, "数据解析失败");
                    if (swipeToLoadLayout.isLoadingMore()) {
                        SupportFeedActivity.this.pageNum--;
                    }
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport error shows the error text and rolls back a load-more page, just
                // like the other failure branches.
                ToastUtil.showToast(context, error);
                if (swipeToLoadLayout.isLoadingMore()) {
                    SupportFeedActivity.this.pageNum--;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * 打开或者关闭右侧筛选框
     */
    private void showDrawerLayout() {
        // Toggles the end-side drawer: opens it when it is closed and closes it when it is open.
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_filter:
                showDrawerLayout();
                break;
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_cancle:
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_sponsor_project:
                // The four status toggles act as a single choice. Selecting one clears the other
                // three, and tapping the selected one again resets xmzt to an empty string. The
                // values are "0" here, "1" for tv_cooperrate_support, "2" for tv_support_assess
                // and "3" for tv_project_gather. A toggle only sets xmzt, and the list reloads on
                // tv_ok.
                if (tvSponorPro.isSelected()) {
                    tvSponorPro.setSelected(false);
                    xmzt = "";
                } else {
                    tvSponorPro.setSelected(true);
                    tvCoorperateSup.setSelected(false);
                    tvSupportAccess.setSelected(false);
                    tvProGather.setSelected(false);
                    xmzt = "0";
                }
                break;
            case R.id.tv_support_assess://支撑评估
                if (tvSupportAccess.isSelected()) {
                    tvSupportAccess.setSelected(false);
                    xmzt = "";
                } else {
                    tvSponorPro.setSelected(false);
                    tvCoorperateSup.setSelected(false);
                    tvSupportAccess.setSelected(true);
                    tvProGather.setSelected(false);
                    xmzt = "2";
                }
                break;
            case R.id.tv_cooperrate_support://合作支撑
                if (tvCoorperateSup.isSelected()) {
                    tvCoorperateSup.setSelected(false);
                    xmzt = "";
                } else {
                    tvSponorPro.setSelected(false);
                    tvCoorperateSup.setSelected(true);
                    tvSupportAccess.setSelected(false);
                    tvProGather.setSelected(false);
                    xmzt = "1";
                }
                break;
            case R.id.tv_project_gather:
                if (tvProGather.isSelected()) {
                    tvProGather.setSelected(false);
                    xmzt = "";
                } else {
                    tvSponorPro.setSelected(false);
                    tvCoorperateSup.setSelected(false);
                    tvSupportAccess.setSelected(false);
                    tvProGather.setSelected(true);
                    xmzt = "3";
                }
                break;
            case R.id.tv_ok:
                mDrawerLayout.closeDrawer(Gravity.END);
                // The two text fields are read, trimmed, only here, so text typed without pressing
                // tv_ok is never sent. Entering the refreshing state then reloads page 1 with
                // xmmc, xmzt and fqr through MyRefreshListener.
                xmmc = edtProjectName.getText().toString().trim();
                fqr = edtProjectUser.getText().toString().trim();

                swipeToLoadLayout.setRefreshing(true);
                break;
            case R.id.tv_reset:
                // Reset clears the inputs, the toggles and all three filter fields but sends no
                // request. The cleared filter applies on the next refresh or tv_ok.
                edtProjectName.setText("");
                edtProjectUser.setText("");
                tvSponorPro.setSelected(false);
                tvCoorperateSup.setSelected(false);
                tvSupportAccess.setSelected(false);
                tvProGather.setSelected(false);
                xmmc = "";
                xmzt = "";
                fqr = "";
                break;
            default:
                break;
        }


    }

    /**
     * 上拉加载更多
     */
    private class MyLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            // The request runs on the main thread one second after the pull. pageNum is raised
            // first so the call asks for the next page, and the failure paths lower it again.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum++;
                    requestProjectInfos(String.valueOf(pageNum));
                }
            }, 1000);
        }
    }

    /**
     * 下拉刷新
     */
    private class MyRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The list is cleared and redrawn before the request, so a failed refresh
                    // leaves it empty. pageNum goes back to 1, so later pull-ups continue from
                    // page 2.
                    projectInfoBeanList.clear();
                    adapter.notifyDataSetChanged();
                    pageNum = 1;
                    requestProjectInfos(String.valueOf(pageNum));
                }
            }, 1000);
        }
    }


}
