/*
 * Connects SingleCardSmsFragment's view fields to the views in its layout and routes clicks on the
 * calculate button and info icon to the fragment's onViewClicked. Each view is looked up by id and
 * cast to its field's type, and the two clickable views are kept so unbind can detach their
 * listeners after nulling every field. A second unbind throws.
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

public class SingleCardSmsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; nulled by unbind to detect a repeated unbind.
   */
  private SingleCardSmsFragment target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View mTvStartCaculateView;
  private View mImgInductionTipView;

  @UiThread
  public SingleCardSmsFragment_ViewBinding(final SingleCardSmsFragment target, View source) {
    this.target = target;

    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mEdtSmsStrip = Utils.findRequiredViewAsType(source, R.id.edt_sms_strip, "field 'mEdtSmsStrip'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_caculate, "field 'mTvStartCaculate' and method 'onViewClicked'");
    target.mTvStartCaculate = Utils.castView(view, R.id.tv_start_caculate, "field 'mTvStartCaculate'", TextView.class);
    mTvStartCaculateView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks in quick succession, so a rapid double
    // tap on calculate reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SingleCardSmsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalMoney = null;
    target.mEdtSmsStrip = null;
    target.mTvStartCaculate = null;
    target.mTvCostTitle = null;
    target.mImgInductionTip = null;
    target.mRvCostList = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    mTvStartCaculateView.setOnClickListener(null);
    mTvStartCaculateView = null;
    mImgInductionTipView.setOnClickListener(null);
    mImgInductionTipView = null;
  }
}
