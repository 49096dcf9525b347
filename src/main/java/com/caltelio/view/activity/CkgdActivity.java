/*
 * Shows the details of one project passed in through the launching Intent. initView reads the
 * ProjectDetailsBean.ReValueBean stored under the key "beanInfos" and prepares a horizontal image
 * strip. requestData then copies the bean's fields into the bound text views and fills the strip
 * with the attached file URLs. Tapping an image opens Image_Activity with the URL list and the
 * tapped index, and the left icon closes the screen. requestData depends on initView having run
 * first, since it dereferences beanInfos and projectExDetail without checks.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.BaseImageAdapter;
import com.caltelio.bean.ProjectDetailsBean;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CkgdActivity extends BaseActivity implements BaseImageAdapter.OnItemDelectClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_title_pf)
    TextView tv_title_pf;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_time1)
    TextView tv_title_time1;
    @BindView(R.id.tv_old_time)
    TextView tv_old_time;
    @BindView(R.id.tv_new_time)
    TextView tv_new_time;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_khlx)
    TextView tv_khlx;
    @BindView(R.id.tv_xmmc)
    TextView tv_xmmc;
    @BindView(R.id.tv_yjzgm)
    TextView tv_yjzgm;
    @BindView(R.id.tv_yjdngm)
    TextView tv_yjdngm;
    @BindView(R.id.tv_yycj)
    TextView tv_yycj;
    @BindView(R.id.tv_wlzc)
    TextView tv_wlzc;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_xmjh)
    TextView tv_xmjh;
    @BindView(R.id.tv_syms)
    TextView tv_syms;
    @BindView(R.id.tv_khjj)
    TextView tv_khjj;
    @BindView(R.id.tv_khxq)
    TextView tv_khxq;

    /**
     * Set in initView from the Intent. If the extra is missing it is null, and requestData throws
     * on its first field access.
     */
    private ProjectDetailsBean.ReValueBean beanInfos;
    /**
     * File URLs collected in requestData. The same list backs the adapter and is handed to
     * Image_Activity, so both use the same indices.
     */
    private List<String> list = new ArrayList<>();
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_ckgd;
    }
    @Override
    public void initView() {
        beanInfos = (ProjectDetailsBean.ReValueBean) getIntent().getSerializableExtra("beanInfos");
        tvModdle.setText("项目基本信息");
        // A horizontal, non-reversed list, so images scroll sideways in insertion order.
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(CkgdActivity.this, LinearLayoutManager.HORIZONTAL, false));
        store_photo_recycler.setNestedScrollingEnabled(false);
    }
    @Override
    public void requestData() {
        // The score is concatenated with a fixed suffix; for example, a totalScore of 85 shows as
        // "85分".
        tv_title_pf.setText(beanInfos.totalScore+"分");
        tv_title.setText(beanInfos.projectName);
        tv_title_time.setText(beanInfos.initiatorName);
        tv_title_time1.setText(beanInfos.createTime);
        tv_city.setText(beanInfos.cityInfo);
        tv_old_time.setText(beanInfos.trackStartTime);
        tv_new_time.setText(beanInfos.trackEndTime);
        tv_khlx.setText(beanInfos.projectExDetail.custType);
        tv_xmmc.setText(beanInfos.projectName);
        tv_yjzgm.setText(beanInfos.projectExDetail.estimatedSize);
        tv_yjdngm.setText(beanInfos.projectExDetail.estimatedOpenCard);
        tv_yycj.setText(beanInfos.projectExDetail.scene);
        tv_wlzc.setText(beanInfos.projectExDetail.netStandard);
        // Only an exactly empty string counts as missing here. Because "".equals(null) is false, a
        // null field goes to the else branch and is passed to setText unchanged. Only the
        // placeholder branch changes gravity, and the same rule holds for the four blocks below.
        if("".equals(beanInfos.demandProfile)){
            tv_desc.setText("暂无任何简介");
            tv_desc.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }else{
            tv_desc.setText(beanInfos.demandProfile);
        }
        if("".equals(beanInfos.projectExDetail.projectPlan)){
            tv_xmjh.setText("暂无任何项目计划");
            tv_xmjh.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }else{
            tv_xmjh.setText(beanInfos.projectExDetail.projectPlan);
        }
        if("".equals(beanInfos.projectExDetail.projectBusModel)){
            tv_syms.setText("暂无任何商业模式");
            tv_syms.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }else{
            tv_syms.setText(beanInfos.projectExDetail.projectBusModel);
        }
        if("".equals(beanInfos.projectExDetail.projectCustIntroduce)){
            tv_khjj.setText("暂无任何客户简介");
            tv_khjj.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }else{
            tv_khjj.setText(beanInfos.projectExDetail.projectCustIntroduce);
        }
        if("".equals(beanInfos.projectExDetail.projectCustDemand)){
            tv_khxq.setText("暂无任何客户需求");
            tv_khxq.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }else{
            tv_khxq.setText(beanInfos.projectExDetail.projectCustDemand);
        }

        // The adapter is created only when there is at least one file, so with zero files the
        // strip has no adapter and shows nothing. fileInfos itself must be non-null.
        if(beanInfos.projectExDetail.fileInfos.size()>0){
            for (int i = 0; i<beanInfos.projectExDetail.fileInfos.size(); i++){
                list.add(beanInfos.projectExDetail.fileInfos.get(i).fileUrl);
            }
            // The activity passes itself as the listener, so the adapter's image callback arrives
            // in OnItemImageViewDelect.
            BaseImageAdapter adapter = new BaseImageAdapter(CkgdActivity.this, list, this);
            store_photo_recycler.setAdapter(adapter);
        }
    }
    @Override
    public void OnItemImageViewDelect(int position) {
        // Called by BaseImageAdapter with the tapped position. The cast to Serializable works
        // because list is an ArrayList. Image_Activity receives the whole list plus the index; for
        // example, position 2 of three URLs points at the third image.
        Intent intent = new Intent(CkgdActivity.this, Image_Activity.class);
        intent.putExtra("position", position);
        intent.putExtra("imageList", (Serializable) list);
        startActivity(intent);
    }
    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only iv_left is handled; any other id arriving here is ignored.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
