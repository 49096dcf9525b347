/*
 * Wires SerchAddressBookActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and routes clicks on iv_left and iv_serch to onViewClicked.
 * unbind undoes this once, clearing the fields and both click listeners; a second call throws.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class SerchAddressBookActivity_ViewBinding implements Unbinder {
  private SerchAddressBookActivity target;

  /**
   * Kept so unbind can still remove the click listeners after the activity's fields are cleared.
   */
  private View ivLeftView;
  private View ivSerchView;

  @UiThread
  public SerchAddressBookActivity_ViewBinding(SerchAddressBookActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchAddressBookActivity_ViewBinding(final SerchAddressBookActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.serch_recyclerView = Utils.findRequiredViewAsType(source, R.id.serch_recyclerView, "field 'serch_recyclerView'", RecyclerView.class);
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled and clicks are re-enabled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serch, "field 'iv_serch' and method 'onViewClicked'");
    target.iv_serch = Utils.castView(view, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
    ivSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_serch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'et_serch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchAddressBookActivity target = this.target;
    // target is cleared just below, so this check makes a second unbind fail instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serch_recyclerView = null;
    target.tv_moddle = null;
    target.iv_left = null;
    target.iv_serch = null;
    target.et_serch = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSerchView.setOnClickListener(null);
    ivSerchView = null;
  }
}
