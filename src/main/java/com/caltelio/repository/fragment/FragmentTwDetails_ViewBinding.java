/*
 * Binds the fragment's RecyclerView field to the view with id myQuzi_recyclerView in the given
 * root, and clears that field on unbind.
 */
package com.caltelio.repository.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class FragmentTwDetails_ViewBinding implements Unbinder {
  private FragmentTwDetails target;

  @UiThread
  public FragmentTwDetails_ViewBinding(FragmentTwDetails target, View source) {
    this.target = target;

    // Fails at once if the view is absent or is not a RecyclerView.
    target.myQuzi_recyclerView = Utils.findRequiredViewAsType(source, R.id.myQuzi_recyclerView, "field 'myQuzi_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTwDetails target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myQuzi_recyclerView = null;
  }
}
