/*
 * Shows a paged list of documents for the id and title passed in the launching intent. initView
 * sets up the list, the presenter and the pull-to-refresh listeners. requestData asks the
 * presenter for page pageNo of pageSize entries, and the presenter answers through onCallSuccess
 * or onCallError. pageNo and the adapter's backing list are the shared state: refresh resets to
 * page 1 and empties the list, while load-more moves on one page and appends. Every answer ends
 * both the refresh and the load-more indicators.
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

public class ZskListTjActivity extends BaseActivity implements ZskTjModle {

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
     * Pages are counted from 1; only refresh sets the counter back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds only the latest response's entries; the adapter keeps the list object from the first
     * non-empty response.
     */
    private List<ZskTjBeans.ReValueBean.RecommandListBean> list;
    private ZskTjAdapter adapter;
    private ZskTjPresenter presenter;
    private String id;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_zsk_tj;
    }

    @Override
    public void initView() {
        String name = null;
        // If the extras are absent, name and id stay null, and the title and the request receive
        // null.
        try {
            name = getIntent().getStringExtra("name");
            id = getIntent().getStringExtra("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvModdle.setText(name);
        // The loading state stays until the first response replaces it with success, empty or
        // no-network.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        news_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity is passed in as the ZskTjModle callback, so results come back to
        // onCallSuccess and onCallError.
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
        // The numbers are sent as strings; after two load-mores this sends "3" and "10".
        presenter.requestCallAndSMS(id, pageNo + "", pageSize + "");
    }


    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves up before the request, so the request asks for the next page.
                // A failed load-more leaves it advanced, and a retry asks for that same page.
                pageNo++;
                requestData();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting and clearing before the request makes the fresh first page fill an
                // empty adapter instead of following stale rows.
                pageNo = 1;
                if (adapter != null) {
                    adapter.clear();
                }
                requestData();
                // This re-enables load-more, which an earlier empty later page had switched off.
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
            // An empty page after the first means the end was reached, so load-more is switched
            // off. An empty first page instead shows the empty state with its reload button
            // hidden.
            if (pageNo != 1) {
                mSmartRefreshLayout.setLoadmoreFinished(true);
                mSmartRefreshLayout.finishLoadmore();
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
        // This runs for every outcome, so whichever gesture started the request stops its
        // indicator.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCallError(String mMassage) {
        // On error the content gives way to the no-network state. Its reload button shows loading
        // again and repeats requestData with the current pageNo, so a failed page 3 is retried as
        // page 3.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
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
