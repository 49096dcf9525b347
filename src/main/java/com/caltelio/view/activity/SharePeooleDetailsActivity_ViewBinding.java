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
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for SharePeooleDetailsActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class SharePeooleDetailsActivity_ViewBinding implements Unbinder {
  private SharePeooleDetailsActivity target;

  private View ivLeftView;

  private View mAllCheckBoxView;

  private View tvCommintNumberView;

  @UiThread
  public SharePeooleDetailsActivity_ViewBinding(SharePeooleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePeooleDetailsActivity_ViewBinding(final SharePeooleDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    target.tvTitleNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_number, "field 'tvTitleNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.mAllCheckBox, "field 'mAllCheckBox' and method 'onViewClicked'");
    target.mAllCheckBox = Utils.castView(view, R.id.mAllCheckBox, "field 'mAllCheckBox'", ImageView.class);
    mAllCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_number = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tv_select_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commint_number, "field 'tv_commint_number' and method 'onViewClicked'");
    target.tv_commint_number = Utils.castView(view, R.id.tv_commint_number, "field 'tv_commint_number'", TextView.class);
    tvCommintNumberView = view;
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
    SharePeooleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.tvTitleNumber = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
    target.mAllCheckBox = null;
    target.tv_select_number = null;
    target.tv_commint_number = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    mAllCheckBoxView.setOnClickListener(null);
    mAllCheckBoxView = null;
    tvCommintNumberView.setOnClickListener(null);
    tvCommintNumberView = null;
  }
}
