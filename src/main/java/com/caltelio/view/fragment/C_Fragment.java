/*
 * Shows one paged list of records fetched through CmpListPresenter, with its query type picked by
 * the position argument passed to getInstance. initView registers a broadcast receiver, sets up
 * the list and hands this fragment to the presenter as its callback. onCallSuccess then creates or
 * feeds the adapter and sets the load status. Pull-to-refresh, load-more and the receiver all call
 * requestData through the shared pageNo counter, which onCallError steps back on failure. Each
 * row's menu opens an approval or detail screen, and its bottom action submits through a separate
 * T_Presenter behind a progress dialog.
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

import com.caltelio.adapter.C_Adapter;
import com.caltelio.bean.CmpListBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CmpListModle;
import com.caltelio.model.T_Modle;
import com.caltelio.presenter.CmpListPresenter;
import com.caltelio.presenter.T_Presenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.CmpDetailsActivity;
import com.caltelio.view.activity.Cmp_sp_Activity;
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

public class C_Fragment extends BaseFragment implements CmpListModle, C_Adapter.OnItemRightDialogClickListener, C_Adapter.OnItemBootomClickListener {
    @BindView(R.id.zc_RecyclerView)
    RecyclerView zc_RecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    private C_Adapter adapter;
    private int position;
    private String phoneNum, accessType;
    /**
     * pageNo is 1-based and is the page requestData asks for next. pageCount is the last page
     * number from the server and stays 0 until the first non-empty reply, so a load-more before
     * that stops at once.
     */
    private int pageCount, pageNo = 1, pageSize = 10;
    private String custName, processInstanceId, startTime, userName, showType = "", auditType = "1";
    private CmpListPresenter presenter;
    /**
     * Created on the first bottom click and reused for every later one.
     */
    private Dialog logingDialog;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_zc;
    }

    @Override
    public void initView() {
        // The receiver is registered here and removed in onDestroyView. While registered, a
        // MY_CMP_SP broadcast makes the list reload from page 1.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.MY_CMP_SP);
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        // The phone number stored under "PHONE" is sent with every list request and every
        // bottom-row submission.
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        zc_RecyclerView.addItemDecoration(recyclerViewDecoration);
        zc_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        presenter = new CmpListPresenter(getActivity(), this);
        initListener();
    }

    @Override
    public void requestData() {
        // Only the phone number, access type, audit type "1" and paging values are sent; the five
        // trailing filters are always empty strings. The reply arrives in onCallSuccess or
        // onCallError.
        presenter.requestCallAndSMS(phoneNum, accessType, auditType, pageNo + "", pageSize + "", "", "", "", "", "");
    }

    /**
     * The position goes into the arguments bundle so that setArguments derives accessType from it.
     */
    public static C_Fragment getInstance(int position) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("position", position);
        C_Fragment fra = new C_Fragment();
        fra.setArguments(mBundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null. Position 0 gives accessType "11" and 1 gives "12". Any other
        // value leaves accessType as it was, which is null on a new instance.
        position = args.getInt("position", 0);
        switch (position) {
            case 0:
                accessType = "11";
                break;
            case 1:
                accessType = "12";
                break;
            default:
                break;

        }
    }

    @Override
    public void onCallSuccess(CmpListBean mPoolBean) {
        // A re_code of "0" means success. Any other code shows the network-error state, whose
        // reload button sets LOADING and repeats the request with the current pageNo.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.cmpaccountList != null && mPoolBean.re_value.cmpaccountList.size() > 0) {
                // maxPage caps load-more and is taken again from each non-empty reply.
                pageCount = mPoolBean.re_value.maxPage;
                List<CmpListBean.ReValueBean.CmpaccountListBean> list = mPoolBean.re_value.cmpaccountList;
                // The first non-empty reply creates the adapter, with this fragment as both row
                // listeners. Later replies pass their rows to setData on the same adapter.
                if (adapter == null) {
                    adapter = new C_Adapter(getActivity(), C_Fragment.this, C_Fragment.this, list, accessType);
                    zc_RecyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(list);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                // A null or empty list shows the empty state with no reload button and leaves
                // pageCount unchanged.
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
        // Both spinners are stopped on every reply, whichever one started the request.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCallError(String mMassage) {
        // Undoes the increment made by load-more, so the failed page is asked for again next time.
        // For example, a failure on page 3 sets pageNo back to 2, and the next load-more asks for
        // 3 again. Page 1 is never stepped below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        // Pairs with registerReceiver in initView. On Android, unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with maxPage 3 and pageNo 3, this makes pageNo 4, which is greater than
                // 3. Load-more is then marked finished and no request is sent.
                pageNo++;
                if (pageNo > pageCount) {
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    mSmartRefreshLayout.finishLoadmore();
                    return;
                } else {
                    requestData();
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, empties the adapter first, and turns load-more back
                // on in case an earlier last page switched it off.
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
    public void OnRightClickItem(final ImageView imageView, final CmpListBean.ReValueBean.CmpaccountListBean cmpaccountListBean) {
        TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.right_rz, "审批"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "详情"));
        // The offsets -90 and 5 move the popup left of and below the row's image.
        mTopRightMenu
                .setHeight(0)
                .setWidth(0)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)  //设置动画
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // This position is the menu index, not the fragment field. Index 0 opens
                        // the approval screen with the whole row bean, and index 1 opens the
                        // detail screen with only possId.
                        switch (position) {
                            case 0:
                                Intent intent1 = new Intent(mContext, Cmp_sp_Activity.class);
                                intent1.putExtra("cmpaccountListBean", cmpaccountListBean);
                                startActivity(intent1);
                                break;
                            case 1:
                                Intent intent = new Intent(mContext, CmpDetailsActivity.class);
                                intent.putExtra("id", cmpaccountListBean.possId);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showAsDropDown(imageView, -90, 5);
    }

    @Override
    public void OnBootomClickItem(String processId, String auditId) {
        if (logingDialog == null) {
            logingDialog = DialogUtils.createLogingDialog(getActivity());
        }
        logingDialog.show();
        // A new T_Presenter is built for each click, and its callback closes the shared dialog on
        // both the success and the error path.
        T_Presenter t_presenter = new T_Presenter(getActivity(), new T_Modle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // On success a broadcast is sent so that listeners reload. Otherwise the server's
                // re_msg is shown as a toast.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_PREPAY_SP);
                    getActivity().sendBroadcast(intent);
                } else {
                    ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(getActivity(), "网络异常!稍后重试");
            }
        });
        t_presenter.requestCallAndSMS(phoneNum, processId, auditId);

    }

    /**
     * Created along with the fragment, so it exists before initView registers it. Only MY_CMP_SP
     * is acted on; it resets to page 1 as a refresh does, but without the pull spinner.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcasUtils.MY_CMP_SP)) {
                if (adapter != null) {
                    adapter.clear();
                }
                pageNo = 1;
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        }
    };
}
