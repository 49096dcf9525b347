package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for RepositoryDetailsActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class RepositoryDetailsActivity_ViewBinding implements Unbinder {
  private RepositoryDetailsActivity target;

  private View ivLeftView;

  private View rlTjView;

  private View llYlView;

  private View ivYlView;

  private View ivXzView;

  private View ivScView;

  private View ivDzView;

  @UiThread
  public RepositoryDetailsActivity_ViewBinding(RepositoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepositoryDetailsActivity_ViewBinding(final RepositoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", TagsLayout.class);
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
    target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tj, "field 'rl_tj' and method 'onViewClicked'");
    target.rl_tj = Utils.castView(view, R.id.rl_tj, "field 'rl_tj'", RelativeLayout.class);
    rlTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yl, "field 'll_yl' and method 'onViewClicked'");
    target.ll_yl = Utils.castView(view, R.id.ll_yl, "field 'll_yl'", LinearLayout.class);
    llYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yl, "field 'iv_yl' and method 'onViewClicked'");
    target.iv_yl = Utils.castView(view, R.id.iv_yl, "field 'iv_yl'", ImageView.class);
    ivYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xz, "field 'iv_xz' and method 'onViewClicked'");
    target.iv_xz = Utils.castView(view, R.id.iv_xz, "field 'iv_xz'", ImageView.class);
    ivXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'iv_sc' and method 'onViewClicked'");
    target.iv_sc = Utils.castView(view, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dz, "field 'iv_dz' and method 'onViewClicked'");
    target.iv_dz = Utils.castView(view, R.id.iv_dz, "field 'iv_dz'", ImageView.class);
    ivDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_bootom_desc = Utils.findRequiredViewAsType(source, R.id.tv_bootom_desc, "field 'tv_bootom_desc'", TextView.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelLayout = null;
    target.loadDataLayout = null;
    target.iv_left = null;
    target.tvModdle = null;
    target.rl_tj = null;
    target.ll_yl = null;
    target.iv_yl = null;
    target.iv_xz = null;
    target.iv_sc = null;
    target.iv_dz = null;
    target.recyclerView = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_ll = null;
    target.tv_desc = null;
    target.tv_bootom_desc = null;
    target.ll_tuijian = null;
    target.tv_xz = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlTjView.setOnClickListener(null);
    rlTjView = null;
    llYlView.setOnClickListener(null);
    llYlView = null;
    ivYlView.setOnClickListener(null);
    ivYlView = null;
    ivXzView.setOnClickListener(null);
    ivXzView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    ivDzView.setOnClickListener(null);
    ivDzView = null;
  }
}
