/*
 * Binds the views of a VolumeDiscountFragment layout into that fragment's fields and routes taps
 * on the calculate label to the fragment's onViewClicked through a debouncing listener. unbind
 * reverses this by nulling the fields and detaching the listener. The constructor must run first,
 * and unbind works only once: a second call throws.
 */
package com.evriren.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class VolumeDiscountFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as gone, which is how a repeated unbind is
   * detected.
   */
  private VolumeDiscountFragment target;

  /**
   * Holds the calculate view so that unbind can still remove its click listener after the target's
   * field has been nulled.
   */
  private View view2131756268;

  @UiThread
  public VolumeDiscountFragment_ViewBinding(final VolumeDiscountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id, and the quoted field name
    // appears in the message.
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mEdtDirectionalFlow = Utils.findRequiredViewAsType(source, R.id.edt_directional_flow, "field 'mEdtDirectionalFlow'", EditText.class);
    target.mEdtSimPlus = Utils.findRequiredViewAsType(source, R.id.edt_sim_plus, "field 'mEdtSimPlus'", EditText.class);
    target.mEdtAreaLimit = Utils.findRequiredViewAsType(source, R.id.edt_area_limit, "field 'mEdtAreaLimit'", EditText.class);
    target.mEdtPreStorage = Utils.findRequiredViewAsType(source, R.id.edt_pre_storage, "field 'mEdtPreStorage'", TextView.class);
    target.mEdtIncomeDiscount = Utils.findRequiredViewAsType(source, R.id.edt_income_discount, "field 'mEdtIncomeDiscount'", EditText.class);
    target.mEdtScaleDiscount = Utils.findRequiredViewAsType(source, R.id.edt_scale_discount, "field 'mEdtScaleDiscount'", EditText.class);
    // Looked up as a plain View first because the same view serves both as a field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_start_caculate, "field 'mTvStartCaculate' and method 'onViewClicked'");
    target.mTvStartCaculate = Utils.castView(view, R.id.tv_start_caculate, "field 'mTvStartCaculate'", TextView.class);
    view2131756268 = view;
    // DebouncingOnClickListener ignores clicks that follow a handled one in quick succession, so
    // rapid taps do not start several calculations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so the lines below can still clear its fields after
    // this.target is set to null.
    VolumeDiscountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalMoney = null;
    target.mEdtDirectionalFlow = null;
    target.mEdtSimPlus = null;
    target.mEdtAreaLimit = null;
    target.mEdtPreStorage = null;
    target.mEdtIncomeDiscount = null;
    target.mEdtScaleDiscount = null;
    target.mTvStartCaculate = null;

    view2131756268.setOnClickListener(null);
    view2131756268 = null;
  }
}
