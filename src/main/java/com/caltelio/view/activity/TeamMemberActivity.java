/*
 * Lets the user choose experts and a role, then adds them to the project given by the "projectId"
 * extra. initView registers the activity with MyApplication, reads the extra and creates
 * PoolPresenter. requestData asks for the pool, and onSuccess shows the experts in
 * TeamMemberAdapter and updates the bottom counters. The role row loads roles through JsPresenter
 * on the first tap, then shows an options picker over cardItem; later taps reuse the cached roles.
 * The confirm button requires a role, joins the ids of selected experts into a comma list, and
 * sends them with the role name through AddMemberPresenter, closing the screen on success.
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
import com.caltelio.adapter.TeamMemberAdapter;
import com.caltelio.bean.AllCheckBean;
import com.caltelio.bean.JsBean;
import com.caltelio.bean.JsBeanList;
import com.caltelio.bean.PoolBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.AddMemberModle;
import com.caltelio.model.JsModle;
import com.caltelio.model.PoolModle;
import com.caltelio.presenter.AddMemberPresenter;
import com.caltelio.presenter.JsPresenter;
import com.caltelio.presenter.PoolPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberActivity extends BaseActivity implements PoolModle, TeamMemberAdapter.OnItemCheckListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;

    @BindView(R.id.team_member_recyclerView)
    RecyclerView team_member_recyclerView;
    @BindView(R.id.tv_check_number)
    TextView tv_check_number;
    @BindView(R.id.tv_check_commint_number)
    TextView tv_check_commint_number;
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    @BindView(R.id.tv_zs)
    TextView tv_zs;

    private OptionsPickerView pvOptions1;
    private PoolPresenter mPoolPresenter;
    private String projectId;
    private TeamMemberAdapter teamMemberAdapter;
    private int allCheckNumber = 0;
    /**
     * Null until the first non-empty pool response; the confirm loop checks for null before
     * reading it.
     */
    private List<PoolBean.ReValueBean.ExpertInfosBean> titleInfos;
    private List<AllCheckBean> selectAllCheckBean = new ArrayList<>();
    private Dialog logingDialog;
    /**
     * Comma-joined expert ids built on confirm and read by requestAddMemberData.
     */
    private String expertId = "";

    /**
     * Cached roles for the picker; an empty list means they have not been loaded yet.
     */
    private ArrayList<JsBean> cardItem = new ArrayList<>();
    /**
     * Index of the last picked role, used to preselect the picker when it opens again.
     */
    private int selectPosition = 0;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_team_member;
    }

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity_2(this);
        try {
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPoolPresenter = new PoolPresenter(this, this);
        tvMiddle.setText("选择团队成员");
        team_member_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void requestData() {
        // The response comes back through onSuccess or onError, which this activity implements as
        // PoolModle.
        mPoolPresenter.requestPool(projectId, "1");
    }

    @OnClick({R.id.iv_left, R.id.ll_zs, R.id.tv_check_commint_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_zs:
                // Only the first tap fetches roles. If a fetch returns no roles, the list stays
                // empty and the next tap fetches again.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
            case R.id.tv_check_commint_number:
                // A role counts as not chosen while tv_zs still shows this prompt text; the
                // picker's select callback replaces it.
                if ("请选择角色名称".equals(tv_zs.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请选择角色名称");
                    return;
                }
                String ID = "";
                // Keeps experts whose isFlag is set and whose projectSelectedType is not "2". For
                // example, picking experts a and b builds "a,b,".
                for (int i = 0; titleInfos != null && i < titleInfos.size(); i++) {
                    if (titleInfos.get(i).isFlag && !"2".equals(titleInfos.get(i).projectSelectedType)) {
                        ID = ID + titleInfos.get(i).expertId + ",";
                    }
                }
                if (ID.length() > 0) {
                    // Cuts the trailing comma, so "a,b," becomes "a,b".
                    expertId = ID.substring(0, ID.length() - 1);
                    requestAddMemberData();
                } else {
                    // With no new expert selected, the screen closes without sending a request.
                    finish();
                }
                break;
        }
    }

    private void showZsDialog() {
        final JsPresenter jsPresenter = new JsPresenter(this, new JsModle() {
            @Override
            public void onCallSuccess(JsBeanList mPoolBean) {
                cardItem.clear();
                for (int i = 0; i < mPoolBean.re_value.roleList.size(); i++) {
                    // Each response replaces the whole cardItem list.
                    cardItem.add(new JsBean(mPoolBean.re_value.roleList.get(i)));
                }
                // Opens the picker from the success callback, so it shows the roles that were just
                // loaded.
                setZSData();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(TeamMemberActivity.this, "网络异常！稍后重试");
            }
        });
        jsPresenter.requestCallAndSMS();
    }

    private void setZSData() {
        // A new picker is built on each open. Choosing a role stores its index and writes its name
        // to tv_zs, and the confirm check and add request both read that text.
        pvOptions1 = new OptionsPickerBuilder(TeamMemberActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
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


    private void requestAddMemberData() {
        // The loading dialog is dismissed in both the success and error callbacks.
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        AddMemberPresenter presenter = new AddMemberPresenter(this, new AddMemberModle() {
            @Override
            public void onAddMemberSuccess(SuccessBean mPoolBean) {
                // Only re_code "0" closes the screen; any other code shows the server's re_msg and
                // keeps the screen open.
                if ("0".equals(mPoolBean.re_code)) {
                    finish();
                } else {
                    ToastUtils.showTextToast(TeamMemberActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onAddMemberError(String mMassage) {
                ToastUtils.showTextToast(TeamMemberActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
        // The role is sent by its displayed name, trimmed, not by selectPosition.
        presenter.requestAddMember(projectId, "", expertId, tv_zs.getText().toString().trim());
    }

    @Override
    public void onSuccess(PoolBean mPoolBean) {
        if ("0".equals(mPoolBean.re_code)) {
            // An empty expert list leaves titleInfos unchanged and sets no adapter.
            if (mPoolBean.re_value.expertInfos.size() > 0) {
                titleInfos = mPoolBean.re_value.expertInfos;
                titleInfos.get(0).projectId = projectId;
                teamMemberAdapter = new TeamMemberAdapter(this, TeamMemberActivity.this, titleInfos);
                team_member_recyclerView.setAdapter(teamMemberAdapter);
                setBootomCheck(allCheckNumber);
            }
        }


    }

    @Override
    public void onError(String mMassage) {

    }


    @Override
    public void OnItemCheck(int position) {
        setBootomCheck(allCheckNumber);
    }


    /**
     * Counts experts with a nonzero memberCount and projectSelectedType "2". For example, 2
     * matches out of 5 shows "已选择：2组" and "确定(2/5)". The labels are written inside the loop, so an
     * empty list leaves them as they were.
     */
    private void setBootomCheck(int allCheckNumber) {
        int checkNumber = 0;
        for (int j = 0; j < titleInfos.size(); j++) {
            if (titleInfos.get(j).memberCount != 0 && "2".equals(titleInfos.get(j).projectSelectedType)) {
                checkNumber++;
            }
            tv_check_number.setText("已选择：" + checkNumber + "组");
            tv_check_commint_number.setText("确定(" + checkNumber + "/" + titleInfos.size() + ")");
        }
    }

    /**
     * Does the same count and label update as setBootomCheck.
     */
    private void setFirst() {
        int checkNumber = 0;
        for (int i = 0; i < titleInfos.size(); i++) {
            if (titleInfos.get(i).memberCount != 0 && "2".equals(titleInfos.get(i).projectSelectedType)) {
                checkNumber++;
            }
            tv_check_number.setText("已选择：" + checkNumber + "组");
            tv_check_commint_number.setText("确定(" + checkNumber + "/" + titleInfos.size() + ")");
        }
    }
}
