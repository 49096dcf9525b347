/*
 * Shows a paged list of project entries with pull-to-refresh, load-more and a name search, backed
 * by ProjectBracePresenter, which reports back through onSuccess or onError. initView must run
 * first: it reads the stored phone number, creates the presenter and adapter, and sets the
 * listeners. Refresh, load-more, search and the result handler share pageNo, maxPage, projectName
 * and serchType. Each request sends the current pageNo and projectName, and each successful reply
 * updates maxPage and hands its rows to the adapter.
 */
package com.caltelio.view.front_line_support.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.WrideAdapter;
import com.caltelio.bean.ProjectBraceBean;
import com.caltelio.model.ProjectBraceModle;
import com.caltelio.presenter.ProjectBracePresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;

import java.util.List;

public class WrideFragment extends BaseFragment implements ProjectBraceModle {

    @BindView(R.id.wride_recyclerView)
    RecyclerView wride_recyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;

    /**
     * Page numbers start at 1; refresh and search reset to 1, while load-more increments before
     * comparing against maxPage.
     */
    private int pageNo = 1;
    /**
     * maxPage stays 0 until the first successful reply, so a load-more before then pushes pageNo
     * to 2, which exceeds 0, and switches load-more off.
     */
    private int maxPage;//最大页面
    private ProjectBracePresenter mProjectBracePresenter;
    private List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> list;
    private WrideAdapter adapter;
    private String phoneNum;
    private Dialog logingDialog;
    /**
     * Empty until a search; once set, every later request, including refresh and load-more, sends
     * it as the name filter.
     */
    private String projectName = "";
    private int serchType = 0;//0未搜索1搜索

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_wride;
    }

    private void initEditTextListener() {
        //点击键盘上回车键同样实行搜索
        etSerch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The event's action is not checked, so both the down and the up event of Enter
                // reach this branch.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    requestSerchData();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
    }

    @OnClick(R.id.iv_serch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_serch:
                requestSerchData();
                break;
        }
    }

    private void requestSerchData() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSerch.getWindowToken(), 0); //强制隐藏键盘
        // The trimmed text decides, so input of only spaces counts as empty and shows the toast
        // without sending any request.
        if ("".equals(etSerch.getText().toString().trim())) {
            ToastUtil.showToast(getActivity(), "\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            projectName = etSerch.getText().toString().trim();
            //开始搜索
            if (logingDialog == null) {
                // The dialog is created once, reused by later searches, and dismissed in onSuccess
                // or onError.
                logingDialog = DialogUtils.createLogingDialog(getActivity());
            }
            logingDialog.show();
            // serchType 1 sends the next success into the search branch, which clears the adapter
            // for page one and dismisses the dialog. Nothing here sets it back to 0.
            serchType = 1;
            pageNo = 1;
            requestData();

        }
    }


    @Override
    public void initView() {
        // The loading state stays until the first reply switches it to success, empty or
        // no-network.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // phoneNum is read once here and reused by every request.
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        mProjectBracePresenter = new ProjectBracePresenter(getActivity(), this);
        wride_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new WrideAdapter(getActivity());
        wride_recyclerView.setAdapter(adapter);
        initListener();
        initEditTextListener();

    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with maxPage 3 and pageNo 3, a swipe makes pageNo 4, which exceeds 3,
                // so no request is sent and load-more is switched off. pageNo stays at 4 until a
                // refresh or a search resets it.
                pageNo++;
                if (pageNo > maxPage) {
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    mSmartRefreshLayout.finishLoadmore();
                } else {
                    requestData();
                }
            }
        });
        //刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The adapter is emptied before asking for page 1, because the non-search branch
                // of onSuccess never clears it.
                adapter.clear();
                requestData();
                // Re-enables the load-more that an earlier pass beyond maxPage switched off.
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    @Override
    public void requestData() {

        // Only the phone number, the page number, the page size of 10 and projectName vary; the
        // leading "2" and the empty strings are fixed for every call.
        mProjectBracePresenter.requestProjectBrace(
                "2",
                phoneNum,
                "" + pageNo,
                "10",
                "",
                "",
                projectName,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        );
        // Both indicators are finished right after the request is issued, not when its reply
        // arrives.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(ProjectBraceBean mPoolBean) {
        // A re_code other than "0" leaves the list, the status layout and any open dialog as they
        // are.
        if ("0".equals(mPoolBean.re_code)) {

            maxPage = mPoolBean.re_value.maxPage;

            list = mPoolBean.re_value.projectInfoList;
            if (list.size() > 0) {
                // Outside search mode, rows go to the adapter and the status layout shows the
                // list. In search mode the status layout is left untouched and the search dialog
                // is closed instead.
                if (serchType == 0) {
                    adapter.setData(list);
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                } else {
                    // A search always starts at page 1, so the old rows are dropped once before
                    // its first matching page is added; later search pages add on.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    adapter.setData(list);
                    logingDialog.dismiss();

                }
            } else {
                // An empty page outside search shows the empty state with no reload button. Inside
                // search, it only closes the dialog and shows a toast, keeping the earlier rows.
                if (serchType == 0) {
                    loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    loadDataLayout.setReloadBtnVisible(false);
                } else {
                    logingDialog.dismiss();
                    ToastUtils.showTextToast(getActivity(), "\u6682\u65e0\u641c\u7d22\u5230\u76f8\u5173\u5185\u5bb9");
                }
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        // The dialog exists only after a first search, hence the null check.
        if (logingDialog != null && logingDialog.isShowing()) {
            logingDialog.dismiss();
        }
        // Any failure, including one from load-more or search, replaces the view with the
        // no-network state.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // Reload shows the loading state and repeats the request with the current pageNo,
        // projectName and serchType.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
