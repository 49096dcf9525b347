/*
 * Attaches the RecyclerView and the empty-state TextView of the inflated layout to a Fk_Fragment,
 * and unbind nulls both fields so the views can be released with the layout.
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

public class Fk_Fragment_ViewBinding implements Unbinder {
  private Fk_Fragment target;

  @UiThread
  public Fk_Fragment_ViewBinding(Fk_Fragment target, View source) {
    this.target = target;

    target.comment_RecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_RecyclerView, "field 'comment_RecyclerView'", RecyclerView.class);
    target.tv_not = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tv_not'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fk_Fragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_RecyclerView = null;
    target.tv_not = null;
  }
}
