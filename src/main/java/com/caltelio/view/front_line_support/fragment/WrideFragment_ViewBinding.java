/*
 * Binds WrideFragment's list, refresh layout, status layout, search field and search icon from a
 * root view, and routes clicks on the icon to onViewClicked. The icon view is kept so that unbind
 * can remove its listener before nulling every bound field. Unbind must come only once; afterwards
 * the fragment's bound fields are null.
 */
package com.caltelio.view.front_line_support.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

public class WrideFragment_ViewBinding implements Unbinder {
  private WrideFragment target;

  private View ivSerchView;

  @UiThread
  public WrideFragment_ViewBinding(final WrideFragment target, View source) {
    this.target = target;

    target.wride_recyclerView = Utils.findRequiredViewAsType(source, R.id.wride_recyclerView, "field 'wride_recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    // One lookup serves both the field and the click handler, and its description names both, so
    // the error for a missing id says which uses failed.
    View view = Utils.findRequiredView(source, R.id.iv_serch, "field 'ivSerch' and method 'onViewClicked'");
    target.ivSerch = Utils.castView(view, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    ivSerchView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid taps
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wride_recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.loadDataLayout = null;
    target.etSerch = null;
    target.ivSerch = null;

    // Clearing the listener drops the anonymous class's reference to target, which is no longer
    // reachable through this.target.
    ivSerchView.setOnClickListener(null);
    ivSerchView = null;
  }
}
