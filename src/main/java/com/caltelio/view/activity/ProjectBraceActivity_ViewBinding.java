package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.SwitchButton;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for ProjectBraceActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class ProjectBraceActivity_ViewBinding implements Unbinder {
  private ProjectBraceActivity target;

  private View ivLeftView;

  private View tvRightView;

  private View rlStartTimeView;

  private View rlCityView;

  private View llScreenView;

  private View tvCancelView;

  private View tvSuccesView;

  private View rlFqrNameView;

  private View llCjView;

  private View tvTitleView;

  @UiThread
  public ProjectBraceActivity_ViewBinding(ProjectBraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectBraceActivity_ViewBinding(final ProjectBraceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'onViewClicked'");
    target.rl_start_time = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.rl_end_time = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rl_city' and method 'onViewClicked'");
    target.rl_city = Utils.castView(view, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'll_screen' and method 'onViewClicked'");
    target.ll_screen = Utils.castView(view, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_succes, "field 'tv_succes' and method 'onViewClicked'");
    target.tv_succes = Utils.castView(view, R.id.tv_succes, "field 'tv_succes'", TextView.class);
    tvSuccesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.sb1 = Utils.findRequiredViewAsType(source, R.id.sb1, "field 'sb1'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_fqr_name, "field 'rl_fqr_name' and method 'onViewClicked'");
    target.rl_fqr_name = Utils.castView(view, R.id.rl_fqr_name, "field 'rl_fqr_name'", LinearLayout.class);
    rlFqrNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fqr_name = Utils.findRequiredViewAsType(source, R.id.tv_fqr_name, "field 'tv_fqr_name'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.ed_custName = Utils.findRequiredViewAsType(source, R.id.ed_custName, "field 'ed_custName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cj, "field 'll_cj' and method 'onViewClicked'");
    target.ll_cj = Utils.castView(view, R.id.ll_cj, "field 'll_cj'", LinearLayout.class);
    llCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cj = Utils.findRequiredViewAsType(source, R.id.tv_cj, "field 'tv_cj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectBraceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.rl_start_time = null;
    target.tv_start_time = null;
    target.rl_end_time = null;
    target.tv_end_time = null;
    target.rl_city = null;
    target.tv_city = null;
    target.mDrawerLayout = null;
    target.mTablayout = null;
    target.vp = null;
    target.ll_screen = null;
    target.tv_cancel = null;
    target.tv_succes = null;
    target.sb = null;
    target.titleRecyclerView = null;
    target.sb1 = null;
    target.rl_fqr_name = null;
    target.tv_fqr_name = null;
    target.edTitle = null;
    target.ed_custName = null;
    target.ll_cj = null;
    target.tv_cj = null;
    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSuccesView.setOnClickListener(null);
    tvSuccesView = null;
    rlFqrNameView.setOnClickListener(null);
    rlFqrNameView = null;
    llCjView.setOnClickListener(null);
    llCjView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
