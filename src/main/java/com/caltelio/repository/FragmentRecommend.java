/*
 * Paged, pull-to-refresh list of recommended items for one id, loaded through
 * Zsk_Tj_ListPresenter, which reports back through onCallSuccess and onCallError. initView shows
 * the loading state, creates the presenter and wires the refresh listeners, so it must run before
 * requestData, which asks for page pageNo of pageSize items. Load-more advances pageNo, and
 * refresh resets it to 1 and clears the adapter. Each callback ends both the refresh and load-more
 * animations and switches LoadDataLayout between the success, empty and no-network states.
 */
package com.caltelio.repository;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltelio.bean.Zsk_Tj_Beans;
import com.caltelio.model.Zsk_Tj_ListModle;
import com.caltelio.presenter.Zsk_Tj_ListPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FragmentRecommend extends BaseFragment implements Zsk_Tj_ListModle {
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;   //刷新
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommend_recyclerView;

    private RecommendAdapter adapter;
    /**
     * Current page, starting at 1; pageSize fixes three items per request.
     */
    private int pageNo = 1;
    private int pageSize = 3;
    private Zsk_Tj_ListPresenter presenter;
    private List<Zsk_Tj_Beans.ReValueBean.ResListBean> list;
    private String id;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        recommend_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        presenter = new Zsk_Tj_ListPresenter(getActivity(), this);
        initListener();
    }

    @Override
    public void requestData() {
        // Page numbers go to the presenter as strings: pageNo 2 and pageSize 3 become "2" and "3".
        presenter.requestCallAndSMS(id, "" + pageNo, "" + pageSize);
    }

    private void initListener() {
        //加载更多
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the request, so after page 1 the next load asks for
                // page 2.
                pageNo++;
                requestData();
            }
        });
        //刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                if (adapter != null) {
                    adapter.clear();
                }
                requestData();
                // Load-more is switched back on here because an earlier empty page may have turned
                // it off.
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    public static FragmentRecommend getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        FragmentRecommend fra = new FragmentRecommend();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        id = args.getString("id");
    }

    @Override
    public void onCallSuccess(Zsk_Tj_Beans mPoolBean) {
        list = mPoolBean.re_value.resList;
        // On a non-empty page, the first result creates and attaches the adapter, and later
        // results are handed to setData.
        if (list.size() > 0) {
            if (adapter == null) {
                adapter = new RecommendAdapter(getActivity(), list);
                recommend_recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(list);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else if (pageNo != 1) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
            mSmartRefreshLayout.finishLoadmore();
        } else {
            // An empty first page shows the empty state and hides the reload button.
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }
        mSmartRefreshLayout.finishLoadmore();//加载完成
        mSmartRefreshLayout.finishRefresh();//刷新完成
    }

    @Override
    public void onCallError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // The reload button shows the loading state again and repeats the request with the current
        // pageNo.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
        mSmartRefreshLayout.finishLoadmore();//加载完成
        mSmartRefreshLayout.finishRefresh();//刷新完成
    }
}
