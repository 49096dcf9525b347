/*
 * Connects SingleCardFlowFragment's view fields to the views in its layout and routes clicks on
 * the MB, GB, calculate and info views to the fragment's onViewClicked. The constructor looks up
 * each view by id, casts it to the field's type, and keeps each clickable view so unbind can later
 * remove its listener. unbind nulls every field and listener reference, and a second call throws.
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

public class SingleCardFlowFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SingleCardFlowFragment target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View mTvUnitMbView;
  private View mTvUnitGbView;
  private View mTvStartCaculateView;
  private View mImgInductionTipView;

  @UiThread
  public SingleCardFlowFragment_ViewBinding(final SingleCardFlowFragment target, View source) {
    this.target = target;

    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mEdtFlow = Utils.findRequiredViewAsType(source, R.id.edt_flow, "field 'mEdtFlow'", EditText.class);
    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing;
    // the found view is then cast for the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_unit_mb, "field 'mTvUnitMb' and method 'onViewClicked'");
    target.mTvUnitMb = Utils.castView(view, R.id.tv_unit_mb, "field 'mTvUnitMb'", TextView.class);
    mTvUnitMbView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // rapid double tap on calculate reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_gb, "field 'mTvUnitGb' and method 'onViewClicked'");
    target.mTvUnitGb = Utils.castView(view, R.id.tv_unit_gb, "field 'mTvUnitGb'", TextView.class);
    mTvUnitGbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_caculate, "field 'mTvStartCaculate' and method 'onViewClicked'");
    target.mTvStartCaculate = Utils.castView(view, R.id.tv_start_caculate, "field 'mTvStartCaculate'", TextView.class);
    mTvStartCaculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtFuctionFee = Utils.findRequiredViewAsType(source, R.id.edt_fuction_fee, "field 'mEdtFuctionFee'", EditText.class);
    target.mTvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'mTvCostTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_induction_tip, "field 'mImgInductionTip' and method 'onViewClicked'");
    target.mImgInductionTip = Utils.castView(view, R.id.img_induction_tip, "field 'mImgInductionTip'", ImageView.class);
    mImgInductionTipView = view;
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
    SingleCardFlowFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalMoney = null;
    target.mEdtFlow = null;
    target.mTvUnitMb = null;
    target.mTvUnitGb = null;
    target.mTvStartCaculate = null;
    target.mEdtFuctionFee = null;
    target.mTvCostTitle = null;
    target.mImgInductionTip = null;
    target.mRvCostList = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which reference
    // the fragment.
    mTvUnitMbView.setOnClickListener(null);
    mTvUnitMbView = null;
    mTvUnitGbView.setOnClickListener(null);
    mTvUnitGbView = null;
    mTvStartCaculateView.setOnClickListener(null);
    mTvStartCaculateView = null;
    mImgInductionTipView.setOnClickListener(null);
    mImgInductionTipView = null;
  }
}
