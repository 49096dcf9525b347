/*
 * Wires GhActivity's layout to its fields and click handler. The constructor looks up each
 * required view under a root view, stores it into the activity, and gives iv_left,
 * tv_check_commint_number and ll_zs a debouncing listener that forwards to onViewClicked. Those
 * three views are also kept here so unbind can detach their listeners. unbind may run once; it
 * nulls every field it set on the activity and removes the listeners.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class GhActivity_ViewBinding implements Unbinder {
  private GhActivity target;

  private View ivLeftView;
  private View tvCheckCommintNumberView;
  private View llZsView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread public GhActivity_ViewBinding(GhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent, quoting the given field and method
   * description in the message; castView and findRequiredViewAsType throw when the view has
   * another class.
   */
  @UiThread public GhActivity_ViewBinding(final GhActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a quick double tap on the back arrow calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    target.team_member_recyclerView = Utils.findRequiredViewAsType(source, R.id.team_member_recyclerView, "field 'team_member_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_commint_number, "field 'tv_check_commint_number' and method 'onViewClicked'");
    target.tv_check_commint_number = Utils.castView(view, R.id.tv_check_commint_number, "field 'tv_check_commint_number'", TextView.class);
    tvCheckCommintNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_check_number = Utils.findRequiredViewAsType(source, R.id.tv_check_number, "field 'tv_check_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zs, "field 'll_zs' and method 'onViewClicked'");
    target.ll_zs = Utils.castView(view, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
    llZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    GhActivity target = this.target;
    // A second call throws instead of doing nothing; target is copied to a local and cleared
    // first, then the local is used to null the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.team_member_recyclerView = null;
    target.tv_check_commint_number = null;
    target.tv_check_number = null;
    target.ll_zs = null;
    target.tv_zs = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCheckCommintNumberView.setOnClickListener(null);
    tvCheckCommintNumberView = null;
    llZsView.setOnClickListener(null);
    llZsView = null;
  }
}
