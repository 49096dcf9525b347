/*
 * Shows a project's support-coordination list page by page and lets the project's initiator start
 * a new one. Paging state is shared by the listeners: pageNo starts at 1 with pageSize 10,
 * load-more increments pageNo, and pageCount comes from the last non-empty reply. Refresh, and a
 * return from NextBraceActivity with result 1, clear the adapter, reset to page 1 and request
 * again. Replies go to onCallSuccess, which creates the adapter once and later hands pages to
 * setData. Errors switch to the no-network state with a reload that repeats the current request.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.BraeCoordinateListAdapter;
import com.caltelio.bean.BraceCoordListBean;
import com.caltelio.model.ZC_Modle;
import com.caltelio.presenter.ZC_Presenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

/**
 * 类描述：支撑协调-列表
 */
public class BraceCoordinateListActivity    extends BaseActivity  implements ZC_Modle {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.braceRecyclerView)
    RecyclerView braceRecyclerView;
    private String phoneNum;
    private ZC_Presenter zc_presenter;
    /**
     * Page to request next, starting at 1; pageSize stays 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Highest page reported by the server; 0 until the first non-empty reply.
     */
    private  int pageCount;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String projectName,projectId;
    /**
     * Null until the first non-empty page; the refresh and result paths check for null before
     * clearing it.
     */
    private  BraeCoordinateListAdapter adapter;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_brace_coordinate_list;
    }

    @Override
    public void initView() {
        String initiatorPhone=null;
        try {
            projectName = getIntent().getStringExtra("projectName");
            initiatorPhone =getIntent().getStringExtra("initiatorPhoneS");
            projectId =getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 10: loading
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // The current user's number, used both for the initiator check and as the request key.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        tvModdle.setText("支撑协调");
        // The "发起" button is shown only when the initiator's number from the intent matches the
        // stored user number.
        if(initiatorPhone .equals(phoneNum)){
            tvRight.setText("发起");
            tvRight.setVisibility(View.VISIBLE);
        }

        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        braceRecyclerView.addItemDecoration(recyclerViewDecoration);
        braceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        zc_presenter=new ZC_Presenter(this,this);
        initListener();
    }


    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Worked example: with maxPage 3, pages 2 and 3 are requested; the next pull makes
                // pageNo 4, which is past pageCount, so load-more is marked finished and no
                // request is sent.
                pageNo++;
                if(pageNo>pageCount){
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    mSmartRefreshLayout.finishLoadmore();
                }else {
                    requestData();
                }

            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset first so the request below asks for page 1, then load-more is enabled
                // again for the new list.
                pageNo = 1;
                if(adapter!=null){
                    adapter.clear();
                }
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });

    }

    @Override
    public void requestData() {
          // The page number and size are sent as strings.
          zc_presenter.requestCallAndSMS(phoneNum,projectId,pageNo+"",pageSize+"");
        // Both indicators are closed right after the request is issued, not when the reply comes
        // back.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                //创建支撑

                Intent intent = new Intent(this, NextBraceActivity.class);
                  intent.putExtra("projectId", projectId);
                intent.putExtra("type", "1");
                // Request code 1 is matched in onActivityResult; "type" "1" is passed to the
                // creation screen.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both requestCode and resultCode must be 1; any other result leaves the list as it is.
        if (requestCode == 1) {
            if (resultCode==1){
                //刷新
                if(adapter!=null){
                    adapter.clear();
                }
                // Same reset as a pull-to-refresh: clear, go back to page 1, request, and allow
                // load-more again.
                pageNo = 1;
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        }
    }

    @Override
    public void onCallSuccess(BraceCoordListBean mPoolBean) {
        if ("0".equals(mPoolBean.re_code)) {
            // An empty page shows status 12 with no reload button, even when it follows earlier
            // pages. The presenter sends a code other than "0" to onCallError.
            if (mPoolBean.re_value.retSupList.size() > 0) {
                List<BraceCoordListBean.ReValueBean.RetSupListBean> retSupList = mPoolBean.re_value.retSupList;
                // pageCount is updated only when a page has items, so an empty reply keeps the
                // previous value.
                pageCount=mPoolBean.re_value.maxPage;
                // Only the first item of each page gets the project name from the intent.
                mPoolBean.re_value.retSupList.get(0).projectName = projectName;
                if (null == adapter) {
                    adapter = new BraeCoordinateListAdapter(this, retSupList);
                    braceRecyclerView.setAdapter(adapter);

                } else {
                    adapter.setData(retSupList);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // Any error, from the first page or a later one, replaces the list view with the
        // no-network state.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reload repeats the request with the current pageNo rather than going back to
                // page 1.
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
