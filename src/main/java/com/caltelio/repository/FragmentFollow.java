/*
 * Shows a paged list of entries for the id passed to getInstance, loaded ten at a time through
 * ZskListPresenter, with pull-to-refresh and load-more from SmartRefreshLayout. The fragment is
 * its own ZskListModle, so the presenter reports to onCallSuccess and onCallError, which update
 * the adapter, the LoadDataLayout status and the refresh indicators. pageNo is shared by the
 * handlers: load-more advances it and refresh resets it to 1.
 */
package com.caltelio.repository;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltelio.bean.ZskListInfosBeans;
import com.caltelio.model.ZskListModle;
import com.caltelio.presenter.ZskListPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FragmentFollow extends BaseFragment implements ZskListModle {

    @BindView(R.id.news_recyclerView)
    RecyclerView news_recyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    private ZskListPresenter presenter;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * One-based page index sent with each request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<ZskListInfosBeans.ReValueBean.ResListBean> list;
    private NewsAdapter adapter;
    private String id;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_follow;
    }

    @Override
    public void initView() {

        // The loading state stays until the first response replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        news_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        presenter = new ZskListPresenter(getActivity(), this);

        initListener();
    }


    @Override
    public void requestData() {
        // Page number and size are sent as strings, e.g. "2" and "10" for the second page.
        presenter.requestCallAndSMS(id, pageNo + "", pageSize + "");
    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request, so the response is for the next page.
                pageNo++;
                requestData();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The adapter exists only after a non-empty first page, hence the null check.
                if (adapter != null) {
                    adapter.clear();
                }
                requestData();
                // Clears the no-more-data mark set when a later page came back empty, so load-more
                // works again.
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }


    public static FragmentFollow getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        FragmentFollow fra = new FragmentFollow();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // getInstance calls this, so id is set before the fragment is shown; args must not be null
        // here.
        id = args.getString("id");
    }

    @Override
    public void onCallSuccess(ZskListInfosBeans mPoolBean) {
        list = mPoolBean.re_value.resList;
        if (list.size() > 0) {
            // The first non-empty page creates the adapter; later pages go to setData.
            if (adapter == null) {
                adapter = new NewsAdapter(getActivity(), list, id);
                news_recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(list);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            // An empty page after the first means no more data; an empty first page shows the
            // empty state with no reload button.
            if (pageNo != 1) {
                mSmartRefreshLayout.setLoadmoreFinished(true);
                mSmartRefreshLayout.finishLoadmore();
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
        // Both indicators are stopped after every response, whichever action started it.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCallError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // Reload retries with the current pageNo.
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

    @Override
    public void onResume() {
        super.onResume();
    }
}
