/*
 * Shows a list of expert entries fetched through FQPoolPresenter. initView registers the screen
 * with MyApplication's third activity group, builds the presenter and sets a vertical list layout.
 * requestData then asks the presenter for the pool, and the answer comes back through onSuccess or
 * onError.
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

import com.caltelio.adapter.GhAdapter;
import com.caltelio.bean.FQBean;
import com.caltelio.model.FQPoolModle;
import com.caltelio.presenter.FQPoolPresenter;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class GhActivity extends BaseActivity implements FQPoolModle {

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

  private FQPoolPresenter mPoolPresenter;

  @Override public int generateContentLayoutId() {
    return R.layout.activity_g_h;
  }

  @Override public void initView() {
    MyApplication.getInstance().addActivity_3(GhActivity.this);
    // The activity is passed twice: once as the context and once as the FQPoolModle that receives
    // onSuccess and onError.
    mPoolPresenter = new FQPoolPresenter(this, this);
    tvMiddle.setText("选择过户成员");
    team_member_recyclerView.setLayoutManager(new LinearLayoutManager(GhActivity.this));
  }

  @Override public void requestData() {
    // Sends the project_Id and province fields with a fixed "1"; the request runs only once the
    // presenter exists, so initView must come first.
    mPoolPresenter.requestPool(project_Id, province, "1");
  }

  /**
   * tv_check_commint_number and ll_zs are routed here as well, but only iv_left has a case, so a
   * click on either of the other two does nothing.
   */
  @OnClick({ R.id.iv_left, R.id.tv_check_commint_number, R.id.ll_zs }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
    }
  }

  @Override public void onSuccess(FQBean mPoolBean) {

    // Constant-first equals keeps a null re_code from throwing; any code other than "0", or an
    // empty expertInfos, leaves the current adapter and rows in place.
    if ("0".equals(mPoolBean.re_code)) {
      if (mPoolBean.re_value.expertInfos.size() > 0) {
        titleInfos = mPoolBean.re_value.expertInfos;
        adapter = new GhAdapter(this, titleInfos);
        team_member_recyclerView.setAdapter(adapter);
      }
    }
  }

  private GhAdapter adapter;
  private List<FQBean.ReValueBean.ExpertInfosBean> titleInfos;
  private String project_Id;
  private Dialog logingDialog;
  private int allCheckNumber = 0;
  private String expertId = "";
  private String province;

  /**
   * A failed request leaves the list exactly as it was.
   */
  @Override public void onError(String mMassage) {

  }
}
