/*
 * Wires the views of an inflated Fragment3 layout into that fragment's fields and routes clicks on
 * three of them to its onViewClicked, following the Butter Knife Unbinder pattern. The constructor
 * runs once on the UI thread against the root view. unbind later reverses every step: it nulls the
 * fragment's fields and detaches the three listeners, so the layout no longer references the
 * fragment. The object is single-use: after unbind the target is null and a second unbind throws.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.SmoothCheckBox;
import com.evriren.frame.zswlinternal.R;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null here is how unbind detects a
   * repeated call.
   */
  private Fragment3 target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View storePhotoAddView;

  private View llCityView;

  private View tvCommintView;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent from source; the quoted description names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.store_photo_add, "field 'store_photo_add' and method 'onViewClicked'");
    target.store_photo_add = Utils.castView(view, R.id.store_photo_add, "field 'store_photo_add'", ImageView.class);
    storePhotoAddView = view;
    // The debouncing listener drops a rapid repeat tap, so one click gives one onViewClicked call.
    // The same listener shape is reused for ll_city and tv_commint, and the fragment tells them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commint, "field 'tv_commint' and method 'onViewClicked'");
    target.tv_commint = Utils.castView(view, R.id.tv_commint, "field 'tv_commint'", TextView.class);
    tvCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_ptzh = Utils.findRequiredViewAsType(source, R.id.ed_ptzh, "field 'ed_ptzh'", EditText.class);
    target.ed_qymc = Utils.findRequiredViewAsType(source, R.id.ed_qymc, "field 'ed_qymc'", EditText.class);
    target.ed_jrh = Utils.findRequiredViewAsType(source, R.id.ed_jrh, "field 'ed_jrh'", EditText.class);
    target.ed_khjlxm = Utils.findRequiredViewAsType(source, R.id.ed_khjlxm, "field 'ed_khjlxm'", EditText.class);
    target.ed_khjllxdh = Utils.findRequiredViewAsType(source, R.id.ed_khjllxdh, "field 'ed_khjllxdh'", EditText.class);
    target.ed_khjlyx = Utils.findRequiredViewAsType(source, R.id.ed_khjlyx, "field 'ed_khjlyx'", EditText.class);
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment3 target = this.target;
    // Guards against a double unbind: target is nulled just below, so any second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_photo_recycler = null;
    target.store_photo_add = null;
    target.ll_city = null;
    target.tv_city = null;
    target.tv_commint = null;
    target.ed_ptzh = null;
    target.ed_qymc = null;
    target.ed_jrh = null;
    target.ed_khjlxm = null;
    target.ed_khjllxdh = null;
    target.ed_khjlyx = null;
    target.scb = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the fragment
    // through the captured target.
    storePhotoAddView.setOnClickListener(null);
    storePhotoAddView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvCommintView.setOnClickListener(null);
    tvCommintView = null;
  }
}
