/*
 * Binds FqrActivity's views to its fields and routes clicks on three of them to onViewClicked. The
 * constructor looks up each required view under source, casts it onto the target's field, and for
 * clickable views attaches a debouncing listener and keeps the view in a field. unbind reverses
 * this by clearing the fields and detaching those listeners, and it can run only once.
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

public class FqrActivity_ViewBinding implements Unbinder {
  private FqrActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131755251;

  private View view2131755539;

  private View view2131755210;

  @UiThread
  public FqrActivity_ViewBinding(FqrActivity target) {
    // The one-argument form searches the activity's whole window by using the decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FqrActivity_ViewBinding(final FqrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then forwards the click to the activity.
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
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_check_number = Utils.findRequiredViewAsType(source, R.id.tv_check_number, "field 'tv_check_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zs, "field 'll_zs' and method 'onViewClicked'");
    target.ll_zs = Utils.castView(view, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
    view2131755210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FqrActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind sees the bindings as gone.
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.team_member_recyclerView = null;
    target.tv_check_commint_number = null;
    target.tv_check_number = null;
    target.ll_zs = null;
    target.tv_zs = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;
    view2131755210.setOnClickListener(null);
    view2131755210 = null;
  }
}
