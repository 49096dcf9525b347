/*
 * Shows a searchable, paged list of customers for the operator's region. Each request packs
 * regionCode, pageNo, pageSize and searchText into JSON, encodes it with Des3 and posts it. The
 * callback decodes the reply and appends its rows to custInfoBeanList, which backs the adapter.
 * Typing and pull-to-refresh reset to page 1 and clear the list, while load-more advances pageNo;
 * empty pages and errors roll pageNo back. requestSeq tags each request so that only the newest
 * reply updates the screen, and tapping a row opens CustomDetailActivity for that customer.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evriren.bean.CustInfoBean;
import com.evriren.frame.CustomListAdapter;
import com.evriren.frame.SetMealItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客户管理模块
 */
public class CustomManageSearchActivity extends BaseActivity {
    private ImageView imgBack;
    private EditText edt_custom_name;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView rvCustomlist;
    /**
     * Filled from the "OPRATER_ORGID" preference in onCreate and sent with every request.
     */
    private String regionCode = "";
    /**
     * Sent as-is as a string; each request asks for 10 rows.
     */
    private String pageSize = "10";
    private String searchText = "";
    /**
     * One-based number of the page last requested. Load-more increments it before sending, and the
     * callbacks step it back when that page brings nothing.
     */
    private int pageNo = 1;
    /**
     * Incremented once per request. Each callback compares it with the value it captured and
     * returns early if a newer request has been sent since.
     */
    private int requestSeq = 0;
    private CustomListAdapter adapter;
    /**
     * Passed to the adapter in initView, then cleared and appended to in place, with
     * notifyDataSetChanged after each change.
     */
    private List<CustInfoBean> custInfoBeanList = new ArrayList<>();
    private LinearLayout llNodataview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_manage_search);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // Read before initData, because the first request already needs it.
        regionCode = PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID");
        initView();
        initListener();
        initData();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        edt_custom_name = (EditText) findViewById(R.id.edt_custom_name);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        llNodataview = (LinearLayout) findViewById(R.id.ll_no_data_view);
        rvCustomlist = (RecyclerView) findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CustomListAdapter(context);
        adapter.setDatas(custInfoBeanList);
        rvCustomlist.addItemDecoration(new SetMealItemDecoration(context, 20));
        rvCustomlist.setLayoutManager(linearLayoutManager);
        rvCustomlist.setAdapter(adapter);
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
        adapter.setOnListItemClickListener(new CustomListAdapter.OnListItemClickListener() {
            @Override
            public void onListItemClickListener(CustInfoBean custInfoBean) {
                Intent intent = new Intent(context, CustomDetailActivity.class);
                // The key "custId" is the one CustomDetailActivity reads in its onCreate.
                intent.putExtra("custId", custInfoBean.custId);
                startActivity(intent);
                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
            }
        });

        edt_custom_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit restarts from page 1 with an empty list. Replies to earlier
                // keystrokes are dropped by the requestSeq check; for example, typing "ab" sends
                // two requests, and the reply for "a" is ignored because requestSeq is already 2.
                pageNo = 1;
                searchText = String.valueOf(s);
                custInfoBeanList.clear();
                adapter.notifyDataSetChanged();
                requestCoutomSearchUrl(regionCode, pageNo, pageSize, searchText);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        requestCoutomSearchUrl(regionCode, pageNo, pageSize, searchText);
    }


    private class MyRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            // After a 300 ms delay the reset mirrors the text-change path but keeps the current
            // searchText.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNo = 1;
                    custInfoBeanList.clear();
                    adapter.notifyDataSetChanged();
                    requestCoutomSearchUrl(regionCode, pageNo, pageSize, searchText);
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
                    // Advanced before sending. For example, at page 3 a load-more asks for page 4;
                    // if that page is empty or fails, the callback sets pageNo back to 3.
                    pageNo++;
                    requestCoutomSearchUrl(regionCode, pageNo, pageSize, searchText);
                }
            }, 300);
        }
    }

    /**
     * The final pageNo parameter shadows the field. Inside the callback, pageNo means the page
     * this request asked for, and the field is written through
     * CustomManageSearchActivity.this.pageNo.
     */
    private void requestCoutomSearchUrl(String regionCode, final int pageNo, String pageSize, String searchText) {
        final int seq = ++requestSeq;
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("regionCode", regionCode);
            jsonParam.put("pageNo", String.valueOf(pageNo));
            jsonParam.put("pageSize", pageSize);
            jsonParam.put("searchText", searchText);
            // The whole JSON string is Des3-encoded. If building or encoding throws, param stays
            // "" and the post still goes out.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(context, null,
                "http://iotapp.iot.example:9090/uapi/api/UappCEOViewService/custmanager/searchCustListByCusInfoPage",
                param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // A stale reply returns here without touching the list or the loading indicators;
                // the newer request's callback handles those.
                if (seq != requestSeq) {
                    return;
                }
                // Both indicators are cleared because the same callback serves refresh, load-more
                // and text search.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    // The reply is decoded before parsing. Any exception from decoding or parsing
                    // lands in the catch below, which rolls the page back and shows the time-out
                    // message.
                    result = Des3.decode(result);
                    JSONObject resultObj = new JSONObject(result);
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // re_code "0" means success. If re_value is absent, optJSONObject returns null
                    // and the next line throws, which ends in the catch.
                    if ("0".equals(re_code)) {
                        JSONObject re_value = resultObj.optJSONObject("re_value");
                        JSONArray custInfoList = re_value.optJSONArray("custInfoList");
                        // Rows are appended. For page 1 the caller has already cleared the list,
                        // so only new-page loads accumulate.
                        if (custInfoList != null && custInfoList.length() > 0) {
                            for (int i = 0; i < custInfoList.length(); i++) {
                                JSONObject custInfoObj = (JSONObject) custInfoList.get(i);
                                String custId = custInfoObj.optString("custId");
                                String custName = custInfoObj.optString("custName");
                                String certAddress = custInfoObj.optString("certAddress");
                                CustInfoBean custInfoBean = new CustInfoBean(custId, custName, certAddress);
                                custInfoBeanList.add(custInfoBean);
                            }
                            rvCustomlist.setVisibility(View.VISIBLE);
                            llNodataview.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-data view. An empty later page
                            // means the end of the list, so the page number is undone.
                            if (pageNo == 1) {
                                rvCustomlist.setVisibility(View.GONE);
                                llNodataview.setVisibility(View.VISIBLE);
                            } else {
                                // Sets pageNo from the requested page minus one rather than
                                // decrementing the field, so the result stays correct even if the
                                // field has changed meanwhile.
                                CustomManageSearchActivity.this.pageNo = pageNo - 1;
                                ToastUtil.showToast(context, getString(R.string.no_more_data));
                            }
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        // session codes: send the user back to login
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(CustomManageSearchActivity.this);
                    } else {
                        // Any other code shows the server's message, and the page is rolled back
                        // only for pages above 1, since page 1 is the floor.
                        if (pageNo > 1) CustomManageSearchActivity.this.pageNo = pageNo - 1;
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (pageNo > 1) CustomManageSearchActivity.this.pageNo = pageNo - 1;
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                if (seq != requestSeq) {
                    return;
                }
                // A transport failure rolls back a load-more page the same way as an empty reply,
                // so the next load-more asks for the same page again.
                if (pageNo > 1) {
                    CustomManageSearchActivity.this.pageNo = pageNo - 1;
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
        }
    }

}
