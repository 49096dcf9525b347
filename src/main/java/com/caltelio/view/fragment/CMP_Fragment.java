/*
 * Shows one tab of a paged list of records, fetched through CmpListPresenter and filterable by a
 * side panel, with a per-row menu to delete or stop a record. requestData sends the current page
 * and filter fields to the presenter. The results come back to onCallSuccess or onCallError, which
 * fill the adapter and set the LoadDataLayout status. Pull-to-refresh, a new filter and the
 * MY_CMP_fq broadcast each clear the adapter and reload page 1; a successful delete or stop sends
 * that broadcast, so the list refreshes itself. setArguments must run before any request so that
 * accessType is set, and the presenter only exists once initView has run.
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

import butterknife.BindView;

import com.caltelio.adapter.CmpAdapter;
import com.caltelio.bean.CmpListBean;
import com.caltelio.bean.CmpRightBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CmpDelectModle;
import com.caltelio.model.CmpListModle;
import com.caltelio.model.CmpStopModle;
import com.caltelio.presenter.CmpDelectPresenter;
import com.caltelio.presenter.CmpListPresenter;
import com.caltelio.presenter.CmpStopPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.ColorDialog;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.view.activity.CmpNumberApplyActivity;
import com.caltelio.view.exmine_pop.MenuItem;
import com.caltelio.view.exmine_pop.TopRightMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CmpListModle so the list presenter reports back to onCallSuccess and onCallError
 * here, and the adapter listener so a row's menu icon click reaches OnRightClickItem.
 */
