/*
 * Connects FQSpecialistMemberActivity's @BindView fields to views found under a root view and
 * routes clicks on four of them to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. Each clickable view is also kept in a field so that unbind can
 * detach its listener later. unbind clears the activity's fields and those listeners and may run
 * only once; a second call throws IllegalStateException.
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

public class FQSpecialistMemberActivity_ViewBinding implements Unbinder {
  private FQSpecialistMemberActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the same holds for
   * the three fields below.
   */
  private View view2131755251;

  private View view2131755206;

  private View view2131755213;

  private View view2131755210;

  @UiThread
  public FQSpecialistMemberActivity_ViewBinding(FQSpecialistMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FQSpecialistMemberActivity_ViewBinding(final FQSpecialistMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if an id is missing, and castView throws if a view has
    // the wrong type, so a layout lacking any of these ids fails at binding time.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the view to
    // onViewClicked, where the switch on its id picks the action.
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
    view2131755206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_number = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tv_select_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commint_number, "field 'tv_commint_number' and method 'onViewClicked'");
    target.tv_commint_number = Utils.castView(view, R.id.tv_commint_number, "field 'tv_commint_number'", TextView.class);
    view2131755213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    FQSpecialistMemberActivity target = this.target;
    // Clearing target before anything else is what makes a second unbind call throw.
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

    // Removing the listeners stops the views from keeping references to handlers that call into
    // the activity.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755206.setOnClickListener(null);
    view2131755206 = null;
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755210.setOnClickListener(null);
    view2131755210 = null;
  }
}
