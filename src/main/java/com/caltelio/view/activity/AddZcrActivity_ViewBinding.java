/*
 * Connects AddZcrActivity's annotated fields to views found by id in a source view. It also
 * attaches click listeners to the back, select-all and submit views, and each listener forwards to
 * onViewClicked. unbind releases all of it: it nulls the fields, detaches the listeners, and
 * refuses a second call.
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

public class AddZcrActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards as the marker that bindings are cleared.
   */
  private AddZcrActivity target;

  /**
   * This and the next two views are kept so that unbind can remove their click listeners.
   */
  private View ivLeftView;

  private View scbView;

  private View tvCommintsView;

  @UiThread
  public AddZcrActivity_ViewBinding(AddZcrActivity target) {
    // Searches the whole window by using the activity's decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZcrActivity_ViewBinding(final AddZcrActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view has the wrong
    // type, so the layout must contain every id bound here.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled.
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
    scbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_number = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tv_select_number'", TextView.class);
    target.tv_commint_number = Utils.findRequiredViewAsType(source, R.id.tv_commint_number, "field 'tv_commint_number'", TextView.class);
    target.ll_zs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commints, "field 'tv_commints' and method 'onViewClicked'");
    target.tv_commints = Utils.castView(view, R.id.tv_commints, "field 'tv_commints'", TextView.class);
    tvCommintsView = view;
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
    AddZcrActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of running twice.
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
    target.tv_commints = null;

    // Detaching the listeners removes their references to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    scbView.setOnClickListener(null);
    scbView = null;
    tvCommintsView.setOnClickListener(null);
    tvCommintsView = null;
  }
}
