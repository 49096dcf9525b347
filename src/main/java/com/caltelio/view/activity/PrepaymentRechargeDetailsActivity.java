/*
 * Shows the details of one prepaid top-up order. initView reads the caller's accessType, processId
 * and auditId extras plus the stored phone number, shows the loading state and creates the
 * presenter. requestData hands those four values to the presenter, which answers through
 * onCallSuccess or onCallError. A successful reply fills the text fields, the proof image strip
 * and the approval-opinion list; tapping an image opens Image_Activity with the image list and the
 * tapped position.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.BaseImageAdapter;
import com.caltelio.adapter.PrepayBootomTextAdapter;
import com.caltelio.bean.PrepayDetailsBean;
import com.caltelio.model.PrepayDetailsModle;
import com.caltelio.presenter.PrepayDetailsPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *   预付费充值详情
 */
public class PrepaymentRechargeDetailsActivity extends BaseActivity implements BaseImageAdapter.OnItemDelectClickListener,PrepayDetailsModle {

    @BindView(R.id.LoadDataLayout)
            LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.iv_left)
            ImageView iv_left;
    @BindView(R.id.tv_project_name)
            TextView tv_project_name;
    @BindView(R.id.tv_name)
            TextView tv_name; // 发起人
    @BindView(R.id.tv_time)
            TextView tv_time; // 发起时间
    @BindView(R.id.tv_number)
            TextView tv_number;//单号
    @BindView(R.id.tv_bc_price)
            TextView tv_bc_price;//本次充值用电量
    @BindView(R.id.tv_right_time)
            TextView tv_right_time;//缴费时间
    @BindView(R.id.tv_right_mc)
            TextView tv_right_mc;//缴费代理点
    @BindView(R.id.tv_right_price)
            TextView tv_right_price;//缴费金额
    @BindView(R.id.store_photo_recycler)
            RecyclerView store_photo_recycler;// 图片
    @BindView(R.id.tv_notData)
            TextView tv_notData;
    @BindView(R.id.text_recyclerView)
    RecyclerView text_recyclerView;//底部NEIRONG
    /**
     * Image URLs for the proof strip; the same list is handed both to BaseImageAdapter and, on an
     * image tap, to Image_Activity.
     */
    private List<String> list = new ArrayList<>();
    private PrepayDetailsPresenter presenter;
    private String phoneNum;
    private  String accessType;
    private   String processId;
    private  String auditId;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_prepayment_recharge_details;
    }

    @Override
    public void initView() {
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");//获取手机号码

        // getStringExtra returns null for an absent key, so a missing extra reaches the presenter
        // as null.
        try {
            accessType = getIntent().getStringExtra("accessType");
            processId = getIntent().getStringExtra("processId");
            auditId = getIntent().getStringExtra("auditId");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Loading stays shown until onCallSuccess gets re_code "0" or onCallError switches to the
        // no-network view.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);

        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));

        text_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        presenter  = new PrepayDetailsPresenter(this,this);
        // Nested scrolling is turned off on both lists so they move with the surrounding layout
        // rather than scrolling on their own.
        text_recyclerView.setNestedScrollingEnabled(false);
        store_photo_recycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {
        presenter.requestCallAndSMS(phoneNum, accessType, processId,auditId);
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
    public void OnItemImageViewDelect(int position) { // 查看大图
        Intent intent = new Intent(this, Image_Activity.class);
        intent.putExtra("position", position);
        // The cast relies on list being an ArrayList, which is Serializable.
        intent.putExtra("imageList", (Serializable) list);
        startActivity(intent);
    }

    @Override
    public void onCallSuccess(PrepayDetailsBean mPoolBean) {
        String re_code = mPoolBean.re_code;
        // Only re_code "0" counts as success; any other code shows re_msg as a toast and leaves
        // the layout in its loading state.
        if ("0".equals(re_code)) { // 请求成功
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            setUI(mPoolBean);
        } else {
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // Retry path: the reload button puts the layout back into loading and repeats the same
        // request with the values read in initView.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }

    public void setUI(PrepayDetailsBean bean) {
         tvModdle.setText(bean.re_value.custName);
         tv_project_name.setText(bean.re_value.custName);// 项目名称
         tv_name.setText(bean.re_value.userName); // 发起人
         tv_time.setText(bean.re_value.createTime); // 发起时间
         tv_number.setText(bean.re_value.taskId);//单号

        tv_bc_price.setText(bean.re_value.amountOfUse);//本次充值用电量
        tv_right_time.setText(bean.re_value.dateDeposit);//缴费时间
        tv_right_mc.setText(bean.re_value.nameParty);//角色名称
        tv_right_price.setText(bean.re_value.sumMoney);//缴费金额

        // A single proof image is handled: a non-empty fileUrl is appended to list and shown,
        // otherwise the no-data label appears.
        if (!TextUtils.isEmpty(bean.re_value.fileInfo.fileUrl)) { // 证明图
            list.add(bean.re_value.fileInfo.fileUrl);
            BaseImageAdapter adapter = new BaseImageAdapter(this, list, this);
            store_photo_recycler.setAdapter(adapter);
        } else {
            tv_notData.setVisibility(View.VISIBLE);
        }

        // The opinion list gets an adapter only when taskList has entries; with none, the
        // RecyclerView stays without an adapter.
        if(bean.re_value.taskList.size()>0){ // 有审批意见
            List<PrepayDetailsBean.ReValueBean.TaskListBean> taskList = bean.re_value.taskList;
            PrepayBootomTextAdapter bootomTextAdapter = new PrepayBootomTextAdapter(this, taskList);
            text_recyclerView.setAdapter(bootomTextAdapter);
        }
    }

}
