/*
 * Shows one approval request and lets the user approve or reject it. On start, ZcDetailsPresenter
 * loads the details for the stored phone number and the approvalId from the intent. A code "0"
 * reply fills the texts and records projectId and expertId. Tapping the supporter row loads
 * members for that expertId through PoolFragmentPresenter, then shows an options picker whose
 * choice sets the displayed name and supportPhone. Approve or reject checks the form, sends the
 * decision through S_P_Presenter, and on a code "0" reply broadcasts BroadcasUtils.MY_SP and
 * closes the screen.
 */
package com.caltelio.view.front_line_support.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.bean.CJBean;
import com.caltelio.bean.PoolListBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.ZcDetailsBean;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.model.S_P_Modle;
import com.caltelio.model.ZcDetailsModle;
import com.caltelio.presenter.PoolFragmentPresenter;
import com.caltelio.presenter.S_P_Presenter;
import com.caltelio.presenter.ZcDetailsPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.activity.ProjectDetailsActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MyExsMineActivity extends BaseActivity implements ZcDetailsModle {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;
    @BindView(R.id.tv_bootom_bh)
    TextView tv_bootom_bh;
    @BindView(R.id.tv_bootom_tg)
    TextView tv_bootom_tg;
    @BindView(R.id.et_yj)
    EditText et_yj;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_right_name)
    TextView tv_right_name;
    /**
     * Built in the same order as memberInfos, so index i in both lists refers to the same member;
     * the picker reads both with one index.
     */
    private ArrayList<CJBean> cjBeans = new ArrayList<>();
    private List<PoolListBean.ReValueBean.MemberInfosBean> memberInfos;
    private String approvalId, phoneNum;
    /**
     * approvalType stays "1" here. approvalState is "1" after the approve button and "2" after the
     * reject button.
     */
    private String approvalType = "1";
    private String approvalState;
    private Dialog logingDialog;
    private String approvalMessage;
    /**
     * Set only by a picker choice, so it is still null when the user rejects without picking a
     * supporter.
     */
    private String supportPhone;
    /**
     * Both come from the details reply and are null until it arrives; expertId feeds the member
     * request and projectId the details screen.
     */
    private String expertId, projectId;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_exx_mine;
    }

    @Override
    public void initView() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("项目详情");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // The user's phone number is read from shared preferences under "PHONE" and sent with both
        // the details and the decision requests.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        approvalId = getIntent().getStringExtra("approvalId");
        tvMiddle.setText("审批");
        // requestData uses this presenter, so initView must run before requestData.
        zcDetailsPresenter = new ZcDetailsPresenter(this, this);

    }

    @Override
    public void requestData() {
        zcDetailsPresenter.requestCallAndSMS(phoneNum, approvalId);
    }

    private ZcDetailsPresenter zcDetailsPresenter;

    @OnClick({R.id.iv_left, R.id.tv_bootom_bh, R.id.tv_bootom_tg, R.id.rl_item, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_bootom_bh:
                approvalState = "2";
                requestSP_Data();
                break;
            case R.id.tv_bootom_tg:
                approvalState = "1";
                requestSP_Data();
                break;
            case R.id.rl_item:
                // The first tap fetches members and opens the picker from the callback; later taps
                // reuse cjBeans. If the fetch returned no members, cjBeans stays empty and the
                // next tap fetches again.
                if (cjBeans.size() == 0) {
                    showZCR_Data();
                } else {
                    setCJData();
                }
                break;
            case R.id.tv_right:
                Intent intent_det = new Intent(this, ProjectDetailsActivity.class);
                // projectId is null here if the details have not loaded yet.
                intent_det.putExtra("projectId", projectId);
                startActivity(intent_det);

                break;
        }
    }


    private void showZCR_Data() {
        // Only a code "0" reply with members does anything; other codes and errors are dropped
        // without feedback.
        PoolFragmentPresenter mPoolFragmentPresenter = new PoolFragmentPresenter(this, new PoolFragmentModle() {


            @Override
            public void onSuccess(PoolListBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.memberInfos.size() > 0) {
                        memberInfos = mPoolBean.re_value.memberInfos;
                        // One picker label per member, taken from memberName in list order.
                        for (int i = 0; i < mPoolBean.re_value.memberInfos.size(); i++) {
                            cjBeans.add(new CJBean(mPoolBean.re_value.memberInfos.get(i).memberName));
                        }
                        setCJData();
                    } else {
                        ToastUtils.showTextToast(MyExsMineActivity.this, "暂无支撑人");
                    }
                }

            }

            @Override
            public void onError(String mMassage) {

            }
        });
        // expertId is filled by setUI, so this request depends on the details reply having
        // arrived.
        mPoolFragmentPresenter.requestListPool(expertId, "", "1", "999", "", "", "");
    }

    private void setCJData() {
        OptionsPickerView pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists. For example, picking the third entry shows
                // cjBeans[2]'s name and stores memberInfos[2]'s phone.
                tv_right_name.setText(cjBeans.get(options1).name);
                supportPhone = memberInfos.get(options1).memberPhoneNum;

            }
        }).setTitleText("支撑人")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions3.setPicker(cjBeans);
        pvOptions3.show();
    }

    private void requestSP_Data() {
        // Reject ("2") skips the supporter check. Approve is blocked while the supporter label
        // still shows its placeholder text.
        if (!"2".equals(approvalState) && "请选择".equals(tv_right_name.getText().toString().trim())) {
            ToastUtils.showTextToast(MyExsMineActivity.this, "请选择支撑人");
            return;
        }
        // An opinion is required for both decisions; blank or whitespace-only text only shows a
        // toast and sends nothing.
        if ("".equals(et_yj.getText().toString().trim())) {
            ToastUtils.showTextToast(MyExsMineActivity.this, "请填写意见");
        } else {
            approvalMessage = et_yj.getText().toString().trim();
            // The loading dialog stays up until one of the two callbacks below dismisses it.
            logingDialog = DialogUtils.createLogingDialog(MyExsMineActivity.this);
            logingDialog.show();

            S_P_Presenter p_presenter = new S_P_Presenter(this, new S_P_Modle() {
                @Override
                public void onCallSuccess(SuccessBean mPoolBean) {
                    if ("0".equals(mPoolBean.re_code)) {
                        Intent intent = new Intent();
                        // On success MY_SP is broadcast so receivers registered for that action
                        // are told a decision was made, then the screen closes.
                        intent.setAction(BroadcasUtils.MY_SP);
                        sendBroadcast(intent);
                        finish();
                        ToastUtils.showTextToast(MyExsMineActivity.this, mPoolBean.re_msg);
                    } else {
                        ToastUtils.showTextToast(MyExsMineActivity.this, mPoolBean.re_msg);
                    }
                    logingDialog.dismiss();

                }

                @Override
                public void onCallError(String mMassage) {
                    logingDialog.dismiss();
                }
            });
            p_presenter.requestCallAndSMS(phoneNum, approvalId, approvalType, approvalState, approvalMessage, supportPhone);
        }
    }

    @Override
    public void onCallSuccess(ZcDetailsBean mPoolBean) {
        // A non-"0" reply only shows a toast; the layout keeps its current status.
        if ("0".equals(mPoolBean.re_code)) {
            projectId = mPoolBean.re_value.projectId;
            setUI(mPoolBean);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            ToastUtils.showTextToast(MyExsMineActivity.this, mPoolBean.re_msg);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // Each error installs a reload listener that returns to loading and repeats requestData
        // with the same phone and approvalId.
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

    public void setUI(ZcDetailsBean bean) {
        tv_title.setText(bean.re_value.supportTitle);
        tv_time.setText(bean.re_value.createTime);
        tv_desc.setText(bean.re_value.remake);
        // Stored here because showZCR_Data needs it later to request the supporter list.
        expertId = bean.re_value.expertId;
    }
}
