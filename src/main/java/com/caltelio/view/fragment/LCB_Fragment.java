/*
 * Shows a paged list of approval records, with pull-to-refresh and load-more, and a per-row menu
 * for approving a record or opening its details. Requests go through `ExmineListPresenter`, which
 * reports back to this class through `onSuccess` and `onError`. Page state (`pageNo`, `pageCount`)
 * is shared by the refresh and load-more listeners, `requestData` and the `MY_SP_LCB` broadcast
 * receiver: refresh and broadcast reset the page to 1 and clear the adapter, while load-more
 * advances it. The receiver is registered in `initView` and removed in `onDestroyView`, and the
 * filter values are reread from preferences on every request.
 */
package com.caltelio.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.caltelio.adapter.LCB_Adapter;
import com.caltelio.bean.RightDrawableBean;
import com.caltelio.bean.ZcBean;
import com.caltelio.model.ExMineListModle;
import com.caltelio.presenter.ExmineListPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.LandMarkDetailsActivity;
import com.caltelio.view.activity.MyExsMineLcbActivity;
import com.caltelio.view.exmine_pop.MenuItem;
import com.caltelio.view.exmine_pop.TopRightMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审批-流程表
 */

public class LCB_Fragment extends BaseFragment implements ExMineListModle, LCB_Adapter.OnItemRightClickListener {
    /**
     * `pageNo` is 1-based; `pageSize` is sent as the number of rows per page.
     */
    private int pageNo = 1, pageSize = 10;//页码  每页显示条目
    /**
     * `approvalShowPage` comes from the "key" argument, which the tab host sets to its position +
     * 1. `approvalShowType` is always sent as 2.
     */
    private int approvalShowPage, approvalShowType = 2;
    /**
     * Copied from `maxPage` in the last non-empty response; load-more stops once `pageNo` passes
     * it.
     */
    private int pageCount;
    private String phoneNum;
    private LCB_Adapter lcb_adapter;
    private ExmineListPresenter exmineListPresenter;
    /**
     * Holds only the most recently received page, not the full list shown.
     */
    private List<ZcBean.ReValueBean.ApprovalListBean> list;

    /**
     * Filter values sent with each request; `requestData` reloads them from preferences every
     * time.
     */
    private String projectName = "";
    private String custName = "";
    private String sponsorName = "";

