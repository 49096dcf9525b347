/*
 * Binds the three views PrepaymentRechargeFragment reads from its layout into the fragment's
 * fields, and releases them again. The constructor looks up each view by id and class. unbind
 * nulls those fields and the stored target, so a second unbind throws instead of touching a
 * released fragment.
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

public class PrepaymentRechargeFragment_ViewBinding implements Unbinder {
  private PrepaymentRechargeFragment target;

  @UiThread
  public PrepaymentRechargeFragment_ViewBinding(PrepaymentRechargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // class; the quoted text names the field in that error.
    target.poolRecyclerView = Utils.findRequiredViewAsType(source, R.id.pool_recyclerView, "field 'poolRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaymentRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poolRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.loadDataLayout = null;
  }
}
