/*
 * Lets the user pick team members from a pool and a role, then submits them. initView reads the
 * province from the intent and the project id from preferences, and creates the pool presenter.
 * requestData asks that presenter for the pool, and onSuccess fills the list and the bottom
 * counters. Row checks reach OnItemCheck, which recounts the flagged rows. The role picker loads
 * its options on first use and reuses them after that. Confirming needs a chosen role and at least
 * one flagged member; it joins their expert ids with commas and sends them with the role name
 * through FQAddMemberPresenter.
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
import com.caltelio.adapter.FQMemberAdapter;
import com.caltelio.bean.FQBean;
import com.caltelio.bean.FQ_Bean;
import com.caltelio.bean.JsBean;
import com.caltelio.bean.JsBeanList;
import com.caltelio.model.FQAddMemberModle;
import com.caltelio.model.FQPoolModle;
import com.caltelio.model.JsModle;
import com.caltelio.presenter.FQAddMemberPresenter;
import com.caltelio.presenter.FQPoolPresenter;
import com.caltelio.presenter.JsPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the FQPoolModle for the pool presenter and as the FQMemberAdapter.OnItemCheckListener
 * passed to the adapter, so both the pool result and check changes feed setBootomUI.
 */
public class FQMemberActivity extends BaseActivity implements FQPoolModle, FQMemberAdapter.OnItemCheckListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.team_member_recyclerView)
    RecyclerView team_member_recyclerView;
    @BindView(R.id.tv_check_commint_number)
    TextView tv_check_commint_number;
    @BindView(R.id.tv_check_number)
    TextView tv_check_number;
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    @BindView(R.id.tv_zs)
    TextView tv_zs;


    private FQMemberAdapter adapter;

    /**
     * Pool rows from the last successful onSuccess; the same list is given to the adapter, and
     * each row's isFlag is read here as its selected state. Null until a successful, non-empty
     * response arrives.
     */
    private List<FQBean.ReValueBean.ExpertInfosBean> titleInfos;
    private String province;
    private String project_Id;
    private FQPoolPresenter mPoolPresenter;
    private int allCheckNumber = 0;
    /**
     * Comma-joined id string from the last confirm, also passed to requestAddMemberData.
     */
    private String expertId = "";
    private Dialog logingDialog;
    /**
     * Role options for the picker. It stays empty until a role request succeeds, and its emptiness
     * decides whether tapping ll_zs requests roles or just opens the picker.
     */
    private ArrayList<JsBean> cardItem = new ArrayList<>();
    /**
     * Index last chosen in the picker, fed back as the initial selection each time the picker is
     * rebuilt.
     */
    private int selectPosition = 0;
    private OptionsPickerView pvOptions1;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_team_member;
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is absent, so province can be null and is
        // then passed as null to the presenter and the adapter.
        try {
            province = getIntent().getStringExtra("province");
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().addActivity_2(this);
        // A successful submit overwrites this stored id with the projectId the server returns.
        project_Id = PreferencesUtils.getSharePreStr(this, "project_Id");
        mPoolPresenter = new FQPoolPresenter(this, this);
        tvMiddle.setText("选择团队成员");
        team_member_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void requestData() {
        mPoolPresenter.requestPool(project_Id, province,"1");
    }

    @OnClick({R.id.iv_left, R.id.tv_check_commint_number, R.id.ll_zs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zs:
                // Roles are fetched only while the cache is empty; once it is filled, later taps
                // reopen the picker without a request.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_check_commint_number:
                // Relies on tv_zs starting with exactly this prompt text, since only the picker's
                // select callback changes it; while the prompt is still shown, no role has been
                // chosen.
                if ("请选择角色名称".equals(tv_zs.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请选择角色名称");
                } else {
                    selectID();
                }
                break;
        }
    }

    private void showZsDialog() {
        JsPresenter jsPresenter = new JsPresenter(this, new JsModle() {
            @Override
            public void onCallSuccess(JsBeanList mPoolBean) {
                // The cache is replaced, not appended to, so it holds exactly this response's
                // roleList. An empty roleList leaves it empty, and the next tap requests again.
                cardItem.clear();
                for (int i = 0; i < mPoolBean.re_value.roleList.size(); i++) {
                    cardItem.add(new JsBean(mPoolBean.re_value.roleList.get(i)));
                }
                setZSData();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(FQMemberActivity.this, "网络异常！稍后重试");
            }
        });
        jsPresenter.requestCallAndSMS();
    }

    private void setZSData() {
        // The picker is rebuilt on every call. Its listener stores the chosen index and writes
        // that role's name into tv_zs, whose text is later sent as the role.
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

    /**
     * Joins the expertId of every flagged row with commas. For example, flagged ids 12 and 34 give
     * "12,34," and then "12,34" once the trailing comma is cut. With no row flagged, or with
     * titleInfos still null, ID stays empty and the user is asked to pick members.
     */
    private void selectID() {
        String ID = "";
        // member list may not have loaded yet
        if (titleInfos != null) {
            for (int i = 0; i < titleInfos.size(); i++) {
                if (titleInfos.get(i).isFlag) {
                    ID = ID + titleInfos.get(i).expertId + ",";
                }
            }
        }
        if (ID.length() > 0) {
            expertId = ID.substring(0, ID.length() - 1);
            requestAddMemberData(expertId);
        } else {
            ToastUtils.showTextToast(this, "请选择成员");
        }

    }

    private void requestAddMemberData(String expertId) {
        // A new loading dialog is created on each submit; both callbacks dismiss it.
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        FQAddMemberPresenter presenter = new FQAddMemberPresenter(this, new FQAddMemberModle() {
            @Override
            public void onAddMemberSuccess(FQ_Bean mPoolBean) {
                // re_code "0" is the success case: the returned projectId replaces the stored one
                // and memberList is handed to MyApplication. Any other code only shows re_msg.
                if ("0".equals(mPoolBean.re_code)) {
                    MyApplication.getInstance().clearn();
                    List<FQ_Bean.ReValueBean.MemberListBean> memberList = mPoolBean.re_value.memberList;
                    PreferencesUtils.putSharePre(FQMemberActivity.this, "project_Id", mPoolBean.re_value.projectId);
                    MyApplication.getInstance().addFQ_Data(memberList);
                    MyApplication.getInstance().exit_2();
                } else {
                    ToastUtils.showTextToast(FQMemberActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onAddMemberError(String mMassage) {
                ToastUtils.showTextToast(FQMemberActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
        // Sends the stored project id, an empty string, the joined expert ids and the role name as
        // currently shown in tv_zs.
        presenter.requestAddMember(project_Id, "", expertId,tv_zs.getText().toString().trim());
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccess(FQBean mPoolBean) {
        // Only a "0" code with at least one expert sets titleInfos and the adapter. Any other
        // response leaves the screen unchanged, and selectID then finds no rows.
        if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value.expertInfos.size() > 0) {
            titleInfos = mPoolBean.re_value.expertInfos;
            adapter = new FQMemberAdapter(this, this, titleInfos, province);
            team_member_recyclerView.setAdapter(adapter);
            setBootomUI();
        }
    }

    @Override
    public void onError(String mMassage) {

    }

    @Override
    public void OnItemCheck(int position) {
        setBootomUI();
    }

    /**
     * Counts flagged rows; for example, 2 flagged out of 5 shows "已选择2组" and "确定（2/5)". It is
     * reached from onSuccess and from the adapter's callback, both after titleInfos is set, so the
     * list is non-null here.
     */
    private void setBootomUI() {
        int allCheckNumber = 0;
        for (int i = 0; i < titleInfos.size(); i++) {
            if (titleInfos.get(i).isFlag) {
                allCheckNumber++;
            }
        }
        tv_check_number.setText("已选择" + allCheckNumber + "组");
        tv_check_commint_number.setText("确定（" + allCheckNumber + "/" + titleInfos.size() + ")");
    }


}
