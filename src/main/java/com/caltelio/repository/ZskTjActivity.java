/*
 * Shows a paged list of documents for the webId passed in the launching intent, under a fixed
 * title. initView prepares the list and the presenter and registers the refresh and load-more
 * gestures. requestData sends webId with the current page number and page size to the presenter,
 * whose result arrives in onCallSuccess or onCallError. Those callbacks create or extend the
 * adapter, switch the loading layout between its states and end the refresh and load-more
 * indicators. pageNo is the only paging state: refresh sets it back to 1 and load-more adds one.
 */
package com.caltelio.repository;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltelio.model.ZskTjModle;
import com.caltelio.presenter.ZskTjPresenter;
import com.caltelio.repository.bean.ZskTjBeans;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ZskTjActivity extends BaseActivity implements ZskTjModle {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;

    @BindView(R.id.news_recyclerView)
    RecyclerView news_recyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The starting value of 1 matches the refresh reset, so the first request and a refreshed
     * request both ask for page 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<ZskTjBeans.ReValueBean.RecommandListBean> list;
    private ZskTjAdapter adapter;
    private ZskTjPresenter presenter;
    /**
     * Read once in initView and sent with every request; a missing extra leaves it null.
     */
    private String webId;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_zsk_tj;
    }

    @Override
    public void initView() {
        tvModdle.setText("推荐");
        webId = getIntent().getStringExtra("webId");
        // Loading shows until the first callback sets success, empty or no-network.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        news_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter = new ZskTjPresenter(this, this);
        initListener();
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        // pageNo and pageSize are turned into strings, so the first request sends "1" and "10".
        presenter.requestCallAndSMS(webId, pageNo + "", pageSize + "");
    }


    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advancing before the request asks for the following page. A failure leaves the
                // counter advanced, so a retry asks for that page again rather than skipping it.
                pageNo++;
                requestData();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The adapter is cleared only if it exists; before the first non-empty response
                // there is nothing to clear.
                if (adapter != null) {
                    adapter.clear();
                }
                requestData();
                // Lifts the end-of-list flag that an empty later page may have set, so load-more
                // works again after a refresh.
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    @Override
    public void onCallSuccess(ZskTjBeans mPoolBean) {
        list = mPoolBean.re_value.recommandList;
        if (list.size() > 0) {
            // 无异常状态
            if (adapter == null) {
                adapter = new ZskTjAdapter(this, list);
                news_recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(list);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            // A later page with no entries marks the end of the data and blocks further load-more.
            // An empty first page shows the empty state with reload hidden.
            if (pageNo != 1) {
                mSmartRefreshLayout.setLoadmoreFinished(true);
                mSmartRefreshLayout.finishLoadmore();
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
        // Ending both indicators on every outcome keeps a finished request from leaving a spinner
        // running.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCallError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // The reload handler repeats the request with the current pageNo after showing loading
        // again.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }
}
