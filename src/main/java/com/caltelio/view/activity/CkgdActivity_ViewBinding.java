/*
 * Binds CkgdActivity's annotated fields to the views of its layout. Each field is a required
 * lookup that fails immediately if the id is missing or the view has a different type. Only
 * iv_left gets a click listener, which forwards to onViewClicked. The binder keeps that one
 * clickable view itself so unbind can detach the listener after clearing the activity's fields.
 * unbind works only once and throws on a second call.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class CkgdActivity_ViewBinding implements Unbinder {
  private CkgdActivity target;

  /**
   * Held so unbind can remove the listener after target.iv_left has been nulled.
   */
  private View ivLeftView;

  @UiThread
  public CkgdActivity_ViewBinding(CkgdActivity target) {
    // Searches the whole window from the decor view, so call this only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkgdActivity_ViewBinding(final CkgdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws with the quoted description, which names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // Debounced through a flag shared by every DebouncingOnClickListener, so taps that arrive
    // before the posted re-enable runs are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_moddle fills the field tvModdle. Views that only display data are bound with
    // findRequiredViewAsType and keep no reference in the binder.
    target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_title_time1 = Utils.findRequiredViewAsType(source, R.id.tv_title_time1, "field 'tv_title_time1'", TextView.class);
    target.tv_old_time = Utils.findRequiredViewAsType(source, R.id.tv_old_time, "field 'tv_old_time'", TextView.class);
    target.tv_new_time = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tv_new_time'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_khlx = Utils.findRequiredViewAsType(source, R.id.tv_khlx, "field 'tv_khlx'", TextView.class);
    target.tv_xmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tv_xmmc'", TextView.class);
    target.tv_yjzgm = Utils.findRequiredViewAsType(source, R.id.tv_yjzgm, "field 'tv_yjzgm'", TextView.class);
    target.tv_yjdngm = Utils.findRequiredViewAsType(source, R.id.tv_yjdngm, "field 'tv_yjdngm'", TextView.class);
    target.tv_yycj = Utils.findRequiredViewAsType(source, R.id.tv_yycj, "field 'tv_yycj'", TextView.class);
    target.tv_wlzc = Utils.findRequiredViewAsType(source, R.id.tv_wlzc, "field 'tv_wlzc'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_xmjh = Utils.findRequiredViewAsType(source, R.id.tv_xmjh, "field 'tv_xmjh'", TextView.class);
    target.tv_syms = Utils.findRequiredViewAsType(source, R.id.tv_syms, "field 'tv_syms'", TextView.class);
    target.tv_khjj = Utils.findRequiredViewAsType(source, R.id.tv_khjj, "field 'tv_khjj'", TextView.class);
    target.tv_khxq = Utils.findRequiredViewAsType(source, R.id.tv_khxq, "field 'tv_khxq'", TextView.class);
    target.tv_title_pf = Utils.findRequiredViewAsType(source, R.id.tv_title_pf, "field 'tv_title_pf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below, while nulling the field
    // makes a repeated unbind throw.
    CkgdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvModdle = null;
    target.store_photo_recycler = null;
    target.tv_title = null;
    target.tv_title_time = null;
    target.tv_title_time1 = null;
    target.tv_old_time = null;
    target.tv_new_time = null;
    target.tv_city = null;
    target.tv_khlx = null;
    target.tv_xmmc = null;
    target.tv_yjzgm = null;
    target.tv_yjdngm = null;
    target.tv_yycj = null;
    target.tv_wlzc = null;
    target.tv_desc = null;
    target.tv_xmjh = null;
    target.tv_syms = null;
    target.tv_khjj = null;
    target.tv_khxq = null;
    target.tv_title_pf = null;

    // Cleared last, through the binder's own reference, so a click after unbind no longer calls
    // into the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
