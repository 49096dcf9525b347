package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.repository.text_view.ExpandableTextView2;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for MyHd_Details_Activity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class MyHd_Details_Activity_ViewBinding implements Unbinder {
  private MyHd_Details_Activity target;

  private View ivLeftView;

  private View ivRightView;

  private View llLookAllView;

  @UiThread
  public MyHd_Details_Activity_ViewBinding(MyHd_Details_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHd_Details_Activity_ViewBinding(final MyHd_Details_Activity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_all, "field 'll_look_all' and method 'onViewClicked'");
    target.ll_look_all = Utils.castView(view, R.id.ll_look_all, "field 'll_look_all'", LinearLayout.class);
    llLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mETV = Utils.findRequiredViewAsType(source, R.id.expandableTextView2, "field 'mETV'", ExpandableTextView2.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHd_Details_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.iv_right = null;
    target.ll_look_all = null;
    target.mETV = null;
    target.imageRecyclerView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llLookAllView.setOnClickListener(null);
    llLookAllView = null;
  }
}
