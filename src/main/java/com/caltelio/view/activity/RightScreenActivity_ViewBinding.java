package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for RightScreenActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field. A missing view or one of another type throws; unbind undoes
 * it all.
 */
public class RightScreenActivity_ViewBinding implements Unbinder {
  private RightScreenActivity target;

  @UiThread
  public RightScreenActivity_ViewBinding(RightScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightScreenActivity_ViewBinding(RightScreenActivity target, View source) {
    this.target = target;

    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecyclerView = null;
    target.tvTitle = null;
  }
}
