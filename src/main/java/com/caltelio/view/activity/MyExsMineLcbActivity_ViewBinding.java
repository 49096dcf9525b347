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

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for MyExsMineLcbActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class MyExsMineLcbActivity_ViewBinding implements Unbinder {
  private MyExsMineLcbActivity target;

  private View ivLeftView;

  private View tvRightView;

  private View tvBootomTgView;

  private View tvBootomBhView;

  private View rlSpyjView;

  @UiThread
  public MyExsMineLcbActivity_ViewBinding(MyExsMineLcbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExsMineLcbActivity_ViewBinding(final MyExsMineLcbActivity target, View source) {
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
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.title_t = Utils.findRequiredViewAsType(source, R.id.t, "field 'title_t'", TextView.class);
    target.title_t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 'title_t2'", TextView.class);
    target.tv_right_name = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tv_right_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bootom_tg, "field 'tv_bootom_tg' and method 'onViewClicked'");
    target.tv_bootom_tg = Utils.castView(view, R.id.tv_bootom_tg, "field 'tv_bootom_tg'", TextView.class);
    tvBootomTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bootom_bh, "field 'tv_bootom_bh' and method 'onViewClicked'");
    target.tv_bootom_bh = Utils.castView(view, R.id.tv_bootom_bh, "field 'tv_bootom_bh'", TextView.class);
    tvBootomBhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_spyj, "field 'rl_spyj' and method 'onViewClicked'");
    target.rl_spyj = Utils.castView(view, R.id.rl_spyj, "field 'rl_spyj'", RelativeLayout.class);
    rlSpyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tv_yj'", TextView.class);
    target.et_yj = Utils.findRequiredViewAsType(source, R.id.et_yj, "field 'et_yj'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExsMineLcbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.tv_right = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.store_photo_recycler = null;
    target.tv_time = null;
    target.title_t = null;
    target.title_t2 = null;
    target.tv_right_name = null;
    target.tv_bootom_tg = null;
    target.tv_bootom_bh = null;
    target.rl_item = null;
    target.loadDataLayout = null;
    target.rl_spyj = null;
    target.tv_yj = null;
    target.et_yj = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBootomTgView.setOnClickListener(null);
    tvBootomTgView = null;
    tvBootomBhView.setOnClickListener(null);
    tvBootomBhView = null;
    rlSpyjView.setOnClickListener(null);
    rlSpyjView = null;
  }
}
