package com.caltelio.repository;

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

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for MyHdActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class MyHdActivity_ViewBinding implements Unbinder {
  private MyHdActivity target;

  private View ivLeftView;

  private View tvRightView;

  private View llGoHdView;

  @UiThread
  public MyHdActivity_ViewBinding(MyHdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHdActivity_ViewBinding(final MyHdActivity target, View source) {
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
    target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.myQuzi_recyclerView = Utils.findRequiredViewAsType(source, R.id.myQuzi_recyclerView, "field 'myQuzi_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_hd, "field 'll_go_hd' and method 'onViewClicked'");
    target.ll_go_hd = Utils.castView(view, R.id.ll_go_hd, "field 'll_go_hd'", LinearLayout.class);
    llGoHdView = view;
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
    MyHdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvModdle = null;
    target.tv_right = null;
    target.tv_title = null;
    target.myQuzi_recyclerView = null;
    target.ll_go_hd = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llGoHdView.setOnClickListener(null);
    llGoHdView = null;
  }
}
