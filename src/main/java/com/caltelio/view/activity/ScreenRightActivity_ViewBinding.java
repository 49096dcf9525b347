package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.SwitchButton;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for ScreenRightActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class ScreenRightActivity_ViewBinding implements Unbinder {
  private ScreenRightActivity target;

  private View rlEndTimeView;

  private View rlStartTimeView;

  private View tvCancelView;

  private View tvSuccesView;

  private View tvLeftView;

  @UiThread
  public ScreenRightActivity_ViewBinding(ScreenRightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenRightActivity_ViewBinding(final ScreenRightActivity target, View source) {
    this.target = target;

    View view;
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
    target.sb1 = Utils.findRequiredViewAsType(source, R.id.sb1, "field 'sb1'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'onViewClicked'");
    target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    rlEndTimeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_succes, "field 'tv_succes' and method 'onViewClicked'");
    target.tv_succes = Utils.castView(view, R.id.tv_succes, "field 'tv_succes'", TextView.class);
    tvSuccesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenRightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_time = null;
    target.tv_end_time = null;
    target.edTitle = null;
    target.edName = null;
    target.sb = null;
    target.sb1 = null;
    target.rl_end_time = null;
    target.rl_start_time = null;
    target.tv_cancel = null;
    target.tv_succes = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.titleRecyclerView = null;

    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSuccesView.setOnClickListener(null);
    tvSuccesView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
