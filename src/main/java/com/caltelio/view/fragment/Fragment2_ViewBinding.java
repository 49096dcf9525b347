/*
 * Wires a Fragment2 instance to its layout. The constructor looks up each view in source by
 * resource id and stores it in the matching field of the target. Three of those views, the photo
 * add button, the city row and the submit text, get click listeners that forward to
 * target.onViewClicked. unbind must be called once afterwards; it clears the target fields and
 * detaches those listeners.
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

public class Fragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * released, which is how a second unbind call is detected.
   */
  private Fragment2 target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View storePhotoAddView;

  private View llCityView;

  private View tvCommintView;

  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with that id is missing or has the wrong type, so the
    // layout must contain every view bound here.
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.store_photo_add, "field 'store_photo_add' and method 'onViewClicked'");
    target.store_photo_add = Utils.castView(view, R.id.store_photo_add, "field 'store_photo_add'", ImageView.class);
    storePhotoAddView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onViewClicked once. The view passed in lets
    // onViewClicked tell the three sources apart by id.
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
    target.ed_qylxrxm = Utils.findRequiredViewAsType(source, R.id.ed_qylxrxm, "field 'ed_qylxrxm'", EditText.class);
    target.ed_sjh = Utils.findRequiredViewAsType(source, R.id.ed_sjh, "field 'ed_sjh'", EditText.class);
    target.ed_yx = Utils.findRequiredViewAsType(source, R.id.ed_yx, "field 'ed_yx'", EditText.class);
    target.ed_bgdh = Utils.findRequiredViewAsType(source, R.id.ed_bgdh, "field 'ed_bgdh'", EditText.class);
    target.ed_cz = Utils.findRequiredViewAsType(source, R.id.ed_cz, "field 'ed_cz'", EditText.class);
    target.ed_qydz = Utils.findRequiredViewAsType(source, R.id.ed_qydz, "field 'ed_qydz'", EditText.class);
    target.ed_khjlxm = Utils.findRequiredViewAsType(source, R.id.ed_khjlxm, "field 'ed_khjlxm'", EditText.class);
    target.ed_khjllxdh = Utils.findRequiredViewAsType(source, R.id.ed_khjllxdh, "field 'ed_khjllxdh'", EditText.class);
    target.ed_khjlyx = Utils.findRequiredViewAsType(source, R.id.ed_khjlyx, "field 'ed_khjlyx'", EditText.class);
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // A second unbind call fails here instead of silently succeeding.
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
    target.ed_qylxrxm = null;
    target.ed_sjh = null;
    target.ed_yx = null;
    target.ed_bgdh = null;
    target.ed_cz = null;
    target.ed_qydz = null;
    target.ed_khjlxm = null;
    target.ed_khjllxdh = null;
    target.ed_khjlyx = null;
    target.scb = null;

    // Removing the listeners means the views no longer hold a reference back to the target through
    // the anonymous listener classes.
    storePhotoAddView.setOnClickListener(null);
    storePhotoAddView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvCommintView.setOnClickListener(null);
    tvCommintView = null;
  }
}
