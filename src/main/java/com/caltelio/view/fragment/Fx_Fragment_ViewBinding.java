/*
 * Binds `comment_RecyclerView` and `tv_not` from the inflated layout onto an `Fx_Fragment`, and
 * nulls both fields in `unbind` so the fragment no longer holds them.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class Fx_Fragment_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`; that null is how a repeated `unbind` is detected.
   */
  private Fx_Fragment target;

  @UiThread
  public Fx_Fragment_ViewBinding(Fx_Fragment target, View source) {
    this.target = target;

    // Throws with the quoted field name in its message if the id is absent or has another view
    // type.
    target.comment_RecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_RecyclerView, "field 'comment_RecyclerView'", RecyclerView.class);
    target.tv_not = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tv_not'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fx_Fragment target = this.target;
    // Calling `unbind` twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_RecyclerView = null;
    target.tv_not = null;
  }
}
