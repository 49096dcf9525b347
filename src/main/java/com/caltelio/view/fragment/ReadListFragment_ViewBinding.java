/*
 * Binds the list, refresh and load-state views of ReadListFragment into its fields and releases
 * them again. The constructor finds each view by id and class, failing at once if one is missing.
 * unbind clears the fields and the stored target, so calling it twice throws.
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

public class ReadListFragment_ViewBinding implements Unbinder {
  private ReadListFragment target;

  @UiThread
  public ReadListFragment_ViewBinding(ReadListFragment target, View source) {
    this.target = target;

    target.wride_recyclerView = Utils.findRequiredViewAsType(source, R.id.wride_recyclerView, "field 'wride_recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadListFragment target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wride_recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.loadDataLayout = null;
  }
}
