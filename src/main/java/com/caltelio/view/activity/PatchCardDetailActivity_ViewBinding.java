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
 * Butter Knife binder for PatchCardDetailActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class PatchCardDetailActivity_ViewBinding implements Unbinder {
  private PatchCardDetailActivity target;

  private View tvBackView;

  @UiThread
  public PatchCardDetailActivity_ViewBinding(PatchCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatchCardDetailActivity_ViewBinding(final PatchCardDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.menu_title = Utils.findRequiredViewAsType(source, R.id.menu_title, "field 'menu_title'", TextView.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_patchCardRemake = Utils.findRequiredViewAsType(source, R.id.ll_patchCardRemake, "field 'll_patchCardRemake'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatchCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.menu_title = null;
    target.tvLeaveType = null;
    target.tvStartTime = null;
    target.tv_end_time = null;
    target.tv_type = null;
    target.ll_patchCardRemake = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
