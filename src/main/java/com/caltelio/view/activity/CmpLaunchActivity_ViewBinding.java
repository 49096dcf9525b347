package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for CmpLaunchActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class CmpLaunchActivity_ViewBinding implements Unbinder {
  private CmpLaunchActivity target;

  private View ivLeftView;

  private View rlYwlxView;

  @UiThread
  public CmpLaunchActivity_ViewBinding(CmpLaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmpLaunchActivity_ViewBinding(final CmpLaunchActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.rl_ywlx, "field 'rl_ywlx' and method 'onViewClicked'");
    target.rl_ywlx = Utils.castView(view, R.id.rl_ywlx, "field 'rl_ywlx'", RelativeLayout.class);
    rlYwlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ywlx = Utils.findRequiredViewAsType(source, R.id.tv_ywlx, "field 'tv_ywlx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmpLaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_moddle = null;
    target.rl_ywlx = null;
    target.tv_ywlx = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlYwlxView.setOnClickListener(null);
    rlYwlxView = null;
  }
}
