/*
 * Binds GdProjectListActivity's fields to its layout views and sends taps on the back icon to
 * onViewClicked. Only that icon gets a listener, so it is the only view kept for unbind to detach.
 * unbind may run once: it nulls the activity fields and removes the listener.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

public class GdProjectListActivity_ViewBinding implements Unbinder {
  private GdProjectListActivity target;

  private View viewIvLeft;

  @UiThread
  public GdProjectListActivity_ViewBinding(GdProjectListActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GdProjectListActivity_ViewBinding(final GdProjectListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener collapses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.people_recyclerView = Utils.findRequiredViewAsType(source, R.id.people_recyclerView, "field 'people_recyclerView'", RecyclerView.class);
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GdProjectListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.people_recyclerView = null;
    target.tv_moddle = null;
    target.loadDataLayout = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
