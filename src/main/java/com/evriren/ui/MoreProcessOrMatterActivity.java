/*
 * Shows a paged, pull-to-refresh list of home-page process items in one of two modes picked by the
 * "tag" intent extra: "0" for in-route processes, "1" for pending matters. onResume resets to page
 * one and calls initData, which picks the endpoint and starts requestProcessUrl. The refresh and
 * load-more listeners call the same method after a 300 ms delay, so all loads share pageNum,
 * homeProcessBeanList and requestSeq. Responses are decrypted, parsed into HomeProcessBean rows
 * and appended to the shared list the adapter draws, and tapping a row opens a detail screen
 * chosen by mode and the row's tag_id.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.caltelio.view.activity.BraceCoordinateDetailsActivity;
import com.caltelio.view.activity.LandMarkDetailsActivity;
import com.caltelio.view.activity.MyExsMineActivity;
import com.caltelio.view.activity.MyExsMineLcbActivity;
import com.evriren.bean.HomeProcessBean;
import com.evriren.frame.HomeCommenAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.LogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreProcessOrMatterActivity extends BaseActivity {
    private TextView tvTitle;
    private ImageView imgBack;
    /**
     * Mode flag read from the intent; stays null when the extra is absent, so every check uses
     * "0".equals(tag) to stay null-safe and any other value falls to the pending branch.
     */
    private String tag = "";
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout llNodataview;
    private RecyclerView rvList;
    private HomeCommenAdapter homeCommenAdapter;
    private List<HomeProcessBean> homeProcessBeanList = new ArrayList<>();
    /**
     * Current page number, starting at 1; load-more raises it before the request and the callbacks
     * lower it again when a later page brings no rows or fails.
     */
    private int pageNum = 1;//默认显示第一页
    private String dataUrl = "";
    /**
     * Counter bumped for each request; a callback acts only if its captured number still equals
     * this, so only the newest request in flight touches the list and the spinners.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_process_or_matter);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);

        try {
            // getStringExtra returns null rather than throwing when "tag" is missing, so tag may
            // be null after this.
            tag = getIntent().getStringExtra("tag");
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        initView();
        initListener();
    }

    /** * 初始化控件 */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.menu_title);
        // Any tag other than "0", including null, gets the pending-matter title.
        tvTitle.setText("0".equals(tag) ? getString(R.string.in_route_process) : getString(R.string.pending_matter));
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        llNodataview = (LinearLayout) findViewById(R.id.ll_no_data_view);
        rvList = (RecyclerView) findViewById(R.id.swipe_target);

        LinearLayoutManager pendingManager = new LinearLayoutManager(context);
        pendingManager.setOrientation(LinearLayoutManager.VERTICAL);

        homeCommenAdapter = new HomeCommenAdapter(context);
        // The adapter is handed the same list instance that the callbacks fill and clear, so
        // changes only show after notifyDataSetChanged.
        homeCommenAdapter.setDatas(homeProcessBeanList, onItemClickListener);
        rvList.setLayoutManager(pendingManager);
        rvList.setAdapter(homeCommenAdapter);

    }

    /** * 初始化监听 */
    private void initListener() {
        imgBack.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
    }
    /*下拉刷新*/
    private class MyRefreshListener implements OnRefreshListener {
        @Override public void onRefresh() {
            // The 300 ms delay lets the refresh animation show before the list is cleared and page
            // one is requested again.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    homeProcessBeanList.clear();
                    homeCommenAdapter.notifyDataSetChanged();
                    requestProcessUrl(dataUrl, pageNum);
                }
            }, 300);
        }
    }

    /*上拉加载更多*/
    private class MyLoadMoreListener implements OnLoadMoreListener {

        @Override public void onLoadMore() {

            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Raised before the request; if that page comes back empty or the call fails,
                    // the callbacks step it back so the next load-more asks for the same page
                    // again.
                    pageNum++;
                    requestProcessUrl(dataUrl, pageNum);
                }
            }, 300);
        }
    }

    /**
     * Starts the load only for tags "0" and "1"; with any other tag dataUrl stays empty and no
     * request is sent.
     */
    private void initData() {
        if ("0".equals(tag)) {
            dataUrl = "http://api.example:9090/uappapi/homeApp/queryFlowProcessMoreListApi";
            requestProcessUrl(dataUrl, pageNum);
        } else if ("1".equals(tag)) {
            dataUrl = "http://api.example:9090/uappapi/homeApp/queryPendingProcessMoreListApi";
            requestProcessUrl(dataUrl, pageNum);
        }

    }

    private void requestProcessUrl(String dataUrl, int pageNo) {

        // Capturing the new number here lets a slow earlier reply, for example page 2 arriving
        // after a refresh, see seq != requestSeq and be dropped.
        final int seq = ++requestSeq;
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("pageNo", String.valueOf(pageNo));
            // The page number goes as a string inside a Des3-encrypted JSON body; if encoding
            // throws, param stays empty and the post is still sent.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, dataUrl, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (seq != requestSeq) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    // Replies are Des3-encrypted too and must be decoded before parsing; a decode
                    // or JSON failure lands in the catch below.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    LogUtil.e(resultObj.toString());
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        JSONArray processList = null;
                        if ("0".equals(tag)) {
                            // The server uses a different array key per mode: processList for
                            // in-route and pendingList for pending.
                            processList = valueObj.optJSONArray("processList");
                        } else {
                            processList = valueObj.optJSONArray("pendingList");
                        }
                        // Rows are appended, not replaced: refresh and onResume clear the list
                        // first, while load-more keeps earlier pages.
                        if (processList != null && processList.length() > 0) {
                            for (int i = 0; i < processList.length(); i++) {
                                JSONObject processObj = (JSONObject) processList.get(i);
                                String status_name = processObj.optString("status_name");
                                String operateTime = processObj.optString("operateTime");
                                String tag_id = processObj.optString("tag_id");
                                String col_tag = processObj.optString("col_tag");
                                String title = processObj.optString("title");
                                String userName = processObj.optString("userName");
                                String id = processObj.optString("id");

                                HomeProcessBean homeProcessBean = new HomeProcessBean(status_name, operateTime, tag_id, col_tag, title, userName, id);
                                homeProcessBeanList.add(homeProcessBean);
                            }
                            rvList.setVisibility(View.VISIBLE);
                            llNodataview.setVisibility(View.GONE);
                            homeCommenAdapter.notifyDataSetChanged();

                        } else {
                            // An empty page after the first means the end was reached. For
                            // example, pageNum 3 empty becomes 2 and shows a no-more-data toast,
                            // while an empty first page hides the list and shows the empty view
                            // instead.
                            if (pageNum != 1) {
                                pageNum--;
                                ToastUtil.showToast(context, getString(R.string.no_more_data));
                            } else {
                                rvList.setVisibility(View.GONE);
                                llNodataview.setVisibility(View.VISIBLE);
                            }

                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(MoreProcessOrMatterActivity.this);
                    } else {
                        // For any other error code the page step is undone, but never below 1, and
                        // the server message is shown.
                        if (pageNum > 1) pageNum--;
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pageNum > 1) pageNum--;
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override public void onFailure(String error) {
                if (seq != requestSeq) {
                    return;
                }
                // Undoes the load-more increment so a retry asks for the same page; page 1 stays
                // at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen starts over from page one with an empty list, so detail
        // screens opened from here are followed by a full reload.
        pageNum = 1;
        homeProcessBeanList.clear();
        homeCommenAdapter.notifyDataSetChanged();
        initData();
    }

    private HomeCommenAdapter.OnItemClickListener onItemClickListener = new HomeCommenAdapter.OnItemClickListener() {
        @Override
        public void OnItemClick(HomeProcessBean homeProcessBean) {
            // The target screen depends on the mode and on tag_id: "1" goes to one detail screen
            // and any other value to the other. In-route rows pass the id and title, and pending
            // rows pass only the id as approvalId.
            if ("0".equals(tag)) {
                if ("1".equals(homeProcessBean.tag_id)) {
                    Intent intent = new Intent(MoreProcessOrMatterActivity.this.context, BraceCoordinateDetailsActivity.class);
                    intent.putExtra("supportId",homeProcessBean.id);
                    intent.putExtra("projectName",homeProcessBean.title);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MoreProcessOrMatterActivity.this.context, LandMarkDetailsActivity.class);
                    intent.putExtra("milestoneId",homeProcessBean.id);
                    intent.putExtra("projectName",homeProcessBean.title);
                    startActivity(intent);
                }
            } else {
                if ("1".equals(homeProcessBean.tag_id)) {
                    Intent intent = new Intent(MoreProcessOrMatterActivity.this.context, MyExsMineActivity.class);
                    intent.putExtra("approvalId",homeProcessBean.id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MoreProcessOrMatterActivity.this.context, MyExsMineLcbActivity.class);
                    intent.putExtra("approvalId",homeProcessBean.id);
                    startActivity(intent);
                }
            }
        }
    };
}
