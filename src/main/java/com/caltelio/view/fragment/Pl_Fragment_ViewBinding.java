/*
 * Links Pl_Fragment's tv_not and comment_RecyclerView fields to views in the inflated root. If a
 * view with that id is missing or has the wrong type, findRequiredViewAsType throws. unbind nulls
 * both fields so the fragment stops holding the views. It can run only once per binding.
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

public class Pl_Fragment_ViewBinding implements Unbinder {
  private Pl_Fragment target;

  @UiThread
  public Pl_Fragment_ViewBinding(Pl_Fragment target, View source) {
    this.target = target;

    target.tv_not = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tv_not'", TextView.class);
    target.comment_RecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_RecyclerView, "field 'comment_RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pl_Fragment target = this.target;
    // A second unbind call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_not = null;
    target.comment_RecyclerView = null;
  }
}
