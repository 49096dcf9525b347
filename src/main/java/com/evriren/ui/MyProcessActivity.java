/*
 * Shows a paged, pull-to-refresh list of process entries fetched from one HTTP endpoint, and opens
 * a detail screen when an entry is tapped. onCreate binds the views, attaches the listeners and
 * requests page 1. A refresh resets to page 1 and clears the list, while load-more advances
 * pageNum, and both go through requestProcessUrl. Each reply is checked against requestSeq, so
 * only the most recently issued request updates the screen, and its parsed rows are appended to
 * homeProcessBeanList, the list handed to the adapter. pageNum is shared by both listeners and the
 * callbacks, which step it back when a later page fails or comes back empty.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.caltelio.view.activity.BraceCoordinateDetailsActivity;
import com.caltelio.view.activity.LandMarkDetailsActivity;
import com.evriren.bean.HomeProcessBean;
import com.evriren.frame.HomeCommenAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyProcessActivity extends BaseActivity {
    private ImageView imgBack;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView rvMyprocess;
    private HomeCommenAdapter adapter;
    /**
     * Rows build up across pages and only a refresh clears them; the adapter receives this list in
     * initView and is told to redraw after each change.
     */
    private List<HomeProcessBean> homeProcessBeanList = new ArrayList<HomeProcessBean>();
    /**
     * Page last requested, starting at 1; it is raised before a load-more request and lowered
     * again if that page fails or comes back empty.
     */
    private int pageNum = 1;
    /**
     * Counts issued requests; a callback whose captured number no longer matches it is dropped.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_process);
        StatusBarCompat.setOverlay(this, false);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // initView must run first, because initListener uses imgBack and swipeToLoadLayout, and
        // the callbacks started by initData touch the adapter and the layout.
        this.initView();
        this.initListener();
        this.initData();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        rvMyprocess = (RecyclerView) findViewById(R.id.swipe_target);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new HomeCommenAdapter(context);
        adapter.setDatas(homeProcessBeanList, new HomeCommenAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(HomeProcessBean homeProcessBean) {
                // A tag_id of exactly "1" opens BraceCoordinateDetailsActivity with the id as
                // supportId; any other value, empty included, opens LandMarkDetailsActivity with
                // the id as milestoneId. Both receive the title as projectName.
                if ("1".equals(homeProcessBean.tag_id)) {
                    Intent intent = new Intent(context, BraceCoordinateDetailsActivity.class);
                    intent.putExtra("supportId", homeProcessBean.id);
                    intent.putExtra("projectName", homeProcessBean.title);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LandMarkDetailsActivity.class);
                    intent.putExtra("milestoneId", homeProcessBean.id);
                    intent.putExtra("projectName", homeProcessBean.title);
                    startActivity(intent);
                }
            }
        });
        rvMyprocess.setLayoutManager(manager);
        rvMyprocess.setAdapter(adapter);
    }

    private void initListener() {
        // The activity itself handles the back button through its onClick.
        imgBack.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
    }

    private void initData() {
        String dataUrl =
                "http://app.example:9090/uappapi/homeApp/queryFlowProcessMoreListApi";//获取流程推送信息
        requestProcessUrl(dataUrl, pageNum);
    }

    /**
     * 获取数据
     */
    private void requestProcessUrl(String dataUrl, final int pageNo) {
        // Claims a new sequence number. Suppose a load-more holds 2 and a refresh then takes 3:
        // when the reply to 2 arrives, requestSeq is already 3, so that reply is ignored.
        final int seq = ++requestSeq;
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("pageNo", String.valueOf(pageNo));
            // The page number goes in as a string inside a JSON object passed through Des3.encode;
            // if building or encoding throws, param stays empty and the request is still posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, dataUrl, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // This is a stale reply, so the list, the page number and the spinners are left to
                // the newer request.
                if (seq != requestSeq) {
                    return;
                }
                // Both indicators are stopped because the callback cannot tell whether a refresh
                // or a load-more started it.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {

                    // The body goes through Des3.decode before parsing. Any failure here,
                    // including a reply without re_value, ends in the catch below and shows the
                    // time-out message.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONArray processList =
                                resultObj.optJSONObject("re_value").optJSONArray("processList");
                        // Rows are appended in the order the server sends them, after the rows
                        // already shown.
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
                                HomeProcessBean homeProcessBean =
                                        new HomeProcessBean(status_name, operateTime, tag_id,
                                                col_tag, title, userName, id);
                                homeProcessBeanList.add(homeProcessBean);
                            }

                            adapter.notifyDataSetChanged();

                        } else {
                            // For an empty page 1, the list stays empty and no message appears.
                            // For an empty later page, say page 4, pageNum drops back to 3 and a
                            // no-more-data toast shows, so the next load-more asks for page 4
                            // again.
                            adapter.notifyDataSetChanged();
                            if (pageNum != 1) {
                                pageNum--;
                                ToastUtil.showToast(context,
                                        getString(R.string.no_more_data));
                            }
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {
                        // These three codes show the server message and then send the user to the
                        // login screen through SysUtils.backLoginActivity; any other non-zero code
                        // only shows the message.
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(MyProcessActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                if (seq != requestSeq) {
                    return;
                }
                // Undoes a failed load-more: if page 3 fails while pageNum is still 3, pageNum
                // becomes 2, so the next pull retries page 3. Page 1 is never lowered, and a
                // pageNum already moved by a later call is left alone.
                if (pageNo > 1 && pageNo == pageNum) {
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
                // Called after finish so that this activity closes with the given push-in and
                // push-out animations.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;

        }

    }

    private class MyRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh() {
            // After 300 ms the list restarts from page 1; clearing it and redrawing first makes
            // the old rows vanish before the new reply arrives.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    homeProcessBeanList.clear();
                    adapter.notifyDataSetChanged();
                    String dataUrl =
                            "http://app.example:9090/uappapi/homeApp/queryFlowProcessMoreListApi";//获取流程推送信息
                    requestProcessUrl(dataUrl, pageNum);
                }
            }, 300);
        }
    }

    private class MyLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore() {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // pageNum is raised before the request is sent, and onSuccess or onFailure
                    // lowers it again when that page yields nothing.
                    pageNum++;
                    String dataUrl =
                            "http://app.example:9090/uappapi/homeApp/queryFlowProcessMoreListApi";//获取流程推送信息
                    requestProcessUrl(dataUrl, pageNum);
                }
            }, 300);
        }

    }

}
