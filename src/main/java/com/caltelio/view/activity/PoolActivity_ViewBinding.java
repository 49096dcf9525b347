package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for PoolActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class PoolActivity_ViewBinding implements Unbinder {
  private PoolActivity target;

  private View serchView;

  private View ivLeftView;

  @UiThread
  public PoolActivity_ViewBinding(PoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoolActivity_ViewBinding(final PoolActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.serch, "field 'serch' and method 'onViewClicked'");
    target.serch = Utils.castView(view, R.id.serch, "field 'serch'", LinearLayout.class);
    serchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.serch = null;
    target.iv_left = null;
    target.loadDataLayout = null;
    target.tv_moddle = null;

    serchView.setOnClickListener(null);
    serchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
