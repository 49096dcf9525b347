/*
 * Shows a paged, searchable list of projects with pull-to-refresh and load-more. initView creates
 * the presenter with this fragment as its callback. Each requestData call sends pageNo and
 * projectName, and the result comes back to onSuccess or onError. pageNo, maxPage, projectName and
 * serchType are shared by the refresh, load-more and search handlers and are read again when the
 * response arrives. Any error switches the whole view to the no-network state, with a reload
 * button that repeats the request.
 */
package com.caltelio.view.fragment;

import android.app.Dialog;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;

import java.util.List;

public class WrideFragment extends BaseFragment implements ProjectBraceModle {

    private int pageNo = 1;
    private int maxPage;

    private String phoneNum;
    private ProjectBracePresenter mProjectBracePresenter;

    private List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> list;
    private WrideAdapter adapter;
    private Dialog logingDialog;

    private String projectName = "";
    private int serchType = 0;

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

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_wride;
    }

    //设置软键盘回车键监听
    private void initEditTextListener() {
        etSerch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter searches, so one press sends one request.
                // Returning false lets the EditText still receive the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    requestSerchData();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.iv_serch)
    public void onViewClicked(View view) {
        // iv_serch is the only id routed to this handler.
        switch (view.getId()) {
            case R.id.iv_serch:
                requestSerchData();
                break;
        }
    }

    private void requestSerchData(){
        //搜索框点击搜索后关闭键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSerch.getWindowToken(), 0);
        // Empty or blank input only shows a toast. projectName keeps its earlier value and no
        // request is sent.
        if ("".equals(etSerch.getText().toString().trim())) {
            ToastUtil.showToast(getActivity(), "搜索内容不能为空");
        } else {
            projectName = etSerch.getText().toString().trim();
            // One dialog is created on the first search and reused after that.
            if (logingDialog == null) {
                logingDialog = DialogUtils.createLogingDialog(getActivity());
            }
            logingDialog.show();
            // Never set back to 0, so after a search every later response, including refresh and
            // load-more, takes the search branch in onSuccess. A search starts again at page 1.
            serchType = 1;
            pageNo = 1;
            // Load-more may have been switched off when an earlier list reached its last page.
            mSmartRefreshLayout.setLoadmoreFinished(false);
            requestData();
        }
    }

    @Override
    public void initView() {
        // The loading state stays until a response sets another status.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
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
                // pageNo moves first and is then checked. With maxPage 3, a load-more on page 3
                // makes pageNo 4, switches load-more off and sends nothing. maxPage is 0 until the
                // first successful response, so a load-more before then ends at once.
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
                pageNo = 1;
                // The adapter is cleared before the request, so page 1 replaces the list rather
                // than adding to it.
                adapter.clear();
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    @Override
    public void requestData() {
        // pageNo goes out as a string. projectName is empty until a search sets it.
        mProjectBracePresenter.requestProjectBrace("2", phoneNum, pageNo + "", "10", "", "", projectName, "", "", "", "", "", "", "", "");
        // Both indicators are closed straight after the request is issued, not in onSuccess or
        // onError.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(ProjectBraceBean mPoolBean) {
        // The presenter sends any other re_code to onError.
        if ("0".equals(mPoolBean.re_code)) {
            // maxPage is refreshed on every successful response and bounds the next load-more.
            maxPage = mPoolBean.re_value.maxPage;
            list = mPoolBean.re_value.projectInfoList;
            if (list.size() > 0) {
                // Paging mode calls setData without clearing. Search mode clears first on its
                // first page, so the results take the place of the current content.
                if (serchType == 0) {
                    adapter.setData(list);
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                } else {
                    if (pageNo == 1) adapter.clear();
                    adapter.setData(list);
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    logingDialog.dismiss();
                }
            } else {
                // In paging mode, an empty page switches the whole layout to its empty state with
                // the reload button hidden. In search mode the current list stays and a toast is
                // shown.
                if (serchType == 0) {
                    loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    loadDataLayout.setReloadBtnVisible(false);
                } else {
                    logingDialog.dismiss();
                    ToastUtils.showTextToast(getActivity(), "暂无搜索到相关内容");
                }
            }

        }
    }

    @Override
    public void onError(String mMassage) {
        // A failed search closes its loading dialog too.
        if (logingDialog != null) {
            logingDialog.dismiss();
        }
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // A new reload listener replaces the old one on each error. Reload shows the loading state
        // and repeats the request with the current pageNo and projectName.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }

}
