package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for FragmentQuiz. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class FragmentQuiz_ViewBinding implements Unbinder {
  private FragmentQuiz target;

  private View llScView;

  private View llDzView;

  private View llTwView;

  private View llHdView;

  @UiThread
  public FragmentQuiz_ViewBinding(final FragmentQuiz target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'll_sc' and method 'onViewClicked'");
    target.ll_sc = Utils.castView(view, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dz, "field 'll_dz' and method 'onViewClicked'");
    target.ll_dz = Utils.castView(view, R.id.ll_dz, "field 'll_dz'", LinearLayout.class);
    llDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tw, "field 'll_tw' and method 'onViewClicked'");
    target.ll_tw = Utils.castView(view, R.id.ll_tw, "field 'll_tw'", LinearLayout.class);
    llTwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hd, "field 'll_hd' and method 'onViewClicked'");
    target.ll_hd = Utils.castView(view, R.id.ll_hd, "field 'll_hd'", LinearLayout.class);
    llHdView = view;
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
    FragmentQuiz target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.ll_sc = null;
    target.ll_dz = null;
    target.ll_tw = null;
    target.ll_hd = null;

    llScView.setOnClickListener(null);
    llScView = null;
    llDzView.setOnClickListener(null);
    llDzView = null;
    llTwView.setOnClickListener(null);
    llTwView = null;
    llHdView.setOnClickListener(null);
    llHdView = null;
  }
}
