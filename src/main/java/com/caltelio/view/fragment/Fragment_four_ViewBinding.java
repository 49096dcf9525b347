/*
 * Connects Fragment_four's @BindView fields to views looked up in the source view. Clicks on
 * iv_select_time and iv_serch are sent to onViewClicked through debouncing listeners. unbind
 * reverses all of this and may be called only once.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class Fragment_four_ViewBinding implements Unbinder {
  private Fragment_four target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the other one below plays
   * the same role for iv_serch.
   */
  private View view2131756176;

  private View view2131755945;

  @UiThread
  public Fragment_four_ViewBinding(final Fragment_four target, View source) {
    this.target = target;

    View view;
    target.recyclerView_four = Utils.findRequiredViewAsType(source, R.id.recyclerView_four, "field 'recyclerView_four'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_time, "field 'iv_select_time' and method 'onViewClicked'");
    target.iv_select_time = Utils.castView(view, R.id.iv_select_time, "field 'iv_select_time'", ImageView.class);
    view2131756176 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes in before the previous
    // one has been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serch, "field 'iv_serch' and method 'onViewClicked'");
    target.iv_serch = Utils.castView(view, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
    view2131755945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_serch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'et_serch'", EditText.class);
    target.ll_notData = Utils.findRequiredViewAsType(source, R.id.ll_notData, "field 'll_notData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_four target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_four = null;
    target.iv_select_time = null;
    target.iv_serch = null;
    target.et_serch = null;
    target.ll_notData = null;

    // Removing the listeners drops the references to target that the anonymous classes hold.
    view2131756176.setOnClickListener(null);
    view2131756176 = null;
    view2131755945.setOnClickListener(null);
    view2131755945 = null;
  }
}
