/*
 * Shows one tab of a paged project list. A presenter fetches pages of ten projects for the tab,
 * the user's phone number and the current filter values. onSuccess either builds the adapter from
 * the first non-empty page or hands later pages to it. Pull-to-refresh, new filters from
 * ScreenRightRequest and a PROJECT broadcast all restart at page 1 after clearing the adapter,
 * while load-more raises pageNo until it passes maxPage. Row callbacks send like toggles and score
 * lookups through their own presenters, and the host activity must be a ProjectBraceActivity
 * because initView and onSuccess cast to it.
 */
package com.caltelio.view.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.wx.goodview.GoodView;

import java.util.List;

/**
 * 项目管理
 */
public class ProjectBraceFragment extends BaseFragment implements ProjectBraceModle, ProjectBraceAdapter.OnItemGoodClickListener, ProjectBraceAdapter.OnItemPfClickListener {

    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.pool_recyclerView)
    RecyclerView poolRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read from preferences in initView and sent with every list and like request.
     */
    private String phoneNum;
    /**
     * Tab index from the arguments; requests send it plus one, so tab 0 asks for "1".
     */
    private int position;
    private ProjectBraceAdapter adapter;
    /**
     * Set from the first non-empty page and passed to the adapter; onGoodClick reads and updates
     * rows in it by row index.
     */
    private List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> list;
    private ProjectBracePresenter mProjectBracePresenter;
    /**
     * 1-based page to request next; refresh, filters and the broadcast reset it to 1, and
     * load-more raises it.
     */
    private int pageNo = 1;
    private String milestoneName = "";//里程碑
    private String isRelatedToMe = "";
    private String projectName = "";//项目名称
    private String createTime = "";//派发日期
    private String projectInstance = "";//处理实例名称
    private String sponsorName = "";//项目成员
    private String cityInfo = "";//城市经理
    /**
     * Unlike the empty-string filters above, this field and the next three start null and reach
     * the presenter as null until ScreenRightRequest sets them.
     */
    private String endTime;// 项目到期时间
    private String timeType;
    private String custName;// 业主名称
    private String sceneType;//场景
    /**
     * Both come from the last non-empty page; maxPage stays 0 until then, so a load-more before
     * any data makes pageNo 2 > 0 and stops at once.
     */
    private int maxPage, maxCount;
    private GoodView mGoodView;
    private LinearLayoutManager linearLayoutManager;
    private int ScreenRightType = 1;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_project_brace;
    }

    @Override
    public void initView() {
        /**获取电话号码*/
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        // The layout shows its loading state until onSuccess or onError replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        poolRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setTopSpace(true);
        poolRecyclerView.addItemDecoration(recyclerViewDecoration);
        initListener();
        mGoodView = new GoodView(getActivity());
        mProjectBracePresenter = new ProjectBracePresenter(getActivity(), this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.PROJECT);
        //注册广播
        ((ProjectBraceActivity) getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so initView must have run for this view before this call.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    /**
     * 筛选参数
     */
    public void ScreenRightRequest(ScreenRightRequestBean mScreenRightRequestBean) {
        sceneType = mScreenRightRequestBean.sceneType;
        milestoneName = mScreenRightRequestBean.milestoneName;
        isRelatedToMe = mScreenRightRequestBean.isRelatedToMe;
        projectName = mScreenRightRequestBean.projectName;
        createTime = mScreenRightRequestBean.createTime;
        projectInstance = mScreenRightRequestBean.projectInstance;
        sponsorName = mScreenRightRequestBean.sponsorName;
        cityInfo = mScreenRightRequestBean.cityInfo;
        endTime = mScreenRightRequestBean.endTime;
        timeType = mScreenRightRequestBean.timeType;
        custName = mScreenRightRequestBean.custName;
        // The page always goes back to 1. The list is reset only once an adapter exists.
        pageNo = 1;
        if (adapter != null) {
            adapter.clear();
        }
        requestData();
        // Switches load-more back on in case an earlier pass beyond maxPage turned it off.
        mSmartRefreshLayout.setLoadmoreFinished(false);
    }

    /**
     * @description :刷新数据
     */
    @Override
    public void requestData() {
        // Sends the tab as position + 1, the phone number, pageNo and a fixed page size of "10",
        // followed by every filter value.
        mProjectBracePresenter.requestProjectBrace((position + 1) + "", phoneNum, pageNo + "", "10", milestoneName,
                isRelatedToMe, projectName, createTime, projectInstance, sponsorName, cityInfo, endTime, timeType, custName,sceneType);
        // Both spinners are stopped once the presenter call returns, not from onSuccess or
        // onError.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 通过这个方法传递出去
     */
    public static ProjectBraceFragment getInstance(int position) {
        // Stores the tab index in the arguments; the overridden setArguments reads it back into
        // position straight away.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ProjectBraceFragment fra = new ProjectBraceFragment();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reads the tab index as soon as arguments are set, so it is known before the view is
        // built; a null bundle would throw NullPointerException here.
        position = args.getInt("position", 0);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo rises before the check: with maxPage 3 and page 3 shown, the next pull
                // makes pageNo 4 > 3, so load-more turns off with no request, and pageNo stays 4
                // until a reset.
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
                // Restarts from page 1 and empties the rows, so the first page does not land after
                // the old ones.
                pageNo = 1;
                if (adapter != null) {
                    adapter.clear();
                }
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A PROJECT broadcast reloads from page 1 with the current filters; any other action
            // is ignored.
            if (action.equals(BroadcasUtils.PROJECT)) {
                if (adapter != null) {
                    adapter.clear();
                }
                pageNo = 1;
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        }
    };

    @Override
    public void onGoodClick(final int position, final int isLike) {
        // The position parameter is the row index and hides the tab-index field of the same name;
        // isLike is the row's state before the click, 0 leading to a like and anything else to an
        // unlike.
        LikePresenter mLikePresenter = new LikePresenter(getActivity(), new LikeModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // Only re_code "0" counts as success; any other code changes nothing and shows no
                // message.
                if ("0".equals(mPoolBean.re_code)) {
                    if (isLike == 0) {
                        ToastUtils.showTextToast(getActivity(), "点赞成功");
                        list.get(position).likeInfo.isLike = 1;
                        linearLayoutManager = (LinearLayoutManager) poolRecyclerView.getLayoutManager();
                        if (linearLayoutManager != null) {
                            // findViewByPosition returns null for rows that are off screen, and
                            // such rows skip the icon change and the +1 animation here.
                            View view = linearLayoutManager.findViewByPosition(position);
                            if (view != null) {
                                // The cast requires each row's root view to be a LinearLayout.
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
                    // Rebinds every row after the list entry changed.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(getActivity(), "网络异常！请稍后重试");
            }
        });
        // The request carries the row's projectId; its result arrives in the LikeModle callbacks
        // above.
        mLikePresenter.requestLike(list.get(position).projectId, phoneNum);
    }

    @Override
    public void onSuccess(ProjectBraceBean mPoolBean) {
        if ("0".equals(mPoolBean.re_code)) {
            // An empty page leaves maxPage and maxCount as they were and switches to the empty
            // state with the reload button hidden.
            if (mPoolBean.re_value.projectInfoList.size() > 0) {
                maxPage = mPoolBean.re_value.maxPage;
                // maxCount goes with the tab index to the host activity.
                maxCount = mPoolBean.re_value.maxCount;
                ((ProjectBraceActivity) getActivity()).getPositionToast(position, maxCount);
                // The list field is the adapter's list, which setData extends with each page's items.
                if (adapter == null) {
                    list = mPoolBean.re_value.projectInfoList;
                    adapter = new ProjectBraceAdapter(getActivity(), list, this, this);
                    poolRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(mPoolBean.re_value.projectInfoList);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        } else {
            // A non-zero re_code gets the same error view as onError; reload shows loading and
            // repeats the request for the current pageNo.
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

    @Override
    public void onError(String mMassage) {
        // Reload keeps pageNo and the filters, so it repeats exactly the request that failed.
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
        // Fetches the score details for one project and shows them in a dialog with the total
        // score text; on error no dialog appears.
        DfPresenter dfPresenter = new DfPresenter(getActivity(), new DfModle() {
            @Override
            public void onCallSuccess(DfBean mPoolBean) {
                Dialog dialog = DialogUtils.createPf(getActivity(),"共计" + mPoolBean.re_value.totalScore + "分", mPoolBean.re_value.totalDetails);
                dialog.show();
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        dfPresenter.requestCallAndSMS(projectId);
    }
}
