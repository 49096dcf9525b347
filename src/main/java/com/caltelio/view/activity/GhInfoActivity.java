/*
 * Lists the members returned for an expertId and lets the user mark exactly one before confirming.
 * initView reads the title and expertId from the launching intent and shows a loading state.
 * requestData fetches the members through PoolFragmentPresenter, whose onSuccess and onError
 * switch LoadDataLayout to success, empty or no-network. A row tap arrives in OnCheckBoxItemClick,
 * which marks only that row and saves its name and phone in preferences. tv_ok then checks that a
 * row is marked and, unless the saved phone equals the "PHONE" preference, calls MyApplication's
 * exit_3.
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

import com.caltelio.adapter.GhInfoAdapter;
import com.caltelio.bean.CheckMemberBean;
import com.caltelio.bean.PoolListBean;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.presenter.PoolFragmentPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GhInfoActivity extends BaseActivity implements PoolFragmentModle, GhInfoAdapter.OnCheckBoxItemClickListener {

  @BindView(R.id.iv_left)
  ImageView iv_left;
  @BindView(R.id.tv_moddle)
  TextView tvMiddle;
  @BindView(R.id.team_member_recyclerView)
  RecyclerView team_member_recyclerView;
  @BindView(R.id.scb)
  SmoothCheckBox mAllCheckBox;
  @BindView(R.id.tv_select_number)
  TextView tv_select_number;
  @BindView(R.id.tv_commint_number)
  TextView tv_commint_number;
  @BindView(R.id.ll_zs)
  LinearLayout ll_zs;
  @BindView(R.id.tv_zs)
  TextView tv_zs;
  @BindView(R.id.tv_ok)
  TextView tv_ok;
  @BindView(R.id.LoadDataLayout)
  LoadDataLayout loadDataLayout;

  private PoolFragmentPresenter mPoolFragmentPresenter;

  @Override public int generateContentLayoutId() {
    return R.layout.activity_gh_info;
  }

  @Override public void initView() {
    project_id = PreferencesUtils.getSharePreStr(GhInfoActivity.this, "project_Id");
    MyApplication.getInstance().addActivity_3(GhInfoActivity.this);
    loadDataLayout.setStatus(LoadDataLayout.LOADING);
    String title = null;
    // Extras are read inside a try so a failure still lets the screen build; title and expertId
    // then stay null.
    try {
      title = getIntent().getStringExtra("title");
      expertId = getIntent().getStringExtra("expertId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    tvMiddle.setText(title);
    team_member_recyclerView.setLayoutManager(new LinearLayoutManager(GhInfoActivity.this));
    // The presenter gets this activity as both context and PoolFragmentModle callback.
    mPoolFragmentPresenter = new PoolFragmentPresenter(this, this);
  }

  @Override public void requestData() {
    mPoolFragmentPresenter.requestListPool(expertId, "", "1", "1999", "", province, "1");
  }

  /**
   * scb and tv_commint_number are routed here too but have no case, so clicks on them do nothing.
   */
  @OnClick({ R.id.iv_left, R.id.scb, R.id.tv_commint_number, R.id.tv_ok }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.tv_ok:
        boolean hasSelection = false;
        // list is null until a non-empty response arrives, so with no data the loop is skipped and
        // only the prompt toast appears.
        if (list != null) {
          for (PoolListBean.ReValueBean.MemberInfosBean member : list) {
            if (member.isCheakFlag) {
              hasSelection = true;
            }
          }
        }
        if (!hasSelection) {
          ToastUtils.showTextToast(GhInfoActivity.this, "请选择成员");
          break;
        }
        String phone_num = PreferencesUtils.getSharePreStr(GhInfoActivity.this, "PHONE");
        String phone_number = PreferencesUtils.getSharePreStr(GhInfoActivity.this, "User_Phone");
        // "User_Phone" is written only by OnCheckBoxItemClick. A row must be selected on this
        // screen before the value is compared.
        if (phone_num.equals(phone_number)) {
          ToastUtils.showTextToast(GhInfoActivity.this, "不能过户给自己");
        } else {
          MyApplication.getInstance().exit_3();
        }
        break;
    }
  }

  @Override public void onSuccess(PoolListBean mPoolBean) {
    // A re_code other than "0" changes nothing, so LoadDataLayout keeps whatever status it had, at
    // first the loading view.
    if ("0".equals(mPoolBean.re_code)) {
      if (mPoolBean.re_value.memberInfos.size() > 0) {
        list = mPoolBean.re_value.memberInfos;
        // The activity becomes the adapter's checkbox listener only here, after list is assigned.
        adapter = new GhInfoAdapter(this, list, this);
        team_member_recyclerView.setAdapter(adapter);
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
      } else {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        loadDataLayout.setReloadBtnVisible(false);
      }
    }
  }

  private List<CheckMemberBean> selectList = new ArrayList<>();
  private GhInfoAdapter adapter;
  /**
   * Null until the first non-empty response; each later response replaces it rather than merging.
   */
  private List<PoolListBean.ReValueBean.MemberInfosBean> list;
  private String project_id;
  private Dialog logingDialog;
  private int allCheckNumber = 0;
  private int IS_Check_Type = 1;
  private String expertId;
  private String province;
  private String addPhoneNums;

  @Override public void onError(String mMassage) {
    loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
    loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
    // Tapping reload returns to the loading state and repeats the same request with the same
    // expertId.
    loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
      @Override public void onReload(View v, int status) {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        requestData();
      }
    });
  }

  /**
   * Keeps a single selection: for three rows and position 1 the flags become false, true, false.
   * The chosen member's name and phone go to "User_Name" and "User_Phone", which outlive this
   * screen. notifyDataSetChanged redraws every row so earlier checks disappear.
   */
  @Override public void OnCheckBoxItemClick(int position) {
    for (int i = 0; i < list.size(); i++) {
      if (position == i) {
        list.get(i).isCheakFlag = true;
        PreferencesUtils.putSharePre(GhInfoActivity.this, "User_Name", list.get(position).memberName);
        PreferencesUtils.putSharePre(GhInfoActivity.this, "User_Phone", list.get(position).memberPhoneNum);
      } else {
        list.get(i).isCheakFlag = false;
      }
    }
    adapter.notifyDataSetChanged();
  }
}
