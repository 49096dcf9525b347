/*
 * Screen that loads a pool of members for an expert and province, lets the user tick members and
 * pick a role, then submits the ticked phone numbers with that role. initView reads the intent
 * extras and the stored project id, and requestData then asks PoolFragmentPresenter for the list,
 * whose reply arrives in onSuccess or onError. Taps on the item checkboxes and on the select-all
 * box both rebuild selectList from the isCheakFlag values on the shared list and refresh the
 * footer counters. Roles are fetched into cardItem on first use and reused afterwards. Submitting
 * needs a chosen role and at least one selected member.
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
import com.caltelio.adapter.FQSpecialisMemberAdapter;
import com.caltelio.bean.CheckMemberBean;
import com.caltelio.bean.FQ_Bean;
import com.caltelio.bean.JsBean;
import com.caltelio.bean.JsBeanList;
import com.caltelio.bean.PoolListBean;
import com.caltelio.model.FQAddMemberModle;
import com.caltelio.model.JsModle;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.presenter.FQAddMemberPresenter;
import com.caltelio.presenter.JsPresenter;
import com.caltelio.presenter.PoolFragmentPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class FQSpecialistMemberActivity extends BaseActivity implements PoolFragmentModle, FQSpecialisMemberAdapter.OnCheckBoxItemClickListener {


    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_left)
            ImageView iv_left;
    @BindView(R.id.tv_moddle)
            TextView tvMiddle;
    @BindView(R.id.team_member_recyclerView)
            RecyclerView team_member_recyclerView;
    @BindView(R.id.scb)
            SmoothCheckBox mAllCheckBox; //全选按钮
    @BindView(R.id.tv_select_number)
            TextView tv_select_number; //已选择人数
    @BindView(R.id.tv_commint_number)
            TextView tv_commint_number; //确定按钮，显示已选/总人数
    @BindView(R.id.tv_zs)
            TextView tv_zs; //角色名称
    @BindView(R.id.ll_zs)
            LinearLayout ll_zs; //角色选择

    private FQSpecialisMemberAdapter adapter;
    private PoolFragmentPresenter mPoolFragmentPresenter;
    /**
     * Members from the last non-empty load, and null until then. The same list object is given to
     * the adapter, and the selection code here reads each item's isCheakFlag from it.
     */
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    private String project_id;
    private List<CheckMemberBean> selectList = new ArrayList<>(); //选中的成员
    /**
     * Base added to the selected count in the footer texts; nothing in this class changes it from
     * 0.
     */
    private int allCheckNumber = 0;
    private String addPhoneNums;
    /**
     * Select-all toggle state: 1 means the next tap checks everything and 2 means it unchecks.
     * OnCheckBoxItemClick also resets it to match the items.
     */
    private int IS_Check_Type = 1;
    private Dialog logingDialog;
    private OptionsPickerView pvOptions1;
    private ArrayList<JsBean> cardItem = new ArrayList<>();
    private String province;
    private String expertId;
    /**
     * Index into cardItem of the last picked role, used to preselect that entry when the picker is
     * reopened.
     */
    private int selectPosition = 0;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_specialis_member;
    }

    @Override
    public void initView() {
        // Sent as the project id in the add-member request; a successful add replaces it in
        // preferences.
        project_id = PreferencesUtils.getSharePreStr(this, "project_Id");
        String title = null;
        // Extras are read inside try, so a failure leaves title, province or expertId null instead
        // of stopping setup.
        try {
            province = getIntent().getStringExtra("province");
            title = getIntent().getStringExtra("title");
            expertId = getIntent().getStringExtra("expertId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers this screen with the application via addActivity_2; the success path of the
        // add request later calls exit_2 on the same application object.
        MyApplication.getInstance().addActivity_2(FQSpecialistMemberActivity.this);


        // The loading state stays until onSuccess or onError replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        tvMiddle.setText(title);
        team_member_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPoolFragmentPresenter = new PoolFragmentPresenter(this, this);
    }

    @Override
    public void requestData() {
        // Fetches the member pool filtered by expertId and province, with the other arguments
        // fixed.
        mPoolFragmentPresenter.requestListPool(expertId, "", "1", "1999", "", province, "1");
    }


    @OnClick({R.id.iv_left, R.id.scb, R.id.tv_commint_number, R.id.ll_zs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scb:
                // Before a list has loaded there is neither an adapter nor a list, so select-all
                // does nothing.
                if (adapter == null) {
                    break;
                }
                // The adapter receives the state value before it is flipped (1 becomes 2, 2
                // becomes 1), and selectList is then rebuilt from the item flags.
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
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_zs: //选择角色，角色列表未加载时先请求
                // An empty cardItem means roles were never loaded or the last fetch failed, so the
                // roles are fetched before the picker opens.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
            case R.id.tv_commint_number: //提交选中成员
                // If the role label still shows the prompt text, no role was picked.
                if ("请选择角色名称".equals(tv_zs.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请选择角色名称");
                } else {
                    String addPhoneNum = "";
                    // Example: numbers a and b build "a,b," and the substring drops the trailing
                    // comma to give "a,b". The size check keeps substring from running with a
                    // length of -1.
                    if (selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            addPhoneNum += selectList.get(i).addPhoneNum + ",";
                        }
                        addPhoneNums = addPhoneNum.substring(0, addPhoneNum.length() - 1);
                        requestAddMemberData(addPhoneNums);
                    } else {
                        ToastUtils.showTextToast(this, "请选择成员");
                    }
                }
                break;
        }
    }

    /**
     * 获取可选角色并弹出选择框
     */
    private void showZsDialog() {
        JsPresenter jsPresenter = new JsPresenter(this, new JsModle() {
            @Override
            public void onCallSuccess(JsBeanList mPoolBean) {
                // Roles replace any list already loaded, so overlapping fetches never duplicate
                // entries.
                cardItem.clear();
                for (int i = 0; i < mPoolBean.re_value.roleList.size(); i++) {
                    cardItem.add(new JsBean(mPoolBean.re_value.roleList.get(i)));
                }
                setZSData();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(FQSpecialistMemberActivity.this, "网络异常！稍后重试");
            }
        });
        // The call is asynchronous. The picker opens from onCallSuccess, and on error cardItem
        // stays empty, so the next tap fetches again.
        jsPresenter.requestCallAndSMS();

    }

    private void setZSData() {
        // A new picker is built on each open. Picking an option stores its index and shows that
        // role's name in tv_zs, and the submit step sends that text.
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectPosition = options1;
                tv_zs.setText(cardItem.get(options1).name);
            }
        })
                .setTitleText("角色选择")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .setSelectOptions(selectPosition)
                .build();

        pvOptions1.setPicker(cardItem);
        pvOptions1.show();

    }

    /**
     * 添加成员
     */
    private void requestAddMemberData(String addPhoneNums) {
        // Kept in a field so that both callbacks can dismiss it.
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();

        FQAddMemberPresenter fQAddMemberPresenter = new FQAddMemberPresenter(this, new FQAddMemberModle() {
            @Override
            public void onAddMemberSuccess(FQ_Bean mPoolBean) {
                // re_code "0" means success. The application's data is cleared, the returned
                // projectId replaces the stored one, the returned member list is handed to the
                // application, and exit_2 is called. Any other code shows re_msg.
                if ("0".equals(mPoolBean.re_code)) {
                    MyApplication.getInstance().clearn();
                    List<FQ_Bean.ReValueBean.MemberListBean> memberList = mPoolBean.re_value.memberList;
                    PreferencesUtils.putSharePre(FQSpecialistMemberActivity.this, "project_Id", mPoolBean.re_value.projectId);
                    MyApplication.getInstance().addFQ_Data(memberList);
                    MyApplication.getInstance().exit_2();
                } else {
                    ToastUtils.showTextToast(FQSpecialistMemberActivity.this, mPoolBean.re_msg);
                }
                // Dismissed after either branch has run.
                logingDialog.dismiss();
            }

            @Override
            public void onAddMemberError(String mMassage) {
                ToastUtils.showTextToast(FQSpecialistMemberActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
        // The role is sent as the trimmed label text, and the third argument is always empty.
        fQAddMemberPresenter.requestAddMember(project_id, addPhoneNums, "", tv_zs.getText().toString().trim());
    }

    /**
     * Starts from an empty selectList, so repeated calls never add a member twice. Only checked
     * items with memberProjectType 0 count, but the denominator is the whole list. Example: 3 such
     * checked items out of 10 give "确定(3/10)" while allCheckNumber is 0.
     */
    private void setAllChextBox() {
        selectList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheakFlag && list.get(i).memberProjectType ==0) {
                CheckMemberBean selectBean = new CheckMemberBean();
                selectBean.addPhoneNum = list.get(i).memberPhoneNum;
                selectList.add(selectBean);
            }
        }
        int allNumber = allCheckNumber + selectList.size();
        tv_select_number.setText("已选择：" + allNumber + "人");
        tv_commint_number.setText("确定" + "(" + allNumber + "/" + list.size() + ")");
    }

    /**
     * Footer shown right after loading, before any member is counted: allCheckNumber over the list
     * size.
     */
    private void setBootomUI() {
        tv_select_number.setText("已选择：" + allCheckNumber + "人");
        tv_commint_number.setText("确定" + "(" + allCheckNumber + "/" + list.size() + ")");
    }

    @Override
    public void onSuccess(PoolListBean mPoolBean) {
        // A re_code other than "0" is ignored, which leaves the layout in its loading state.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.memberInfos.size() > 0) {
                list = mPoolBean.re_value.memberInfos;
                setBootomUI();
                adapter = new FQSpecialisMemberAdapter(this, list, this);
                team_member_recyclerView.setAdapter(adapter);
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                // An empty pool shows the empty state without a reload button.
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        // Network failure shows an error state whose reload button sets loading again and repeats
        // requestData.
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
            if(list.get(i).memberProjectType == 0){
                if (!list.get(i).isCheakFlag) {
                    mAllCheckBox.setChecked(false);
                    IS_Check_Type = 1;
                    break;
                } else {
                    mAllCheckBox.setChecked(true);
                    IS_Check_Type = 2;
                }
            }

        }
        // Redraws the rows, then recounts the selection for the footer.
        adapter.notifyDataSetChanged();
        setAllChextBox();
    }
}
