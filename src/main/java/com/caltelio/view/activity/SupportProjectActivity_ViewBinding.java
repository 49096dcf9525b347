/*
 * Connects SupportProjectActivity's views to its fields and sends clicks to its handler, then
 * undoes both in unbind. The constructor searches the source view for each required id, casts the
 * view, and stores it in the activity's field. The left and right text views also get debouncing
 * listeners that forward the clicked view to target.onViewClicked. Those two views are also kept
 * in this object, so unbind can remove their listeners after it has nulled the activity's fields.
 * unbind works only once: a second call throws.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class SupportProjectActivity_ViewBinding implements Unbinder {
  private SupportProjectActivity target;

  /**
   * Held apart from target.tv_left_text because unbind nulls that field before it detaches this
   * view's listener.
   */
  private View tvLeftTextView;
  private View tvRightTextView;

  @UiThread
  public SupportProjectActivity_ViewBinding(SupportProjectActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's own
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportProjectActivity_ViewBinding(SupportProjectActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife uses the description string in the exception it throws when the id is not found,
    // so a missing view fails here and not later.
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tv_left_text' and method 'onViewClicked'");
    target.tv_left_text = Utils.castView(view, R.id.tv_left_text, "field 'tv_left_text'", TextView.class);
    tvLeftTextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_create_text = Utils.findRequiredViewAsType(source, R.id.tv_create_text, "field 'tv_create_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onViewClicked'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wride_recyclerView = Utils.findRequiredViewAsType(source, R.id.wride_recyclerView, "field 'wride_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportProjectActivity target = this.target;
    // target is nulled on the next line, so this check makes a second unbind throw rather than do
    // the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left_text = null;
    target.tv_create_text = null;
    target.tv_right_text = null;
    target.wride_recyclerView = null;

    // Detaching the listeners drops the anonymous classes' reference to the old activity.
    tvLeftTextView.setOnClickListener(null);
    tvLeftTextView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
