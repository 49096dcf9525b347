/*
 * Binds FlowPoolflowFragment to its layout with ButterKnife helpers. The constructor finds each
 * view by id under source, casts it to the field's type and assigns it to the fragment's field.
 * The four clickable views also get a DebouncingOnClickListener that forwards to onViewClicked.
 * They are kept in fields here so unbind can detach those listeners. unbind may run only once; it
 * clears the fragment's view fields and the listeners.
 */
package com.evriren.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class FlowPoolflowFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private FlowPoolflowFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View unitGbView;
  private View unitTbView;
  private View startCaculateView;
  private View inductionTipView;

  @UiThread
  public FlowPoolflowFragment_ViewBinding(final FlowPoolflowFragment target, View source) {
    this.target = target;

    // The findRequiredView helpers throw when the id is absent from source; the quoted text names
    // the field and method in that error.
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mEdtPoolFlow = Utils.findRequiredViewAsType(source, R.id.edt_pool_flow, "field 'mEdtPoolFlow'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_unit_gb, "field 'mTvUnitGb' and method 'onViewClicked'");
    target.mTvUnitGb = Utils.castView(view, R.id.tv_unit_gb, "field 'mTvUnitGb'", TextView.class);
    unitGbView = view;
    // Clicks pass through ButterKnife's debouncing listener, which holds back clicks that come too
    // close together, before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_tb, "field 'mTvUnitTb' and method 'onViewClicked'");
    target.mTvUnitTb = Utils.castView(view, R.id.tv_unit_tb, "field 'mTvUnitTb'", TextView.class);
    unitTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtAchieveUserNum = Utils.findRequiredViewAsType(source, R.id.edt_achieve_user_num, "field 'mEdtAchieveUserNum'", EditText.class);
    target.mEdtFuctionFee = Utils.findRequiredViewAsType(source, R.id.edt_fuction_fee, "field 'mEdtFuctionFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_caculate, "field 'mTvStartCaculate' and method 'onViewClicked'");
    target.mTvStartCaculate = Utils.castView(view, R.id.tv_start_caculate, "field 'mTvStartCaculate'", TextView.class);
    startCaculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'mTvCostTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_induction_tip, "field 'mImgInductionTip' and method 'onViewClicked'");
    target.mImgInductionTip = Utils.castView(view, R.id.img_induction_tip, "field 'mImgInductionTip'", ImageView.class);
    inductionTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvCostList = Utils.findRequiredViewAsType(source, R.id.rv_cost_list, "field 'mRvCostList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPoolflowFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so it no longer holds the view hierarchy.
    target.mTvTotalMoney = null;
    target.mEdtPoolFlow = null;
    target.mTvUnitGb = null;
    target.mTvUnitTb = null;
    target.mEdtAchieveUserNum = null;
    target.mEdtFuctionFee = null;
    target.mTvStartCaculate = null;
    target.mTvCostTitle = null;
    target.mImgInductionTip = null;
    target.mRvCostList = null;

    // Listeners are removed so these views no longer call back into the fragment.
    unitGbView.setOnClickListener(null);
    unitGbView = null;
    unitTbView.setOnClickListener(null);
    unitTbView = null;
    startCaculateView.setOnClickListener(null);
    startCaculateView = null;
    inductionTipView.setOnClickListener(null);
    inductionTipView = null;
  }
}
