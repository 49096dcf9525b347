/*
 * Connects ZC_Fragment's three @BindView fields to views found by id under the given root view,
 * and clears them again on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type. unbind may run only once: the target reference is dropped first, so a second call
 * throws IllegalStateException.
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

public class ZC_Fragment_ViewBinding implements Unbinder {
  private ZC_Fragment target;

  @UiThread
  public ZC_Fragment_ViewBinding(ZC_Fragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.zc_RecyclerView = Utils.findRequiredViewAsType(source, R.id.zc_RecyclerView, "field 'zc_RecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZC_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.zc_RecyclerView = null;
    target.loadDataLayout = null;
  }
}
