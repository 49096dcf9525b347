package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for PunchTheClockAllActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class PunchTheClockAllActivity_ViewBinding implements Unbinder {
  private PunchTheClockAllActivity target;

  private View ivLeftView;

  private View llTodayView;

  private View llCalanderView;

  private View tvRightView;

  @UiThread
  public PunchTheClockAllActivity_ViewBinding(PunchTheClockAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchTheClockAllActivity_ViewBinding(final PunchTheClockAllActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'll_today' and method 'onViewClicked'");
    target.ll_today = Utils.castView(view, R.id.ll_today, "field 'll_today'", LinearLayout.class);
    llTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_today_choose = Utils.findRequiredViewAsType(source, R.id.ll_toady_choose, "field 'll_today_choose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_calander, "field 'll_calander' and method 'onViewClicked'");
    target.ll_calander = Utils.castView(view, R.id.ll_calander, "field 'll_calander'", LinearLayout.class);
    llCalanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_calander_choose = Utils.findRequiredViewAsType(source, R.id.ll_calander_choose, "field 'll_calander_choose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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
    PunchTheClockAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.iv_left = null;
    target.ll_today = null;
    target.ll_today_choose = null;
    target.ll_calander = null;
    target.ll_calander_choose = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llTodayView.setOnClickListener(null);
    llTodayView = null;
    llCalanderView.setOnClickListener(null);
    llCalanderView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
