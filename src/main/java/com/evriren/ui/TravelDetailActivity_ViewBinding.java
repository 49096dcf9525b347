package com.evriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for TravelDetailActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class TravelDetailActivity_ViewBinding implements Unbinder {
  private TravelDetailActivity target;

  private View tvBackView;

  @UiThread
  public TravelDetailActivity_ViewBinding(TravelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelDetailActivity_ViewBinding(final TravelDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.menuTitle = Utils.findRequiredViewAsType(source, R.id.menu_title, "field 'menuTitle'", TextView.class);
    target.tvTravelTitle = Utils.findRequiredViewAsType(source, R.id.tv_travel_title, "field 'tvTravelTitle'", TextView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.menuTitle = null;
    target.tvTravelTitle = null;
    target.rvDetails = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
