/*
 * Connects LogDetailsActivity's annotated fields to views under a given root and wires the back
 * button's click to onViewClicked; unbind undoes both. Each lookup throws if the id is missing or
 * the view has the wrong type, and the error message names the quoted field. The binder keeps the
 * target and the clicked view so that unbind can null the twelve fields and detach the listener,
 * which it allows only once.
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
import com.evriren.frame.zswlinternal.R;

/**
 * Provides unbinding for {@link LogDetailsActivity} and its subclasses.
 */
public class LogDetailsActivity_ViewBinding implements Unbinder {
  private LogDetailsActivity target;

  /**
   * Holds the iv_left view so unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View view2131755251;

  @UiThread
  public LogDetailsActivity_ViewBinding(LogDetailsActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogDetailsActivity_ViewBinding(final LogDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
    // iv_left is first found as a plain View and then cast, because the same object is both stored
    // in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_title_time1 = Utils.findRequiredViewAsType(source, R.id.tv_title_time1, "field 'tv_title_time1'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_depict = Utils.findRequiredViewAsType(source, R.id.tv_depict, "field 'tv_depict'", TextView.class);
    target.tv_d = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tv_d'", TextView.class);
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.ll_piuck = Utils.findRequiredViewAsType(source, R.id.ll_piuck, "field 'll_piuck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogDetailsActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModdle = null;
    target.iv_left = null;
    target.tv_title = null;
    target.tv_title_time = null;
    target.tv_title_time1 = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_depict = null;
    target.tv_d = null;
    target.store_photo_recycler = null;
    target.loadDataLayout = null;
    target.ll_piuck = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
  }
}
