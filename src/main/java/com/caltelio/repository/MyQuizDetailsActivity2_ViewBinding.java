package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.repository.text_view.ExpandableTextView2;
import com.caltelio.repository.view.FlowLayout;
import com.caltelio.repository.view.NoScrollViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for MyQuizDetailsActivity2. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class MyQuizDetailsActivity2_ViewBinding implements Unbinder {
  private MyQuizDetailsActivity2 target;

  private View ivLeftView;

  private View ivRightView;

  private View ivWldView;

  @UiThread
  public MyQuizDetailsActivity2_ViewBinding(MyQuizDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuizDetailsActivity2_ViewBinding(final MyQuizDetailsActivity2 target, View source) {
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
    view = Utils.findRequiredView(source, R.id.iv_wld, "field 'iv_wld' and method 'onViewClicked'");
    target.iv_wld = Utils.castView(view, R.id.iv_wld, "field 'iv_wld'", ImageView.class);
    ivWldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mETV = Utils.findRequiredViewAsType(source, R.id.expandableTextView2, "field 'mETV'", ExpandableTextView2.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuizDetailsActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.iv_right = null;
    target.iv_wld = null;
    target.mETV = null;
    target.imageRecyclerView = null;
    target.flowLayout = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivWldView.setOnClickListener(null);
    ivWldView = null;
  }
}
