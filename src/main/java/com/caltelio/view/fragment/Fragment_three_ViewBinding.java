/*
 * Binds the two views of a `Fragment_three` screen, a `RecyclerView` and an empty-state
 * `LinearLayout`, from an inflated layout onto the fragment's fields, and clears them again in
 * `unbind`.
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

public class Fragment_three_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first `unbind`, which sets it to null so that a second
   * call can be detected.
   */
  private Fragment_three target;

  @UiThread
  public Fragment_three_ViewBinding(Fragment_three target, View source) {
    this.target = target;

    // `findRequiredViewAsType` looks the id up under `source` and casts it to the given class; the
    // quoted field text is only used in the message thrown when the view is missing or of another
    // type.
    target.recyclerView_three = Utils.findRequiredViewAsType(source, R.id.recyclerView_three, "field 'recyclerView_three'", RecyclerView.class);
    target.ll_notData = Utils.findRequiredViewAsType(source, R.id.ll_notData, "field 'll_notData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_three target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_three = null;
    target.ll_notData = null;
  }
}
