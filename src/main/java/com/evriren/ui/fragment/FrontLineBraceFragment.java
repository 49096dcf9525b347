/*
 * Shows a paged list of push messages fetched from the server, with pull-to-refresh, load-more,
 * filtering by project title and time, and a reload when a broadcast arrives. Every entry point
 * first sets the shared state (pageNum, title, operateTime and the message list) and then calls
 * requestNewsUrl. requestNewsUrl encrypts the query with Des3, posts it, decodes the reply, and
 * appends the parsed messages to the list the adapter was given. initView must run before any
 * request, because it creates the loading dialog, the views and the adapter that the request
 * callbacks use.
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
 * 前线捷报
 */
public class FrontLineBraceFragment extends BaseFragment{
    private static final String TAG = "FrontLineBraceFragment";
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView rvList;
    private NewsCommenAdapter commenAdapter;
    /**
     * This list is handed to the adapter with setDatas. Reloads clear it, each successful page
     * appends to it, and notifyDataSetChanged then redraws.
     */
    private List<PushNewsBean> pushNewsBeanList = new ArrayList<>();//消息的集合
    /**
     * One-based page to request. Load-more raises it before asking. An empty later page or a
     * failed request lowers it again. A refresh, a filter change or a broadcast resets it to 1.
     */
    private int pageNum = 1;
    private LinearLayout llNodataview;
    private LoadingDialog loadingDialog;
    /**
     * Together with operateTime, this is kept between requests so that refresh and load-more
     * repeat the current filter; clearFilter sets both back to empty.
     */
    private String title = "";//筛选选中的项目
    private String operateTime = "";//筛选选中的时间
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_total;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Created before initData below, because every request shows this dialog at its start.
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        rvList = (RecyclerView) view.findViewById(R.id.swipe_target);
        llNodataview = (LinearLayout) view.findViewById(R.id.ll_no_data_view);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        commenAdapter = new NewsCommenAdapter(mActivity,mActivity);
        commenAdapter.setDatas(pushNewsBeanList);

        rvList.addItemDecoration(new NewsCommenItemDecoration(mActivity,63));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(commenAdapter);

