/*
 * Shows the user's push messages in a paged, pull-to-refresh list and opens the target of a tapped
 * message. The vertical RecyclerView is backed by msgList, which the adapter holds, and every page
 * reply is appended to that same list before notifyDataSetChanged is called. Pull-down refresh
 * clears the list and asks for page 1, while pull-up load-more raises pageNum and asks for the
 * next page, both after a one-second delay. pageNum is shared by both listeners and the reply
 * handler, which steps it back when a page brings nothing or fails. Tapping an unread message also
 * posts a request that marks it read.
 */
package com.evriren.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evriren.bean.PushMsgBean;
import com.evriren.config.MyApplication;
import com.evriren.frame.PushMsgAdapter;
import com.evriren.frame.PushMsgItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.IotRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 消息列表
 */
public class NewsListActivity extends BaseActivity {
    private static final String TAG = "NewsListActivity";
    private Context context;
    private IotRelativeLayout iotBack;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView rvNewsList;
    private PushMsgAdapter adapter;
    /**
     * Page last requested, starting at 1. Load-more raises it before the request, and the reply
     * handler lowers it again on an empty or failed page, but never below 1.
     */
    private int pageNum = 1;
    /**
     * One list instance shared with the adapter through setDatas. It is only cleared and filled in
     * place, never replaced, so the adapter keeps seeing the current data.
     */
    private List<PushMsgBean> msgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        context = this;
        //初始化View
        iotBack = (IotRelativeLayout) findViewById(R.id.iot_back);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        rvNewsList = (RecyclerView) findViewById(R.id.swipe_target);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new PushMsgAdapter(this);
        adapter.setDatas(msgList);
        rvNewsList.setLayoutManager(manager);
        rvNewsList.addItemDecoration(new PushMsgItemDecoration(this));
        rvNewsList.setAdapter(adapter);
        //初始化监听
        initListener();
    }

    //初始化监听
    private void initListener() {
        // The activity itself handles the back button; see onClick below.
        iotBack.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
        //点击条目后的跳转
        adapter.setOnItemClickListener(new PushMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PushMsgBean pushMsgBean) {
                // The message type picks the target: 2001 goes to a web page or a native screen by
                // jump_type, 2002 goes to a web page, and any other type opens nothing but can
                // still be marked read below.
                String pushitem_type = pushMsgBean.pushitem_type;
                if ("2001".equals(pushitem_type)) {
                    //类型为2001，根据jump_type跳转到H5界面或原生界面
                    String jump_type = pushMsgBean.jump_type;
                    if ("0".equals(jump_type)) {
                        //跳转到H5界面
                        Intent web_intent = new Intent(context, WebActivity.class);
                        web_intent.putExtra("url", pushMsgBean.module_url);
                        startActivity(web_intent);
                    } else if ("1".equals(jump_type)) {
                        //跳转到原生界面
                        Intent android_intent = new Intent();
                        // android_url from the server is taken as a class name inside this app
                        // package. A name that matches no activity throws
                        // ActivityNotFoundException, which is caught, so the tap opens nothing. A
                        // jump_type other than 0 or 1 also opens nothing.
                        android_intent.setClassName("com.evriren.frame.zswlinternal", pushMsgBean.android_url);
                        try {
                            startActivity(android_intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("2002".equals(pushitem_type)) {
                    //类型为2002，跳转到H5界面
                    Intent web_intent = new Intent(context, WebActivity.class);
                    web_intent.putExtra("url", pushMsgBean.module_url);
                    context.startActivity(web_intent);
                }
                //若“是否已读标志”字段为0（未读），那么调修改状态的接口
                //若“是否已读标志”字段为1，那么不需要调修改状态的接口
                if ("0".equals(pushMsgBean.read_state)) {
                    requestEditMsgStateUrl(pushMsgBean.push_id,pushMsgBean.msg_type);
                }
            }
        });
    }

    //修改消息状态(已读)接口
    private void requestEditMsgStateUrl(String push_id, String msg_type) {
        JSONObject jsonParam = new JSONObject();
        // If building or encoding the JSON throws, param stays empty and the request is still
        // posted.
        String param = "";
        try {
            jsonParam.put("pushId", push_id);
            jsonParam.put("msgType", msg_type);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No loading dialog is passed and onFailure does nothing, so marking a message read never
        // interrupts the screen that was just opened.
        OkHttpUtil.postAddHeader(this, null, "http://app.example:9090/uapp/sysApp/sysEditPushMsgState.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private class MyRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            // After one second the list is emptied and redrawn before page 1 is requested, so the
            // reply is appended to an empty list rather than after the old rows.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    msgList.clear();
                    adapter.notifyDataSetChanged();
                    pageNum = 1;
                    requestPushMsgUrl(pageNum);
                }
            }, 1000);

        }
    }

    private class MyLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // pageNum is raised first: with pages 1 and 2 loaded, this asks for page 3,
                    // and the reply handler undoes the step if page 3 is empty or fails.
                    pageNum++;
                    requestPushMsgUrl(pageNum);
                }
            }, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One second after every resume, the layout is put into its refreshing state, which makes
        // it run MyRefreshListener. Because this happens on each resume, coming back from a tapped
        // message reloads the list from page 1.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        }, 1000);
    }

    //初始化数据
    private void initData() {
        requestPushMsgUrl(pageNum);
    }

    //拉取消息接口
    private void requestPushMsgUrl(int pageNum) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            //pushVersion：推送主版本，目前传 “W”
            jsonParam.put("pushVersion", "W");
            //分页接口
            //接口请求：pageNum：页码，从1开始；pageSize:显示数量，每次10个元素
            jsonParam.put("pageNum", pageNum);
            jsonParam.put("pageSize", "10");//固定为10
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is Des3-encrypted JSON with re_code, re_msg and re_value. re_code 0 is
        // success, -3, -4 and -5 end the session, and any other code shows re_msg.
        OkHttpUtil.postAddHeader(this, null, "http://app.example:9090/uapp/sysApp/sysReadPushMsg.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if (("0").equals(re_code)) {
                        JSONObject re_value = resultObj.optJSONObject("re_value");
                        // A reply without re_value makes re_value null, so this line throws. The
                        // catch below then handles it like any other failed page.
                        JSONArray list = re_value.optJSONArray("list");
                        if (list != null && list.length() > 0) {
                            List<PushMsgBean> pushMsgBeanList = new ArrayList<>();
                            for (int i = 0; i < list.length(); i++) {
                                // Each entry's uppercase keys are copied into a PushMsgBean.
                                // optString yields an empty string for a missing key, so a bean
                                // can carry empty fields.
                                JSONObject listObj = (JSONObject) list.get(i);
                                String android_url = listObj.optString("ANDROID_URL");
                                String read_state = listObj.optString("READ_STATE");
                                String push_msg = listObj.optString("PUSH_MSG");
                                String push_id = listObj.optString("PUSH_ID");
                                String msg_type = listObj.optString("MSG_TYPE");
                                String jump_type = listObj.optString("JUMP_TYPE");
                                String module_url = listObj.optString("MODULE_URL");
                                String push_title = listObj.optString("PUSH_TITLE");
                                String pushitem_type = listObj.optString("PUSHITEM_TYPE");
                                PushMsgBean pushMsgBean = new PushMsgBean(android_url, read_state, push_msg, push_id, msg_type,
                                        jump_type, module_url, push_title, pushitem_type);
                                pushMsgBeanList.add(pushMsgBean);
                            }
                            // New rows are appended, so page 2 follows page 1. Both indicators are
                            // stopped, since either gesture may have started this request.
                            msgList.addAll(pushMsgBeanList);
                            adapter.notifyDataSetChanged();
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {
                            // An empty page ends paging. With pageNum 3 it drops back to 2, so the
                            // next pull-up asks for page 3 again. On a refresh pageNum is 1 and
                            // stays 1, and the toast still shows over the empty list.
                            ToastUtil.showToast(NewsListActivity.this, "没有更多数据了");
                            if (NewsListActivity.this.pageNum > 1) NewsListActivity.this.pageNum--;
                            swipeToLoadLayout.setLoadingMore(false);
                            swipeToLoadLayout.setRefreshing(false);
                        }

                    } else if (("-3").equals(re_code) || ("-4").equals(re_code)
                            || ("-5").equals(re_code)) {
                        //跳转到登录界面
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        // Session end: the app exits through the application object, the stored
                        // login flag and token are blanked, and the login screen is opened. The
                        // refresh and load-more indicators are not stopped on this path.
                        MyApplication.getInstance().exit();
                        PreferencesUtils.putSharePre(context, "ISLOGIN", "");
                        PreferencesUtils.putSharePre(context, "STAR_TOKENID", "");
                        SysUtils.startActivity(NewsListActivity.this, NewLoginActivity.class);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                        if (NewsListActivity.this.pageNum > 1) NewsListActivity.this.pageNum--;
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors, including a list element whose cast to JSONObject fails, roll
                    // back the page in the same way as server errors.
                    if (NewsListActivity.this.pageNum > 1) NewsListActivity.this.pageNum--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure shows the error text and rolls back like an empty page, so the
                // next pull-up retries the same page number.
                ToastUtil.showToast(context, error);
                if (NewsListActivity.this.pageNum > 1) NewsListActivity.this.pageNum--;
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iot_back:
                // finish comes before overridePendingTransition so that the slide animation
                // applies to this activity's exit.
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left,
                        R.anim.evriren_push_out_right);
                break;
        }
    }

}
