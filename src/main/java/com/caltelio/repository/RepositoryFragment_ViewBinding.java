package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for RepositoryFragment. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class RepositoryFragment_ViewBinding implements Unbinder {
  private RepositoryFragment target;

  private View llRightSxView;

  private View rlSearchView;

  private View ivYyView;

  private View ivWtView;

  @UiThread
  public RepositoryFragment_ViewBinding(final RepositoryFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ll_right_sx, "field 'll_right_sx' and method 'onViewClicked'");
    target.ll_right_sx = Utils.castView(view, R.id.ll_right_sx, "field 'll_right_sx'", LinearLayout.class);
    llRightSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yy, "field 'iv_yy' and method 'onViewClicked'");
    target.iv_yy = Utils.castView(view, R.id.iv_yy, "field 'iv_yy'", ImageView.class);
    ivYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wt, "field 'iv_wt' and method 'onViewClicked'");
    target.iv_wt = Utils.castView(view, R.id.iv_wt, "field 'iv_wt'", ImageView.class);
    ivWtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.ll_right_sx = null;
    target.rl_search = null;
    target.iv_yy = null;
    target.iv_wt = null;
    target.loadDataLayout = null;

    llRightSxView.setOnClickListener(null);
    llRightSxView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivYyView.setOnClickListener(null);
    ivYyView = null;
    ivWtView.setOnClickListener(null);
    ivWtView = null;
  }
}
