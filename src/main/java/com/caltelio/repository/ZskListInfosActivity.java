/*
 * Shows a paged list of knowledge-base entries for the id and title passed in the launching
 * Intent. requestData asks ZskListPresenter for page pageNo of pageSize; the presenter answers
 * through onCallSuccess or onCallError, because this activity is its ZskListModle. Pull-to-refresh
 * goes back to page 1 and clears the adapter, load-more moves to the next page, and each page is
 * appended to the same adapter. LoadDataLayout switches between loading, content, empty and
 * network-error states, and after an error its reload button repeats the request.
 */
package com.caltelio.repository;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.ZskListInfosBeans;
import com.caltelio.model.ZskListModle;
import com.caltelio.presenter.ZskListPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 描述：知识库列表详情
 */

public class ZskListInfosActivity extends BaseActivity implements ZskListModle {
    @BindView(R.id.news_recyclerView)
    RecyclerView news_recyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    private ZskListInfosAdapter adapter;
    private List<ZskListInfosBeans.ReValueBean.ResListBean> list;
    /**
     * Page numbers start at 1; pageNo and pageSize are sent to the presenter as strings.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private ZskListPresenter presenter;
    private String id;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_zsk_listinfos;
    }

    @Override
    public void initView() {
        // Stays null if the Intent lacks the extra, in which case the title is set from null.
        String file_name = null;
        try {
            file_name = getIntent().getStringExtra("FILE_NAME");
            id = getIntent().getStringExtra("ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMiddle.setText(file_name);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        news_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity serves as both the context and the callback for the presenter.
        presenter = new ZskListPresenter(this, this);
        initListener();
    }

    @Override
    public void requestData() {
        presenter.requestCallAndSMS(id, pageNo + "", pageSize + "");
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the request, so the response is handled as page
                // pageNo.
                pageNo++;
                requestData();
            }
        });

        //下拉刷新监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                if (adapter != null) {
                    // The adapter is cleared before the request so the first page replaces the old
                    // rows instead of being appended. Then setLoadmoreFinished(false) turns
                    // load-more back on after an earlier end of data.
                    adapter.clear();
                }
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    @Override
    public void onCallSuccess(ZskListInfosBeans mPoolBean) {
        // Holds only the latest page; it seeds a new adapter or is appended to the existing one
        // with setData.
        list = mPoolBean.re_value.resList;
        if (list.size() > 0) {
            if (adapter == null) {
                adapter = new ZskListInfosAdapter(this, list);
                news_recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(list);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            // An empty page after the first means there is no more data, so load-more is switched
            // off. An empty first page shows the empty state without a reload button.
            if (pageNo != 1) {
                mSmartRefreshLayout.setLoadmoreFinished(true);
                mSmartRefreshLayout.finishLoadmore();
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
        // Both finish calls run on every response, whichever gesture started the request.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCallError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // Registered again on each error; reload repeats the current pageNo instead of starting
        // over at 1.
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
