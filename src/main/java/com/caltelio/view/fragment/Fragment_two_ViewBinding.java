/*
 * Binds the two views of `Fragment_two`, `recyclerView_two` and `ll_notData`, from the inflated
 * layout into the fragment's package-visible fields, and nulls them again when `unbind` is called.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class Fragment_two_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bindings are live; `unbind` sets it to null.
   */
  private Fragment_two target;

  @UiThread
  public Fragment_two_ViewBinding(Fragment_two target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a `RecyclerView`; the quoted field
    // text appears only in that message.
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.recyclerView_two, "field 'recyclerView_two'", RecyclerView.class);
    target.ll_notData = Utils.findRequiredViewAsType(source, R.id.ll_notData, "field 'll_notData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_two target = this.target;
    // Guards against a double `unbind`, which would otherwise go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_two = null;
    target.ll_notData = null;
  }
}
