/*
 * Shows a paged list of members for the expert chosen by position from the titleInfos list passed
 * in the arguments. PoolFragmentPresenter fetches each page and answers through onSuccess or
 * onError. Pull-to-refresh resets to page 1 and clears the adapter. Load-more raises pageNo until
 * it passes the pageCount from the last reply. Tapping a row's phone control opens a dialog with
 * that row's two numbers and dials the one that is picked.
 */
package com.caltelio.view.front_line_support.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltelio.adapter.PoolAdapter;
import com.caltelio.bean.PoolBean;
import com.caltelio.bean.PoolListBean;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.presenter.PoolFragmentPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.List;

public class PoolFragment extends BaseFragment implements PoolFragmentModle, PoolAdapter.OnItemPhoneClickListener {
    private String TAG = this.getClass().getSimpleName();
    @BindView(R.id.pool_recyclerView)
    RecyclerView poolRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    private PoolFragmentPresenter mPoolFragmentPresenter;
    /**
     * Pages are numbered from 1. Both pageNo and pageSize are sent to the presenter as strings.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private PoolAdapter adapter;
    private int position;
    /**
     * Set from the "title_infos" argument. requestData indexes it with position, so the list must
     * hold at least position + 1 entries.
     */
    private List<PoolBean.ReValueBean.ExpertInfosBean> titleInfos;
    private Dialog phoneDiaog;

    /**
     * Holds the member list from the latest successful reply. The phone dialog indexes it by row.
     */
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    /**
     * Stays 0 until the first reply arrives. A load-more before that moves pageNo to 2, which is
     * greater than 0, so loading is marked finished without a request.
     */
    private int pageCount;


    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_pool;
    }

    @Override
    public void initView() {
        // The loading state stays up until onSuccess or onError changes it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        poolRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mPoolFragmentPresenter = new PoolFragmentPresenter(getActivity(), this);
        initListener();
    }


    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised before the check. With pageCount 3 and pageNo 3, pageNo becomes
                // 4, which is greater than 3, so load-more is switched off and no request is sent.
                pageNo++;
                if (pageNo > pageCount) {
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
                // Load-more was switched off when the last page was passed, so it is turned back
                // on after going back to page 1.
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }


    @Override
    public void requestData() {
        // Only the expert id, page number and page size carry values. The other filter arguments
        // are sent as empty strings.
        mPoolFragmentPresenter.requestListPool(titleInfos.get(position).expertId, "", "" + pageNo, "" + pageSize, "", "", "");
        // Both indicators are closed right after the request is issued, not when the reply
        // arrives.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }


    public static PoolFragment getInstance(int position, Serializable titleInfos) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("title_infos", titleInfos);
        PoolFragment fra = new PoolFragment();
        fra.setArguments(bundle);
        return fra;
    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        position = args.getInt("position", 0);
        // An unchecked cast. The serializable passed to getInstance has to be a List of
        // ExpertInfosBean.
        titleInfos = (List<PoolBean.ReValueBean.ExpertInfosBean>) args.getSerializable("title_infos");
    }

    /**
     * 成功
     *
     * @param mPoolListBean
     */
    @Override
    public void onSuccess(PoolListBean mPoolListBean) {
        // A reply whose re_code is anything but "0" leaves the layout status as it was.
        if ("0".equals(mPoolListBean.re_code)) {
            // A reply with no members switches to the empty state and hides the reload button,
            // even if earlier pages were already shown.
            if (mPoolListBean.re_value.memberInfos.size() > 0) {
                pageCount = mPoolListBean.re_value.pageCount;
                list = mPoolListBean.re_value.memberInfos;
                // The adapter is made with the first non-empty page. Later pages go through
                // setData on that same adapter.
                if (adapter == null) {
                    adapter = new PoolAdapter(getActivity(), list, this);
                    poolRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(list);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }

        }
    }

    /**
     * 失败
     *
     * @param mMassage
     */
    @Override
    public void onError(String mMassage) {
        // Shows the no-network state. Its reload button switches back to loading and repeats the
        // request for the current pageNo.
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



    @Override
    public void onItemPhoneClick(int position) {
        showPhoneDialog(position);
    }

    /**
     * position is the row index within list. Each button that is handled dismisses the dialog, and
     * the two phone buttons dial memberPhoneNum or memberFxPhone of that row.
     */
    private void showPhoneDialog(final int position) {
        phoneDiaog = DialogUtils.createNavigationDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone:
                        CommenUtils.callPhone(getActivity(), list.get(position).memberPhoneNum);
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone1:
                        CommenUtils.callPhone(getActivity(), list.get(position).memberFxPhone);
                        phoneDiaog.dismiss();
                        break;
                }
            }
        }, list.get(position).memberPhoneNum, list.get(position).memberFxPhone);
        phoneDiaog.show();
    }
}
