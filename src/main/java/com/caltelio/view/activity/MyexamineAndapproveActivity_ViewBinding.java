package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for MyexamineAndapproveActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class MyexamineAndapproveActivity_ViewBinding implements Unbinder {
  private MyexamineAndapproveActivity target;

  private View llScreenView;

  private View ivLeftView;

  private View tvCancelView;

  private View tvSuccesView;

  @UiThread
  public MyexamineAndapproveActivity_ViewBinding(MyexamineAndapproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyexamineAndapproveActivity_ViewBinding(final MyexamineAndapproveActivity target, View source) {
    this.target = target;

    View view;
    target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.ed_projectName = Utils.findRequiredViewAsType(source, R.id.ed_projectName, "field 'ed_projectName'", TextView.class);
    target.ed_custName = Utils.findRequiredViewAsType(source, R.id.ed_custName, "field 'ed_custName'", TextView.class);
    target.ed_sponsorName = Utils.findRequiredViewAsType(source, R.id.ed_sponsorName, "field 'ed_sponsorName'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'll_screen' and method 'onViewClicked'");
    target.ll_screen = Utils.castView(view, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyexamineAndapproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModdle = null;
    target.mTablayout = null;
    target.vp = null;
    target.ed_projectName = null;
    target.ed_custName = null;
    target.ed_sponsorName = null;
    target.mDrawerLayout = null;
    target.rl_right = null;
    target.iv_right = null;
    target.ll_screen = null;
    target.iv_left = null;
    target.tv_cancel = null;
    target.tv_succes = null;

    llScreenView.setOnClickListener(null);
    llScreenView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSuccesView.setOnClickListener(null);
    tvSuccesView = null;
  }
}
