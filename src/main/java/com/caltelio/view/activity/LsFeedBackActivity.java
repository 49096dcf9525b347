/*
 * Shows the user's past feedback in a paged vertical list. requestData sends only pageNo to the
 * presenter, which answers through onCJSuccess or onCJError. There is no page count. The end of
 * the list is found when a page after the first comes back empty, which stops load-more, while an
 * empty first page shows the empty state. Both callbacks end the refresh and load-more indicators,
 * so these stay active until a response arrives.
 */
package com.caltelio.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.LsFeedBackAdapter;
import com.caltelio.bean.LsFeedBackBeans;
import com.caltelio.model.LsFeedBackModle;
import com.caltelio.presenter.LsFeedBackPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class LsFeedBackActivity extends BaseActivity implements LsFeedBackModle {
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.zc_RecyclerView)
    RecyclerView zc_RecyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;

    private LsFeedBackPresenter presenter;
    /**
     * One-based; load-more increments it before each request, and refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Not sent with the request; only the page number goes to the presenter.
     */
    private int pageSize = 10;
    private LsFeedBackAdapter adapter;
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_ls_feed_back;
    }
    @Override
    public void initView() {
        tv_moddle.setText("历史反馈");
        // The loading state stays until a callback replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) this.getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        zc_RecyclerView.addItemDecoration(recyclerViewDecoration);
        zc_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter=new LsFeedBackPresenter(this,this);
        initListener();
    }
    @Override
    public void requestData() {
        presenter.requestCJ(pageNo+"");
    }
    //按钮点击事件
    @OnClick({R.id.iv_left})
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
                // No upper bound is checked here; onCJSuccess finds the end from an empty
                // response.
                pageNo++;
                requestData();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the adapter and resets the page before the request, then turns load-more
                // back on in case an earlier empty page had finished it.
                pageNo = 1;
                if (adapter != null) {
                    adapter.clear();
                }
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    /**
     * 历史反馈
     * @param mPoolBean
     */
    @Override
    public void onCJSuccess(LsFeedBackBeans mPoolBean) {
        // Example: page 2 coming back with an empty fbkList takes the middle branch and turns
        // load-more off; page 1 coming back empty shows the empty state instead.
        List<LsFeedBackBeans.ReValueBean.FbkListBean> list=mPoolBean.re_value.fbkList;
        if (list.size() > 0) {
            if (adapter == null) {
                adapter = new LsFeedBackAdapter(LsFeedBackActivity.this, list);
                zc_RecyclerView.setAdapter(adapter);
            }else{
                adapter.setData(list);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else if (pageNo != 1) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
            mSmartRefreshLayout.finishLoadmore();
        }else {
           loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }
        // Runs after every branch, so both indicators stop once the response is handled.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 历史反馈请求失败
     * @param mMassage
     */
    @Override
    public void onCJError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {//点击重新加载按钮回调
            @Override
            public void onReload(View v, int status) {
                // Retries the current pageNo; after a failed load-more, that is the page that
                // failed.
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }
}
