/*
 * Connects WrideFragment to its layout. Each bound field is looked up by id and type-checked, and
 * the search icon gets a debouncing click listener that forwards to onViewClicked. unbind clears
 * every field and detaches that listener. The target is nulled first, so a second unbind call
 * throws IllegalStateException.
 */
package com.caltelio.view.fragment;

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

  /**
   * Kept here so unbind can still remove the click listener after the fragment's ivSerch field is
   * set to null.
   */
  private View ivSerchView;

  @UiThread
  public WrideFragment_ViewBinding(final WrideFragment target, View source) {
    this.target = target;

    target.wride_recyclerView = Utils.findRequiredViewAsType(source, R.id.wride_recyclerView, "field 'wride_recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    // Looked up untyped first, so the same view can be cast to ImageView for the field and also
    // given the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_serch, "field 'ivSerch' and method 'onViewClicked'");
    target.ivSerch = Utils.castView(view, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    ivSerchView = view;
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

    // Removing the listener stops the icon from calling onViewClicked on a fragment whose bindings
    // are already cleared.
    ivSerchView.setOnClickListener(null);
    ivSerchView = null;
  }
}
