/*
 * Shows one milestone, picked by the milestoneId intent extra, with its title, description, a
 * vertical list of examine entries and a horizontal strip of file images. All of it is filled from
 * a single LandMarkDetailsPresenter request sent with the stored phone number. The success
 * callback also records the milestone's projectId, which the right-hand button passes to
 * ProjectDetailsActivity. It also collects the file URLs into a list that the image adapter shows,
 * and that list is passed whole to Image_Activity when an image is tapped.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.BaseImageAdapter;
import com.caltelio.adapter.LandMarkBootomAdapter;
import com.caltelio.bean.LandMarkDetailsBean;
import com.caltelio.model.LandMarkDetailsModle;
import com.caltelio.presenter.LandMarkDetailsPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 里程碑详情
 */

public class LandMarkDetailsActivity extends BaseActivity implements LandMarkDetailsModle, BaseImageAdapter.OnItemDelectClickListener {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.bootom_recyclerView)
    RecyclerView bootom_recyclerView;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.ll_notData)
    LinearLayout ll_notData;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private LandMarkDetailsPresenter presenter;
    private String milestoneId, projectName, projectId;
    private String phoneNum;
    /**
     * Collects file URLs from successful responses and is shared by the image adapter and
     * OnItemImageViewDelect; its ArrayList type is what lets the Serializable cast there succeed.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_land_mark_details;
    }

    @Override
    public void initView() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("项目详情");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        //获取自己的手机号
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        try {
            milestoneId = getIntent().getStringExtra("milestoneId");
            projectName = getIntent().getStringExtra("projectName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header shows the project name from the intent, not the milestone title, which goes
        // into tv_title once loading finishes.
        tvModdle.setText(projectName);
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        presenter = new LandMarkDetailsPresenter(this, this);
        bootom_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //防止滑动冲突
        bootom_recyclerView.setNestedScrollingEnabled(false);
        // Items are spaced by m6dp truncated to whole pixels, with top spacing switched on.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m6dp));
        recyclerViewDecoration.setTopSpace(true);
        bootom_recyclerView.addItemDecoration(recyclerViewDecoration);
    }


    @Override
    public void requestData() {
        presenter.requestCallAndSMS(milestoneId, phoneNum);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(LandMarkDetailsActivity.this, ProjectDetailsActivity.class);
                // projectId is null until onCallSuccess has run with code 0, so a tap before that
                // sends a null extra.
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCallSuccess(LandMarkDetailsBean mPoolBean) {
        if ("0".equals(mPoolBean.re_code)) {
            projectId = mPoolBean.re_value.projectId;
            tv_title.setText(mPoolBean.re_value.milestoneTitle);
            tv_desc.setText(mPoolBean.re_value.milestoneRemake);
            //底部
            if (mPoolBean.re_value.examineInfoList.size() > 0) {
                // A non-empty examine list gets a new adapter on each success; an empty one leaves
                // the bottom list without an adapter.
                List<LandMarkDetailsBean.ReValueBean.ExamineInfoListBean> examineInfoList = mPoolBean.re_value.examineInfoList;
                LandMarkBootomAdapter bootomAdapter = new LandMarkBootomAdapter(this, examineInfoList);
                bootom_recyclerView.setAdapter(bootomAdapter);
            }
            // Each file's fileUrl is appended to list in response order, so three files add three
            // URLs after any already held.
            if (mPoolBean.re_value.fileList.size() > 0) {
                for (int i = 0; i < mPoolBean.re_value.fileList.size(); i++) {
                    list.add(mPoolBean.re_value.fileList.get(i).fileUrl);
                }
                BaseImageAdapter adapter = new BaseImageAdapter(this, list, this);
                store_photo_recycler.setAdapter(adapter);
            } else {
                // With no files, ll_notData is hidden and the photo recycler gets no adapter.
                ll_notData.setVisibility(View.GONE);
            }
            // The success state is set only on this code-0 path.
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            // The presenter sends non-"0" codes to onCallError.
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // Any failure shows the no-network state, and its reload button sets loading and repeats
        // the same milestone request.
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
     * Gets the tapped image's position from BaseImageAdapter and opens Image_Activity with that
     * position and the full URL list.
     */
    @Override
    public void OnItemImageViewDelect(int position) {
        Intent intent = new Intent(this, Image_Activity.class);
        intent.putExtra("position", position);
        intent.putExtra("imageList", (Serializable) list);
        startActivity(intent);
    }
}
