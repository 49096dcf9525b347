/*
 * Shows one tab of paged prepaid-recharge records for the phone number stored under "PHONE" in
 * preferences. setArguments maps the tab position to the accessType, showType and auditType
 * request values. A screening call from the host activity (ScreenRightRequest), a MY_PREPAY
 * broadcast and pull-to-refresh all reset to page 1 and refetch, and load-more walks pageNo up to
 * pageCount. Results arrive in onCallSuccess or onCallError, which create or extend the adapter
 * and set the LoadDataLayout status. Each row's menu either sends a 催办 request through CbPresenter
 * after a confirm dialog, or opens StopActivity.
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

import com.caltelio.adapter.PrepaymentRechargeAdapter;
import com.caltelio.bean.PrepayListBean;
import com.caltelio.bean.PrepayRightBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CbModle;
import com.caltelio.model.PrepayListModle;
import com.caltelio.presenter.CbPresenter;
import com.caltelio.presenter.PrepayListPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.PrepaymentRechargeActivity;
import com.caltelio.view.activity.StopActivity;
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

public class PrepaymentRechargeFragment extends BaseFragment implements PrepaymentRechargeAdapter.OnItemRightDialogClickListener, PrepayListModle {

    @BindView(R.id.pool_recyclerView)
    RecyclerView poolRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Set from maxPage in the last non-empty response. Load-more stops once pageNo goes past it.
     */
    private int pageCount;
    private int pageNo = 1;
    private int pageSize = 10;
    private PrepaymentRechargeAdapter adapter;
    private Dialog delectDialog;
    private Dialog logingDialog;
    private int position;
    private PrepayListPresenter presenter;
    /**
     * Read in initView and sent with every list request and every 催办 request.
     */
    private String phoneNum;
    /**
     * These three values are set only by setArguments, from the tab position.
     */
    private String accessType;
    private String showType = "";
    private String auditType = "";
    /**
     * custName, startTime and userName stay null until ScreenRightRequest sets them. After that
     * they stay in every later page and refresh.
     */
    private String custName;//项目名称
    private String startTime;//创建时间
    private String userName;//发起人
    /**
     * Read from responses only on tab 2, where it is shown on the host activity.
     */
    private int maxCount;
    private String processInstanceId;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_prepayment_recharge;
    }

    @Override
    public void initView() {
        // Must be read before any request, because requestData sends it.
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        //注册刷新列表广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.MY_PREPAY);
        // Paired with the unregister in onDestroyView, which throws if the receiver was never
        // registered.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        poolRecyclerView.addItemDecoration(recyclerViewDecoration);
        poolRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        presenter = new PrepayListPresenter(getActivity(), this);
        initListener();
    }

    /**
     * Keeps the filter values in fields, clears the adapter if one exists, fetches page 1 and
     * turns load-more back on. The adapter can still be null when the filter arrives before the
     * first non-empty page.
     */
    public void ScreenRightRequest(PrepayRightBean requestBean) {
        custName = requestBean.projectName;
        startTime = requestBean.createTime;
        userName = requestBean.sponsorName;
        if (adapter != null) {
            adapter.clear();
        }
        pageNo = 1;
        requestData();
        mSmartRefreshLayout.setLoadmoreFinished(false);
    }

    @Override
    public void requestData() {
        // The argument order is custName, userName, startTime, which differs from the order of the
        // field declarations, so edit the presenter call and its signature together.
        presenter.requestCallAndSMS(phoneNum, accessType, pageNo + "", pageSize + "", custName, userName, startTime, processInstanceId, showType, auditType);
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    public static PrepaymentRechargeFragment getInstance(int position) {
        PrepaymentRechargeFragment fra = new PrepaymentRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        position = args.getInt("position", 0);
        // Position 0 sends "012" and position 1 sends "099", both with an empty showType. Position
        // 2 sends "1" and position 3 sends "2", both with showType "1". Any other position leaves
        // accessType null and the other two values empty.
        switch (position) {
            case 0:
                accessType = "012";
                showType = "";
                auditType = "";
                break;
            case 1:
                accessType = "099";
                showType = "";
                auditType = "";
                break;
            case 2:
                accessType = "1";
                showType = "1";
                auditType = "";
                break;
            case 3:
                accessType = "2";
                showType = "1";
                auditType = "";
                break;

            default:
                break;
        }

    }


    @Override
    public void OnRightClickItem(ImageView imageView, String id, String projectName) {
        // The menu is built anew on each click. id is passed on as the process id for both
        // actions.
        TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.right_rz, "催办"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "终止"));
        mTopRightMenu
                .setHeight(0)
                .setWidth(0)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // This position is the menu item index and hides the tab position field
                        // inside the listener.
                        switch (position) {
                            case 0:
                                showRightDialog(1, id);
                                break;
                            case 1:
                                //打开终止页面
                                Intent intent = new Intent(getActivity(), StopActivity.class);
                                intent.putExtra("processId", id);
                                intent.putExtra("projectName", projectName);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }

                    }
                })
                .showAsDropDown(imageView, -90, 5);

    }

    private void showRightDialog(final int type, final String id) {
        delectDialog = DialogUtils.createCz(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            // Here btnPositive only closes the dialog. btnNegative closes it and
                            // sends the 催办 request.
                            case R.id.btnPositive:
                                delectDialog.dismiss();
                                break;
                            case R.id.btnNegative:
                                delectDialog.dismiss();
                                requestCommentData(id);
                                break;
                            default:
                                break;
                        }
                    }
                }, type);
        delectDialog.show();
    }

    /**
     * 发送催办请求
     *
     * @param processId
     */
    private void requestCommentData(final String processId) {
        // Shown for the whole request and dismissed in both the success and the error callback.
        logingDialog = DialogUtils.createLogingDialog(getActivity());
        logingDialog.show();
        CbPresenter cbPresenter = new CbPresenter(getActivity(), new CbModle() {
            @Override
            public void onCommentSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtils.showTextToast(getActivity(), "催办成功");
                } else {
                    ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onCommentError(String mMassage) {
                ToastUtils.showTextToast(getActivity(), "网络异常！稍后重试");
                logingDialog.dismiss();

            }
        });
        cbPresenter.requestComment(phoneNum, "0", processId);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reset as a refresh: clear rows, go back to page 1, refetch and turn load-more
            // back on.
            if (intent.getAction().equals(BroadcasUtils.MY_PREPAY)) {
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
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    //网络框架的回调
    @Override
    public void onCallSuccess(PrepayListBean mPoolBean) {
        if ("0".equals(mPoolBean.re_code)) {
            // Only tab 2 reports maxCount. The cast throws ClassCastException if the host activity
            // is not a PrepaymentRechargeActivity.
            if (position == 2) {
                maxCount = mPoolBean.re_value.maxCount;
                ((PrepaymentRechargeActivity) getActivity()).setRightNumber(maxCount);
            }
            if (mPoolBean.re_value.prepaidRechargeList.size() > 0) {

                pageCount = mPoolBean.re_value.maxPage;
                List<PrepayListBean.ReValueBean.PrepaidRechargeList> list = mPoolBean.re_value.prepaidRechargeList;
                // The adapter is created on the first non-empty page and extended with setData
                // after that. Refresh and filtering clear it but keep the same instance.
                if (adapter == null) {
                    adapter = new PrepaymentRechargeAdapter(getActivity(), this, list, accessType);
                    poolRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(list);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                // A filtered or refreshed query that finds nothing also lands here, and shows
                // EMPTY over the cleared adapter.
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        } else {
            // Unlike PoolFragment, any re_code other than "0" is shown as NO_NETWORK with a reload
            // button.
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
    public void onCallError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                // Reload asks again for the current pageNo with the current filters.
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
                // With pageCount 2, the third pull makes pageNo 3, which is more than 2. Load-more
                // is disabled and no request is sent.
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
                    // Clearing before the page 1 request keeps old rows from staying above the new
                    // ones.
                    adapter.clear();
                }
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }
}
