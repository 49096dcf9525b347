/*
 * Butter Knife view binding for AuthorizationDiscountFragment. The constructor finds the total
 * text, the four tab views and the content frame in the source view, assigns them to the
 * fragment's fields, and sends each tab click to onViewClicked through a debouncing listener. The
 * four tab views are also kept here so unbind can detach their listeners. unbind works once: it
 * nulls the fragment's fields and the stored views, and any second call throws
 * IllegalStateException.
 */
package com.evriren.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class AuthorizationDiscountFragment_ViewBinding implements Unbinder {
  private AuthorizationDiscountFragment target;

  /**
   * Holds the single-flow tab so unbind can clear its click listener.
   */
  private View view2131756170;

  private View view2131756171;

  private View view2131756172;

  private View view2131756173;

  @UiThread
  public AuthorizationDiscountFragment_ViewBinding(final AuthorizationDiscountFragment target,
                                                   View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view is of
    // another type, so the layout and these fields must stay in step.
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_single_flow, "field 'mTvTypeSingleFlow' and method 'onViewClicked'");
    target.mTvTypeSingleFlow = Utils.castView(view, R.id.tv_type_single_flow, "field 'mTvTypeSingleFlow'", TextView.class);
    view2131756170 = view;
    // The debouncing listener drops a rapid repeat tap, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method, which tells the tabs apart by
        // clickedView.getId().
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_single_speech, "field 'mTvTypeSingleSpeech' and method 'onViewClicked'");
    target.mTvTypeSingleSpeech = Utils.castView(view, R.id.tv_type_single_speech, "field 'mTvTypeSingleSpeech'", TextView.class);
    view2131756171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_single_sms, "field 'mTvTypeSingleSms' and method 'onViewClicked'");
    target.mTvTypeSingleSms = Utils.castView(view, R.id.tv_type_single_sms, "field 'mTvTypeSingleSms'", TextView.class);
    view2131756172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_pool_flow, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type_pool_flow, "field 'mTvType'", TextView.class);
    view2131756173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationDiscountFragment target = this.target;
    // Stops a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call even though this call carries on.
    this.target = null;

    target.mTvTotalMoney = null;
    target.mTvTypeSingleFlow = null;
    target.mTvTypeSingleSpeech = null;
    target.mTvTypeSingleSms = null;
    target.mTvType = null;
    target.mFlContent = null;

    // Removes the anonymous listeners, which hold a reference to the fragment, so the tab views
    // stop pointing at it.
    view2131756170.setOnClickListener(null);
    view2131756170 = null;
    view2131756171.setOnClickListener(null);
    view2131756171 = null;
    view2131756172.setOnClickListener(null);
    view2131756172 = null;
    view2131756173.setOnClickListener(null);
    view2131756173 = null;
  }
}
