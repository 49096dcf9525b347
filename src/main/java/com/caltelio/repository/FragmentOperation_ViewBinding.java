/*
 * ButterKnife binder that finds the fragment's RecyclerView in the given root view and assigns it
 * to operation_recyclerView, then clears that field on unbind.
 */
package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class FragmentOperation_ViewBinding implements Unbinder {
  private FragmentOperation target;

  @UiThread
  public FragmentOperation_ViewBinding(FragmentOperation target, View source) {
    this.target = target;

    // The lookup is required and typed, so a missing id or a view of another class makes binding
    // fail.
    target.operation_recyclerView = Utils.findRequiredViewAsType(source, R.id.operation_recyclerView, "field 'operation_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOperation target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operation_recyclerView = null;
  }
}
