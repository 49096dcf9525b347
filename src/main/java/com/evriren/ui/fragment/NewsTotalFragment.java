/*
 * Shows a paged, filterable list of push messages in a RecyclerView, loaded from a remote endpoint
 * whose request and response bodies are encoded with Des3. Every load path feeds into
 * requestNewsUrl: first display, search, filter reset, pull-to-refresh, load-more and the two
 * count broadcasts. That method appends parsed items to the single pushNewsBeanList the adapter
 * was given, then notifies the adapter. pageNum, title and operateTime are shared state that
 * callers set before requesting, so later pages reuse the same filters.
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
import com.evriren.bean.PointUserBean;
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

/**
 * @Description: 全部消息
 */
public class NewsTotalFragment extends BaseFragment {
    private static final String TAG = "NewsTotalFragment";
    private LoadingDialog loadingDialog;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView rvList;
    private LinearLayout llNodataview;
    private NewsCommenAdapter commenAdapter;
    /**
     * Accumulates items across pages. It is cleared before every page-1 reload and appended to by
     * each successful response, so it holds exactly what the adapter should show.
     */
    private List<PushNewsBean> pushNewsBeanList = new ArrayList<>();
    /**
     * Page the most recent request asked for, starting at 1. Load-more raises it before
     * requesting, and a failed later page lowers it back.
     */
    private int pageNum = 1;
    /**
     * Filters sent with every request, so load-more after a search keeps the same filter;
     * clearFilter resets both to empty strings.
     */
    private String title = "";
    private String operateTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_total;
    }

    /**
     * Binds the list to the adapter before the first request so a response has a view to render
     * into. It then loads page 1 and starts listening for the two count broadcasts.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        rvList = view.findViewById(R.id.swipe_target);
        llNodataview = view.findViewById(R.id.ll_no_data_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commenAdapter = new NewsCommenAdapter(mActivity, mActivity);
        // The adapter is given this field's list. Later code mutates that same list and calls
        // notifyDataSetChanged rather than handing the adapter a new list.
        commenAdapter.setDatas(pushNewsBeanList);
        rvList.addItemDecoration(new NewsCommenItemDecoration(mActivity, 63));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(commenAdapter);
        initListener();
        initData();

        //注册对应的通知
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.NEWS_COUNT_NOTIFY);
        intentFilter.addAction(BroadcasUtils.NEWS_COUNT_FRONT);
        // Registered on the host activity; it must be matched by the unregisterReceiver call in
        // onDestroy.
        mActivity.registerReceiver(broadcastReceiver, intentFilter);
    }


    private void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
    }

    private void initData() {
        // At first display pageNum is 1 and both filters are empty strings.
        requestNewsUrl("0", "N", pageNum, title, operateTime, false);
    }


    //搜索调用
    public void setFilterSearch(String titleBean, String operateTimeBean) {
        pageNum = 1;
        this.title = titleBean;
        this.operateTime = operateTimeBean;
        pushNewsBeanList.clear();
        requestNewsUrl("0", "N", pageNum, title, operateTime, false);
    }

    //重置调用
    public void clearFilter() {
        pageNum = 1;
        this.title = "";
        this.operateTime = "";
        pushNewsBeanList.clear();
        requestNewsUrl("0", "N", pageNum, title, operateTime, false);
    }

    //获取接口
    private void requestNewsUrl(String type, String pushVersion, int currentPage, String title, String operateTime, boolean isrefresh) {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        String content = "";
        try {
            jsonObject.put("type", type);
            jsonObject.put("pushVersion", pushVersion);
            // The page number is sent as a string; for example, page 2 becomes "2".
            jsonObject.put("currentPage", String.valueOf(currentPage));
            jsonObject.put("title", title);
            jsonObject.put("operateTime", operateTime);
            // The whole JSON body is encoded in one piece; onSuccess decodes the response the same
            // way before parsing it.
            content = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uappapi/searchApp/queryReadPushMsgDataApi",
                content, new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        loadingDialog.dismiss();
                        // Both spinners are stopped whichever gesture started the request, because
                        // the callback does not know which one it was.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        try {
                            String resultData = Des3.decode(response);
                            JSONObject jsonObject = new JSONObject(resultData);
                            String re_code = jsonObject.optString("re_code");
                            String re_msg = jsonObject.optString("re_msg");
                            // re_code "0" means success. The codes -3, -4 and -5 send the user
                            // back to login, and any other code only shows re_msg.
                            if ("0".equals(re_code)) {
                                JSONObject jsonObjectValue = jsonObject.optJSONObject("re_value");
                                // Only pull-to-refresh passes true here, so only that path sends
                                // NEWS_COUNT with the count, proNum and sysNum strings taken from
                                // re_value.
                                if (isrefresh) {
                                    String count = jsonObjectValue.optString("count");
                                    String proNum = jsonObjectValue.optString("proNum");
                                    String sysNum = jsonObjectValue.optString("sysNum");
                                    Intent intent = new Intent();
                                    intent.setAction(BroadcasUtils.NEWS_COUNT);
                                    intent.putExtra("count", count);
                                    intent.putExtra("proNum", proNum);
                                    intent.putExtra("sysNum", sysNum);
                                    mActivity.sendBroadcast(intent);
                                }

                                JSONArray jsonArray = jsonObjectValue.optJSONArray("list");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each item is routed by its own type field. "1" builds
                                        // the full project message with its user list, "3" builds
                                        // the shorter message, and any other type is skipped and
                                        // never added.
                                        JSONObject itemObject = (JSONObject) jsonArray.get(i);
                                        String type = itemObject.optString("type");
                                        if ("1".equals(type)) {
                                            String isPoint = itemObject.optString("isPoint");
                                            String MODULE_NAME = itemObject.optString("MODULE_NAME");
                                            String PROJECT_SCENE = itemObject.optString("PROJECT_SCENE");
                                            String PUSH_MSG = itemObject.optString("PUSH_MSG");
                                            String READ_STATE = itemObject.optString("READ_STATE");
                                            String PROJECT_CITY = itemObject.optString("PROJECT_CITY");
                                            String PROJECT_NAME = itemObject.optString("PROJECT_NAME");
                                            String PROJECT_OPERATE_TIME = itemObject.optString("PROJECT_OPERATE_TIME");
                                            String OPERATE_TIME = itemObject.optString("OPERATE_TIME");
                                            String MSG_TYPE = itemObject.optString("MSG_TYPE");
                                            String PUSH_ID = itemObject.optString("PUSH_ID");
                                            String ANDROID_URL = itemObject.optString("ANDROID_URL");
                                            String JUMP_TYPE = itemObject.optString("JUMP_TYPE");
                                            String PUSHITEM_TYPE = itemObject.optString("PUSHITEM_TYPE");
                                            String PROJECT_ID = itemObject.optString("PROJECT_ID");
                                            String PUSH_TITLE = itemObject.optString("PUSH_TITLE");
                                            JSONArray userListArray = itemObject.optJSONArray("userList");
                                            // Stays null when userList is missing or empty, so the
                                            // bean receives null rather than an empty list.
                                            List<PointUserBean> pointUserBeanList = null;
                                            if (userListArray != null && userListArray.length() > 0) {
                                                pointUserBeanList = new ArrayList<>();
                                                for (int j = 0; j < userListArray.length(); j++) {
                                                    JSONObject userObject = (JSONObject) userListArray.get(j);
                                                    String MAIL_ID = userObject.optString("MAIL_ID");
                                                    String IMG_URL = userObject.optString("IMG_URL");
                                                    String LIKE_NAME = userObject.optString("LIKE_NAME");
                                                    String LIKE_PHONE = userObject.optString("LIKE_PHONE");
                                                    String LIKE_ID = userObject.optString("LIKE_ID");
                                                    PointUserBean pointUserBean = new PointUserBean(MAIL_ID, IMG_URL, LIKE_NAME, LIKE_PHONE, LIKE_ID);
                                                    pointUserBeanList.add(pointUserBean);
                                                }
                                            }
                                            PushNewsBean pushNewsBean = new PushNewsBean(isPoint, MODULE_NAME, PROJECT_SCENE, PUSH_MSG, READ_STATE,
                                                    PROJECT_CITY, type, PROJECT_NAME, PROJECT_OPERATE_TIME, OPERATE_TIME, MSG_TYPE, PUSH_ID,
                                                    ANDROID_URL, JUMP_TYPE, PUSHITEM_TYPE, PROJECT_ID, PUSH_TITLE, pointUserBeanList);
                                            // Appended after any existing items, so load-more
                                            // pages accumulate in order under the earlier ones.
                                            pushNewsBeanList.add(pushNewsBean);
                                        } else if ("3".equals(type)) {
                                            String MODULE_NAME = itemObject.optString("MODULE_NAME");
                                            String PUSH_MSG = itemObject.optString("PUSH_MSG");
                                            String READ_STATE = itemObject.optString("READ_STATE");
                                            String OPERATE_TIME = itemObject.optString("OPERATE_TIME");
                                            String PUSH_ID = itemObject.optString("PUSH_ID");
                                            String MSG_TYPE = itemObject.optString("MSG_TYPE");
                                            String ANDROID_URL = itemObject.optString("ANDROID_URL");
                                            String JUMP_TYPE = itemObject.optString("JUMP_TYPE");
                                            String PUSHITEM_TYPE = itemObject.optString("PUSHITEM_TYPE");
                                            String PUSH_TITLE = itemObject.optString("PUSH_TITLE");
                                            PushNewsBean pushNewsBean = new PushNewsBean(MODULE_NAME, PUSH_MSG, READ_STATE, type,
                                                    OPERATE_TIME, MSG_TYPE, PUSH_ID, ANDROID_URL, JUMP_TYPE, PUSHITEM_TYPE, PUSH_TITLE);
                                            pushNewsBeanList.add(pushNewsBean);
                                        }
                                    }

                                    // Runs only when this page had items. The list is made visible
                                    // again in case an earlier empty page-1 result hid it.
                                    llNodataview.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    commenAdapter.notifyDataSetChanged();
                                } else {
                                    //暂无数据
                                    if (pageNum == 1) {
                                        llNodataview.setVisibility(View.VISIBLE);
                                        rvList.setVisibility(View.GONE);
                                    } else {
                                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_more_data));
                                    }
                                }
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                ToastUtil.showToast(mActivity, re_msg);
                                // After showing the server's message for these codes, control goes
                                // to SysUtils.backLoginActivity.
                                SysUtils.backLoginActivity(mActivity);
                            } else {
                                ToastUtil.showToast(mActivity, re_msg);
                            }
                        } catch (Exception e) {
                            // A decode or parse failure still refreshes the adapter with whatever
                            // was appended before the error. For example, if the third item of a
                            // page fails to parse, the first two still show. The empty view
                            // appears only if the list holds nothing.
                            e.printStackTrace();
                            commenAdapter.notifyDataSetChanged();
                            if (pushNewsBeanList.isEmpty()) {
                                llNodataview.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String str_error) {
                        loadingDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // Rolls the page back only if the failed request was a later page and no
                        // newer request has changed pageNum since. For example, load-more moves
                        // pageNum from 2 to 3, the request fails, pageNum returns to 2, and the
                        // next load-more asks for page 3 again. Page 1 is never rolled back.
                        if (currentPage > 1 && pageNum == currentPage) {
                            pageNum = currentPage - 1;
                        }
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                    }
                });
    }


    //下拉
    private class MyRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh() {
            // The reload runs 300 ms after the gesture. The reset happens inside the runnable, so
            // the list is cleared only just before the request goes out.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    pushNewsBeanList.clear();
                    // Notifying right after clear stops the adapter from showing items that are no
                    // longer in the list while the request is pending.
                    commenAdapter.notifyDataSetChanged();
                    // The only call that passes true, which makes the response rebroadcast the
                    // message counts.
                    requestNewsUrl("0", "N", pageNum, title, operateTime, true);
                }
            }, 300);
        }
    }

    //上拉
    private class MyLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            swipeToLoadLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The page is raised before requesting; onFailure lowers it again if this page
                    // fails.
                    pageNum = pageNum + 1;
                    requestNewsUrl("0", "N", pageNum, title, operateTime, false);
                }
            }, 300);

        }
    }

    /**
     * Reloads page 1 with the current filters whenever either count broadcast arrives. isrefresh
     * is false here, so this reload does not send NEWS_COUNT itself.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            String action = intent.getAction();
            if (BroadcasUtils.NEWS_COUNT_FRONT.equals(action) || BroadcasUtils.NEWS_COUNT_NOTIFY.equals(action)) {
                pageNum = 1;
                pushNewsBeanList.clear();
                commenAdapter.notifyDataSetChanged();
                requestNewsUrl("0", "N", pageNum, title, operateTime, false);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销
        if (broadcastReceiver != null) {
            // Pairs with the registerReceiver call in initView, so the activity no longer delivers
            // broadcasts to this fragment after it is destroyed.
            mActivity.unregisterReceiver(broadcastReceiver);
        }
    }

}
