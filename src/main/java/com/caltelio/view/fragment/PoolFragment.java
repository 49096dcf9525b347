/*
 * Shows a paged list of members for one expert, with pull-to-refresh, load-more and a
 * LoadDataLayout status overlay. getInstance puts a tab position and a serialized expert list into
 * the arguments. The overridden setArguments reads them back at once, so requestData can send
 * titleInfos.get(position).expertId. Responses come back through the PoolFragmentModle callbacks.
 * The first non-empty page creates the adapter, and later pages go to adapter.setData. A row's
 * phone tap opens a dialog that offers two numbers from that row.
 */
package com.caltelio.view.fragment;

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
    /**
     * The page number starts at 1. Load-more increments it and refresh resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private PoolAdapter adapter;
    private PoolFragmentPresenter mPoolFragmentPresenter;
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    /**
     * Taken from the last non-empty response and starts at 0, so a load-more before any success at
     * once marks loading as finished.
     */
    private int pageCount;
    private List<PoolBean.ReValueBean.ExpertInfosBean> titleInfos;
    private Dialog phoneDiaog;
    /**
     * Index into titleInfos. It defaults to 0 when the arguments lack "position".
     */
    private int position;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_pool;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        poolRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mPoolFragmentPresenter = new PoolFragmentPresenter(getActivity(), this);
        initListener();
    }

    @Override
    public void requestData() {
        // The other filters go as empty strings. finishLoadmore and finishRefresh run right after
        // the request is issued, not in onSuccess or onError.
        mPoolFragmentPresenter.requestListPool(titleInfos.get(position).expertId, "", pageNo + "", pageSize + "", "", "", "");
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    public static PoolFragment getInstance(int position, Serializable serializable) {
        PoolFragment fra = new PoolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("title_infos", serializable);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // This runs inside getInstance, before the lifecycle starts. If "title_infos" is absent,
        // titleInfos stays null and requestData throws a NullPointerException.
        position = args.getInt("position", 0);
        titleInfos = (List<PoolBean.ReValueBean.ExpertInfosBean>) args.getSerializable("title_infos");

    }

    @Override
    public void onSuccess(PoolListBean mPoolListBean) {
        // Other re_codes change nothing, so on a first load the overlay stays at LOADING.
        if ("0".equals(mPoolListBean.re_code)) {
            if (mPoolListBean.re_value.memberInfos.size() > 0) {
                // Updated only from non-empty pages.
                pageCount = mPoolListBean.re_value.pageCount;
                // The adapter is null only until the first non-empty page. Refresh clears the
                // adapter rather than dropping it, so it is reused from then on.
                if (adapter == null) {
                    list = mPoolListBean.re_value.memberInfos;
                    adapter = new PoolAdapter(getActivity(), list, this);
                    poolRecyclerView.setAdapter(adapter);
                } else {
                    // list is the adapter's list, which setData extends with each page.
                    // showPhoneDialog reads phone numbers from it by index.
                    adapter.setData(mPoolListBean.re_value.memberInfos);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                // A refresh that returns no members also lands here, and shows EMPTY over the
                // cleared adapter.
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }

    }

    @Override
    public void onError(String mMassage) {
        // The reload button asks again for the current pageNo, not for page 1.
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

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载
                pageNo++;
                // With pageCount 3: after pages 1 to 3, the next pull makes pageNo 4, which is
                // more than 3. Load-more is marked finished and no request is sent. pageNo stays
                // at 4 until a refresh resets it.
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
                    // Clearing first makes page 1 replace the old rows instead of being added
                    // after them.
                    adapter.clear();
                }
                requestData();
                // Turns load-more back on after it was disabled when the pages ran out.
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    @Override
    public void onItemPhoneClick(int position) {
        showPhoneDialog(position);
    }

    /**
     * index is the row position reported by the adapter, so list must hold the same rows in the
     * same order. tv_phone dials memberPhoneNum, tv_phone1 dials memberFxPhone, and both numbers
     * are also shown in the dialog.
     */
    private void showPhoneDialog(final int index) {
        phoneDiaog = DialogUtils.createNavigationDialog(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_phone:
                                CommenUtils.callPhone(getActivity(), list.get(index).memberPhoneNum);
                                phoneDiaog.dismiss();
                                break;
                            case R.id.tv_phone1:
                                CommenUtils.callPhone(getActivity(), list.get(index).memberFxPhone);
                                phoneDiaog.dismiss();
                                break;

                            case R.id.tv_cancel:
                                phoneDiaog.dismiss();
                                break;


                            default:
                                break;
                        }
                    }
                }, list.get(index).memberPhoneNum, list.get(index).memberFxPhone);
        phoneDiaog.show();
    }
}
