package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for NextBraceActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class NextBraceActivity_ViewBinding implements Unbinder {
  private NextBraceActivity target;

  private View ivLeftView;

  private View tvOkView;

  private View tvRightView;

  private View tvCleanerView;

  @UiThread
  public NextBraceActivity_ViewBinding(NextBraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NextBraceActivity_ViewBinding(final NextBraceActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cleaner, "field 'tv_cleaner' and method 'onViewClicked'");
    target.tv_cleaner = Utils.castView(view, R.id.tv_cleaner, "field 'tv_cleaner'", TextView.class);
    tvCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.infoRecyclerView, "field 'infoRecyclerView'", RecyclerView.class);
    target.ed_title_name = Utils.findRequiredViewAsType(source, R.id.ed_title_name, "field 'ed_title_name'", EditText.class);
    target.ll_bootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'll_bootom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NextBraceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.tv_ok = null;
    target.tvRight = null;
    target.tv_cleaner = null;
    target.titleRecyclerView = null;
    target.infoRecyclerView = null;
    target.ed_title_name = null;
    target.ll_bootom = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCleanerView.setOnClickListener(null);
    tvCleanerView = null;
  }
}
