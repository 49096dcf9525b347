/*
 * Shows a paged list of milestones for the project named in the launching intent, using
 * LandMarkListPresenter to fetch pages with this activity as the callback target. Pull-to-refresh
 * resets to page 1 and clears the adapter. Load-more advances pageNo until it passes the maxPage
 * from the last non-empty result, and each success either creates the adapter or hands the page to
 * it. A right-hand button, shown only when the stored phone number matches the initiator's, opens
 * a screen for adding a milestone, and a result code of 1 from that screen reloads from page 1.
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

import com.caltelio.adapter.LandMarkAdapter;
import com.caltelio.bean.LandMarkListBean;
import com.caltelio.model.LandMarkListModle;
import com.caltelio.presenter.LandMarkListPresenter;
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
 * 里程碑
 */

public class LandMarkActivity extends BaseActivity implements LandMarkListModle {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.landMarkRecyclerView)
    RecyclerView landMarkRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private LandMarkListPresenter presenter;
    private String projectId, projectName, phoneNum;
    /**
     * pageNo starts at 1 and is sent as a string; pageCount stays 0 until a non-empty page
     * arrives, so a load-more before then stops at once because 2 > 0.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private LandMarkAdapter adapter;
    private int pageCount;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_land_mark;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        //判断是否是自己发布
        phoneNum = PreferencesUtils.getSharePreStr(this,"PHONE");
        // initiatorPhoneS stays null if reading the extras throws, which keeps the button below
        // hidden.
        String initiatorPhoneS = null;
        try {
            projectId = getIntent().getStringExtra("projectId");
            projectName = getIntent().getStringExtra("projectName");
            initiatorPhoneS = getIntent().getStringExtra("initiatorPhoneS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvModdle.setText("里程碑");
        //判断是否是自己发起的
        if (initiatorPhoneS != null && initiatorPhoneS.equals(phoneNum)){
            tvRight.setText("发起");
            tvRight.setVisibility(View.VISIBLE);
        }
        // The spacing is the m8dp dimension truncated to whole pixels, and bottom spacing is
        // switched on before the decoration is attached.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        landMarkRecyclerView.addItemDecoration(recyclerViewDecoration);
        landMarkRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter = new LandMarkListPresenter(this, this);
        initListener();
    }

    /**
     * 初始化和加载数据
     */
    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the check: with pageCount 3 and pageNo 3 it becomes 4,
                // load-more is marked finished and no request is sent; pageNo stays at 4 until a
                // refresh resets it.
                pageNo++;
                if (pageNo > pageCount) {
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    mSmartRefreshLayout.finishLoadmore();
                } else {
                    requestData();
                }
            }
        });
        // 下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the adapter before the request keeps old rows from mixing with the new
                // page 1, and load-more is re-enabled because an earlier run may have marked it
                // finished.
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
        presenter.requestCallAndSMS(phoneNum, projectId, pageNo + "", pageSize + "");
        // The spinners are stopped as soon as requestCallAndSMS returns, not in onCallSuccess or
        // onCallError.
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
                Intent intent = new Intent(LandMarkActivity.this,LauchLandMarkActivity.class);
                intent.putExtra("projectId",projectId);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1 from that launch reloads; any other result leaves the list as it
        // is.
        if (requestCode == 1 && resultCode ==1){
            if (adapter != null){
                adapter.clear();
            }
            pageNo =1;
            //添加完之后刷新界面
            requestData();
            mSmartRefreshLayout.setLoadmoreFinished(false);
        }
    }

    @Override
    public void onCallSuccess(LandMarkListBean mPoolBean) {
        // The presenter sends any re_code other than "0" to onCallError.
        if ("0".equals(mPoolBean.re_code)) {
            // maxPage is read only from non-empty pages, and an empty result shows the empty state
            // with the reload button hidden.
            if (mPoolBean.re_value.milestoneList.size() > 0) {
                List<LandMarkListBean.ReValueBean.MilestoneListBean> milestoneList = mPoolBean.re_value.milestoneList;
                pageCount = mPoolBean.re_value.maxPage;
                if (adapter == null) {
                    // The first non-empty page creates the adapter with projectName; later pages,
                    // including page 1 after a refresh, go through setData on the same adapter.
                    adapter = new LandMarkAdapter(this, milestoneList,projectName);
                    landMarkRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(milestoneList);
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
        // Any failure shows the no-network state, and its reload button repeats the request for
        // the current pageNo, not page 1.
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
