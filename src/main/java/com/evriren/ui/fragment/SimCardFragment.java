/*
 * Shows a paged, searchable list of SIM cards for the customer id passed in the fragment
 * arguments, and tapping a card opens AllProductManagementActivity for it. Every load goes through
 * requestSimCardListUrl, which Des3-encodes a JSON request, posts it, decodes the reply and
 * appends the parsed SimCardBean rows to the list given to the adapter. Search edits,
 * pull-to-refresh and load-more share the fields pageNo, searchText and requestSeq. Refresh and
 * search reset to page 1 and clear the list before requesting, while load-more advances the page
 * and keeps existing rows. Each request takes a new sequence number, and a success callback
 * returns early unless it belongs to the newest request.
 */
package com.evriren.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.caltelio.view.activity.AllProductManagementActivity;
import com.evriren.bean.SimCardBean;
import com.evriren.frame.SetMealItemDecoration;
import com.evriren.frame.SimCardAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * sim卡列表
 */
public class SimCardFragment extends BaseFragment {
    private static final String TAG = "SimCardFragment";
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView rvSimcardList;
    private EditText edt_custom_name;
    private LinearLayout llNodataview;
    private SimCardAdapter adapter;
    /**
     * Page to request next; load-more raises it before requesting, and a failed or unparsable
     * reply lowers it again so that the same page is retried.
     */
    private int pageNo = 1;
    private List<SimCardBean> simCardBeanList = new ArrayList<>();
    private String custId = "";
    /**
     * Kept as a String because it goes into the request JSON unchanged.
     */
    private String pageSize = "10";
    private String searchText = "";
    /**
     * Incremented for each request; callbacks compare their captured value against it to detect
     * replies that have been superseded.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sim_card;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Reads the argument key "ertra" as written; getArguments() must be non-null here or
        // initView throws.
        custId = getArguments().getString("ertra");
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        edt_custom_name = (EditText) view.findViewById(R.id.edt_custom_name);
        llNodataview = (LinearLayout) view.findViewById(R.id.ll_no_data_view);
        rvSimcardList = (RecyclerView) view.findViewById(R.id.swipe_target);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new SimCardAdapter(mActivity);
        adapter.setDatas(simCardBeanList);
        rvSimcardList.addItemDecoration(new SetMealItemDecoration(mActivity, 16));
        rvSimcardList.setLayoutManager(manager);
        rvSimcardList.setAdapter(adapter);
        initListener();
        initData();
    }

    private void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());

        edt_custom_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke restarts from page 1 with an emptied list, and requestSeq makes
                // replies from earlier keystrokes return early in onSuccess.
                pageNo = 1;
                searchText = String.valueOf(s);
                simCardBeanList.clear();
                adapter.notifyDataSetChanged();
                requestSimCardListUrl(custId, searchText, pageNo, pageSize);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击sim卡查看其所有产品
        adapter.setOnSimItemClickListener(new SimCardAdapter.OnSimItemClickListener() {
            @Override
            public void onSimItemClickListener(SimCardBean simCardBean) {
                Intent intent = new Intent(mActivity, AllProductManagementActivity.class);
                // Passes the card's Msisdn value under the extra name "iccId".
                intent.putExtra("iccId", simCardBean.Msisdn);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
            }
        });
    }

    private void initData() {
        requestSimCardListUrl(custId, searchText, pageNo, pageSize);
    }

    /**
     * 请求sim卡列表数据
     */
    private void requestSimCardListUrl(String custId, String searchText, int pageNo, String pageSize) {
        final String url = "http://iotapp.example:9090/uapi/api/UappCEOViewService/simcard/querySimCardInfoList";
        JSONObject jsonParam = new JSONObject();
        String param = "";
        // Captured by the callback; with searches typed quickly, only the reply whose seq still
        // equals requestSeq reaches the list.
        final int seq = ++requestSeq;
        try {
            jsonParam.put("custId", custId);
            jsonParam.put("searchText", searchText);
            // The page number is sent as a string, like pageSize.
            jsonParam.put("pageNo", String.valueOf(pageNo));
            jsonParam.put("pageSize", pageSize);
            // If building or encoding the JSON throws, param stays empty and the post is still
            // made with it.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (seq != requestSeq) {
                    return;
                }
                // Clears both the refresh and load-more spinners, since this callback cannot tell
                // which gesture started the request.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    final String re_code = resultObj.optString("re_code");
                    final String re_msg = resultObj.optString("re_msg");
                    // A re_code of "0" means success; any other code leaves the list untouched.
                    if ("0".equals(re_code)) {
                        JSONObject contentObj = resultObj.optJSONObject("re_value");
                        // optJSONArray returns null for an absent key, and that case falls to the
                        // same empty branch as a zero-length array.
                        JSONArray simList = contentObj.optJSONArray("simList");
                        if (simList != null && simList.length() > 0) {
                            for (int i = 0; i < simList.length(); i++) {
                                JSONObject simObj = (JSONObject) simList.get(i);
                                String msisdn = simObj.optString("Msisdn");
                                String simStateCode = simObj.optString("simStateCode");
                                String IccId = simObj.optString("IccId");
                                String simState = simObj.optString("simState");
                                String custId = simObj.optString("custId");
                                String activateTime = simObj.optString("activateTime");
                                String custCode = simObj.optString("custCode");
                                SimCardBean simCardBean = new SimCardBean(msisdn, simStateCode, IccId, simState, custId, activateTime, custCode);
                                // Rows are appended to the existing list, so page 2 follows page
                                // 1; refresh and search clear the list beforehand.
                                simCardBeanList.add(simCardBean);
                            }
                            rvSimcardList.setVisibility(View.VISIBLE);
                            llNodataview.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Here pageNo is the method parameter, the page this request asked
                            // for, so an empty page 1 shows the no-data view while an empty later
                            // page only shows a toast.
                            if (pageNo == 1) {
                                rvSimcardList.setVisibility(View.GONE);
                                llNodataview.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_more_data));
                            }
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {/*请求失败，用户没有登陆*/
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decoding or parsing failures also roll back the page, for example if page 3
                    // fails, pageNo returns to 2 and the next pull asks for 3 again, while page 1
                    // is never lowered below 1.
                    if (pageNo > 1) {
                        SimCardFragment.this.pageNo--;
                    }
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // The rollback applies only when this is still the newest request, so a late
                // failure cannot undo the page of a newer load.
                if (seq == requestSeq && pageNo > 1) {
                    SimCardFragment.this.pageNo--;
                }
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
            }
        });
    }

    /**
     * 下拉刷新
     */
    private class MyRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            // The request is delayed by 300 ms after the gesture; the page reset and list clear
            // happen inside the delayed task, just before the request.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNo = 1;
                    simCardBeanList.clear();
                    adapter.notifyDataSetChanged();
                    requestSimCardListUrl(custId, searchText, pageNo, pageSize);
                }
            }, 300);
        }
    }

    /**
     * 上拉加载
     */
    private class MyLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Raised before the request, and lowered again by the failure paths if the
                    // load does not succeed.
                    pageNo++;
                    requestSimCardListUrl(custId, searchText, pageNo, pageSize);
                }
            }, 300);
        }
    }
}