public class CMP_Fragment extends BaseFragment implements CmpAdapter.OnItemRightDialogClickListener, CmpListModle {
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.cmp_recyclerView)
    RecyclerView cmp_recyclerView;
    private CmpAdapter adapter;
    /**
     * Never changed in the shown code, so every list request sends audit type "0".
     */
    private String auditType = "0";
    /**
     * Page numbers start at 1; every reload path sets this back to 1 before requesting.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String processId;
    private String phoneNum;
    private String startTime;
    private String endTime;
    private CmpListPresenter presenter;
    /**
     * Tab index taken from the arguments; it picks accessType and also decides in onCallSuccess
     * whether the host activity gets the total count.
     */
    private int position;
    private Dialog delectDialog;
    /**
     * Shared by the delete and stop flows: a new loading dialog is stored here on each confirm,
     * and the presenter callbacks dismiss it.
     */
    private Dialog logingDialog;
    /**
     * Holds the server's maxPage and is updated only when a non-empty page arrives; load-more
     * compares against it.
     */
    private int pageCount;
    private String accessType;
    /**
     * cusManagerName, cusName, processId, startTime and endTime stay null until ScreenRightRequest
     * fills them, so unfiltered requests pass nulls.
     */
    private String cusManagerName;
    private String cusName;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_cmp;
    }

    @Override
    public void initView() {

        /**
         * 注册刷新列表的广播
         */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.MY_CMP_fq);
        // Registered on the activity, not the fragment, so it must be paired with the unregister
        // in onDestroyView.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // Read once from preferences and sent as the first argument of the list, delete and stop
        // requests.
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        cmp_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Gap between rows is the m8dp dimension truncated to whole pixels; setBottomSpace also
        // adds it below the rows.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        cmp_recyclerView.addItemDecoration(recyclerViewDecoration);
        presenter = new CmpListPresenter(getActivity(), this);
        initListener();

    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }


    /**
     * 收到广播后从第一页重新请求数据
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcasUtils.MY_CMP_fq)) {
                if (adapter != null) {
                    // Cleared before the request so page 1 results are not shown under stale rows
                    // from the earlier query.
                    adapter.clear();
                }
                pageNo = 1;
                requestData();
                // Resets the "no more data" flag that load-more may have set, so paging works
                // again after the reload.
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        }
    };

    /**
     *  按筛选条件重新请求数据
     */
    public void ScreenRightRequest(CmpRightBean requestBean) {
        // The bean's fields are remapped to query fields as named here, for example projectName is
        // sent as cusManagerName and lcbx as processId.
        cusManagerName = requestBean.projectName;
        cusName = requestBean.sponsorName;
        processId = requestBean.lcbx;
        startTime = requestBean.createTime;
        endTime = requestBean.endTime;
        if (adapter != null) {
            adapter.clear();
        }
        pageNo = 1;
        requestData();
        mSmartRefreshLayout.setLoadmoreFinished(false);
    }

    /**
     * 加载更多数据和下拉刷新
     */
    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the check. For example, with pageCount 3 and
                // pageNo 3 it becomes 4, which is more than 3, so no request is sent, and it stays
                // at 4 until a reload resets it.
                pageNo = pageNo + 1;
                if (pageNo > pageCount) {
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    // No presenter callback will arrive on this path, so the footer's loading
                    // state has to be ended here.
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
    public void requestData() {
        // The argument order must match the presenter's parameters; the page values are sent as
        // strings, for example "2" and "10".
        presenter.requestCallAndSMS(phoneNum, accessType, auditType, pageNo + "", pageSize + "", cusManagerName, processId, cusName, startTime, endTime);
    }


    public static CMP_Fragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        CMP_Fragment fra = new CMP_Fragment();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        // A missing key gives 0, which maps to accessType "01".
        position = args.getInt("position", 0);
      /***
         * 按页签位置设置接口中的accessType
         */
        switch (position) {
            case 0:
                accessType = "01";
                break;
            case 1:
                accessType = "02";
                break;
            case 2:
                accessType = "03";
                break;
            case 3:
                accessType = "04";
                break;
        }
        // The superclass still receives the bundle, so getArguments keeps working.
        super.setArguments(args);
    }

    /**
     * 点击item回调下拉选择框
     */
    @Override
    public void OnRightClickItem(ImageView imageView, final String possId) {
        TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.right_rz, "删除"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "终止"));

        mTopRightMenu
                .setHeight(0).setWidth(0).showIcon(true).dimBackground(true).needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {

                        // This position is the menu index and hides the field of the same name:
                        // index 0 opens the dialog with type 1 (delete) and index 1 with type 2
                        // (stop).
                        switch (position) {
                            case 0:
                                showDelectDialog(1, possId);
                                break;
                            case 1:
                                showDelectDialog(2, possId);
                                break;
                        }
                    }
                })
                .showAsDropDown(imageView, -90, 5);
    }

    /**
     * 显示删除和终止的弹框
     */
    private void showDelectDialog(final int type, final String possId) {
        final ColorDialog dialogDelect = new ColorDialog(getActivity());
        if (1 == type) {
            dialogDelect.setTitle("确定删除此项目?");
        } else {
            dialogDelect.setTitle("确定终止此项目?");
        }
        dialogDelect.setAnimationEnable(true);
        dialogDelect.setContentImage(getResources().getDrawable(com.gzt.faceid5sdk.R.mipmap.ic_launcher));
        // The positive button only closes the dialog; the negative button, set below, is the one
        // that runs the delete or stop.
        dialogDelect.setPositiveListener(getString(R.string.app_clean), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialogDelect.dismiss();
            }
        }).setNegativeListener(getString(R.string.app_sueess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // The loading dialog is shown before the request and closed only in the
                // presenter's success or error callback.
                logingDialog = DialogUtils.createLogingDialog(getActivity());
                logingDialog.show();
                if (1 == type) {
                    requestDelectData(possId);
                    dialogDelect.dismiss();
                } else {
                    requestStopData(possId);
                    dialogDelect.dismiss();
                }
            }
        }).show();

    }


    /**
     * 请求删除数据
     */
    private void requestDelectData(String id) {
        CmpDelectPresenter delectPresenter = new CmpDelectPresenter(getActivity(), new CmpDelectModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // A re_code of "0" means success. The broadcast then reaches this fragment's own
                // receiver, which reloads from page 1, and any other receiver registered for that
                // action.
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtil.showToast(getActivity(), "删除成功");
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_CMP_fq);
                    getActivity().sendBroadcast(intent);
                } else {
                    ToastUtil.showToast(getActivity(), mPoolBean.re_msg);
                }
                // Closed in both branches, so the loading dialog never stays open after a reply.
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtil.showToast(getActivity(), "网络异常!稍后重试");
                logingDialog.dismiss();
            }
        });
        // The delete request carries only the stored phone number and the record id from the
        // tapped row.
        delectPresenter.requestCallAndSMS(phoneNum, id);

    }


    /**
     * 终止数据
     */
    private void requestStopData(String id) {
        CmpStopPresenter cmpStopPresenter = new CmpStopPresenter(getActivity(), new CmpStopModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // Same flow as delete: on "0" the broadcast reloads the list; otherwise the
                // server's re_msg is shown.
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtil.showToast(getActivity(), "终止成功");
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_CMP_fq);
                    getActivity().sendBroadcast(intent);
                } else {
                    ToastUtil.showToast(getActivity(), mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtil.showToast(getActivity(), "网络异常!稍后重试");
                logingDialog.dismiss();
            }
        });
        cmpStopPresenter.requestCallAndSMS(phoneNum, id);
    }


    /**
     * Builds a dialog through DialogUtils.createCz with the given type; both buttons only dismiss
     * it.
     */
    private void showRightDialog(final int type, String id) {
        delectDialog = DialogUtils.createCz(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnPositive:
                        delectDialog.dismiss();
                        break;
                    case R.id.btnNegative:
                        delectDialog.dismiss();
                        break;
                }
            }
        }, type);
        delectDialog.show();
    }

    @Override
    public void onCallSuccess(CmpListBean mPoolBean) {
        List<CmpListBean.ReValueBean.CmpaccountListBean> cmpaccountList = mPoolBean.re_value.cmpaccountList;
        // Only tab 2 does this, so that tab must be hosted in a CmpNumberApplyActivity or the cast
        // throws ClassCastException; maxCount is passed even when the list is empty.
        if (position == 2) {
            ((CmpNumberApplyActivity) getActivity()).setRightNumber(mPoolBean.re_value.maxCount);
        }
        // A null or empty list switches the layout to EMPTY with the reload button hidden, and
        // pageCount keeps its previous value.
        if (cmpaccountList != null && cmpaccountList.size() > 0) {
            pageCount = mPoolBean.re_value.maxPage;
            // The adapter is created on the first non-empty reply; after that, results go through
            // setData on the same adapter.
            if (adapter == null) {
                adapter = new CmpAdapter(getActivity(), this, cmpaccountList);
                cmp_recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(cmpaccountList);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more started the request.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();

    }

    @Override
    public void onCallError(String mMassage) {
        // On failure the layout shows the error state with a reload button that retries the
        // current pageNo unchanged.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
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

}
