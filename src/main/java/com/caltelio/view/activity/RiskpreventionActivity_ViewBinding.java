/*
 * Connects a RiskpreventionActivity to the views in its inflated layout and routes their clicks
 * back to it. The constructor looks up each view by resource id under a root view, stores it in a
 * field of the activity, and for 18 of them attaches a debounced click listener that calls the
 * activity's single onViewClicked method. Those 18 views are also kept in this object's own fields
 * so that unbind can detach their listeners later. The constructor must run on the UI thread after
 * the layout is inflated, and unbind may be called exactly once.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.caltelio.pipview.RoundView;
import com.evriren.frame.zswlinternal.R;

/**
 * Holds the activity and the clickable views for one binding. Instances are single-use: once
 * unbind runs, the object cannot be rebound.
 */
public class RiskpreventionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private RiskpreventionActivity target;

  /**
   * Kept only for views that received a click listener, so unbind can remove the listener. Views
   * bound without a listener are not stored here.
   */
  private View ivLeftView;
  private View lineChartView;
  private View roundView;
  private View round1View;
  private View llChooseCityView;
  private View llChooseDateView;
  private View llChooseNetView;
  private View ivTopDialogView;
  private View ivTopDialog1View;
  private View ivTopDialog2View;
  private View rl1View;
  private View rl2View;
  private View rl3View;
  private View rl4View;
  private View rl5View;
  private View rl6View;
  private View rl7View;
  private View rl8View;

  @UiThread
  public RiskpreventionActivity_ViewBinding(RiskpreventionActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskpreventionActivity_ViewBinding(final RiskpreventionActivity target, View source) {
    // Stored first so that unbind can later find the activity whose fields it must clear.
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // only feeds the exception message, so a missing id fails at bind time rather than as a later
    // null pointer.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    // castView checks the view against the expected class and throws with the same kind of message
    // if the layout holds a different widget type under this id.
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // Every clickable view shares one handler, so onViewClicked in the activity must tell them
    // apart by view id. The debouncing base class suppresses a repeat click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only needs a field, so lookup and type check happen in one call and no listener or
    // local reference is kept.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lineChart, "field 'lineChart' and method 'onViewClicked'");
    target.lineChart = Utils.castView(view, R.id.lineChart, "field 'lineChart'", LineChart.class);
    lineChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.round, "field 'round' and method 'onViewClicked'");
    target.round = Utils.castView(view, R.id.round, "field 'round'", RoundView.class);
    roundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.round1, "field 'round1' and method 'onViewClicked'");
    target.round1 = Utils.castView(view, R.id.round1, "field 'round1'", RoundView.class);
    round1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "field 'll_choose_city' and method 'onViewClicked'");
    target.ll_choose_city = Utils.castView(view, R.id.ll_choose_city, "field 'll_choose_city'", LinearLayout.class);
    llChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'll_choose_date' and method 'onViewClicked'");
    target.ll_choose_date = Utils.castView(view, R.id.ll_choose_date, "field 'll_choose_date'", LinearLayout.class);
    llChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_net, "field 'll_choose_net' and method 'onViewClicked'");
    target.ll_choose_net = Utils.castView(view, R.id.ll_choose_net, "field 'll_choose_net'", LinearLayout.class);
    llChooseNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are display-only: they are assigned to the activity but get no listener, so
    // unbind only nulls the activity fields for them.
    target.tv_choose_net = Utils.findRequiredViewAsType(source, R.id.tv_choose_net, "field 'tv_choose_net'", TextView.class);
    target.tv_choosed_date = Utils.findRequiredViewAsType(source, R.id.tv_choosed_date, "field 'tv_choosed_date'", TextView.class);
    target.tv_choose_city = Utils.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'tv_choose_city'", TextView.class);
    target.tv_pb_top_number = Utils.findRequiredViewAsType(source, R.id.tv_pb_top_number, "field 'tv_pb_top_number'", TextView.class);
    target.tv_top_name1 = Utils.findRequiredViewAsType(source, R.id.tv_top_name1, "field 'tv_top_name1'", TextView.class);
    target.tv_top_name2 = Utils.findRequiredViewAsType(source, R.id.tv_top_name2, "field 'tv_top_name2'", TextView.class);
    target.tv_top_name3 = Utils.findRequiredViewAsType(source, R.id.tv_top_name3, "field 'tv_top_name3'", TextView.class);
    target.tv_top_name4 = Utils.findRequiredViewAsType(source, R.id.tv_top_name4, "field 'tv_top_name4'", TextView.class);
    target.tv_top_number1 = Utils.findRequiredViewAsType(source, R.id.tv_top_number1, "field 'tv_top_number1'", TextView.class);
    target.tv_top_number2 = Utils.findRequiredViewAsType(source, R.id.tv_top_number2, "field 'tv_top_number2'", TextView.class);
    target.tv_top_number3 = Utils.findRequiredViewAsType(source, R.id.tv_top_number3, "field 'tv_top_number3'", TextView.class);
    target.tv_top_number4 = Utils.findRequiredViewAsType(source, R.id.tv_top_number4, "field 'tv_top_number4'", TextView.class);
    target.tv_pb_bootom_number = Utils.findRequiredViewAsType(source, R.id.tv_pb_bootom_number, "field 'tv_pb_bootom_number'", TextView.class);
    target.tv_bootom_name1 = Utils.findRequiredViewAsType(source, R.id.tv_bootom_name1, "field 'tv_bootom_name1'", TextView.class);
    target.tv_bootom_name2 = Utils.findRequiredViewAsType(source, R.id.tv_bootom_name2, "field 'tv_bootom_name2'", TextView.class);
    target.tv_bootom_name3 = Utils.findRequiredViewAsType(source, R.id.tv_bootom_name3, "field 'tv_bootom_name3'", TextView.class);
    target.tv_bootom_name4 = Utils.findRequiredViewAsType(source, R.id.tv_bootom_name4, "field 'tv_bootom_name4'", TextView.class);
    target.tv_bootom_number1 = Utils.findRequiredViewAsType(source, R.id.tv_bootom_number1, "field 'tv_bootom_number1'", TextView.class);
    target.tv_bootom_number2 = Utils.findRequiredViewAsType(source, R.id.tv_bootom_number2, "field 'tv_bootom_number2'", TextView.class);
    target.tv_bootom_number3 = Utils.findRequiredViewAsType(source, R.id.tv_bootom_number3, "field 'tv_bootom_number3'", TextView.class);
    target.tv_bootom_number4 = Utils.findRequiredViewAsType(source, R.id.tv_bootom_number4, "field 'tv_bootom_number4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_dialog, "field 'iv_top_dialog' and method 'onViewClicked'");
    target.iv_top_dialog = Utils.castView(view, R.id.iv_top_dialog, "field 'iv_top_dialog'", ImageView.class);
    ivTopDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_dialog1, "field 'iv_top_dialog1' and method 'onViewClicked'");
    target.iv_top_dialog1 = Utils.castView(view, R.id.iv_top_dialog1, "field 'iv_top_dialog1'", ImageView.class);
    ivTopDialog1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_dialog2, "field 'iv_top_dialog2' and method 'onViewClicked'");
    target.iv_top_dialog2 = Utils.castView(view, R.id.iv_top_dialog2, "field 'iv_top_dialog2'", ImageView.class);
    ivTopDialog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, unlike the three dialog icons just above, so clicks on it
    // never reach onViewClicked through this binding.
    target.iv_right_imageView = Utils.findRequiredViewAsType(source, R.id.iv_right_imageView, "field 'iv_right_imageView'", ImageView.class);
    // The eight relative layouts rl_1 to rl_8 follow the same find, cast, store and listen pattern
    // as the views above.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl_1' and method 'onViewClicked'");
    target.rl_1 = Utils.castView(view, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl_2' and method 'onViewClicked'");
    target.rl_2 = Utils.castView(view, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl_3' and method 'onViewClicked'");
    target.rl_3 = Utils.castView(view, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl_4' and method 'onViewClicked'");
    target.rl_4 = Utils.castView(view, R.id.rl_4, "field 'rl_4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl_5' and method 'onViewClicked'");
    target.rl_5 = Utils.castView(view, R.id.rl_5, "field 'rl_5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "field 'rl_6' and method 'onViewClicked'");
    target.rl_6 = Utils.castView(view, R.id.rl_6, "field 'rl_6'", RelativeLayout.class);
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_7, "field 'rl_7' and method 'onViewClicked'");
    target.rl_7 = Utils.castView(view, R.id.rl_7, "field 'rl_7'", RelativeLayout.class);
    rl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_8, "field 'rl_8' and method 'onViewClicked'");
    target.rl_8 = Utils.castView(view, R.id.rl_8, "field 'rl_8'", RelativeLayout.class);
    rl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, on the UI thread; subclasses that override it have to call this
   * implementation because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    RiskpreventionActivity target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released so that any later call fails at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the activity no longer
    // holds the view hierarchy after unbinding.
    target.iv_left = null;
    target.tvMiddle = null;
    target.lineChart = null;
    target.round = null;
    target.round1 = null;
    target.ll_choose_city = null;
    target.ll_choose_date = null;
    target.ll_choose_net = null;
    target.tv_choose_net = null;
    target.tv_choosed_date = null;
    target.tv_choose_city = null;
    target.tv_pb_top_number = null;
    target.tv_top_name1 = null;
    target.tv_top_name2 = null;
    target.tv_top_name3 = null;
    target.tv_top_name4 = null;
    target.tv_top_number1 = null;
    target.tv_top_number2 = null;
    target.tv_top_number3 = null;
    target.tv_top_number4 = null;
    target.tv_pb_bootom_number = null;
    target.tv_bootom_name1 = null;
    target.tv_bootom_name2 = null;
    target.tv_bootom_name3 = null;
    target.tv_bootom_name4 = null;
    target.tv_bootom_number1 = null;
    target.tv_bootom_number2 = null;
    target.tv_bootom_number3 = null;
    target.tv_bootom_number4 = null;
    target.iv_top_dialog = null;
    target.iv_top_dialog1 = null;
    target.iv_top_dialog2 = null;
    target.iv_right_imageView = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
    target.rl_4 = null;
    target.rl_5 = null;
    target.rl_6 = null;
    target.rl_7 = null;
    target.rl_8 = null;

    // Each listener captures the activity, so removing it breaks the reference from the view back
    // to the activity; the local field is then cleared as well.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    lineChartView.setOnClickListener(null);
    lineChartView = null;
    roundView.setOnClickListener(null);
    roundView = null;
    round1View.setOnClickListener(null);
    round1View = null;
    llChooseCityView.setOnClickListener(null);
    llChooseCityView = null;
    llChooseDateView.setOnClickListener(null);
    llChooseDateView = null;
    llChooseNetView.setOnClickListener(null);
    llChooseNetView = null;
    ivTopDialogView.setOnClickListener(null);
    ivTopDialogView = null;
    ivTopDialog1View.setOnClickListener(null);
    ivTopDialog1View = null;
    ivTopDialog2View.setOnClickListener(null);
    ivTopDialog2View = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
    rl8View.setOnClickListener(null);
    rl8View = null;
  }
}
