/*
 * Shows one tab of paged log entries fetched by a LookPresenter with the phone number, the tab
 * index, pageNo, a page size of 10 and a log page size of 1. onCallSuccess builds the adapter from
 * the first non-empty page and hands later pages to it. Load-more raises pageNo until it passes
 * maxPage, and refresh clears the adapter and starts again at page 1. Failures show a network
 * error view whose reload button repeats the request, while the third tab turns code "-1" into an
 * empty view instead.
 */
package com.caltelio.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltelio.adapter.ReadListAdapter;
import com.caltelio.bean.LookBean;
import com.caltelio.model.LookModle;
import com.caltelio.presenter.LookPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

public class ReadListFragment extends BaseFragment implements LookModle {

    @BindView(R.id.wride_recyclerView)
    RecyclerView wride_recyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String phoneNum;
    /**
     * Tab index from the arguments, sent to the presenter as is; ReadFragment creates tabs 0 to 2.
     */
    private int position;
    private ReadListAdapter adapter;
    private LookPresenter presenter;
    /**
     * Taken from every successful response, even an empty one; it stays 0 until then, so load-more
     * stops at once.
     */
    private int maxPage;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Sent with every request as "1"; nothing in this class changes it.
     */
    private int logPageSize = 1;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_list_read;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        /**获取电话号码*/
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        /**===================================RecyclerView设置===================================**/
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m6dp));
        recyclerViewDecoration.setBottomSpace(true);
        wride_recyclerView.addItemDecoration(recyclerViewDecoration);
        wride_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        /**===================================请求数据===================================**/
        presenter = new LookPresenter(getActivity(), this);
        // Listeners are attached after the presenter exists, so a pull can already reach
        // requestData.
        initListener();
    }

    /**
     * @description :刷新数据
     */
    @Override
    public void requestData() {
        // Sends position without an offset; both spinners are stopped once the presenter call
        // returns, not from the callbacks.
        presenter.requestLook(phoneNum, position + "", pageNo + "", pageSize + "", logPageSize + "");
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo rises before the check: with maxPage 2 and page 2 shown, the next pull
                // gives 3 > 2, turning load-more off without a request.
                pageNo++;
                if (pageNo > maxPage) {
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    mSmartRefreshLayout.finishLoadmore();
                } else {
                    requestData();
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                if (adapter != null) {
                    adapter.clear();
                }
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
                // requestData already calls these two, so here they run a second time.
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 通过这个方法传递出去
     */
    public static ReadListFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ReadListFragment fra = new ReadListFragment();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reads the tab index as soon as arguments are set; a null bundle would throw
        // NullPointerException.
        position = args.getInt("position", 0);
    }

    @Override
    public void onCallSuccess(LookBean mLookBean) {
        if ("0".equals(mLookBean.re_code)) {
            List<LookBean.ReValueBean.LogInfosBean> list = mLookBean.re_value.logInfos;
            maxPage = mLookBean.re_value.maxPage;
            // An empty page switches to EMPTY with the reload button hidden, even if earlier pages
            // were already added.
            if (list.size() > 0) {
                if (adapter == null) {
                    adapter = new ReadListAdapter(getActivity(), list);
                    wride_recyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(list);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        } else if ("-1".equals(mLookBean.re_code) && position == 2) {
            // Only for the third tab, code "-1" gives an empty view with its own text instead of
            // the error view.
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setEmptyText("待上线!敬请期待");
            loadDataLayout.setReloadBtnVisible(false);
        } else {
            // Any other code goes to the error view, with the code as the message, which
            // onCallError does not read.
            onCallError(mLookBean.re_code);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // Reload switches back to LOADING and repeats the request for the current pageNo.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
