/*
 * Shows a selectable list of team members for a project. initView registers the activity with the
 * application's group, creates the presenter with this activity as its callback, and sets up a
 * vertical list. requestData asks the presenter for the pool using project_Id, province and "1",
 * and the reply comes back through onSuccess or onError.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.FqrAdapter;
import com.caltelio.bean.FQBean;
import com.caltelio.model.FQPoolModle;
import com.caltelio.presenter.FQPoolPresenter;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * @Description: 选择团队成员界面
 */
public class FqrActivity extends BaseActivity implements FQPoolModle {
    @BindView(R.id.team_member_recyclerView)
    RecyclerView team_member_recyclerView;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_check_number)
    TextView tv_check_number;
    @BindView(R.id.tv_check_commint_number)
    TextView tv_check_commint_number;
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    @BindView(R.id.tv_zs)
    TextView tv_zs;

    private FQPoolPresenter mPoolPresenter;
    private String project_Id;
    private String province;
    /**
     * Count of currently selected members.
     */
    private int allCheckNumber = 0;//当前选中多少人
    private List<FQBean.ReValueBean.ExpertInfosBean> titleInfos;
    private FqrAdapter adapter;
    private String expertId = "";//专家id
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_g_h;
    }

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity_3(this);
        // The activity itself is the FQPoolModle callback, so results land in onSuccess and
        // onError below.
        mPoolPresenter = new FQPoolPresenter(FqrActivity.this, this);
        tvMiddle.setText("选择团队成员");
        team_member_recyclerView.setLayoutManager(new LinearLayoutManager(
                FqrActivity.this, LinearLayoutManager.VERTICAL, false));//设置布局方式

    }

    @Override
    public void requestData() {
        mPoolPresenter.requestPool(project_Id, province, "1");
    }

    /**
     * Three views are wired to this handler, but only iv_left does anything; the other two fall
     * into the default case.
     */
    @OnClick({R.id.iv_left, R.id.tv_check_commint_number, R.id.ll_zs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(FQBean mPoolBean) {
        if ("0".equals(mPoolBean.re_code)) {
            // The adapter is created only when re_code is "0" and the list has entries, so an
            // empty reply leaves the list without an adapter.
            if (mPoolBean.re_value.expertInfos.size() > 0) {
                titleInfos = mPoolBean.re_value.expertInfos;
                adapter = new FqrAdapter(FqrActivity.this, titleInfos);
                team_member_recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Errors are ignored, and the list stays as it was.
     */
    @Override
    public void onError(String mMassage) {

    }
}
