/*
 * Shows one page-filtered list of approval records for the signed-in phone number, with
 * pull-to-refresh, load-more paging and a two-item popup menu per row. initView registers a
 * broadcast receiver, reads the page kind from the "key" argument and builds the presenter.
 * requestData sends the current paging and filter fields to the presenter, which answers through
 * onSuccess or onError. pageNo, pageCount and the three filter strings are shared by the refresh
 * listener, the load-more listener and the receiver, and each of them resets or advances pageNo
 * before calling requestData. The receiver registered in initView is unregistered in
 * onDestroyView.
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

import com.caltelio.adapter.ZC_Adapter;
import com.caltelio.bean.RightDrawableBean;
import com.caltelio.bean.ZcBean;
import com.caltelio.model.ExMineListModle;
import com.caltelio.presenter.ExmineListPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.BraceCoordinateDetailsActivity;
import com.caltelio.view.activity.MyExsMineActivity;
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

public class ZC_Fragment extends BaseFragment implements ZC_Adapter.OnItemRightClickListener, ExMineListModle {
    @BindView(R.id.zc_RecyclerView)
    RecyclerView zc_RecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Page kind read from the "key" argument. It is sent with each request and passed to the
     * adapter, and a value of 2 turns off the row menu.
     */
    private int approvalShowPage;
    private String phoneNum;
    /**
     * pageNo is the 1-based page to request next. pageCount is the page total from the latest
     * non-empty success and stays 0 until then.
     */
    private int pageNo = 1, pageCount;
    private int pageSize = 10;
    private int position;

    private List<ZcBean.ReValueBean.ApprovalListBean> approvalList;
    private ExmineListPresenter exmineListPresenter;
    /**
     * Created on the first non-empty success and reused afterwards, so it is null until data
     * arrives; refresh and the receiver check for that before clearing it.
     */
    private ZC_Adapter adapter;
    /**
     * Sent as the approval type on every request; nothing in this class changes it from 1.
     */
    private int approvalShowType = 1;
    /**
     * The three filters start empty and are replaced only by a broadcast carrying a
     * RightDrawableBean.
     */
    private String projectName = ""; //项目名称
    private String custName = "";//客户名称
    private String sponsorName = "";//发起人

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_zc;
    }

    @Override
    public void initView() {

        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.MY_SP);
        // Registered on the host activity; onDestroyView unregisters it, so each initView is
        // matched by one onDestroyView.
        getActivity().registerReceiver(broadcastReceiver,intentFilter);

        // The layout stays in LOADING until onSuccess or onError changes it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // The fragment must be created with arguments; Bundle.getInt returns 0 when "key" is
        // absent.
        approvalShowPage = getArguments().getInt("key");
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        //添加分割线
        RecyclerViewDecoration mHeaderItemDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        mHeaderItemDecoration.setBottomSpace(true);
        zc_RecyclerView.addItemDecoration(mHeaderItemDecoration);
        zc_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The presenter reports back through this fragment's onSuccess and onError.
        exmineListPresenter = new ExmineListPresenter(getActivity(), this);
        initListener();
    }

    @Override
    public void requestData() {
        // Every number is sent as a string; for example, page 3 with size 10 sends "3" and "10".
        exmineListPresenter.requestCallAndSMS(phoneNum, approvalShowPage + "", "" + approvalShowType, projectName, custName, sponsorName, pageNo + "", pageSize + "");
        // Both indicators are stopped right after the request is issued, not when its result
        // arrives.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    private void initListener() {
        //上拉加载
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the check. With pageCount 3 and pageNo 3 it becomes 4,
                // exceeds the total, and load-more is marked finished instead of requesting.
                // pageNo then stays at 4 until a refresh or broadcast resets it. Before any
                // success pageCount is 0, so the first load-more always stops.
                pageNo++;
                if (pageNo > pageCount) {
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    mSmartRefreshLayout.finishLoadmore();
                } else {
                    requestData();
                }
            }
        });

        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, clears the shown rows and re-enables load-more,
                // which the end of paging may have turned off.
                pageNo = 1;
                if (adapter != null)
                    adapter.clear();
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });

    }

    @Override
    public void OnRightClick(int position, ImageView view, String approvalId, String supportId, String projectName) {
        // Rows on the page kind 2 list get no menu.
        if (2 != approvalShowPage) {
            showRightUI(position, view, approvalId, supportId, projectName);
        }
    }

    /**
     * 右边点击的下拉菜单
     *
     * @param position
     * @param imageView
     * @param approvalId
     */
    private void showRightUI(int position, ImageView imageView, final String approvalId, final String supportId, final String projectName) {
        // A fresh popup is built on each click; the final parameters are captured by the item
        // listener.
        final TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.right_rz, "审批"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "详情"));

        mTopRightMenu
                .setHeight(0)
                .setWidth(0)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)  //背景变暗
                .needAnimationStyle(true)  //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Positions follow the order of menuItems. Item 0 opens the approval
                        // screen with approvalId for a result under request code 1. Item 1 opens
                        // the details screen with supportId and projectName.
                        switch (position) {
                            //审批
                            case 0:
                                Intent intent = new Intent(getActivity(), MyExsMineActivity.class);
                                intent.putExtra("approvalId", approvalId);
                                startActivityForResult(intent, 1);
                                break;
                            case 1:
                                Intent intent1 = new Intent(getActivity(), BraceCoordinateDetailsActivity.class);
                                intent1.putExtra("supportId", supportId);
                                intent1.putExtra("projectName", projectName);
                                startActivity(intent1);
                                break;
                        }
                    }
                })
                .showAsDropDown(imageView, -(90), 5);
    }

    @Override
    public void onSuccess(ZcBean mPoolBean) {
        // Only re_code "0" counts as success. The presenter sends other codes to onError.
        if ("0".equals(mPoolBean.re_code)) {
            // An empty list shows the EMPTY state without a reload button and leaves pageCount,
            // approvalList and the adapter untouched.
            if (mPoolBean.re_value.approvalList.size() > 0) {
                pageCount = mPoolBean.re_value.maxPage;
                approvalList = mPoolBean.re_value.approvalList;
                // The first result creates and attaches the adapter; later results go through
                // setData on the same adapter.
                if (adapter == null) {
                    adapter = new ZC_Adapter(getActivity(), approvalList, this, approvalShowPage);
                    zc_RecyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(approvalList);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        } else {
            // Any other code shows the server message as a toast and leaves the load status as it
            // was.
            ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
        }
    }

    @Override
    public void onError(String mMassage) {
        // Failure shows the network-error state. Its reload button sets LOADING and repeats
        // requestData with the current pageNo and filters.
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
    public void onDestroyView() {
        // Undoes the registerReceiver call made in initView.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    BroadcastReceiver broadcastReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到广播后刷新ui
            RightDrawableBean rightDrawableBean = (RightDrawableBean) intent.getSerializableExtra("requestBean");
            // A broadcast without a requestBean keeps the previous filter values.
            if (rightDrawableBean != null){
                projectName = rightDrawableBean.projectName;
                custName = rightDrawableBean.custName;
                sponsorName = rightDrawableBean.sponsorName;
            }
            // Resets paging the same way pull-to-refresh does, so the list reloads from page 1
            // with the new filters.
            if (intent.getAction().equals(BroadcasUtils.MY_SP)) {
                if (adapter != null)
                    adapter.clear();
                pageNo = 1;
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        }
    };
}
