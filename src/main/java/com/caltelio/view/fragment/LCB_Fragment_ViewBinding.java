/*
 * Binds the refresh container, the list and the load-state view of `LCB_Fragment` from the
 * inflated layout, and releases them in `unbind`. The binder holds the fragment until unbinding.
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

public class LCB_Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first `unbind`; the null value then makes any later call throw.
   */
  private LCB_Fragment target;

  @UiThread
  public LCB_Fragment_ViewBinding(LCB_Fragment target, View source) {
    this.target = target;

    // The layout ids `SmartRefreshLayout` and `LoadDataLayout` share names with their view
    // classes; each lookup throws if the id is missing or has the wrong type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.zc_RecyclerView = Utils.findRequiredViewAsType(source, R.id.zc_RecyclerView, "field 'zc_RecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LCB_Fragment target = this.target;
    // A second `unbind` throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the three fields leaves the fragment without references to views from a destroyed
    // layout.
    target.mSmartRefreshLayout = null;
    target.zc_RecyclerView = null;
    target.loadDataLayout = null;
  }
}
