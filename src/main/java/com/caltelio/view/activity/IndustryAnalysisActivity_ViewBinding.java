/*
 * Connects IndustryAnalysisActivity's view fields to the views of its layout, wires five clickable
 * views to the activity's single onViewClicked handler, and undoes all of it in unbind. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it on the target. The five clickable views are also kept in this object's own fields so that
 * unbind can later detach their listeners. unbind must run at most once per instance, and after it
 * the activity's bound fields are all null and must not be read.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.caltelio.pipview.PercentPieView;
import com.evriren.frame.zswlinternal.R;

/**
 * Holds the activity only between construction and unbind, and unbind relies on a null target to
 * spot a second call.
 */
public class IndustryAnalysisActivity_ViewBinding implements Unbinder {
  private IndustryAnalysisActivity target;

  /**
   * Keeps the ll_choose_city view so unbind can clear its click listener; the next four view
   * fields do the same for ll_choose_date, ll_choose_net, iv_left and tv_bootom_gd, in that order.
   */
  private View view2131756065;

  private View view2131756063;

  private View view2131756067;

  private View view2131755251;

  private View view2131756320;

  /**
   * Binds against the window's decor view, so every id must be reachable anywhere in the
   * activity's window; call it only after the content view is set, or the required lookups fail.
   */
  @UiThread
  public IndustryAnalysisActivity_ViewBinding(IndustryAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryAnalysisActivity_ViewBinding(final IndustryAnalysisActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it is looked up as a plain View, cast to the
    // field's type, kept in a field for unbind and then given a listener.
    View view;
    // Each required lookup throws if the id is missing under source or if the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "field 'll_choose_city' and method 'onViewClicked'");
    target.ll_choose_city = Utils.castView(view, R.id.ll_choose_city, "field 'll_choose_city'", LinearLayout.class);
    view2131756065 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick; all five
    // listeners forward to the same onViewClicked, which must tell the clicked view apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'll_choose_date' and method 'onViewClicked'");
    target.ll_choose_date = Utils.castView(view, R.id.ll_choose_date, "field 'll_choose_date'", LinearLayout.class);
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_net, "field 'll_choose_net' and method 'onViewClicked'");
    target.ll_choose_net = Utils.castView(view, R.id.ll_choose_net, "field 'll_choose_net'", LinearLayout.class);
    view2131756067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_choose_net = Utils.findRequiredViewAsType(source, R.id.tv_choose_net, "field 'tv_choose_net'", TextView.class);
    target.tv_choosed_date = Utils.findRequiredViewAsType(source, R.id.tv_choosed_date, "field 'tv_choosed_date'", TextView.class);
    // The bar_chart id fills the horizontalBarChart field, so the layout element with that id must
    // be a HorizontalBarChart.
    target.horizontalBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'horizontalBarChart'", HorizontalBarChart.class);
    target.zc_RecyclerView = Utils.findRequiredViewAsType(source, R.id.zc_RecyclerView, "field 'zc_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_moddle id is bound to the field tvMiddle; because the names differ, a rename on
    // either side must keep this pairing.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    target.percentPieView = Utils.findRequiredViewAsType(source, R.id.percentPieView, "field 'percentPieView'", PercentPieView.class);
    // The ten tv_left_name fields and the ten tv_left_number fields are bound one id each, and
    // each id must exist in the layout as a TextView or construction fails.
    target.tv_left_name = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tv_left_name'", TextView.class);
    target.tv_left_name1 = Utils.findRequiredViewAsType(source, R.id.tv_left_name1, "field 'tv_left_name1'", TextView.class);
    target.tv_left_name2 = Utils.findRequiredViewAsType(source, R.id.tv_left_name2, "field 'tv_left_name2'", TextView.class);
    target.tv_left_name3 = Utils.findRequiredViewAsType(source, R.id.tv_left_name3, "field 'tv_left_name3'", TextView.class);
    target.tv_left_name4 = Utils.findRequiredViewAsType(source, R.id.tv_left_name4, "field 'tv_left_name4'", TextView.class);
    target.tv_left_name5 = Utils.findRequiredViewAsType(source, R.id.tv_left_name5, "field 'tv_left_name5'", TextView.class);
    target.tv_left_name6 = Utils.findRequiredViewAsType(source, R.id.tv_left_name6, "field 'tv_left_name6'", TextView.class);
    target.tv_left_name7 = Utils.findRequiredViewAsType(source, R.id.tv_left_name7, "field 'tv_left_name7'", TextView.class);
    target.tv_left_name8 = Utils.findRequiredViewAsType(source, R.id.tv_left_name8, "field 'tv_left_name8'", TextView.class);
    target.tv_left_name9 = Utils.findRequiredViewAsType(source, R.id.tv_left_name9, "field 'tv_left_name9'", TextView.class);
    target.tv_left_number = Utils.findRequiredViewAsType(source, R.id.tv_left_number, "field 'tv_left_number'", TextView.class);
    target.tv_left_number1 = Utils.findRequiredViewAsType(source, R.id.tv_left_number1, "field 'tv_left_number1'", TextView.class);
    target.tv_left_number2 = Utils.findRequiredViewAsType(source, R.id.tv_left_number2, "field 'tv_left_number2'", TextView.class);
    target.tv_left_number3 = Utils.findRequiredViewAsType(source, R.id.tv_left_number3, "field 'tv_left_number3'", TextView.class);
    target.tv_left_number4 = Utils.findRequiredViewAsType(source, R.id.tv_left_number4, "field 'tv_left_number4'", TextView.class);
    target.tv_left_number5 = Utils.findRequiredViewAsType(source, R.id.tv_left_number5, "field 'tv_left_number5'", TextView.class);
    target.tv_left_number6 = Utils.findRequiredViewAsType(source, R.id.tv_left_number6, "field 'tv_left_number6'", TextView.class);
    target.tv_left_number7 = Utils.findRequiredViewAsType(source, R.id.tv_left_number7, "field 'tv_left_number7'", TextView.class);
    target.tv_left_number8 = Utils.findRequiredViewAsType(source, R.id.tv_left_number8, "field 'tv_left_number8'", TextView.class);
    target.tv_left_number9 = Utils.findRequiredViewAsType(source, R.id.tv_left_number9, "field 'tv_left_number9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bootom_gd, "field 'tv_bootom_gd' and method 'onViewClicked'");
    target.tv_bootom_gd = Utils.castView(view, R.id.tv_bootom_gd, "field 'tv_bootom_gd'", TextView.class);
    view2131756320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_choose_city = Utils.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'tv_choose_city'", TextView.class);
    target.tv_notdata = Utils.findRequiredViewAsType(source, R.id.tv_notdata, "field 'tv_notdata'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.tv_bootom_notdata = Utils.findRequiredViewAsType(source, R.id.tv_bootom_notdata, "field 'tv_bootom_notdata'", TextView.class);
    // view1 to view10 are bound as TextView despite their names, so the matching layout elements
    // must be TextViews or subclasses of it.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", TextView.class);
    target.view6 = Utils.findRequiredViewAsType(source, R.id.view6, "field 'view6'", TextView.class);
    target.view7 = Utils.findRequiredViewAsType(source, R.id.view7, "field 'view7'", TextView.class);
    target.view8 = Utils.findRequiredViewAsType(source, R.id.view8, "field 'view8'", TextView.class);
    target.view9 = Utils.findRequiredViewAsType(source, R.id.view9, "field 'view9'", TextView.class);
    target.view10 = Utils.findRequiredViewAsType(source, R.id.view10, "field 'view10'", TextView.class);
  }

  /**
   * Copies the target to a local before clearing the field so the nulling below can still reach
   * the activity; a second call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndustryAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, so the activity no longer refers to
    // these views.
    target.pieChart = null;
    target.ll_choose_city = null;
    target.ll_choose_date = null;
    target.ll_choose_net = null;
    target.tv_choose_net = null;
    target.tv_choosed_date = null;
    target.horizontalBarChart = null;
    target.zc_RecyclerView = null;
    target.iv_left = null;
    target.tvMiddle = null;
    target.percentPieView = null;
    target.tv_left_name = null;
    target.tv_left_name1 = null;
    target.tv_left_name2 = null;
    target.tv_left_name3 = null;
    target.tv_left_name4 = null;
    target.tv_left_name5 = null;
    target.tv_left_name6 = null;
    target.tv_left_name7 = null;
    target.tv_left_name8 = null;
    target.tv_left_name9 = null;
    target.tv_left_number = null;
    target.tv_left_number1 = null;
    target.tv_left_number2 = null;
    target.tv_left_number3 = null;
    target.tv_left_number4 = null;
    target.tv_left_number5 = null;
    target.tv_left_number6 = null;
    target.tv_left_number7 = null;
    target.tv_left_number8 = null;
    target.tv_left_number9 = null;
    target.tv_bootom_gd = null;
    target.tv_choose_city = null;
    target.tv_notdata = null;
    target.ll_data = null;
    target.tv_bootom_notdata = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.view10 = null;

    // Removing each stored listener also drops that listener's captured reference to the activity;
    // the stored view is cleared after its listener.
    view2131756065.setOnClickListener(null);
    view2131756065 = null;
    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131756067.setOnClickListener(null);
    view2131756067 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131756320.setOnClickListener(null);
    view2131756320 = null;
  }
}
