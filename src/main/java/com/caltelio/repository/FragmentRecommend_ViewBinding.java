/*
 * ButterKnife binder for FragmentRecommend that finds its status layout, refresh layout and
 * RecyclerView in the root view and assigns them to the fragment's fields. unbind sets those
 * fields back to null.
 */
package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

public class FragmentRecommend_ViewBinding implements Unbinder {
  private FragmentRecommend target;

  @UiThread
  public FragmentRecommend_ViewBinding(FragmentRecommend target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class makes binding
    // fail.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommend_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecommend target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataLayout = null;
    target.mSmartRefreshLayout = null;
    target.recommend_recyclerView = null;
  }
}
