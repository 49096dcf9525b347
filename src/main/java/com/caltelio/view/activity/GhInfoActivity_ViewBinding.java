/*
 * Binds GhInfoActivity's views. The constructor resolves each id under a root view, assigns it to
 * the matching activity field, and gives iv_left, scb, tv_commint_number and tv_ok a debouncing
 * click listener that forwards to onViewClicked. Those four views are also held here so unbind can
 * remove their listeners. loadDataLayout is resolved first.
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

public class GhInfoActivity_ViewBinding implements Unbinder {
  private GhInfoActivity target;

  private View ivLeftView;
  private View mAllCheckBoxView;
  private View tvCommintNumberView;
  private View tvOkView;

  /**
   * The decor view is the root, so ids are looked up across the whole window.
   */
  @UiThread public GhInfoActivity_ViewBinding(GhInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView or findRequiredViewAsType throw, naming the field and
   * method from the quoted text; a view of the wrong class makes the cast throw.
   */
  @UiThread public GhInfoActivity_ViewBinding(final GhInfoActivity target, View source) {
    this.target = target;

    View view;
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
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
    target.team_member_recyclerView = Utils.findRequiredViewAsType(source, R.id.team_member_recyclerView, "field 'team_member_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scb, "field 'mAllCheckBox' and method 'onViewClicked'");
    target.mAllCheckBox = Utils.castView(view, R.id.scb, "field 'mAllCheckBox'", SmoothCheckBox.class);
    mAllCheckBoxView = view;
    // A click on scb reaches onViewClicked, which has no case for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_number = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tv_select_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commint_number, "field 'tv_commint_number' and method 'onViewClicked'");
    target.tv_commint_number = Utils.castView(view, R.id.tv_commint_number, "field 'tv_commint_number'", TextView.class);
    tvCommintNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_zs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so the selection
    // check and exit_3 run once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    GhInfoActivity target = this.target;
    // Calling unbind twice throws; target is read into a local and cleared first, then used to
    // null the activity's fields.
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
    target.tv_ok = null;

    // The listener classes capture the activity, so removing them lets the views stop holding it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    mAllCheckBoxView.setOnClickListener(null);
    mAllCheckBoxView = null;
    tvCommintNumberView.setOnClickListener(null);
    tvCommintNumberView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
