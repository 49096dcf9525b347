/*
 * Shows the support-resource details for one supportId passed in the intent, with the project name
 * as the title and a right-hand button that leads to project details. initView reads the intent
 * extras and the stored phone number and builds the presenter. requestData asks the presenter for
 * the details, and the answer arrives in onSuccess or onError. onSuccess stores the projectId that
 * the right-hand button later forwards.
 */
package com.caltelio.view.front_line_support.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.BraceCoordinateInfoAdapter;
import com.caltelio.bean.B_Details_Bean;
import com.caltelio.model.Brace_Coord_Modle;
import com.caltelio.presenter.Brace_Coord_Presenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.activity.ProjectDetailsActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

/**
 * 支撑资源详情
 */


public class BraceCoordinateDetailsActivity extends BaseActivity implements Brace_Coord_Modle {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.braceRecyclerView)
    RecyclerView braceRecyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * projectId is filled only by a successful response; before that, the project-details button
     * sends a null extra.
     */
    private String supportId, projectId;
    private Brace_Coord_Presenter brace_coord_presenter;
    private String phoneNum;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_brace_coordinta_details;
    }

    @Override
    public void initView() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("项目详情");
        String projectName = getIntent().getStringExtra("projectName");
        tvModdle.setText(projectName);
        // The phone number comes from preferences under "PHONE" and is sent with each request.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");

        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        supportId = getIntent().getStringExtra("supportId");

        RecyclerViewDecoration mHeaderItemDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        mHeaderItemDecoration.setBottomSpace(true);
        braceRecyclerView.addItemDecoration(mHeaderItemDecoration);
        braceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        brace_coord_presenter = new Brace_Coord_Presenter(this, this);

    }

    @Override
    public void requestData() {
        // Also called again by the reload listener set in onError.
        brace_coord_presenter.requestBraceCoordData(phoneNum, supportId);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, ProjectDetailsActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(B_Details_Bean mPoolBean) {
        // Only re_code "0" fills the list. Other codes toast re_msg and leave the LOADING state in
        // place.
        if ("0".equals(mPoolBean.re_code)) {
            projectId = mPoolBean.re_value.projectId;
            List<B_Details_Bean.ReValueBean.SupportInfoListBean> list = mPoolBean.re_value.supportInfoList;
            // A new adapter is built on every success and replaces whatever list was shown.
            BraceCoordinateInfoAdapter adapter = new BraceCoordinateInfoAdapter(this, list);

            braceRecyclerView.setAdapter(adapter);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
        }
    }

    @Override
    public void onError(String mMassage) {
        // On failure, the reload button switches back to LOADING and repeats the same request with
        // the same supportId.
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
