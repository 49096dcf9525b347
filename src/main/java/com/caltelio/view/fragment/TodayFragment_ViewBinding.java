package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.haibin.calendarview.CalendarView;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for TodayFragment. The constructor looks up each bound view in source and
 * assigns it to the target's field. A missing view or one of another type throws; unbind undoes it
 * all.
 */
public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  @UiThread
  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_week_day = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'tv_week_day'", TextView.class);
    target.llNodataView = Utils.findRequiredViewAsType(source, R.id.ll_no_data_view, "field 'llNodataView'", LinearLayout.class);
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.recyclerView = null;
    target.tv_date = null;
    target.tv_user_name = null;
    target.tv_week_day = null;
    target.llNodataView = null;
    target.sdvHead = null;
    target.tv_name = null;
  }
}
