/*
 * Lists a project's candidate members in a check list, lets the user pick a role from a picker,
 * and adds the checked members to the project under that role. initView reads the intent extras
 * and creates the presenter. requestData asks it for the member list, and onSuccess stores that
 * list, seeds the counters through setBootomUI and attaches the adapter. The select-all box and
 * the adapter's row callback both end in setAllChextBox, which rebuilds selectList and the two
 * counter labels from the shared list. Submitting needs a chosen role and at least one entry in
 * selectList, and sends all their phone numbers in one request.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.adapter.SpecialisMemberAdapter;
import com.caltelio.bean.CheckMemberBean;
import com.caltelio.bean.JsBean;
import com.caltelio.bean.JsBeanList;
import com.caltelio.bean.PoolListBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.AddMemberModle;
import com.caltelio.model.JsModle;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.presenter.AddMemberPresenter;
import com.caltelio.presenter.JsPresenter;
import com.caltelio.presenter.PoolFragmentPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入项目
 * 选成员（添加）
 */

public class SpecialistMemberActivity extends BaseActivity implements PoolFragmentModle, SpecialisMemberAdapter.OnCheckBoxItemClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.team_member_recyclerView)
    RecyclerView team_member_recyclerView;
    @BindView(R.id.tv_select_number)
    TextView tv_select_number;
    @BindView(R.id.tv_commint_number)
    TextView tv_commint_number;
    @BindView(R.id.scb)
    SmoothCheckBox mAllCheckBox;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    private Dialog logingDialog;
    private String expertId;//专家ID
    private String projectId;
    /**
     * Shared with the adapter. Each row's check state lives in its item's isCheakFlag, and members
     * with memberProjectType 1 are counted as already in the project. Stays null until the first
     * successful reply that has members.
     */
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    private PoolFragmentPresenter mPoolFragmentPresenter;
    private SpecialisMemberAdapter adapter;
    /**
     * Phone numbers of checked members whose memberProjectType is 0. setAllChextBox clears and
     * rebuilds it on every call, so it never keeps entries from an earlier state.
     */
    private List<CheckMemberBean> selectList = new ArrayList<>();
    private int allCheckNumber = 0;//已在项目中的成员数
    private int IS_Check_Type = 1;//全选框选中状态（1未选中，2选中）
    /**
     * When true, every member starts checked, and the select-all box is checked and disabled.
     */
    private boolean isFlag;
    private ArrayList<JsBean> cardItem = new ArrayList<>();//角色-数据

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_specialis_member;
    }

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity_2(this);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        String title = null;
        try {
            title = getIntent().getStringExtra("title");
            expertId = getIntent().getStringExtra("expertId");
            isFlag = getIntent().getBooleanExtra("isFlag", false);
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMiddle.setText(title);
        team_member_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPoolFragmentPresenter = new PoolFragmentPresenter(this, this);
        // Locks select-all on; setBootomUI later marks every member checked to match.
        if (isFlag) {
            mAllCheckBox.setChecked(true, true);
            mAllCheckBox.setEnabled(false);
        }
    }

    @Override
    public void requestData() {
        mPoolFragmentPresenter.requestListPool(expertId, projectId, "1", "1999", "", "", "1");
    }

    /**
     * Index of the last role chosen in the picker; setZSData passes it as the preselected row.
     */
    private int selectPosition = 0;

    @OnClick({R.id.scb, R.id.iv_left, R.id.tv_commint_number, R.id.ll_zs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.scb:
                // The box does nothing until the member list has loaded and the adapter exists.
                if (adapter == null) {
                    break;
                }
                // The adapter receives the state value held before the flip, and then the field
                // toggles between 1 and 2. setAllChextBox then recounts from the members' flags.
                if (1 == IS_Check_Type) {
                    mAllCheckBox.setChecked(true, true);
                    adapter.setCheckAllBox(IS_Check_Type);
                    IS_Check_Type = 2;
                } else {
                    mAllCheckBox.setChecked(false, true);
                    adapter.setCheckAllBox(IS_Check_Type);
                    IS_Check_Type = 1;
                }
                setAllChextBox();
                break;
            case R.id.ll_zs:
                // Roles are fetched only on the first tap; later taps rebuild the picker from the
                // cached cardItem.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
            case R.id.tv_commint_number:
                // The label keeps its prompt text until a role is picked, so a submit without a
                // role stops here.
                if ("请选择角色名称".equals(tv_zs.getText().toString().trim())) {
                    ToastUtils.showTextToast(SpecialistMemberActivity.this, "请选择角色名称");
                    return;
                }
                String addPhoneNum = "";
                // When selectList is empty, no request is sent. Example: numbers a and b build
                // "a,b,", and the substring drops the last comma, leaving "a,b".
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        addPhoneNum += selectList.get(i).addPhoneNum + ",";
                    }
                    addPhoneNums = addPhoneNum.substring(0, addPhoneNum.length() - 1);
                    requestCommintData();
                }
                break;
        }
    }

    private OptionsPickerView pvOptions1;//条件选择器

    private void showZsDialog() {//获取角色
        JsPresenter jsPresenter = new JsPresenter(SpecialistMemberActivity.this, new JsModle() {
            @Override
            public void onCallSuccess(JsBeanList mPoolBean) {
                // Each role is wrapped in a JsBean, and the picker opens only after the whole list
                // is filled. A later reply replaces the list.
                cardItem.clear();
                for (int i = 0; i < mPoolBean.re_value.roleList.size(); i++) {
                    cardItem.add(new JsBean(mPoolBean.re_value.roleList.get(i)));
                }
                setZSData();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(SpecialistMemberActivity.this, "网络异常！稍后重试");
            }
        });
        jsPresenter.requestCallAndSMS();
    }

    /**
     * Builds a new picker on every call and fills it from cardItem. Choosing a row stores its
     * index and writes the role name into tv_zs, and that text is what the submit sends as the
     * role.
     */
    private void setZSData() {
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectPosition = options1;
                tv_zs.setText(cardItem.get(options1).name);
            }
        }).setTitleText("角色选择").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .setSelectOptions(selectPosition)
                .build();
        pvOptions1.setPicker(cardItem);
        pvOptions1.show();
    }

    private String addPhoneNums;

    /**
     * Shows a loading dialog while the add request runs; both callbacks dismiss it.
     */
    private void requestCommintData() {
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        AddMemberPresenter addMemberPresenter = new AddMemberPresenter(SpecialistMemberActivity.this, new AddMemberModle() {
            @Override
            public void onAddMemberSuccess(SuccessBean mPoolBean) {
                // A re_code of "0" calls MyApplication.exit_2(), on the same application object
                // this activity registered with through addActivity_2 in initView. Any other code
                // shows the server's re_msg.
                if ("0".equals(mPoolBean.re_code)) {
                    MyApplication.getInstance().exit_2();
                } else {
                    ToastUtils.showTextToast(SpecialistMemberActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onAddMemberError(String mMassage) {
                ToastUtils.showTextToast(SpecialistMemberActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
        // Sends the project id, the comma-joined phone numbers and the role text as shown in
        // tv_zs.
        addMemberPresenter.requestAddMember(projectId, addPhoneNums, "", tv_zs.getText().toString().trim());
    }

    /**
     * Counts only members that are checked and not yet in the project, then adds allCheckNumber
     * for the labels. Example: 2 members already in the project, 3 more checked and 10 in the list
     * give "已选择：5人" and "确定(5/10)".
     */
    private void setAllChextBox() {
        selectList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheakFlag == true && list.get(i).memberProjectType == 0) {
                CheckMemberBean selectBean = new CheckMemberBean();
                selectBean.addPhoneNum = list.get(i).memberPhoneNum;
                selectList.add(selectBean);
            }
        }
        int allNumber = allCheckNumber + selectList.size();
        tv_select_number.setText("已选择：" + allNumber + "人");
        tv_commint_number.setText("确定(" + allNumber + "/" + list.size() + ")");
    }

    /**
     * Runs before the adapter is built, so the adapter sees the checks that isFlag sets.
     * allCheckNumber gains one for each member with memberProjectType 1.
     */
    private void setBootomUI() {
        if (isFlag) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheakFlag = true;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).memberProjectType == 1) {
                allCheckNumber++;
            }
        }
        tv_select_number.setText("已选择：" + allCheckNumber + "人");
        tv_commint_number.setText("确定(" + allCheckNumber + "/" + list.size() + ")");
        setAllChextBox();
    }

    @Override
    public void onSuccess(PoolListBean mPoolBean) {
        // Only a re_code of "0" changes the screen; an empty member list shows the empty state
        // with the reload button hidden.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.memberInfos.size() > 0) {
                list = mPoolBean.re_value.memberInfos;
                setBootomUI();
                adapter = new SpecialisMemberAdapter(this, list, this, isFlag);
                team_member_recyclerView.setAdapter(adapter);
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        // The reload button puts the layout back into loading and repeats requestData, which leads
        // to onSuccess or onError again.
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

    @Override
    public void OnCheckBoxItemClick(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).memberProjectType == 0) {
                if (list.get(i).isCheakFlag == false) {
                    mAllCheckBox.setChecked(false);
                    IS_Check_Type = 1;
                    break;
                } else {
                    mAllCheckBox.setChecked(true);
                    IS_Check_Type = 2;
                }
            }
        }
        adapter.notifyDataSetChanged();
        setAllChextBox();
    }
}
