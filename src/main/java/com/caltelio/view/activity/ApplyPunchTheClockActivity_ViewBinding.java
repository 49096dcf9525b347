package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Butter Knife binder for ApplyPunchTheClockActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class ApplyPunchTheClockActivity_ViewBinding implements Unbinder {
  private ApplyPunchTheClockActivity target;

  private View ivLeftView;

  private View llStartTimeView;

  private View llLeaveTypeView;

  private View tvSubmitView;

  @UiThread
  public ApplyPunchTheClockActivity_ViewBinding(ApplyPunchTheClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPunchTheClockActivity_ViewBinding(final ApplyPunchTheClockActivity target, View source) {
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'onViewClicked'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_type, "field 'll_leave_type' and method 'onViewClicked'");
    target.ll_leave_type = Utils.castView(view, R.id.ll_leave_type, "field 'll_leave_type'", LinearLayout.class);
    llLeaveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tv_leave_type'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.edtLeavecause = Utils.findRequiredViewAsType(source, R.id.edt_leave_cause, "field 'edtLeavecause'", EditText.class);
    target.ll_why = Utils.findRequiredViewAsType(source, R.id.ll_why, "field 'll_why'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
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
    ApplyPunchTheClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.tv_title = null;
    target.ll_start_time = null;
    target.ll_leave_type = null;
    target.tv_leave_type = null;
    target.tv_start_time = null;
    target.edtLeavecause = null;
    target.ll_why = null;
    target.tv_submit = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llLeaveTypeView.setOnClickListener(null);
    llLeaveTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
