/*
 * Wires a ProjectBraceFragment's recycler list, refresh layout and load-status layout to the views
 * under a given root, and clears them again on unbind. The constructor must run after the layout
 * is inflated, because each lookup throws when its id is missing. Unbind may be called only once
 * per binding.
 */
package com.caltelio.view.front_line_support.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

public class ProjectBraceFragment_ViewBinding implements Unbinder {
  private ProjectBraceFragment target;

  @UiThread
  public ProjectBraceFragment_ViewBinding(ProjectBraceFragment target, View source) {
    this.target = target;

    target.poolRecyclerView = Utils.findRequiredViewAsType(source, R.id.pool_recyclerView, "field 'poolRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectBraceFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poolRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.loadDataLayout = null;
  }
}
