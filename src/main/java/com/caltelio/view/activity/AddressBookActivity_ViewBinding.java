/*
 * Binds AddressBookActivity's views from a root view into its fields and routes clicks on iv_left
 * and serch to the activity's single onViewClicked handler, following Butter Knife's Unbinder
 * contract. The constructor looks up each view by id and keeps the two clickable views in private
 * fields so that unbind can detach their listeners. unbind clears every reference and may run only
 * once.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  private View view2131755251;

  private View view2131755214;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // The one-argument form uses the window's decor view as the root, so it has to run after the
    // activity's content view is set, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if iv_left is absent, so a layout without it
    // fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id and the field name differ, and the description names the field, so a lookup
    // error points at tvMiddle.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    target.book_recyclerView = Utils.findRequiredViewAsType(source, R.id.book_recyclerView, "field 'book_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.serch, "field 'serch' and method 'onViewClicked'");
    target.serch = Utils.castView(view, R.id.serch, "field 'serch'", LinearLayout.class);
    view2131755214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookActivity target = this.target;
    // The first call nulls target, so a second call throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.book_recyclerView = null;
    target.serch = null;
    target.loadDataLayout = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755214.setOnClickListener(null);
    view2131755214 = null;
  }
}
