/*
 * Binds ExamErrorAnyslicsActivity's back ImageView and list RecyclerView by id and routes back
 * clicks to the no-argument onViewClicked. Both lookups are required, so the layout must be set
 * first. unbind clears the fields and the back listener once and throws if it is called again.
 */
package com.evriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class ExamErrorAnyslicsActivity_ViewBinding implements Unbinder {
  private ExamErrorAnyslicsActivity target;

  private View backView;

  @UiThread
  public ExamErrorAnyslicsActivity_ViewBinding(ExamErrorAnyslicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamErrorAnyslicsActivity_ViewBinding(final ExamErrorAnyslicsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    // The list is bound as a field only; the back view is the only one given a listener.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamErrorAnyslicsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mRvList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
