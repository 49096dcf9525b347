package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for ProductManagementActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class ProductManagementActivity_ViewBinding implements Unbinder {
  private ProductManagementActivity target;

  private View ivLeftView;

  private View llTitleSerchView;

  @UiThread
  public ProductManagementActivity_ViewBinding(ProductManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManagementActivity_ViewBinding(final ProductManagementActivity target, View source) {
    this.target = target;

    View view;
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
    target.tv_modelCompany = Utils.findRequiredViewAsType(source, R.id.tv_modelCompany, "field 'tv_modelCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_serch, "field 'll_title_serch' and method 'onViewClicked'");
    target.ll_title_serch = Utils.castView(view, R.id.ll_title_serch, "field 'll_title_serch'", LinearLayout.class);
    llTitleSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataLayout = null;
    target.iv_left = null;
    target.tv_moddle = null;
    target.tv_modelCompany = null;
    target.ll_title_serch = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.line_chart = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llTitleSerchView.setOnClickListener(null);
    llTitleSerchView = null;
  }
}
