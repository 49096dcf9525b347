package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for LsFeedBackActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class LsFeedBackActivity_ViewBinding implements Unbinder {
  private LsFeedBackActivity target;

  private View ivLeftView;

  @UiThread
  public LsFeedBackActivity_ViewBinding(LsFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LsFeedBackActivity_ViewBinding(final LsFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.zc_RecyclerView = Utils.findRequiredViewAsType(source, R.id.zc_RecyclerView, "field 'zc_RecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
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
    LsFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_right = null;
    target.mSmartRefreshLayout = null;
    target.zc_RecyclerView = null;
    target.loadDataLayout = null;
    target.tv_moddle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
