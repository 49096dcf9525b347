/*
 * Shows a milestone approval record with its images and submits an approve or reject decision with
 * a chosen opinion. The screen reuses the shared approval layout: initView hides the
 * support-person row and the free-text field, and shows the opinion row plus a horizontal image
 * strip. LcbDetailsPresenter reports to this activity; onCallSuccess keeps projectId, fills the
 * text, collects file URLs into list and attaches a BaseImageAdapter. Tapping an image opens
 * Image_Activity. The opinion is picked in YjFragmentDialog and written to tv_yj, which
 * requestSP_Data requires before it submits with approvalType "2".
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.BaseImageAdapter;
import com.caltelio.bean.LcbDetailsBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.LcbDetailsModle;
import com.caltelio.model.S_P_Modle;
import com.caltelio.presenter.LcbDetailsPresenter;
import com.caltelio.presenter.S_P_Presenter;
import com.caltelio.repository.YjFragmentDialog;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyExsMineLcbActivity extends BaseActivity implements BaseImageAdapter.OnItemDelectClickListener, LcbDetailsModle {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.t)
    TextView title_t;
    @BindView(R.id.t2)
    TextView title_t2;
    @BindView(R.id.tv_right_name)
    TextView tv_right_name;
    @BindView(R.id.tv_bootom_tg)
    TextView tv_bootom_tg;
    @BindView(R.id.tv_bootom_bh)
    TextView tv_bootom_bh;
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rl_spyj)
    RelativeLayout rl_spyj;
    @BindView(R.id.tv_yj)
    TextView tv_yj;
    @BindView(R.id.et_yj)
    EditText et_yj;
    private LcbDetailsPresenter lcbDetailsPresenter;
    private String phoneNum;
    private Dialog logingDialog;
    private String approvalId;
    private String projectId;
    /**
     * File URLs from the detail reply, shared by the image adapter and the image viewer;
     * onCallSuccess appends to it and never clears it.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Sent with every submission from this screen; the support-person screen uses "1".
     */
    private String approvalType = "2";
    private String approvalState;
    private String approvalMessage;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_exx_mine;
    }

    @Override
    public void initView() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("项目详情");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        try {
            approvalId = getIntent().getStringExtra("approvalId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout is shared with the support-person screen, so the widgets that do not apply
        // here are hidden and the opinion row is shown instead.
        rl_item.setVisibility(View.GONE);
        et_yj.setVisibility(View.GONE);
        rl_spyj.setVisibility(View.VISIBLE);
        store_photo_recycler.setVisibility(View.VISIBLE);
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tvMiddle.setText("审批");
        title_t.setText("项目里程碑");
        title_t2.setText("备注说明");
        lcbDetailsPresenter = new LcbDetailsPresenter(this, this);
    }

    @Override
    public void requestData() {
        // The reply arrives in this class's onCallSuccess or onCallError, because the presenter
        // was built with this as its callback.
        lcbDetailsPresenter.requestCallAndSMS(phoneNum, approvalId);
    }

    @OnClick({R.id.iv_left, R.id.tv_bootom_tg, R.id.tv_bootom_bh, R.id.tv_right, R.id.rl_spyj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_bootom_tg:
                approvalState = "1";
                requestSP_Data();
                break;
            case R.id.tv_bootom_bh:
                approvalState = "2";
                requestSP_Data();
                break;
            case R.id.rl_spyj:
                showDialogData();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, ProjectDetailsActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    private void showDialogData() {
        final YjFragmentDialog dialog = new YjFragmentDialog();
        dialog.showDialog(this);
        dialog.setOnAddTabsClickListener(new YjFragmentDialog.OnAddTabsClickListener() {
            @Override
            public void setSelectTabs(boolean isFlag, String tabs) {
                if (isFlag) {
                    tv_yj.setText(tabs);
                    tv_yj.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                } else {
                    if ((!TextUtils.isEmpty(tv_yj.getText().toString().trim())) && (tv_yj.getText().toString().trim().equals(tabs))) {
                        tv_yj.setText("");
                        tv_yj.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //审批方法
    private void requestSP_Data() {
        // Unlike the support-person screen, an opinion is required for both pass and reject.
        if (!"".equals(tv_yj.getText().toString().trim())) {
            //                审批备注
            approvalMessage = tv_yj.getText().toString().trim();
            // Stored in a field so that either callback can dismiss it.
            logingDialog = DialogUtils.createLogingDialog(MyExsMineLcbActivity.this);
            logingDialog.show();
            S_P_Presenter p_presenter = new S_P_Presenter(this, new S_P_Modle() {
                @Override
                public void onCallSuccess(SuccessBean mPoolBean) {
                    if ("0".equals(mPoolBean.re_code)) {
                        Intent intent = new Intent();
                        // Uses MY_SP_LCB rather than MY_SP, so only receivers registered for
                        // milestone approvals are notified.
                        intent.setAction(BroadcasUtils.MY_SP_LCB);
                        sendBroadcast(intent);
                        finish();
                        ToastUtils.showTextToast(MyExsMineLcbActivity.this, mPoolBean.re_msg);
                    } else {
                        ToastUtils.showTextToast(MyExsMineLcbActivity.this, mPoolBean.re_msg);
                    }
                    logingDialog.dismiss();
                }

                @Override
                public void onCallError(String mMassage) {
                    logingDialog.dismiss();
                    ToastUtils.showTextToast(MyExsMineLcbActivity.this, "网络异常!稍后重试");
                }
            });
            // The support phone is sent empty because this screen never collects support people.
            p_presenter.requestCallAndSMS(phoneNum, approvalId, approvalType, approvalState, approvalMessage, "");
        } else {
            ToastUtils.showTextToast(this, "请填写意见");
        }
    }

    @Override
    public void OnItemImageViewDelect(int position) {
        Intent intent = new Intent(this, Image_Activity.class);
        intent.putExtra("position", position);
        intent.putExtra("imageList", (Serializable) list);
        startActivity(intent);
    }

    //设置UI的方法
    @Override
    public void onCallSuccess(LcbDetailsBean mPoolBean) {
        if ("0".equals(mPoolBean.re_code)) {
            projectId = mPoolBean.re_value.projectId;
            setUI(mPoolBean);
            // The adapter is attached only when there is at least one file; with none, the
            // recycler stays visible but without an adapter.
            if (mPoolBean.re_value.fileList.size() > 0) {
                for (int i = 0; i < mPoolBean.re_value.fileList.size(); i++) {
                    list.add(mPoolBean.re_value.fileList.get(i).fileUrl);
                }
                BaseImageAdapter adapter = new BaseImageAdapter(this, list, this);
                store_photo_recycler.setAdapter(adapter);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            // On a non-"0" code only the server message is shown, and the layout keeps its LOADING
            // status.
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // The reload button sets LOADING again and repeats requestData.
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

    public void setUI(LcbDetailsBean bean) {
        tv_title.setText(bean.re_value.milestoneName);
        tv_time.setText(bean.re_value.createTime);
        tv_desc.setText(bean.re_value.remake);
    }
}