    @BindView(R.id.zc_RecyclerView)
    RecyclerView zc_RecyclerView;


    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;

    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_zc;
    }

    @Override
    public void initView() {

        //注册通知
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.MY_SP_LCB);
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

        // The loading indicator shows until the first `onSuccess` or `onError` changes the status.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);

        // Throws if no arguments were set, so the host must supply a "key" value before the view
        // is created.
        approvalShowPage = getArguments().getInt("key");
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        // The item spacing comes from the `m8dp` dimension; `setBottomSpace(true)` adds that
        // spacing below items as well.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        zc_RecyclerView.addItemDecoration(recyclerViewDecoration);
        //设置layoutManager
        zc_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // This fragment is the presenter's callback, so responses arrive in `onSuccess` and
        // `onError` below.
        exmineListPresenter = new ExmineListPresenter(getActivity(), this);
        initListener();
    }

    private void initListener() {

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the check. With `pageCount` 3 and `pageNo` 3,
                // load-more makes it 4, which is greater than 3, so loading is marked finished and
                // no request is sent.
                pageNo++;
                // 加载结束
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
                // Refresh starts again at page 1 and empties the adapter so old rows are not left
                // above the new first page.
                pageNo = 1;
                if (lcb_adapter != null) {
                    lcb_adapter.clear();
                }
                requestData();
                // Re-enables load-more in case an earlier pass reached the last page and turned it
                // off.
                mSmartRefreshLayout.setLoadmoreFinished(false);// 重新恢复加载状态
            }
        });
    }

    @Override
    public void requestData() {

        // Filters are read from preferences here, so they replace any values the broadcast
        // receiver assigned just before.
        projectName = PreferencesUtils.getSharePreStr(getActivity(), "PROJECT_NAME");
        custName = PreferencesUtils.getSharePreStr(getActivity(), "CUST_NAME");
        sponsorName = PreferencesUtils.getSharePreStr(getActivity(), "SPONSOR_NAME");

        // All numeric values are sent as strings, e.g. page 2 of 10 becomes "2" and "10".
        exmineListPresenter.requestCallAndSMS(phoneNum, approvalShowPage + "", approvalShowType + "", projectName, custName, sponsorName, pageNo + "", pageSize + "");

        // Both indicators are stopped as soon as the request is issued, without waiting for the
        // response.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(ZcBean mPoolBean) {

        if ("0".equals(mPoolBean.re_code)) {
            // A successful but empty page sets the `EMPTY` status and hides the reload button;
            // `pageCount` and the adapter are left untouched.
            if (mPoolBean.re_value.approvalList.size() > 0) {
                list = mPoolBean.re_value.approvalList;
                pageCount = mPoolBean.re_value.maxPage;

                // The adapter is created once on the first non-empty page and reused afterwards,
                // receiving each later page through `setData`.
                if (lcb_adapter == null) {
                    lcb_adapter = new LCB_Adapter(getActivity(), list, this, approvalShowPage);
                    zc_RecyclerView.setAdapter(lcb_adapter);
                } else {
                    lcb_adapter.setData(list);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        } else {
            // The presenter sends non-"0" codes to onError, not here.
            ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
        }

    }

    @Override
    public void onError(String mMassage) {

        // Every failure shows the `NO_NETWORK` state, whatever `mMassage` says.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                //请求要执行的操作:请求网络
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                // Reload repeats the request with the current `pageNo` and filters, after
                // switching back to the loading state.
                requestData();
            }
        });


    }






    /**
     * 右侧按钮点击回调
     *
     * @param position
     * @param imageView
     */
    @Override
    public void OnRightClick(int position, ImageView imageView, String approvalId, String milestoneId, String name) {
        // Rows open no menu when `approvalShowPage` is 2, which is the value the tab host passes
        // for position 1.
        if (2 != approvalShowPage) {
            showRightUI(position, imageView, approvalId, milestoneId, name);
        }
    }

    /**
     * 展示右侧view
     *
     * @param index
     * @param imageView
     * @param approvalId
     * @param milestoneId
     * @param name
     */
    private void showRightUI(int index, ImageView imageView, final String approvalId, final String milestoneId, final String name) {

        // A new menu is built on each click; item indices follow the order the items are added, 0
        // for "审批" and 1 for "详情".
        final TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.right_rz, "审批"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "详情"));

        mTopRightMenu
                .setHeight(0)     //默认,不设置1.高度自适应 menuItems, 2.每条item高度一致
                .setWidth(0)      //默认,不设置1.宽度自适应 menuItems
                .showIcon(true)     //显示菜单图标,默认为true
                .dimBackground(true)           //背景变暗,默认为true
                .needAnimationStyle(true)   //显示动画,默认为true
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {

                            case 0:  //审批
                                // Approving opens `MyExsMineLcbActivity` with the row's
                                // `approvalId`.
                                Intent intent = new Intent(getActivity(), MyExsMineLcbActivity.class);
                                intent.putExtra("approvalId", approvalId);
                                startActivity(intent);

                                break;
                            case 1:  //详情
                                // The details screen receives the row's `name` under the extra
                                // "projectName", together with its `milestoneId`.
                                Intent detailsIntent = new Intent(mContext, LandMarkDetailsActivity.class);
                                detailsIntent.putExtra("projectName", name);
                                detailsIntent.putExtra("milestoneId", milestoneId);
                                startActivity(detailsIntent);
                                break;

                        }
                    }
                }).showAsDropDown(imageView, -90, 5);
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in `initView`; registering without this call would leave the
        // receiver attached to the activity.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    /**
     * 广播
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The extra is optional; without it the current filter fields are kept.
            RightDrawableBean rightDrawableBean = (RightDrawableBean) intent.getSerializableExtra("requestBean");
            if (null != rightDrawableBean) {
                projectName = rightDrawableBean.projectName;
                custName = rightDrawableBean.custName;
                sponsorName = rightDrawableBean.sponsorName;
            }

            // Handles the `MY_SP_LCB` action, the only one registered in `initView`, by resetting
            // to page 1, clearing the rows, requesting again and re-enabling load-more.
            if (intent.getAction().equals(BroadcasUtils.MY_SP_LCB)) {
                if (lcb_adapter != null) {
                    lcb_adapter.clear();
                }
                pageNo = 1;
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);// 重新恢复加载状态
            }

        }
    };

}
