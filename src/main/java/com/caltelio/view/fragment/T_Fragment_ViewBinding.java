/*
 * Binds zc_RecyclerView from the inflated view to the fragment field and clears it again on
 * unbind. The target is nulled first, so a second unbind call throws IllegalStateException.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class T_Fragment_ViewBinding implements Unbinder {
  private T_Fragment target;

  @UiThread
  public T_Fragment_ViewBinding(T_Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.zc_RecyclerView = Utils.findRequiredViewAsType(source, R.id.zc_RecyclerView, "field 'zc_RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zc_RecyclerView = null;
  }
}
