/*
 * ButterKnife binder for MyAnswerActivity that assigns its three header text views. It also routes
 * clicks on the left text to onViewClicked through a debouncing listener. unbind clears the fields
 * and removes that listener.
 */
package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  private View view2131756317;

  @UiThread
  public MyAnswerActivity_ViewBinding(MyAnswerActivity target) {
    // When no root view is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAnswerActivity_ViewBinding(final MyAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tv_left_text' and method 'onViewClicked'");
    target.tv_left_text = Utils.castView(view, R.id.tv_left_text, "field 'tv_left_text'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view2131756317 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_create_text = Utils.findRequiredViewAsType(source, R.id.tv_create_text, "field 'tv_create_text'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left_text = null;
    target.tv_create_text = null;
    target.tv_right_text = null;

    view2131756317.setOnClickListener(null);
    view2131756317 = null;
  }
}
