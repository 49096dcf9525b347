/*
 * Lists the members of the project given by the "projectId" extra, and lets the project's
 * initiator add members. initView reads the signed-in phone and the extras, shows "+" only to the
 * initiator, and creates CheckMorePresenter. onResume requests the member list on every resume, so
 * the list reloads after an add screen closes. Results arrive in onCallSuccess, which fills the
 * adapter or shows an empty state, or in onCallError, which offers a reload. A tap on a member's
 * phone opens a dial dialog, and "+" opens a choice between TeamMemberActivity and
 * WbMemberActivity2.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.TeamListAdapter;
import com.caltelio.bean.CheckMoreBean;
import com.caltelio.model.CheckMoreModle;
import com.caltelio.presenter.CheckMorePresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

public class TeamListActivity extends BaseActivity implements CheckMoreModle, TeamListAdapter.OnItemPhoneClickListener {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.teamListRecyclerView)
    RecyclerView teamListRecyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * phoneDiaog is replaced on each phone tap; the click listener dismisses whichever dialog was
     * created last.
     */
    private Dialog cyDialog, phoneDiaog;
    /**
     * phoneNum comes from the "PHONE" preference; projectId and initiatorPhone come from the
     * launching Intent.
     */
    private String projectId, initiatorPhone, phoneNum;
    private CheckMorePresenter presenter;
    private TeamListAdapter adapter;
    /**
     * Holds the last non-empty member list; phone taps index into it by adapter position.
     */
    private List<CheckMoreBean.ReValueBean.MemberListBean> list;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_team_list;
    }

    @Override
    public void initView() {
        // Must hold a value, because equals is called on it below without a null check.
        phoneNum = PreferencesUtils.getSharePreStr(TeamListActivity.this, "PHONE");
        // 10: loading
        loadDataLayout.setStatus(LoadDataLayout.LOADING);

        try {
            projectId = getIntent().getStringExtra("projectId");
            initiatorPhone = getIntent().getStringExtra("initiatorPhone");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvModdle.setText("项目成员");
        // Only the initiator sees "+". If initiatorPhone is missing, equals(null) returns false
        // and the button stays hidden.
        if (phoneNum.equals(initiatorPhone)) {
            tvRight.setText("+");
            tvRight.setTextSize(25);
            tvRight.setVisibility(View.VISIBLE);
        }
        teamListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initListener();
        // Created at the end of initView; onResume calls it, so it must exist before the first
        // resume.
        presenter = new CheckMorePresenter(this, this);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the list refreshes after returning from
        // either add screen.
        presenter.requestCheckMore(projectId);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                Intent intent1 = new Intent();
                // Returns result code 1 with an empty Intent to the caller before closing.
                setResult(1, intent1);
                finish();
                break;
            case R.id.tv_right:
                showCyDialog();
                break;
            case R.id.rl_team:
                startActivity(new Intent(TeamListActivity.this, TeamListActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void initListener() {

    }

    @Override
    public void onCallSuccess(CheckMoreBean mPoolBean) {
        // The presenter sends any re_code other than "0" to onCallError.
        if ("0".equals(mPoolBean.re_code)) {
            // A non-empty list, for example 3 members, gets a new adapter and SUCCESS. An empty
            // list shows the empty message with no reload button.
            if (mPoolBean.re_value.memberList.size() > 0) {
                list = mPoolBean.re_value.memberList;
                // A new adapter is built on each successful response, replacing the previous one
                // and its list.
                adapter = new TeamListAdapter(TeamListActivity.this, this, list);
                teamListRecyclerView.setAdapter(adapter);
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
                loadDataLayout.setEmptyText("暂无团队成员，点击右上角添加成员");
            }
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // Every error shows the no-network state. Reload sets LOADING again and repeats the same
        // request, which ends up in onCallSuccess or back here.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                presenter.requestCheckMore(projectId);
            }
        });
    }

    @Override
    public void onItemPhoneClick(final int position) {
        // position indexes list, the list handed to the current adapter. tv_phone1 and tv_phone
        // both dial the same member number and close the dialog.
        phoneDiaog = DialogUtils.createNavigationDialog(TeamListActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_phone1:
                        CommenUtils.callPhone(TeamListActivity.this, list.get(position).userPhoneNum);
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone:
                        CommenUtils.callPhone(TeamListActivity.this, list.get(position).userPhoneNum);
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        phoneDiaog.dismiss();
                        break;
                }
            }
        }, "", list.get(position).userPhoneNum);
        phoneDiaog.show();
    }

    private void showCyDialog() {
        // tv_photograph opens TeamMemberActivity for a result with request code 1. tv_photo starts
        // WbMemberActivity2 without one. Both pass projectId and close the dialog.
        cyDialog = DialogUtils.createCYDialog(TeamListActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_photograph:
                        Intent intent = new Intent(TeamListActivity.this, TeamMemberActivity.class);
                        intent.putExtra("projectId", projectId);

                        startActivityForResult(intent, 1);
                        cyDialog.dismiss();
                        break;
                    case R.id.tv_photo:
                        Intent intent1 = new Intent(TeamListActivity.this, WbMemberActivity2.class);
                        intent1.putExtra("projectId", projectId);
                        startActivity(intent1);
                        cyDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        cyDialog.dismiss();
                        break;
                }
            }
        });
        cyDialog.show();
    }

}
