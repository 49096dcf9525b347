/*
 * Searches products by typed text and shows the results ten per page, with pull-to-refresh and
 * load-more from a SmartRefreshLayout. requestSerch hides the keyboard, rejects blank text and
 * stores the trimmed text in searchText. It then clears the adapter, resets pageNo to 1 and calls
 * requestSerchData. Refresh repeats that reset for the stored text, and load-more advances pageNo
 * until it passes maxPage. requestSerchData sends searchText and pageNo to Serch_Cp_Presenter; its
 * callback updates maxPage, fills the one reused adapter or shows ll_notData, steps pageNo back
 * for a failed later page, and ends both refresh animations.
 */
package com.caltelio.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.SerchProductAdapter;
import com.caltelio.bean.SIM_Bean;
import com.caltelio.model.Serch_Cp_Modle;
import com.caltelio.presenter.Serch_Cp_Presenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SerchProductActivity extends BaseActivity{

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.serchRecyclerView)
    RecyclerView serchRecyclerView;
    @BindView(R.id.iv_serch)
    ImageView iv_serch;
    @BindView(R.id.et_serch)
    EditText et_serch;
    @BindView(R.id.ll_notData)
    LinearLayout ll_notData;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private int pageNo = 1;
    /**
     * Ten rows per request; maxPage from the server bounds how far load-more goes.
     */
    private int pageSize = 10;
    /**
     * Stays 0 until a response with code "0" arrives, so a load-more before that marks loading
     * finished at once.
     */
    private int maxPage;
    /**
     * Text of the last accepted search; refresh and load-more reuse it, not what is currently
     * typed in et_serch.
     */
    private String searchText;
    private Dialog logingDialog;
    private SerchProductAdapter adapter;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_serch_product;
    }

    @Override
    public void initView() {
        tv_moddle.setText("产品管理");
        serchRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setTopSpace(true);
        serchRecyclerView.addItemDecoration(recyclerViewDecoration);
        initEditTextListener();
        initListener();
    }

    @Override
    public void requestData() {

    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised first; e.g. with maxPage 3 and pageNo 3 it becomes 4, which is
                // past maxPage, so load-more is marked finished and no request is sent.
                pageNo++;
                if (pageNo > maxPage) {
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    mSmartRefreshLayout.finishLoadmore();
                } else {
                    requestSerchData();
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 for the stored searchText, clears the old rows and
                // re-enables load-more.
                pageNo = 1;
                if (adapter != null) {
                    adapter.clear();
                }
                requestSerchData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }
    @OnClick({R.id.iv_left, R.id.iv_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_serch:
                requestSerch();
                break;
            default:
                break;
        }
    }

    private void initEditTextListener() {
        // Only the keyboard's search action starts a search and is consumed; other actions are
        // left to the EditText.
        et_serch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestSerch();
                    return true;
                }
                return false;
            }
        });
    }

    private void requestSerch() {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_serch.getWindowToken(), 0);
        // Blank input only shows a toast and leaves searchText, pageNo and the list untouched.
        if ("".equals(et_serch.getText().toString().trim())) {
            ToastUtils.showTextToast(SerchProductActivity.this, "搜索内容不能为空");
        } else {
            searchText = et_serch.getText().toString().trim();
            // A new loading dialog is built for each search; refresh and load-more show none.
            logingDialog = DialogUtils.createLogingDialog(this);
            logingDialog.show();
            if (adapter != null) {
                adapter.clear();
            }
            pageNo = 1;
            mSmartRefreshLayout.setLoadmoreFinished(false);
            requestSerchData();
        }
    }

    private void requestSerchData() {
        // Captured so a failure can tell whether pageNo still refers to this request.
        final int requestedPage = pageNo;
        Serch_Cp_Presenter mSerch_Cp_Presenter = new Serch_Cp_Presenter(this,new Serch_Cp_Modle(){
            @Override
            public void onCallSuccess(SIM_Bean mPoolBean) {
                if("0".equals(mPoolBean.re_code)){
                    // maxPage is taken again from every successful response.
                    maxPage = mPoolBean.re_value.maxPage;
                    if(mPoolBean.re_value.simList.size()>0){
                        List<SIM_Bean.ReValueBean.SimListBean> simList = mPoolBean.re_value.simList;
                        // The adapter is created on the first non-empty result and reused after
                        // that; refresh and new searches clear it before page 1 is requested.
                        if (adapter == null) {
                            adapter = new SerchProductAdapter(SerchProductActivity.this, simList);
                            serchRecyclerView.setAdapter(adapter);
                        } else {
                            adapter.setData(simList);
                        }
                        serchRecyclerView.setVisibility(View.VISIBLE);
                        ll_notData.setVisibility(View.GONE);

                    }else {
                        // An empty page hides the list and shows ll_notData.
                        serchRecyclerView.setVisibility(View.GONE);
                        ll_notData.setVisibility(View.VISIBLE);
                    }
                }else {
                    ToastUtils.showTextToast(SerchProductActivity.this,mPoolBean.re_msg);
                    // A failed later page rolls pageNo back so the next load-more asks for it
                    // again: if page 3 fails, pageNo returns to 2 and load-more raises it to 3.
                    // Page 1 is never lowered, and if a new search or refresh has already reset
                    // pageNo to 1, it no longer equals requestedPage and stays.
                    if (requestedPage > 1 && pageNo == requestedPage) {
                        pageNo--;
                    }
                }
                if (logingDialog != null) {
                    logingDialog.dismiss();
                }
                // Both are ended on every callback, whichever action started the request.
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onCallError(String mMassage) {
                if (logingDialog != null) {
                    logingDialog.dismiss();
                }
                ToastUtils.showTextToast(SerchProductActivity.this,"网络异常!");
                if (requestedPage > 1 && pageNo == requestedPage) {
                    pageNo--;
                }
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();

            }
        });
        // The first argument is empty; the stored searchText is sent with pageNo and pageSize as
        // strings, e.g. "2" and "10".
        mSerch_Cp_Presenter.requestCallAndSMS("",searchText,pageNo+"",pageSize+"");

    }
}
