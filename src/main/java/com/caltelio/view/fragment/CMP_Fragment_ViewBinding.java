/*
 * Connects CMP_Fragment's three view fields to views in its inflated layout by id, and unbind sets
 * them back to null. Each lookup must find a view of the stated type, and unbind may be called
 * only once.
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

public class CMP_Fragment_ViewBinding implements Unbinder {
  private CMP_Fragment target;

  @UiThread
  public CMP_Fragment_ViewBinding(CMP_Fragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view is not of the given class; the quoted text names the field in that error.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.cmp_recyclerView = Utils.findRequiredViewAsType(source, R.id.cmp_recyclerView, "field 'cmp_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMP_Fragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of quietly nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataLayout = null;
    target.mSmartRefreshLayout = null;
    target.cmp_recyclerView = null;
  }
}
