/*
 * Lists one project's logs, page by page. initView reads the project id, the name, two info
 * strings and the initiator's phone from the Intent. It shows the "发起" button only when the stored
 * login phone equals that initiator phone, and it sets up the list and the pull-to-refresh
 * listeners. requestData sends projectId, pageNo and pageSize to the presenter, which answers
 * through onSuccess or onError; onSuccess also stores maxPage so load-more knows when to stop. The
 * button opens RecordDetailsActivity for a result, and a result code of 1 reloads the list from
 * page 1.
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

import com.caltelio.adapter.LogListAdapter;
import com.caltelio.bean.LogsBean;
import com.caltelio.model.LogListModle;
import com.caltelio.presenter.LogListPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

public class LogListActivity extends BaseActivity implements LogListModle  {
    private String projectId;//项目Id
    private String projectName;//项目名字
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.wride_recyclerView)
    RecyclerView wride_recyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    private List<LogsBean.ReValueBean.LogListBean> logList;
    private LogListAdapter adapter;
    /**
     * One-based page index. Refresh and a returning result of 1 reset it to 1; load-more
     * increments it before it checks or requests.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Last page number from the latest successful response; it is 0 until the first one arrives.
     */
    private int pageCount;
    private LogListPresenter presenter;
    private String phoneNum;//登录人的手机号
    private String initiatorPhone;//发起人的手机号
    private String infos_left;//左边信息
    private String infos_right;//右边信息
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_log_list;
    }
    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        try {
            projectId=getIntent().getStringExtra("projectId");
            projectName=getIntent().getStringExtra("projectName");
            infos_left=getIntent().getStringExtra("infos_left");
            infos_right=getIntent().getStringExtra("infos_right");
            initiatorPhone=getIntent().getStringExtra("initiatorPhone");
        }catch (Exception e){
            e.printStackTrace();
        }
        //我的电话号码
        phoneNum= PreferencesUtils.getSharePreStr(this,"PHONE");
        // tvRight is shown only when the stored phone equals initiatorPhone; otherwise it keeps
        // its visibility from the layout.
        if(phoneNum.equals(initiatorPhone)){
            tvRight.setText("发起");
            tvRight.setVisibility(View.VISIBLE);
        }
        tv_moddle.setText("日志");
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) this.getResources().getDimension(R.dimen.m6dp));
        recyclerViewDecoration.setBottomSpace(true);
        wride_recyclerView.addItemDecoration(recyclerViewDecoration);

        wride_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter=new LogListPresenter(this,this);
        initListener();
    }
    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with maxPage 3 and page 3 showing, pageNo becomes 4, which is greater
                // than pageCount, so load-more is marked finished and no request is sent. pageNo
                // stays 4 until a refresh resets it.
                pageNo++;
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
                // The page is reset and the adapter cleared before the request, and load-more is
                // turned back on in case an earlier end of the list had finished it.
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
        // Page number and page size are sent as strings.
        presenter.requestCallAndSMS(projectId,pageNo+"",pageSize+"");
        //关闭刷新和加载
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }
    @OnClick({R.id.iv_left,R.id.tv_right})
    public void onViewClicked(View view) {
        Intent intet1;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                 intet1=new Intent(this,RecordDetailsActivity.class);
                 intet1.putExtra("initiatorPhone",initiatorPhone);//发起人手机号
                 intet1.putExtra("projectName",projectName);//项目名称
                 intet1.putExtra("infos_left",infos_left);//左边信息
                 intet1.putExtra("infos_right",infos_right);//右边信息
                 intet1.putExtra("projectId",projectId);//项目ID
                // Request code 1 is matched again in onActivityResult.
                startActivityForResult(intet1,1);
                break;
        }
    }

    /**
     * 新增日志回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and a result code of 1 are required; any other result, including a
        // cancel, leaves the list as it is.
        if((requestCode==1)&&(resultCode==1)){
            if (adapter != null) {
                adapter.clear();
            }
            pageNo = 1;
            requestData();
            mSmartRefreshLayout.setLoadmoreFinished(false);
        }
    }

    /**
     * 请求成功
     * @param mPoolBean
     */
    @Override
    public void onSuccess(LogsBean mPoolBean) {
        if("0".equals(mPoolBean.re_code)){
            logList = mPoolBean.re_value.logList;
            // maxPage is stored even when the page is empty, so the next load-more compares
            // against the server's latest count.
            pageCount=mPoolBean.re_value.maxPage;
            if(logList.size()>0){
                // The first non-empty page creates the adapter; later pages go to setData on the
                // same adapter.
                if (adapter == null) {
                    adapter = new LogListAdapter(LogListActivity.this, logList);
                    wride_recyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(logList);
                }
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            }else {
                // An empty page shows the empty state, whether it came from load-more or from page
                // 1.
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }else{
            // A code other than "0" is handled like an empty page, and no message is shown.
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }
    }
    /**
     * An error shows status 14; its reload button asks for the same pageNo again.
     */
    @Override
    public void onError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // Each error sets a new listener, which replaces any earlier one.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
