/*
 * Connects a BusinessQualityActivity to the views of its layout. Each required view is looked up
 * by id, cast to its declared type and stored in a field of the activity. Twelve of those views
 * also get a click listener that forwards to the activity's onViewClicked. The binder keeps its
 * own reference to each clickable view so that unbind can detach those listeners later. The binder
 * must be built after the activity's layout is in place, and unbind may run only once.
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
import com.caltelio.pipview.BGAProgressBar;
import com.evriren.frame.zswlinternal.R;

public class BusinessQualityActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses that null as its already-unbound flag.
   */
  private BusinessQualityActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still reach them after
   * clearing the activity, remove their listeners and drop them. Each is assigned at the same step
   * that installs its listener.
   */
  private View lineChart1View;
  private View lineChart2View;
  private View lineChart3View;
  private View lineChart4View;
  private View llChooseDateView;
  private View llChooseNetView;
  private View llChooseCityView;
  private View ivLeftView;
  private View rlTopRightView;
  private View ivRight1View;
  private View llOneView;
  private View llTwoView;

  @UiThread
  public BusinessQualityActivity_ViewBinding(BusinessQualityActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content view must already be set, otherwise the required-view lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessQualityActivity_ViewBinding(final BusinessQualityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, and
    // castView throws if the view is not a LineChart. A mismatch between layout and activity
    // therefore fails here, during binding, rather than later inside the activity.
    view = Utils.findRequiredView(source, R.id.lineChart1, "field 'lineChart1' and method 'onViewClicked'");
    target.lineChart1 = Utils.castView(view, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    lineChart1View = view;
    // DebouncingOnClickListener drops clicks while a flag shared by every such listener is off.
    // The flag is turned back on by a runnable posted to the clicked view, so two taps that land
    // before that runnable runs produce one onViewClicked call, even when they hit different bound
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onViewClicked with the clicked view, so the receiving
        // method has to tell them apart from that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineChart2, "field 'lineChart2' and method 'onViewClicked'");
    target.lineChart2 = Utils.castView(view, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    lineChart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineChart3, "field 'lineChart3' and method 'onViewClicked'");
    target.lineChart3 = Utils.castView(view, R.id.lineChart3, "field 'lineChart3'", LineChart.class);
    lineChart3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineChart4, "field 'lineChart4' and method 'onViewClicked'");
    target.lineChart4 = Utils.castView(view, R.id.lineChart4, "field 'lineChart4'", LineChart.class);
    lineChart4View = view;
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
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "field 'll_choose_city' and method 'onViewClicked'");
    target.ll_choose_city = Utils.castView(view, R.id.ll_choose_city, "field 'll_choose_city'", LinearLayout.class);
    llChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference in the binder.
    target.tv_choosed_date = Utils.findRequiredViewAsType(source, R.id.tv_choosed_date, "field 'tv_choosed_date'", TextView.class);
    target.tv_choose_net = Utils.findRequiredViewAsType(source, R.id.tv_choose_net, "field 'tv_choose_net'", TextView.class);
    target.tv_choose_city = Utils.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'tv_choose_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id and the field name differ here. The description string names the field, so a
    // failure message points to tvMiddle.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    target.bgaprogressBar = Utils.findRequiredViewAsType(source, R.id.bgaprogressBar, "field 'bgaprogressBar'", BGAProgressBar.class);
    target.bgaprogressBar1 = Utils.findRequiredViewAsType(source, R.id.bgaprogressBar1, "field 'bgaprogressBar1'", BGAProgressBar.class);
    target.tv_left_number = Utils.findRequiredViewAsType(source, R.id.tv_left_number, "field 'tv_left_number'", TextView.class);
    target.tv_right_number = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'tv_right_number'", TextView.class);
    target.tv_left_name1 = Utils.findRequiredViewAsType(source, R.id.tv_left_name1, "field 'tv_left_name1'", TextView.class);
    target.tv_left_name2 = Utils.findRequiredViewAsType(source, R.id.tv_left_name2, "field 'tv_left_name2'", TextView.class);
    target.tv_left_name3 = Utils.findRequiredViewAsType(source, R.id.tv_left_name3, "field 'tv_left_name3'", TextView.class);
    target.tv_right_name1 = Utils.findRequiredViewAsType(source, R.id.tv_right_name1, "field 'tv_right_name1'", TextView.class);
    target.tv_right_name2 = Utils.findRequiredViewAsType(source, R.id.tv_right_name2, "field 'tv_right_name2'", TextView.class);
    target.tv_right_name3 = Utils.findRequiredViewAsType(source, R.id.tv_right_name3, "field 'tv_right_name3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rl_top_right' and method 'onViewClicked'");
    target.rl_top_right = Utils.castView(view, R.id.rl_top_right, "field 'rl_top_right'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'iv_right1' and method 'onViewClicked'");
    // The field is filled with a RelativeLayout, so the layout element with this id must be a
    // RelativeLayout or castView throws.
    target.iv_right1 = Utils.castView(view, R.id.iv_right1, "field 'iv_right1'", RelativeLayout.class);
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bootom1 = Utils.findRequiredViewAsType(source, R.id.tv_bootom1, "field 'tv_bootom1'", TextView.class);
    target.tv_bootom2 = Utils.findRequiredViewAsType(source, R.id.tv_bootom2, "field 'tv_bootom2'", TextView.class);
    target.tv_bootom3 = Utils.findRequiredViewAsType(source, R.id.tv_bootom3, "field 'tv_bootom3'", TextView.class);
    target.tv_bootom4 = Utils.findRequiredViewAsType(source, R.id.tv_bootom4, "field 'tv_bootom4'", TextView.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onViewClicked'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onViewClicked'");
    target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    llTwoView = view;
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
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity while any later call sees null and throws.
    BusinessQualityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view; code in the activity that reads these
    // fields after unbind sees null.
    target.lineChart1 = null;
    target.lineChart2 = null;
    target.lineChart3 = null;
    target.lineChart4 = null;
    target.ll_choose_date = null;
    target.ll_choose_net = null;
    target.ll_choose_city = null;
    target.tv_choosed_date = null;
    target.tv_choose_net = null;
    target.tv_choose_city = null;
    target.iv_left = null;
    target.tvMiddle = null;
    target.bgaprogressBar = null;
    target.bgaprogressBar1 = null;
    target.tv_left_number = null;
    target.tv_right_number = null;
    target.tv_left_name1 = null;
    target.tv_left_name2 = null;
    target.tv_left_name3 = null;
    target.tv_right_name1 = null;
    target.tv_right_name2 = null;
    target.tv_right_name3 = null;
    target.rl_top_right = null;
    target.iv_right1 = null;
    target.tv_bootom1 = null;
    target.tv_bootom2 = null;
    target.tv_bootom3 = null;
    target.tv_bootom4 = null;
    target.textview1 = null;
    target.textview2 = null;
    target.ll_one = null;
    target.ll_two = null;

    // Listeners are removed through the binder's own references because the activity fields were
    // just cleared. After this, a later click can no longer reach onViewClicked on the unbound
    // activity.
    lineChart1View.setOnClickListener(null);
    lineChart1View = null;
    lineChart2View.setOnClickListener(null);
    lineChart2View = null;
    lineChart3View.setOnClickListener(null);
    lineChart3View = null;
    lineChart4View.setOnClickListener(null);
    lineChart4View = null;
    llChooseDateView.setOnClickListener(null);
    llChooseDateView = null;
    llChooseNetView.setOnClickListener(null);
    llChooseNetView = null;
    llChooseCityView.setOnClickListener(null);
    llChooseCityView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
  }
}
