/*
 * Connects PeopleInfoActivity's annotated fields to views in its layout and sends clicks on five
 * of those views to its onViewClicked. The constructor looks up each view by resource id, and
 * Utils fails if a required view is missing or has the wrong type. It keeps the clickable views in
 * fields so unbind can detach their listeners later. unbind nulls every bound field and listener
 * and may run only once; a second call throws.
 */
package com.caltelio.view.front_line_support.activity;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriren.frame.zswlinternal.R;

public class PeopleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  private PeopleInfoActivity target;

  /**
   * Each of these five fields holds one clickable view whose listener unbind must remove.
   */
  private View view2131755251;

  private View view2131755298;

  private View view2131755299;

  private View view2131755300;

  private View view2131755745;

  @UiThread
  public PeopleInfoActivity_ViewBinding(PeopleInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleInfoActivity_ViewBinding(final PeopleInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the string names the field in that error message.
    target.iv_p_imageView = Utils.findRequiredViewAsType(source, R.id.iv_p_imageView, "field 'iv_p_imageView'", RoundedImageView.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", TextView.class);
    target.tv_p_title = Utils.findRequiredViewAsType(source, R.id.tv_p_title, "field 'tv_p_title'", TextView.class);
    target.tv_p_desc = Utils.findRequiredViewAsType(source, R.id.tv_p_desc, "field 'tv_p_desc'", TextView.class);
    target.tv_p_phone = Utils.findRequiredViewAsType(source, R.id.tv_p_phone, "field 'tv_p_phone'", TextView.class);
    target.tv_p_email = Utils.findRequiredViewAsType(source, R.id.tv_p_email, "field 'tv_p_email'", TextView.class);
    target.tv_p_domain = Utils.findRequiredViewAsType(source, R.id.tv_p_domain, "field 'tv_p_domain'", TextView.class);
    target.tv_p_address = Utils.findRequiredViewAsType(source, R.id.tv_p_address, "field 'tv_p_address'", TextView.class);
    target.tv_p_bootom_name = Utils.findRequiredViewAsType(source, R.id.tv_p_bootom_name, "field 'tv_p_bootom_name'", TextView.class);
    // For clickable views, lookup and cast are split so the raw view can be saved for unbind and
    // given a listener; the message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    // DebouncingOnClickListener drops a click that follows too soon after the previous one, then
    // passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.people_recyclerView = Utils.findRequiredViewAsType(source, R.id.people_recyclerView, "field 'people_recyclerView'", RecyclerView.class);
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view2131755298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
    target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
    view2131755299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mailbox, "field 'll_mailbox' and method 'onViewClicked'");
    target.ll_mailbox = Utils.castView(view, R.id.ll_mailbox, "field 'll_mailbox'", LinearLayout.class);
    view2131755300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_notData = Utils.findRequiredViewAsType(source, R.id.tv_notData, "field 'tv_notData'", TextView.class);
    target.tv_not_image = Utils.findRequiredViewAsType(source, R.id.tv_not_image, "field 'tv_not_image'", TextView.class);
    // Same pattern as the other clickable views; the field is tvGd while the id is tv_gd.
    view = Utils.findRequiredView(source, R.id.tv_gd, "field 'tvGd' and method 'onViewClicked'");
    target.tvGd = Utils.castView(view, R.id.tv_gd, "field 'tvGd'", TextView.class);
    view2131755745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleInfoActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the guard above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.iv_p_imageView = null;
    target.tv_p_name = null;
    target.tv_p_title = null;
    target.tv_p_desc = null;
    target.tv_p_phone = null;
    target.tv_p_email = null;
    target.tv_p_domain = null;
    target.tv_p_address = null;
    target.tv_p_bootom_name = null;
    target.iv_left = null;
    target.people_recyclerView = null;
    target.tv_moddle = null;
    target.ll_phone = null;
    target.ll_sms = null;
    target.ll_mailbox = null;
    target.tv_notData = null;
    target.tv_not_image = null;
    target.tvGd = null;

    // Each listener is removed before its saved view is dropped, so that view no longer calls into
    // the activity.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755298.setOnClickListener(null);
    view2131755298 = null;
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
    view2131755745.setOnClickListener(null);
    view2131755745 = null;
  }
}
