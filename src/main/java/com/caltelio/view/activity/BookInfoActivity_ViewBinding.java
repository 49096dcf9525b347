/*
 * Connects BookInfoActivity's view fields to views looked up by id in a source view, and sends
 * clicks on the phone, SMS, mailbox and back views to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as the source. Each of the four clickable views is also
 * kept in its own field so unbind can detach its listener; unbind then nulls every bound field and
 * the target and can succeed only once.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriren.frame.zswlinternal.R;

public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats null as already cleared.
   */
  private BookInfoActivity target;

  /**
   * The four clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131755298;

  private View view2131755299;

  private View view2131755300;

  private View view2131755251;

  @UiThread
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in the error message.
    target.iv_p_imageView = Utils.findRequiredViewAsType(source, R.id.iv_p_imageView, "field 'iv_p_imageView'", RoundedImageView.class);
    target.tv_not_image = Utils.findRequiredViewAsType(source, R.id.tv_not_image, "field 'tv_not_image'", TextView.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", TextView.class);
    target.tv_p_title = Utils.findRequiredViewAsType(source, R.id.tv_p_title, "field 'tv_p_title'", TextView.class);
    target.tv_p_xm = Utils.findRequiredViewAsType(source, R.id.tv_p_xm, "field 'tv_p_xm'", TextView.class);
    target.tv_p_qy = Utils.findRequiredViewAsType(source, R.id.tv_p_qy, "field 'tv_p_qy'", TextView.class);
    target.tv_bm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tv_bm'", TextView.class);
    target.tv_p_phone = Utils.findRequiredViewAsType(source, R.id.tv_p_phone, "field 'tv_p_phone'", TextView.class);
    target.tv_p_dh = Utils.findRequiredViewAsType(source, R.id.tv_p_dh, "field 'tv_p_dh'", TextView.class);
    target.tv_p_gh = Utils.findRequiredViewAsType(source, R.id.tv_p_gh, "field 'tv_p_gh'", TextView.class);
    target.tv_p_emil = Utils.findRequiredViewAsType(source, R.id.tv_p_emil, "field 'tv_p_emil'", TextView.class);
    // Looked up and cast in two steps because the same view object is needed again to register the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view2131755298 = view;
    // All four listeners forward to onViewClicked, which tells the views apart by id; the
    // debouncing base filters rapid repeat clicks.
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
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_moddle has no click handler, so it is only looked up and assigned.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_p_imageView = null;
    target.tv_not_image = null;
    target.tv_p_name = null;
    target.tv_p_title = null;
    target.tv_p_xm = null;
    target.tv_p_qy = null;
    target.tv_bm = null;
    target.tv_p_phone = null;
    target.tv_p_dh = null;
    target.tv_p_gh = null;
    target.tv_p_emil = null;
    target.ll_phone = null;
    target.ll_sms = null;
    target.ll_mailbox = null;
    target.iv_left = null;
    target.tvMiddle = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    view2131755298.setOnClickListener(null);
    view2131755298 = null;
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
  }
}
