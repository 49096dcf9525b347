/*
 * Binds FQMemberActivity's seven view fields under a root and routes clicks on iv_left,
 * tv_check_commint_number and ll_zs to onViewClicked through debouncing listeners. Those three
 * views are also kept here, so unbind can detach their listeners after nulling the activity's
 * fields. unbind may run only once.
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

public class FQMemberActivity_ViewBinding implements Unbinder {
  private FQMemberActivity target;

  private View view2131755251;

  private View view2131755539;

  private View view2131755210;

  /**
   * Searches the window's decor view, so the content view must already be set before this runs.
   */
  @UiThread
  public FQMemberActivity_ViewBinding(FQMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, throws
   * IllegalStateException naming the field, so the layout must contain all seven ids.
   */
  @UiThread
  public FQMemberActivity_ViewBinding(final FQMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMiddle is filled from id tv_moddle, the same id the enterprise binding uses for its own
    // tvMiddle.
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
    // tv_zs is bound without a listener; its text is the role name the activity checks and sends.
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FQMemberActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.team_member_recyclerView = null;
    target.tv_check_commint_number = null;
    target.tv_check_number = null;
    target.ll_zs = null;
    target.tv_zs = null;

    // Detaches listeners through the stored views, since the activity's fields are already null,
    // so the views stop referencing the activity through their listeners.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;
    view2131755210.setOnClickListener(null);
    view2131755210 = null;
  }
}
