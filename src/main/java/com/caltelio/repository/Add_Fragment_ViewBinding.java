package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for Add_Fragment. The constructor looks up each bound view in source and
 * assigns it to the target's field. A missing view or one of another type throws; unbind undoes it
 * all.
 */
public class Add_Fragment_ViewBinding implements Unbinder {
  private Add_Fragment target;

  @UiThread
  public Add_Fragment_ViewBinding(Add_Fragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
