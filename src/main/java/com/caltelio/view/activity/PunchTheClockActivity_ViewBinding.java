/*
 * Connects PunchTheClockActivity's annotated fields to the views of its layout and routes clicks
 * on its six clickable views to onViewClicked. The constructor looks up each view under the source
 * view, casts it to the field's type and assigns it. For every clickable view it keeps a separate
 * reference, so unbind can later detach that view's listener. unbind clears all view fields and
 * listeners and may run only once per instance.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriren.frame.zswlinternal.R;

public class PunchTheClockActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PunchTheClockActivity target;

  /**
   * References to the clickable views, kept only so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View view2131755251;
  private View view2131756121;
  private View view2131755869;
  private View view2131755879;
  private View view2131755863;
  private View view2131755873;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  @UiThread
  public PunchTheClockActivity_ViewBinding(PunchTheClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchTheClockActivity_ViewBinding(final PunchTheClockActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, then cast for the field, stored for unbind and given
    // a listener, in that order.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable
    // runs on the main thread, so a rapid double tap reaches onViewClicked once. The view itself
    // is passed on, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only looked up and cast; they get no listener and no stored
    // reference.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131756121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_not_image = Utils.findRequiredViewAsType(source, R.id.tv_not_image, "field 'tv_not_image'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_right_time = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tv_right_time'", TextView.class);
    target.iv_p_imageView = Utils.findRequiredViewAsType(source, R.id.iv_p_imageView, "field 'iv_p_imageView'", RoundedImageView.class);
    // rl_morning and rl_afternoon are the punch panels and ll_morning_bk and ll_afternoon_bk the
    // make-up links. All four route to the same onViewClicked as the title bar's iv_left and
    // tv_right.
    view = Utils.findRequiredView(source, R.id.rl_morning, "field 'rl_morning' and method 'onViewClicked'");
    target.rl_morning = Utils.castView(view, R.id.rl_morning, "field 'rl_morning'", RelativeLayout.class);
    view2131755869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_morning_time = Utils.findRequiredViewAsType(source, R.id.tv_morning_time, "field 'tv_morning_time'", TextView.class);
    target.ll_morning_desc = Utils.findRequiredViewAsType(source, R.id.ll_morning_desc, "field 'll_morning_desc'", LinearLayout.class);
    target.tv_morning_ok_time = Utils.findRequiredViewAsType(source, R.id.tv_morning_ok_time, "field 'tv_morning_ok_time'", TextView.class);
    target.tv_morning_patchCardType = Utils.findRequiredViewAsType(source, R.id.tv_morning_patchCardType, "field 'tv_morning_patchCardType'", TextView.class);
    target.tv_morning_patchCardRemake = Utils.findRequiredViewAsType(source, R.id.tv_morning_patchCardRemake, "field 'tv_morning_patchCardRemake'", TextView.class);
    target.tv_morning_state = Utils.findRequiredViewAsType(source, R.id.tv_morning_state, "field 'tv_morning_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_morning_bk, "field 'll_morning_bk' and method 'onViewClicked'");
    target.ll_morning_bk = Utils.castView(view, R.id.ll_morning_bk, "field 'll_morning_bk'", LinearLayout.class);
    view2131755863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_afternoon_desc = Utils.findRequiredViewAsType(source, R.id.ll_afternoon_desc, "field 'll_afternoon_desc'", LinearLayout.class);
    target.tv_afternoon_ok_time = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_ok_time, "field 'tv_afternoon_ok_time'", TextView.class);
    target.tv_afternoon_state = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_state, "field 'tv_afternoon_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_afternoon_bk, "field 'll_afternoon_bk' and method 'onViewClicked'");
    target.ll_afternoon_bk = Utils.castView(view, R.id.ll_afternoon_bk, "field 'll_afternoon_bk'", LinearLayout.class);
    view2131755873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_afternoon, "field 'rl_afternoon' and method 'onViewClicked'");
    target.rl_afternoon = Utils.castView(view, R.id.rl_afternoon, "field 'rl_afternoon'", RelativeLayout.class);
    view2131755879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_afternoon_time = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_time, "field 'tv_afternoon_time'", TextView.class);
    target.tv_afternoon_patchCardType = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_patchCardType, "field 'tv_afternoon_patchCardType'", TextView.class);
    target.tv_afternoon_patchCardRemake = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_patchCardRemake, "field 'tv_afternoon_patchCardRemake'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchTheClockActivity target = this.target;
    // A second call throws because target is already null. Reading target into a local first lets
    // the fields be cleared after the instance field has been reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields no longer hold the views, and any later use of them in the
    // activity sees null.
    target.iv_left = null;
    target.tvMiddle = null;
    target.tv_right = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_not_image = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_right_time = null;
    target.iv_p_imageView = null;
    target.rl_morning = null;
    target.tv_morning_time = null;
    target.ll_morning_desc = null;
    target.tv_morning_ok_time = null;
    target.tv_morning_patchCardType = null;
    target.tv_morning_patchCardRemake = null;
    target.tv_morning_state = null;
    target.ll_morning_bk = null;
    target.ll_afternoon_desc = null;
    target.tv_afternoon_ok_time = null;
    target.tv_afternoon_state = null;
    target.ll_afternoon_bk = null;
    target.rl_afternoon = null;
    target.tv_afternoon_time = null;
    target.tv_afternoon_patchCardType = null;
    target.tv_afternoon_patchCardRemake = null;

    // Listeners are removed through the stored references because the activity's fields were
    // nulled above. Each reference is then nulled too, so this object holds no views afterwards.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131756121.setOnClickListener(null);
    view2131756121 = null;
    view2131755869.setOnClickListener(null);
    view2131755869 = null;
    view2131755863.setOnClickListener(null);
    view2131755863 = null;
    view2131755873.setOnClickListener(null);
    view2131755873 = null;
    view2131755879.setOnClickListener(null);
    view2131755879 = null;
  }
}