        // Listeners are attached first, then page 1 is loaded with the initial empty title and
        // time.
        initListener();
        initData();

        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.NEWS_COUNT_FRONT);
        // Registered on the host activity, and onDestroy unregisters it from that same activity.
        mActivity.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());

    }

    private void initData() {
       requestNewsUrl("1", "N", pageNum,title,operateTime,false);
    }

    /**
     * 有筛选条件的搜索(通过关键字项目名称和时间进行搜索)
     * @param titleFilter
     * @param date
     */
    public void setFilterSearch(String titleFilter,String date){
        // A new filter restarts from page 1 and empties the list, so the results replace earlier
        // rows instead of being appended to them.
        pageNum = 1;
        title = titleFilter;
        operateTime = date;
        pushNewsBeanList.clear();
        requestNewsUrl("1", "N", pageNum,title,operateTime,false);
    }

    /**
     * 清除筛选,搜索所有数据
     */
    public void clearFilter(){
        // Same reset as setFilterSearch, but with both filter values emptied before page 1 is
        // requested.
        pageNum = 1;
        title = "";
        operateTime = "";
        pushNewsBeanList.clear();
        requestNewsUrl("1", "N", pageNum,title,operateTime,false);
    }

    /**
     * 请求数据
     *
     * @param type   1：省司消息、2运营中心
     * @param pushVersion
     * @param pageNo 当前页
     * @param title 搜索项目名称
     * @param operateTime 搜索时间
     * @isrefresh 是否刷新操作
     */
    private void requestNewsUrl(String type, String pushVersion, int pageNo,String title,String operateTime,final boolean isrefresh) {
        // Shown for every request and dismissed in both onSuccess and onFailure.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("type", type);//1：省司消息、2运营中心
            jsonParam.put("pushVersion", pushVersion);//pushMsg1:为老版本(历史消息),N：为新功能，启用检搜，和分页，排序+条件查询
            jsonParam.put("currentPage", String.valueOf(pageNo));//当前页
            jsonParam.put("title", title);//搜索关键字
            jsonParam.put("operateTime", operateTime);//搜索时间
            // If building the JSON or Des3.encode throws, the exception is only printed, param
            // keeps its initial value, and the post below still runs.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mActivity, null, "http://iotapp.example:9090/uappapi/searchApp/queryReadPushMsgDataApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // Both spinners are stopped because the same callback serves initial loads,
                // pull-to-refresh and load-more.
                loadingDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    // The reply body is Des3-decoded before parsing; a decode or JSON error jumps
                    // to the catch block below.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    List<PointUserBean> pointUserBeanList = null;

                    // "0" means success; "-3", "-4" and "-5" show the message and return to the
                    // login screen; any other code only shows re_msg.
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // Only a pull-to-refresh request (isrefresh true) reads the three counters
                        // and rebroadcasts them under NEWS_COUNT; page loads and filter searches
                        // skip this.
                        if (isrefresh) {
                            String count = valueObj.optString("count");//新条数
                            String proNum = valueObj.optString("proNum");//项目待办条数
                            String sysNum = valueObj.optString("sysNum");//系统待办条数
                            Intent intent = new Intent();
                            intent.setAction(BroadcasUtils.NEWS_COUNT);//刷新消息数量(拍表，审核数量)
                            intent.putExtra("count", count);
                            intent.putExtra("proNum", proNum);
                            intent.putExtra("sysNum", sysNum);
                            mActivity.sendBroadcast(intent);
                        }

                        // A missing or empty "list" goes to the else branch, which handles an
                        // empty page.
                        JSONArray list = valueObj.optJSONArray("list");
                        if (list != null && list.length() > 0) {
                            for (int i = 0; i < list.length(); i++) {
                                // Each element is cast to JSONObject; any other element type
                                // throws and lands in the catch block, leaving the messages added
                                // so far in the list.
                                JSONObject listObj = (JSONObject) list.get(i);
                                String type = listObj.optString("type");//消息类型
                                String isPoint = listObj.optString("isPoint");//0：未赞；1:已赞

                                String module_name = listObj.optString("MODULE_NAME");//一级目录
                                String project_scene = listObj.optString("PROJECT_SCENE");//二级目录
                                String push_msg = listObj.optString("PUSH_MSG");//消息内容
                                String read_state = listObj.optString("READ_STATE");//阅读状态(0:未阅读；1：已阅读)
                                String project_city = listObj.optString("PROJECT_CITY");//地市
                                String project_name = listObj.optString("PROJECT_NAME");//项目名称
                                String project_operate_time = listObj.optString("PROJECT_OPERATE_TIME");//项目进展
                                String operate_time = listObj.optString("OPERATE_TIME");//推送消息时间
                                String msg_type = listObj.optString("MSG_TYPE");//消息类型
                                String push_id = listObj.optString("PUSH_ID");//消息标识
                                String android_url = listObj.optString("ANDROID_URL");//跳转的url
                                String jump_type = listObj.optString("JUMP_TYPE");//跳转类型 0:页面(跳转页面、摄像头、照片等强制界面)；1：Url地址；2：Url响应；3.无；4.页面(可跳转，可编辑信息)
                                String pushitem_type = listObj.optString("PUSHITEM_TYPE");//消息通道标识(0：推送中；1：推送成功；2：推送失败)
                                String project_id = listObj.optString("PROJECT_ID");//项目ID
                                String push_title = listObj.optString("PUSH_TITLE");//标题
                                JSONArray userList = listObj.optJSONArray("userList");
                                // 每条消息只带自己的点赞人
                                pointUserBeanList = null;
                                // When a message has no "userList" or an empty one, its bean gets
                                // null rather than an empty list.
                                if(userList != null && userList.length() > 0) {
                                    pointUserBeanList = new ArrayList<>();
                                    for (int j = 0; j < userList.length(); j++) {
                                        JSONObject userObj = (JSONObject) userList.get(j);
                                        String mail_id = userObj.optString("MAIL_ID");//点赞人工号
                                        String img_url = userObj.optString("IMG_URL");//头像
                                        String like_name = userObj.optString("LIKE_NAME");//姓名
                                        String like_phone = userObj.optString("LIKE_PHONE");//点赞人手机号
                                        String like_id = userObj.optString("LIKE_ID");//点赞人ID
                                        PointUserBean pointUserBean = new PointUserBean(mail_id,img_url,like_name,like_phone,like_id);
                                        pointUserBeanList.add(pointUserBean);
                                    }
                                }
                                PushNewsBean pushNewsBean = new PushNewsBean(isPoint,module_name, project_scene,
                                        push_msg, read_state,project_city, type,project_name,
                                        project_operate_time, operate_time, msg_type, push_id, android_url,jump_type,pushitem_type,project_id,push_title,pointUserBeanList);
                                // Appended, not inserted, so load-more pages stack after earlier
                                // pages in server order.
                                pushNewsBeanList.add(pushNewsBean);
                            }
                            llNodataview.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            commenAdapter.notifyDataSetChanged();

                        } else {
                            // Empty page: on page 1 the no-data view replaces the list. On a later
                            // page pageNum is rolled back, so the next load-more asks for the same
                            // page again, for example 3 → 2 → 3.
                            if(pageNum == 1) {
                                llNodataview.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);;
                            }else{
                                pageNum--;
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_more_data));
                            }
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    }else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a parse failure the adapter still shows whatever was appended before
                    // the error, and the no-data view appears only if nothing is in the list.
                    commenAdapter.notifyDataSetChanged();
                    if (pushNewsBeanList.isEmpty()) {
                        llNodataview.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                // Undoes the load-more increment so the failed page can be retried; page 1 is
                // never lowered.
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

    /**
     * 广播接收 刷新页面
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A NEWS_COUNT_FRONT broadcast reloads page 1 with the current filter, clearing and
            // redrawing the list before the reply arrives.
            if (BroadcasUtils.NEWS_COUNT_FRONT.equals(action)) {
                pageNum = 1;
                pushNewsBeanList.clear();
                commenAdapter.notifyDataSetChanged();
                requestNewsUrl("1", "N", pageNum,title,operateTime,false);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            mActivity.unregisterReceiver(broadcastReceiver);
        }

    }

    private class MyRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            // The reload runs after a 300 ms delay on the layout's handler rather than inside the
            // callback.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    pushNewsBeanList.clear();
                    commenAdapter.notifyDataSetChanged();
                    // Passes isrefresh true, which makes a successful reply also broadcast the
                    // counters.
                    requestNewsUrl("1", "N", pageNum,title,operateTime,true);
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
                    // Raised before the request; onSuccess (on an empty list) and onFailure lower
                    // it again.
                    pageNum++;
                    requestNewsUrl("1", "N", pageNum,title,operateTime,false);
                }
            }, 300);
        }
    }
}
