/*
 * Attaches the RecyclerView and the empty-state TextView of the inflated layout to a Dz_Fragment's
 * fields, and unbind sets those fields back to null so the fragment stops holding views after
 * teardown.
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

public class Dz_Fragment_ViewBinding implements Unbinder {
  private Dz_Fragment target;

  @UiThread
  public Dz_Fragment_ViewBinding(Dz_Fragment target, View source) {
    this.target = target;

    target.comment_RecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_RecyclerView, "field 'comment_RecyclerView'", RecyclerView.class);
    target.tv_not = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tv_not'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dz_Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_RecyclerView = null;
    target.tv_not = null;
  }
}
