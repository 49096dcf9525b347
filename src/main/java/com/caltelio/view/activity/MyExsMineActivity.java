/*
 * Shows one approval record fetched by approvalId, lets the user choose support people, and
 * submits an approve or reject decision. initView reads the stored phone number and the approvalId
 * extra, then builds a ZcDetailsPresenter that reports back to this activity. requestData asks for
 * the record; onCallSuccess keeps projectId and fills the screen through setUI, which also keeps
 * expertId. Support people come either from AddZcrActivity (request code 9) or from a picker built
 * from the pool list, and both paths set supportPhone. The two bottom buttons set approvalState
 * and then call requestSP_Data, which validates the input and submits through S_P_Presenter with
 * approvalType "1".
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.bean.CJBean;
import com.caltelio.bean.CheckMemberBean;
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
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyExsMineActivity extends BaseActivity implements ZcDetailsModle {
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
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_right_name)
    TextView tv_right_name;
    @BindView(R.id.tv_bootom_tg)
    TextView tv_bootom_tg;
    @BindView(R.id.tv_bootom_bh)
    TextView tv_bootom_bh;
    @BindView(R.id.rl_item)
    LinearLayout rl_item;
    @BindView(R.id.et_yj)
    EditText et_yj;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    private ZcDetailsPresenter zcDetailsPresenter;
    private String phoneNum;
    private Dialog logingDialog;
    private String approvalId;
    private String projectId;
    /**
     * Fixed at "1" and sent with every submission from this screen; the milestone screen sends
     * "2".
     */
    private String approvalType = "1";
    /**
     * "1" from the pass button, "2" from the reject button; it is assigned just before
     * requestSP_Data, which reads this field for both validation and submission.
     */
    private String approvalState;
    private String approvalMessage;
    private String memberNames;
    private String addPhoneNums;
    /**
     * Set either to the comma-joined numbers returned by AddZcrActivity or to one memberPhoneNum
     * from the picker; it stays null if neither happened, and it is passed as-is to the
     * submission.
     */
    private String supportPhone;
    /**
     * Index-aligned with cjBeans: position i in both lists describes the same member, which the
     * picker callback relies on.
     */
    private List<PoolListBean.ReValueBean.MemberInfosBean> memberInfos;
    private String expertId;
    /**
     * Sent to AddZcrActivity as "select_names" and rebuilt from scratch on each accepted result.
     */
    private List<String> selectListNames = new ArrayList<>();
    private ArrayList<CJBean> cjBeans = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_exx_mine1;
    }

    @Override
    public void initView() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("项目详情");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // The phone number stored under "PHONE" identifies the user in both the detail request and
        // the submission.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        try {
            approvalId = getIntent().getStringExtra("approvalId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMiddle.setText("审批");
        zcDetailsPresenter = new ZcDetailsPresenter(this, this);
    }

    @Override
    public void requestData() {
        // The presenter was built with this activity as its callback, so the reply lands in
        // onCallSuccess or onCallError below.
        zcDetailsPresenter.requestCallAndSMS(phoneNum, approvalId);
    }

    @OnClick({R.id.iv_left, R.id.tv_bootom_tg, R.id.tv_bootom_bh, R.id.rl_item, R.id.tv_right})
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
            case R.id.rl_item:
                Intent intent = new Intent(this, AddZcrActivity.class);
                if (selectListNames != null) {
                    intent.putExtra("select_names", (Serializable) selectListNames);
                }
                // Request code 9 must match the check in onActivityResult, which also requires
                // result code 9.
                startActivityForResult(intent, 9);
                break;
            case R.id.tv_right:
                Intent intent1 = new Intent(this, ProjectDetailsActivity.class);
                intent1.putExtra("projectId", projectId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored, so the previous selection and supportPhone
        // remain unchanged.
        if (requestCode == 9 && resultCode == 9) {
            selectListNames.clear();
            String addPhoneNum = "";
            String memberName = "";
            List<CheckMemberBean> mData = (List<CheckMemberBean>) data.getSerializableExtra("selectList");
            // Builds comma-separated strings with a trailing comma; for members A/111 and B/222
            // the phone string becomes "111,222," and the name string becomes "A,B,".
            for (int i = 0; i < mData.size(); i++) {
                addPhoneNum += mData.get(i).addPhoneNum + ",";
                memberName += mData.get(i).memberName + ",";
                selectListNames.add(mData.get(i).memberName);
            }
            // Drops the final character, which is the trailing comma, giving "111,222" and "A,B"
            // in the example above.
            addPhoneNums = addPhoneNum.substring(0, addPhoneNum.length() - 1);
            memberNames = memberName.substring(0, memberName.length() - 1);
            supportPhone = addPhoneNums;
            tv_right_name.setText(memberNames);
        }
    }

    /**
     * Loads the member pool for expertId, which is only set once setUI has run. On re_code "0"
     * with members, it stores them, appends their names to cjBeans and opens the picker. An empty
     * list shows a toast instead, and errors are ignored.
     */
    private void showZCR_Data() {
        PoolFragmentPresenter mPoolFragmentPresenter = new PoolFragmentPresenter(this, new PoolFragmentModle() {
            @Override
            public void onSuccess(PoolListBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.memberInfos.size() > 0) {
                        memberInfos = mPoolBean.re_value.memberInfos;
                        for (int i = 0; i < mPoolBean.re_value.memberInfos.size(); i++) {
                            // Appends rather than replaces, so cjBeans index i matches memberInfos
                            // index i for this load.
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
        mPoolFragmentPresenter.requestListPool(expertId, "", "1", "999", "", "", "");
    }

    private void setCJData() {
        OptionsPickerView pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both parallel lists; picking the third row shows
                // cjBeans[2].name and takes memberInfos[2].memberPhoneNum as the support phone.
                tv_right_name.setText(cjBeans.get(options1).name);
                supportPhone = memberInfos.get(options1).memberPhoneNum;
            }
        })
                .setTitleText("支撑人")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(14)
                .build();
        pvOptions3.setPicker(cjBeans);
        pvOptions3.show();
    }

    //审批方法
    private void requestSP_Data() {
        // Rejecting ("2") skips the support-person check; passing requires tv_right_name to no
        // longer show the "请选择" placeholder, otherwise the outer else shows its toast.
        if (("2".equals(approvalState)) || (!"请选择".equals(tv_right_name.getText().toString().trim()))) {
            // An opinion is required only when rejecting: a pass goes through even with an empty
            // et_yj, while a reject with empty text shows the inner else toast.
            if (!("2".equals(approvalState)) || (!"".equals(et_yj.getText().toString().trim()))) {
                //                审批备注
                approvalMessage = et_yj.getText().toString().trim();
                // Kept in a field so that both callbacks below can dismiss the same dialog.
                logingDialog = DialogUtils.createLogingDialog(MyExsMineActivity.this);
                logingDialog.show();
                S_P_Presenter p_presenter = new S_P_Presenter(this, new S_P_Modle() {
                    @Override
                    public void onCallSuccess(SuccessBean mPoolBean) {
                        if ("0".equals(mPoolBean.re_code)) {
                            Intent intent = new Intent();
                            // The MY_SP broadcast is sent before finishing, so any receivers can
                            // refresh once the approval succeeds.
                            intent.setAction(BroadcasUtils.MY_SP);
                            sendBroadcast(intent);
                            finish();
                            ToastUtils.showTextToast(MyExsMineActivity.this, mPoolBean.re_msg);
                        } else {
                            ToastUtils.showTextToast(MyExsMineActivity.this, mPoolBean.re_msg);
                        }
                        // Reached on both the success and the failure re_code branches, so the
                        // dialog never stays open after a reply.
                        logingDialog.dismiss();
                    }

                    @Override
                    public void onCallError(String mMassage) {
                        logingDialog.dismiss();
                        ToastUtils.showTextToast(MyExsMineActivity.this, "网络异常!稍后重试");
                    }
                });
                // For a reject with no support person chosen, supportPhone is still null here.
                p_presenter.requestCallAndSMS(phoneNum, approvalId, approvalType, approvalState, approvalMessage, supportPhone);
            } else {
                ToastUtils.showTextToast(this, "请填写意见");
            }
        } else {
            ToastUtils.showTextToast(this, "请选择支撑人");
        }
    }

    //设置UI的方法
    @Override
    public void onCallSuccess(ZcDetailsBean mPoolBean) {
        // For a non-"0" code only the server message is shown, and the load layout keeps its
        // LOADING status.
        if ("0".equals(mPoolBean.re_code)) {
            projectId = mPoolBean.re_value.projectId;
            setUI(mPoolBean);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // The reload button sets LOADING again and repeats requestData, the same path as the first
        // load.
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
        // Kept for showZCR_Data, which requests the support pool for this expert.
        expertId = bean.re_value.expertId;
    }
}
