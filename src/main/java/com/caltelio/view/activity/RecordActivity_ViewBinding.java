package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for RecordActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View ivLeftView;

  private View tvBottom1View;

  private View tvBottom2View;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_bottom1, "field 'tv_bottom1' and method 'onViewClicked'");
    target.tv_bottom1 = Utils.castView(view, R.id.tv_bottom1, "field 'tv_bottom1'", RadioButton.class);
    tvBottom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom2, "field 'tv_bottom2' and method 'onViewClicked'");
    target.tv_bottom2 = Utils.castView(view, R.id.tv_bottom2, "field 'tv_bottom2'", RadioButton.class);
    tvBottom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_bottom1 = null;
    target.tv_bottom2 = null;
    target.tvModdle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvBottom1View.setOnClickListener(null);
    tvBottom1View = null;
    tvBottom2View.setOnClickListener(null);
    tvBottom2View = null;
  }
}
