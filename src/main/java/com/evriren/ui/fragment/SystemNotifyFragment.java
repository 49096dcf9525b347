/*
 * Shows a paged, filterable list of pushed messages loaded from a server, with pull-to-refresh and
 * load-more from SwipeToLoadLayout. Every load goes through requestNewsUrl, which Des3-encodes a
 * JSON query, posts it, decodes the reply and appends its rows to pushNewsBeanList, the list the
 * adapter shows. pageNum, title and operateTime are shared state. Filter changes, refreshes and
 * the NEWS_COUNT_NOTIFY broadcast reset pageNum to 1 and clear the list before requesting, while
 * load-more raises it. Refresh and load-more replies also broadcast their three message counts as
 * NEWS_COUNT.
 */
package com.evriren.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.caltelio.utils.BroadcasUtils;
import com.evriren.bean.PushNewsBean;
import com.evriren.frame.NewsCommenAdapter;
import com.evriren.frame.NewsCommenItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SystemNotifyFragment extends BaseFragment {
    private final static String TAG = "SystemNotifyFragment";
    /**
     * Handed to the adapter in initView. Every loader clears or appends to this list and then
     * calls notifyDataSetChanged to redraw.
     */
    private List<PushNewsBean> pushNewsBeanList = new ArrayList<>();
    private NewsCommenAdapter commenAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout llNodataview;
    private RecyclerView rvList;
    private LoadingDialog loadingDialog;
    /**
     * Page number sent as currentPage, starting at 1. Every fresh load resets it to 1 and
     * load-more raises it. A failed request lowers it again, but never below 1.
     */
    private int pageNum = 1;
    /**
     * The current filters. clearFilter resets both to empty strings. Every request, including
     * refresh and load-more, resends the current values, so later pages keep the active filter.
     */
    private String title = "";
    private String operateTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_total;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        rvList = (RecyclerView) view.findViewById(R.id.swipe_target);
        llNodataview = (LinearLayout) view.findViewById(R.id.ll_no_data_view);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        commenAdapter = new NewsCommenAdapter(mActivity,mActivity);
        commenAdapter.setDatas(pushNewsBeanList);
        rvList.addItemDecoration(new NewsCommenItemDecoration(mActivity, 63));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(commenAdapter);
        initListener();
        // The first page loads as soon as the views exist. isrefresh is false here, so no counts
        // broadcast is sent.
        initData();
        // Registered only after the adapter is set, because the receiver clears the list and
        // notifies the adapter. It is paired with the unregister in onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.NEWS_COUNT_NOTIFY);
        mActivity.registerReceiver(broadcastReceiver,intentFilter);
    }

    @Override
    public void onDestroyView() {
        mActivity.unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }
    private void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
    }

    private void initData() {
        requestNewsUrl("3", "N", pageNum, title, operateTime, false);
    }

    /**
     * 根据标题和日期查询
     */
    public void setFilterSearch(String titleFilter, String date) {
        // Starts over from page 1 with the new filter. The cleared list is redrawn only when the
        // reply arrives and notifies the adapter, or when page 1 comes back empty and the empty
        // view is shown.
        pageNum = 1;
        title = titleFilter;
        operateTime = date;
        pushNewsBeanList.clear();
        requestNewsUrl("3", "N", pageNum, title, operateTime, false);
    }

    /**
     * 清空筛选条件
     */
    public void clearFilter() {
        // Same reset as setFilterSearch, but with both filters emptied.
        pageNum = 1;
        title = "";
        operateTime = "";
        pushNewsBeanList.clear();
        requestNewsUrl("3", "N", pageNum, title, operateTime, false);
    }

    /**
     * 请求消息列表
     */
    private void requestNewsUrl(String type, String pushVersion, int pageNo, String title, String operateTime, final boolean isrefresh) {
        // The dialog stays up until one of the two callbacks dismisses it.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String url = "http://iot-app.example:9090/uappapi/searchApp/queryReadPushMsgDataApi";
        String param = "";
        try {
            jsonParam.put("type", type);
            jsonParam.put("pushVersion", pushVersion);
            jsonParam.put("currentPage", String.valueOf(pageNo));
            jsonParam.put("title", title);
            jsonParam.put("operateTime", operateTime);
            // If building or encoding throws, param stays an empty string and the request is still
            // posted with it.
            param = Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // Both swipe spinners are stopped whatever the outcome, because this callback
                // serves refresh, load-more and plain loads alike.
                loadingDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // Only refresh and load-more pass true, so only they broadcast the three
                        // counts as NEWS_COUNT. The first load, filter changes and the notify
                        // receiver pass false and skip it.
                        if (isrefresh) {//刷新 更新数量
                            String count = valueObj.optString("count");//消息的总数量
                            String proNum = valueObj.optString("proNum");//待办数量
                            String sysNum = valueObj.optString("sysNum");//系统数量
                            Intent intent = new Intent();
                            intent.setAction(BroadcasUtils.NEWS_COUNT);
                            intent.putExtra("count", count);
                            intent.putExtra("proNum", proNum);
                            intent.putExtra("sysNum", sysNum);
                            mActivity.sendBroadcast(intent);
                        }
                        // Rows are appended, never replaced, so callers that start over clear the
                        // list first. Keys missing from a row become empty strings through
                        // optString.
                        JSONArray list = valueObj.optJSONArray("list");
                        if (list != null && list.length() > 0) {
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject listObj = (JSONObject) list.get(i);
                                String type = listObj.optString("type");
                                String module_name = listObj.optString("MODULE_NAME");
                                String push_msg = listObj.optString("PUSH_MSG");
                                String read_state = listObj.optString("READ_STATE");
                                String operate_time = listObj.optString("OPERATE_TIME");
                                String push_id = listObj.optString("PUSH_ID");
                                String msg_type = listObj.optString("MSG_TYPE");
                                String android_url = listObj.optString("ANDROID_URL");
                                String jump_type = listObj.optString("JUMP_TYPE");
                                String pushitem_type = listObj.optString("PUSHITEM_TYPE");
                                String push_title = listObj.optString("PUSH_TITLE");
                                PushNewsBean pushNewsBean = new PushNewsBean(module_name, push_msg, read_state, type, operate_time, msg_type, push_id, android_url, jump_type, pushitem_type,push_title);
                                pushNewsBeanList.add(pushNewsBean);
                            }
                            llNodataview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            commenAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 means nothing matched, so the empty view replaces
                            // the list. An empty later page only shows a toast and keeps the rows
                            // already shown. For example, a load-more from page 2 to 3 that
                            // returns no rows shows the no-more-data toast, and pageNum stays at
                            // 3.
                            if (pageNum == 1) {
                                llNodataview.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_more_data));
                            }
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        // Codes -3, -4 and -5 show the server message and then call
                        // SysUtils.backLoginActivity. Any other nonzero code only shows the
                        // message.
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }

                } catch (Exception e) {
                    // A decode or parse failure redraws whatever the list still holds. If the list
                    // is empty, for example after a refresh cleared it, the empty view is shown.
                    e.printStackTrace();
                    commenAdapter.notifyDataSetChanged();
                    if (pushNewsBeanList.isEmpty()) {
                        llNodataview.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onFailure(String error) {
                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, a failure on page 3 drops pageNum to 2, and the next load-more requests
                // page 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                loadingDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));

            }
        });
    }

    private class MyLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            // The request starts 300 ms after the gesture. It is posted through the layout view,
            // so it runs on the UI thread.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum++;
                    // Passes true, so load-more replies also broadcast the counts.
                    requestNewsUrl("3", "N", pageNum, title, operateTime, true);
                }
            }, 300);
        }
    }

    private class MyRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The list is cleared and redrawn at once, so the old rows disappear before
                    // the first page comes back.
                    pageNum = 1;
                    pushNewsBeanList.clear();
                    commenAdapter.notifyDataSetChanged();
                    requestNewsUrl("3", "N", pageNum, title, operateTime, true);
                }
            }, 300);
        }
    }
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads page 1 with the current filters. It passes false, so handling this broadcast
            // never sends NEWS_COUNT itself.
            if (BroadcasUtils.NEWS_COUNT_NOTIFY.equals(action)) {//收到消息通知广播后重新加载
                pageNum = 1;
                pushNewsBeanList.clear();
                commenAdapter.notifyDataSetChanged();
                requestNewsUrl("3", "N", pageNum, title, operateTime, false);
            }
        }
    };
}
