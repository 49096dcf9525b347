/*
 * Shows one log entry. The log id from the launching intent goes to LogDetailsPresenter, and the
 * callback fills the header texts and a horizontal strip of images through LogImageAdapter. The
 * layout starts in the loading state. A response with code "0" switches it to success, any other
 * code switches it to empty with a toast, and a call error switches it to a no-network state whose
 * reload button repeats the request. Tapping an image opens ImageActivity with that position and
 * the whole image list, which is kept in a field for that purpose.
 */
package com.caltelio.view.front_line_support.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.LogImageAdapter;
import com.caltelio.bean.LogImageBean;
import com.caltelio.model.LogDetailsModle;
import com.caltelio.presenter.LogDetailsPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.activity.ImageActivity;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.List;

public class LogDetailsActivity extends BaseActivity implements LogImageAdapter.OnItemDelectClickListener, LogDetailsModle {


    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_time1)
    TextView tv_title_time1;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_depict)
    TextView tv_depict;
    @BindView(R.id.tv_d)
    TextView tv_d;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ll_piuck)
    LinearLayout ll_piuck;
    private String logId;
    private LogDetailsPresenter logDetailsPresenter;
    /**
     * Set only when the response carries at least one image. The adapter that reports image clicks
     * is also created only then, so a click handler always finds this list filled.
     */
    private List<LogImageBean.ReValueBean.FilesListBean> filesList;
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_log_detail;
    }

    @Override
    public void initView() {
        // The loading state is set before any request so the layout covers the empty views until a
        // callback replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // requestData sends this id, so it must be read here before requestData runs; a missing
        // extra leaves it null.
        logId = getIntent().getStringExtra("logId");
        tvModdle.setText("日志详情");
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The activity implements LogDetailsModle, so it is handed over as the receiver of
        // onCallSuccess and onCallError.
        logDetailsPresenter = new LogDetailsPresenter(this, this);
        tv_d.setText("日志详情");
    }

    @Override
    public void requestData() {
        logDetailsPresenter.requestCallAndSMS(logId);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void OnItemImageViewDelect(int position) {
        Intent intent=new Intent(LogDetailsActivity.this, ImageActivity.class);
        intent.putExtra("position",position);
        // The list travels as a Serializable extra, so its runtime type must implement
        // Serializable or the cast throws.
        intent.putExtra("imageList",(Serializable) filesList);
        startActivity(intent);
    }

    @Override
    public void onCallSuccess(LogImageBean mPoolBean) {
        // Only code "0" counts as success; any other code shows the server's re_msg and an empty
        // state with no reload button.
        if ("0".equals(mPoolBean.re_code)) {
            setTitleUI(mPoolBean.re_value);
            // With no images the whole picture container is hidden instead of showing an empty
            // strip.
            if (mPoolBean.re_value.filesList.size()>0) {
                //设置图片信息
                filesList = mPoolBean.re_value.filesList;
                LogImageAdapter adapter = new LogImageAdapter(this, filesList, this);
                store_photo_recycler.setAdapter(adapter);
            }else {
                ll_piuck.setVisibility(View.GONE);
            }


            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // Each error installs a fresh reload listener, which puts the layout back to loading and
        // repeats requestData with the same logId.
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
    /**
     * tv_title_time receives the creator's name and tv_title_time1 the project creation time,
     * whatever the view names suggest.
     */
    public void setTitleUI(LogImageBean.ReValueBean bean) {
        tv_title.setText(bean.projectName);
        tv_title_time.setText(bean.createUserName);
        tv_title_time1.setText(bean.proCreateTime);
        tv_start_time.setText(bean.startTime);
        tv_end_time.setText(bean.endTime);
        tv_depict.setText(bean.logDetails);
    }
}
