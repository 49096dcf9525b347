package com.evriren.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for ExamCollectionFragment. The constructor looks up each bound view in
 * source and assigns it to the target's field. A missing view or one of another type throws; unbind
 * undoes it all.
 */
public class ExamCollectionFragment_ViewBinding implements Unbinder {
  private ExamCollectionFragment target;

  @UiThread
  public ExamCollectionFragment_ViewBinding(ExamCollectionFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEdtCustomName = Utils.findRequiredViewAsType(source, R.id.edt_custom_name, "field 'mEdtCustomName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mEdtCustomName = null;
  }
}
