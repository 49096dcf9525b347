/*
 * Butter Knife binding for C_Fragment. The constructor finds the list, the refresh layout and the
 * load-status view in the inflated view by id and assigns them to the fragment's package-private
 * fields. It throws if any id is missing or has the wrong type. unbind clears those fields and
 * drops the target, and a second call to unbind throws IllegalStateException.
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

public class C_Fragment_ViewBinding implements Unbinder {
  private C_Fragment target;

  @UiThread
  public C_Fragment_ViewBinding(C_Fragment target, View source) {
    this.target = target;

    target.zc_RecyclerView = Utils.findRequiredViewAsType(source, R.id.zc_RecyclerView, "field 'zc_RecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zc_RecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.loadDataLayout = null;
  }
}
