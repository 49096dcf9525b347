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
 * Butter Knife binder for ProdectOrderDetailsActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class ProdectOrderDetailsActivity_ViewBinding implements Unbinder {
  private ProdectOrderDetailsActivity target;

  private View ivLeftView;

  @UiThread
  public ProdectOrderDetailsActivity_ViewBinding(ProdectOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProdectOrderDetailsActivity_ViewBinding(final ProdectOrderDetailsActivity target, View source) {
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
    target.rv_detail_list = Utils.findRequiredViewAsType(source, R.id.rv_detail_list, "field 'rv_detail_list'", RecyclerView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_serial_num = Utils.findRequiredViewAsType(source, R.id.tv_serial_num, "field 'tv_serial_num'", TextView.class);
    target.tv_emplyee_name = Utils.findRequiredViewAsType(source, R.id.tv_emplyee_name, "field 'tv_emplyee_name'", TextView.class);
    target.tv_acceptance_time = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_time, "field 'tv_acceptance_time'", TextView.class);
    target.tv_acceptance_channel = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_channel, "field 'tv_acceptance_channel'", TextView.class);
    target.tv_custom_name = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tv_custom_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdectOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataLayout = null;
    target.iv_left = null;
    target.tv_moddle = null;
    target.rv_detail_list = null;
    target.tv_order_num = null;
    target.tv_order_state = null;
    target.tv_serial_num = null;
    target.tv_emplyee_name = null;
    target.tv_acceptance_time = null;
    target.tv_acceptance_channel = null;
    target.tv_custom_name = null;
    target.tv_time = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
