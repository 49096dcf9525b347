/*
 * Shows a paged list of projects for the category chosen by position, which is sent as position +
 * 1, along with the user's stored phone number and the current filters. Four things restart the
 * list: a pull-to-refresh, a PROJECT broadcast, or new filters from ScreenRightRequest. Each of
 * these resets pageNo to 1, clears the adapter and turns load-more back on. Each successful reply
 * reports maxCount to the host, so the host must be a ProjectBraceActivity. Row callbacks toggle a
 * like through LikePresenter and open a score dialog through DfPresenter. The broadcast receiver
 * is registered in initView and unregistered in onDestroyView, which keeps the two paired for each
 * view that is created.
 */
package com.caltelio.view.front_line_support.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltelio.adapter.ProjectBraceAdapter;
import com.caltelio.bean.DfBean;
import com.caltelio.bean.ProjectBraceBean;
import com.caltelio.bean.ScreenRightRequestBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.DfModle;
import com.caltelio.model.LikeModle;
import com.caltelio.model.ProjectBraceModle;
import com.caltelio.presenter.DfPresenter;
import com.caltelio.presenter.LikePresenter;
import com.caltelio.presenter.ProjectBracePresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.ProjectBraceActivity;
import com.caltelio.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.wx.goodview.GoodView;

import java.util.List;

public class ProjectBraceFragment extends BaseFragment implements ProjectBraceModle, ProjectBraceAdapter.OnItemGoodClickListener, ProjectBraceAdapter.OnItemPfClickListener {

    @BindView(R.id.pool_recyclerView)
    RecyclerView poolRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;

    private int pageNo = 1;
    private int position;

    private LinearLayoutManager linearLayoutManager;

    private ProjectBraceAdapter adapter;
    private ProjectBracePresenter mProjectBracePresenter;

    private List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> list;

    /**
     * maxPage limits load-more, and maxCount is passed to the host activity.
     */
    private int maxPage, maxCount;

    /**
     * Filter values sent with every request. Some start as empty strings, while endTime, timeType,
     * custName and sceneType stay null until ScreenRightRequest sets them.
     */
    private String phoneNum, milestoneName = "", isRelatedToMe = "", projectName = "", createTime = "", projectInstance = "", sponsorName = "", cityInfo = "", endTime, timeType, custName, sceneType;

    private int ScreenRightType = 1;

