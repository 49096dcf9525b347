package com.evriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.view.IotRelativeLayout;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for AttendanceReportActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class AttendanceReportActivity_ViewBinding implements Unbinder {
  private AttendanceReportActivity target;

  private View iotBackView;

  private View llTravelView;

  private View llLeaveView;

  private View llOvertimeView;

  private View llPatchcardView;

  @UiThread
  public AttendanceReportActivity_ViewBinding(AttendanceReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceReportActivity_ViewBinding(final AttendanceReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iot_back, "field 'iotBack' and method 'onViewClicked'");
    target.iotBack = Utils.castView(view, R.id.iot_back, "field 'iotBack'", IotRelativeLayout.class);
    iotBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_travel, "field 'llTravel' and method 'onViewClicked'");
    target.llTravel = Utils.castView(view, R.id.ll_travel, "field 'llTravel'", LinearLayout.class);
    llTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave, "field 'llLeave' and method 'onViewClicked'");
    target.llLeave = Utils.castView(view, R.id.ll_leave, "field 'llLeave'", LinearLayout.class);
    llLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overtime, "field 'llOvertime' and method 'onViewClicked'");
    target.llOvertime = Utils.castView(view, R.id.ll_overtime, "field 'llOvertime'", LinearLayout.class);
    llOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patchcard, "field 'llPatchcard' and method 'onViewClicked'");
    target.llPatchcard = Utils.castView(view, R.id.ll_patchcard, "field 'llPatchcard'", LinearLayout.class);
    llPatchcardView = view;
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
    AttendanceReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iotBack = null;
    target.llTravel = null;
    target.llLeave = null;
    target.llOvertime = null;
    target.llPatchcard = null;

    iotBackView.setOnClickListener(null);
    iotBackView = null;
    llTravelView.setOnClickListener(null);
    llTravelView = null;
    llLeaveView.setOnClickListener(null);
    llLeaveView = null;
    llOvertimeView.setOnClickListener(null);
    llOvertimeView = null;
    llPatchcardView.setOnClickListener(null);
    llPatchcardView = null;
  }
}
