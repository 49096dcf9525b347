/*
 * Connects AlldayFragment's seven view fields to views under a given root and sends taps on the
 * two date-chooser layouts to its onViewClicked. Every lookup is required, so a missing id or a
 * view of the wrong type throws. The two clickable views are also kept here so that unbind can
 * remove their listeners after the fragment's fields are nulled. unbind may be called only once.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evriren.frame.zswlinternal.R;

public class AlldayFragment_ViewBinding implements Unbinder {
  private AlldayFragment target;

  /**
   * Kept so that unbind can still reach these views after it has nulled the fragment's fields.
   */
  private View llChooseStartDateView;
  private View llChooseEndDateView;

  /**
   * The caller passes the fragment's root view, and every id below must be inside it.
   */
  @UiThread
  public AlldayFragment_ViewBinding(final AlldayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_choose_start_date, "field 'll_choose_date' and method 'onViewClicked'");
    // The id ll_choose_start_date fills the field ll_choose_date; any error message uses the field
    // name.
    target.ll_choose_date = Utils.castView(view, R.id.ll_choose_start_date, "field 'll_choose_date'", LinearLayout.class);
    llChooseStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_end_date, "field 'll_choose_end_date' and method 'onViewClicked'");
    target.ll_choose_end_date = Utils.castView(view, R.id.ll_choose_end_date, "field 'll_choose_end_date'", LinearLayout.class);
    llChooseEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_selected_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_selected_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_no_today_data_view = Utils.findRequiredViewAsType(source, R.id.ll_no_today_data_view, "field 'll_no_today_data_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlldayFragment target = this.target;
    // A second unbind throws, because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_choose_date = null;
    target.ll_choose_end_date = null;
    target.tv_selected_date = null;
    target.tv_end_date = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.ll_no_today_data_view = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable.
    llChooseStartDateView.setOnClickListener(null);
    llChooseStartDateView = null;
    llChooseEndDateView.setOnClickListener(null);
    llChooseEndDateView = null;
  }
}
