/*
 * Links PoolFragment's poolRecyclerView, mSmartRefreshLayout and loadDataLayout fields to views in
 * the inflated root. If a view with that id is missing or has the wrong type,
 * findRequiredViewAsType throws. unbind nulls all three fields and clears target, so the binding
 * can be released only once. Calling it again throws IllegalStateException.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

public class PoolFragment_ViewBinding implements Unbinder {
  private PoolFragment target;

  @UiThread
  public PoolFragment_ViewBinding(PoolFragment target, View source) {
    this.target = target;

    target.poolRecyclerView = Utils.findRequiredViewAsType(source, R.id.pool_recyclerView, "field 'poolRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poolRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.loadDataLayout = null;
  }
}
