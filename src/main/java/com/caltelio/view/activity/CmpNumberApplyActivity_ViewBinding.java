package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for CmpNumberApplyActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class CmpNumberApplyActivity_ViewBinding implements Unbinder {
  private CmpNumberApplyActivity target;

  private View ivLeftView;

  private View llScreenView;

  private View tvRightView;

  private View rlStartTimeView;

  private View rlEndTimeView;

  private View tvCancelView;

  private View tvSuccesView;

  @UiThread
  public CmpNumberApplyActivity_ViewBinding(CmpNumberApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmpNumberApplyActivity_ViewBinding(final CmpNumberApplyActivity target, View source) {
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
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'll_screen' and method 'onViewClicked'");
    target.ll_screen = Utils.castView(view, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'onViewClicked'");
    target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.ed_project_name = Utils.findRequiredViewAsType(source, R.id.ed_project_name, "field 'ed_project_name'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.ed_qy_name = Utils.findRequiredViewAsType(source, R.id.ed_qy_name, "field 'ed_qy_name'", EditText.class);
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
    CmpNumberApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_moddle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mDrawerLayout = null;
    target.ll_screen = null;
    target.tv_right = null;
    target.rl_start_time = null;
    target.rl_end_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.ed_project_name = null;
    target.edName = null;
    target.ed_qy_name = null;
    target.tv_cancel = null;
    target.tv_succes = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSuccesView.setOnClickListener(null);
    tvSuccesView = null;
  }
}
