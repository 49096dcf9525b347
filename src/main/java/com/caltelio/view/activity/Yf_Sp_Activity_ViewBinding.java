/*
 * Connects the views of a layout root to the fields of Yf_Sp_Activity, sends taps on five of them
 * to its onViewClicked, and undoes all of it in unbind. The constructor looks up each view by
 * resource id through butterknife's Utils, which throws if an id is missing or the view has the
 * wrong type, so the layout and the target's field types must match. Each clickable view is also
 * kept in this object so that unbind can remove its listener after the target's fields are
 * cleared. unbind may run only once, and only after the constructor.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SwitchButton;
import com.evriren.frame.zswlinternal.R;

/**
 * Ties one activity instance to its views for as long as this binder lives.
 */
public class Yf_Sp_Activity_ViewBinding implements Unbinder {
  /**
   * Also serves as the "still bound" flag: unbind sets it to null, and a second unbind then fails.
   */
  private Yf_Sp_Activity target;

  /**
   * The five clickable views are kept here as well as in the target, because unbind nulls the
   * target's fields before it needs these references to remove the listeners.
   */
  private View ivLeftView;
  private View rlClrView;
  private View rlTimeView;
  private View tvBootomBhView;
  private View tvBootomTgView;

  /**
   * Uses the activity window's decor view as the root, so the activity's content must already be
   * set, or the required lookups below throw.
   */
  @UiThread
  public Yf_Sp_Activity_ViewBinding(Yf_Sp_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The caller supplies the root view to search; every id below must be inside it, and every
   * lookup is required, none optional.
   */
  @UiThread
  public Yf_Sp_Activity_ViewBinding(final Yf_Sp_Activity target, View source) {
    this.target = target;

    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
    View view;
    // The description string goes into the exception message if the lookup fails, which is why it
    // names both the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener from butterknife ignores rapid repeat taps, so a double tap produces
    // one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views go to this one method, which receives the tapped view and must
        // tell the cases apart by it.
        target.onViewClicked(p0);
      }
    });
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_bc_price = Utils.findRequiredViewAsType(source, R.id.tv_bc_price, "field 'tv_bc_price'", TextView.class);
    target.tv_right_time = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tv_right_time'", TextView.class);
    target.tv_right_mc = Utils.findRequiredViewAsType(source, R.id.tv_right_mc, "field 'tv_right_mc'", TextView.class);
    target.tv_right_price = Utils.findRequiredViewAsType(source, R.id.tv_right_price, "field 'tv_right_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clr, "field 'rl_clr' and method 'onViewClicked'");
    target.rl_clr = Utils.castView(view, R.id.rl_clr, "field 'rl_clr'", RelativeLayout.class);
    rlClrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_clr = Utils.findRequiredViewAsType(source, R.id.tv_clr, "field 'tv_clr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time' and method 'onViewClicked'");
    target.rl_time = Utils.castView(view, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike rl_clr and rl_time, this layout gets no click listener; it is only assigned to the
    // field.
    target.rl_sms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rl_sms'", RelativeLayout.class);
    target.tv_b_time = Utils.findRequiredViewAsType(source, R.id.tv_b_time, "field 'tv_b_time'", TextView.class);
    // The cast fails if the layout holds a view that is not this project's SwitchButton.
    target.sb1 = Utils.findRequiredViewAsType(source, R.id.sb1, "field 'sb1'", SwitchButton.class);
    target.et_yj = Utils.findRequiredViewAsType(source, R.id.et_yj, "field 'et_yj'", EditText.class);
    target.et_jg = Utils.findRequiredViewAsType(source, R.id.et_jg, "field 'et_jg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bootom_bh, "field 'tv_bootom_bh' and method 'onViewClicked'");
    target.tv_bootom_bh = Utils.castView(view, R.id.tv_bootom_bh, "field 'tv_bootom_bh'", TextView.class);
    tvBootomBhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bootom_tg, "field 'tv_bootom_tg' and method 'onViewClicked'");
    target.tv_bootom_tg = Utils.castView(view, R.id.tv_bootom_tg, "field 'tv_bootom_tg'", TextView.class);
    tvBootomTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_six = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'll_six'", LinearLayout.class);
    target.tv_six_desc = Utils.findRequiredViewAsType(source, R.id.tv_six_desc, "field 'tv_six_desc'", TextView.class);
    target.tv_six_time = Utils.findRequiredViewAsType(source, R.id.tv_six_time, "field 'tv_six_time'", TextView.class);
  }

  /**
   * Must be called at most once; the object cannot be bound again afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    Yf_Sp_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets makes any later call fail at the check above
    // instead of reaching the views.
    this.target = null;

    // Every bound field is nulled so that the activity stops holding views from its layout.
    target.loadDataLayout = null;
    target.tvModdle = null;
    target.iv_left = null;
    target.tv_project_name = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_number = null;
    target.tv_bc_price = null;
    target.tv_right_time = null;
    target.tv_right_mc = null;
    target.tv_right_price = null;
    target.rl_clr = null;
    target.tv_clr = null;
    target.rl_time = null;
    target.rl_sms = null;
    target.tv_b_time = null;
    target.sb1 = null;
    target.et_yj = null;
    target.et_jg = null;
    target.tv_bootom_bh = null;
    target.tv_bootom_tg = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_six = null;
    target.tv_six_desc = null;
    target.tv_six_time = null;

    // The anonymous listeners capture the target, so as long as they stay on the views, the views
    // keep the activity reachable; nulling this.target alone would not release it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlClrView.setOnClickListener(null);
    rlClrView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    tvBootomBhView.setOnClickListener(null);
    tvBootomBhView = null;
    tvBootomTgView.setOnClickListener(null);
    tvBootomTgView = null;
  }
}