    /**
     * Plays the "+1" animation over a like icon.
     */
    private GoodView mGoodView;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_project_brace;
    }

    @Override
    public void initView() {
        // The stored "PHONE" preference identifies the user in both the list request and the like
        // request.
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        poolRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows are spaced by the m3dp dimension, and setTopSpace(true) also spaces the top of the
        // first row.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setTopSpace(true);
        poolRecyclerView.addItemDecoration(recyclerViewDecoration);
        initListener();
        mGoodView = new GoodView(getActivity());
        mProjectBracePresenter = new ProjectBracePresenter(getActivity(), this);
        // Only the BroadcasUtils.PROJECT action reaches the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.PROJECT);
        ((ProjectBraceActivity) getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in initView, which runs each time the view
        // is built.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Another screen can ask for a full reload by sending PROJECT. The reload starts from
            // page 1 with the current filters.
            if (intent.getAction().equals(BroadcasUtils.PROJECT)) {
                if (adapter != null) {
                    adapter.clear();
                }
                pageNo = 1;
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        }
    };

    /**
     * Replaces every filter with the request's values. pageNo is always reset, and the rows are
     * cleared only once an adapter exists.
     */
    public void ScreenRightRequest(ScreenRightRequestBean request) {
        sceneType = request.sceneType;
        milestoneName = request.milestoneName;
        isRelatedToMe = request.isRelatedToMe;
        projectName = request.projectName;
        createTime = request.createTime;
        projectInstance = request.projectInstance;
        sponsorName = request.sponsorName;
        cityInfo = request.cityInfo;
        endTime = request.endTime;
        timeType = request.timeType;
        custName = request.custName;

        pageNo=1;
        if (adapter != null) {
            adapter.clear();
        }
        requestData();
        mSmartRefreshLayout.setLoadmoreFinished(false);
    }

    @Override
    public void requestData() {
        // With position 0 the category is sent as "1". The page size is fixed at 10.
        mProjectBracePresenter.requestProjectBrace((position + 1) + "", phoneNum, pageNo + "", 10 + "", milestoneName, isRelatedToMe, projectName, createTime, projectInstance, sponsorName, cityInfo, endTime, timeType, custName, sceneType);
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    public static ProjectBraceFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ProjectBraceFragment fra = new ProjectBraceFragment();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        position = args.getInt("position", 0);
        Log.i("http_position", "jge" + position);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                // With maxPage 5 and pageNo 5, pageNo becomes 6, which is greater than 5, so
                // load-more ends without a request.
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
            }
        });
    }

    @Override
    public void onGoodClick(final int position, final int isLike) {
        LikePresenter mLikePresenter = new LikePresenter(getActivity(), new LikeModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (isLike == 0) {
                        ToastUtils.showTextToast(getActivity(), "点赞成功");
                        // The row's model is updated first, so the notifyDataSetChanged below
                        // shows the new state.
                        list.get(position).likeInfo.isLike = 1;
                        linearLayoutManager = (LinearLayoutManager) poolRecyclerView.getLayoutManager();
                        if (linearLayoutManager != null) {
                            // findViewByPosition returns null for a row that is off screen. In
                            // that case only the model changes and the rebind shows it later.
                            View view = linearLayoutManager.findViewByPosition(position);
                            if (view != null) {
                                // The row's root view is cast to LinearLayout to find the
                                // R.id.good icon.
                                ImageView good = (ImageView) ((LinearLayout) view).findViewById(R.id.good);
                                good.setImageResource(R.drawable.good_checked);
                                mGoodView.setTextInfo("+1", mContext.getResources().getColor(R.color.tele_blue), 14);
                                mGoodView.show(good);
                            }
                        }
                    } else {
                        ToastUtils.showTextToast(getActivity(), "取消点赞成功");
                        list.get(position).likeInfo.isLike = 0;
                    }
                    // Runs for a like and for an unlike alike, so every bound row is redrawn.
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(getActivity(), "网络异常！请稍后重试");
            }
        });
        // The same request is sent in both directions. Only the reply handling depends on isLike.
        // position is an index into the latest page in list.
        mLikePresenter.requestLike(list.get(position).projectId, phoneNum);
    }

    /**
     * 成功
     *
     * @param mPoolBean
     */
    @Override
    public void onSuccess(ProjectBraceBean mPoolBean) {
        // A re_code other than "0" shows the no-network state with a reload button.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.projectInfoList.size() > 0) {
                // Empty pages leave maxPage and maxCount at their earlier values.
                maxPage = mPoolBean.re_value.maxPage;
                maxCount = mPoolBean.re_value.maxCount;
                ((ProjectBraceActivity) (getActivity())).getPositionToast(position, maxCount);
                // list now points at this reply's page, which is the list that onGoodClick reads
                // from by index.
                list = mPoolBean.re_value.projectInfoList;
                if (adapter == null) {
                    adapter = new ProjectBraceAdapter(getActivity(), list, this, this);
                    poolRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(list);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }

        } else {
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

    /**
     * 失败
     *
     * @param mMassage
     */
    @Override
    public void onError(String mMassage) {
        // Reload switches back to loading and repeats the request for the current pageNo and
        // filters.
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
    public void onPfClick(String projectId) {
        DfPresenter dfPresenter = new DfPresenter(getActivity(), new DfModle() {
            @Override
            public void onCallSuccess(DfBean mPoolBean) {
                Dialog dialog = DialogUtils.createPf(getActivity(), "共计" + mPoolBean.re_value.totalScore + "分", mPoolBean.re_value.totalDetails);
                dialog.show();

            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        dfPresenter.requestCallAndSMS(projectId);
    }
}
