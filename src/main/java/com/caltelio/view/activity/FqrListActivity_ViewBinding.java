/*
 * Connects FqrListActivity's annotated fields to the views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each view by id and assigns it into the
 * activity's fields, keeping the four clickable views so unbind can later detach their listeners.
 * unbind may run only once: it nulls the activity fields, removes the click listeners and drops
 * the activity reference.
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

import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SmoothCheckBox;
import com.evriren.frame.zswlinternal.R;

public class FqrListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a second call.
   */
  private FqrListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view.
   */
  private View viewIvLeft;

  private View viewScb;

  private View viewTvCommintNumber;

  private View viewLlZs;

  @UiThread
  public FqrListActivity_ViewBinding(FqrListActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FqrListActivity_ViewBinding(final FqrListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, if the id is absent or the view
    // has a different type.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewIvLeft = view;
    // Each clickable view gets a debouncing listener, so rapid repeat taps are collapsed before
    // reaching onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    target.team_member_recyclerView = Utils.findRequiredViewAsType(source, R.id.team_member_recyclerView, "field 'team_member_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scb, "field 'mAllCheckBox' and method 'onViewClicked'");
    target.mAllCheckBox = Utils.castView(view, R.id.scb, "field 'mAllCheckBox'", SmoothCheckBox.class);
    viewScb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_number = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tv_select_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commint_number, "field 'tv_commint_number' and method 'onViewClicked'");
    target.tv_commint_number = Utils.castView(view, R.id.tv_commint_number, "field 'tv_commint_number'", TextView.class);
    viewTvCommintNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zs, "field 'll_zs' and method 'onViewClicked'");
    target.ll_zs = Utils.castView(view, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
    viewLlZs = view;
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
    FqrListActivity target = this.target;
    // A second unbind throws here rather than failing later on view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataLayout = null;
    target.iv_left = null;
    target.tvMiddle = null;
    target.team_member_recyclerView = null;
    target.mAllCheckBox = null;
    target.tv_select_number = null;
    target.tv_commint_number = null;
    target.ll_zs = null;
    target.tv_zs = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewScb.setOnClickListener(null);
    viewScb = null;
    viewTvCommintNumber.setOnClickListener(null);
    viewTvCommintNumber = null;
    viewLlZs.setOnClickListener(null);
    viewLlZs = null;
  }
}
