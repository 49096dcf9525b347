/*
 * Connects SingleCardSpeechFragment's annotated fields to views found under the given root, and
 * sends clicks on the start button and the tip icon to onViewClicked(View). The constructor needs
 * the inflated layout, because every lookup is required and Butter Knife's Utils throws when an id
 * is not found. unbind clears the fields and listeners and may run only once: the target is nulled
 * first, so a second call throws IllegalStateException.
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

public class SingleCardSpeechFragment_ViewBinding implements Unbinder {
  private SingleCardSpeechFragment target;

  /**
   * Holds the start button so that unbind can remove its click listener.
   */
  private View view2131756268;

  /**
   * Holds the tip icon so that unbind can remove its click listener.
   */
  private View view2131756803;

  @UiThread
  public SingleCardSpeechFragment_ViewBinding(final SingleCardSpeechFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mEdtSpeechDuration = Utils.findRequiredViewAsType(source, R.id.edt_speech_duration, "field 'mEdtSpeechDuration'", EditText.class);
    // The one found view is both cast into the field and given the listener, so the field and the
    // click target are the same object.
    view = Utils.findRequiredView(source, R.id.tv_start_caculate, "field 'mTvStartCaculate' and method 'onViewClicked'");
    target.mTvStartCaculate = Utils.castView(view, R.id.tv_start_caculate, "field 'mTvStartCaculate'", TextView.class);
    view2131756268 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap starts a single calculation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    target.mTvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'mTvCostTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_induction_tip, "field 'mImgInductionTip' and method 'onViewClicked'");
    target.mImgInductionTip = Utils.castView(view, R.id.img_induction_tip, "field 'mImgInductionTip'", ImageView.class);
    view2131756803 = view;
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
    SingleCardSpeechFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalMoney = null;
    target.mEdtSpeechDuration = null;
    target.mTvStartCaculate = null;
    target.mTvCostTitle = null;
    target.mImgInductionTip = null;
    target.mRvCostList = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    view2131756268.setOnClickListener(null);
    view2131756268 = null;
    view2131756803.setOnClickListener(null);
    view2131756803 = null;
  }
}
