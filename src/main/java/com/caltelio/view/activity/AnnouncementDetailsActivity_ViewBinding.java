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
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for AnnouncementDetailsActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class AnnouncementDetailsActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailsActivity target;

  private View ivLeftView;

  private View ivCollectView;

  @UiThread
  public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementDetailsActivity_ViewBinding(final AnnouncementDetailsActivity target, View source) {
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
    target.ll_fj = Utils.findRequiredViewAsType(source, R.id.ll_fj, "field 'll_fj'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.ll_fj = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_text = null;
    target.iv_collect = null;
    target.tv_title = null;
    target.store_photo_recycler = null;
    target.loadDataLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
  }
}
