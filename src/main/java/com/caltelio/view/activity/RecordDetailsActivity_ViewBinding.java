package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for RecordDetailsActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class RecordDetailsActivity_ViewBinding implements Unbinder {
  private RecordDetailsActivity target;

  private View ivLeftView;

  private View storePhotoAddView;

  private View tvCommintView;

  private View rlStartTimeView;

  private View rlEndTimeView;

  @UiThread
  public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailsActivity_ViewBinding(final RecordDetailsActivity target, View source) {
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
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.etDepict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'etDepict'", EditText.class);
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.store_photo_add, "field 'store_photo_add' and method 'onViewClicked'");
    target.store_photo_add = Utils.castView(view, R.id.store_photo_add, "field 'store_photo_add'", ImageView.class);
    storePhotoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_title_time1 = Utils.findRequiredViewAsType(source, R.id.tv_title_time1, "field 'tv_title_time1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commint, "field 'tv_commint' and method 'onViewClicked'");
    target.tv_commint = Utils.castView(view, R.id.tv_commint, "field 'tv_commint'", TextView.class);
    tvCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'onViewClicked'");
    target.rl_start_time = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'onViewClicked'");
    target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.etDepict = null;
    target.store_photo_recycler = null;
    target.store_photo_add = null;
    target.tv_title = null;
    target.tv_title_time = null;
    target.tv_title_time1 = null;
    target.tv_commint = null;
    target.rl_start_time = null;
    target.rl_end_time = null;
    target.tvMiddle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    storePhotoAddView.setOnClickListener(null);
    storePhotoAddView = null;
    tvCommintView.setOnClickListener(null);
    tvCommintView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
  }
}
