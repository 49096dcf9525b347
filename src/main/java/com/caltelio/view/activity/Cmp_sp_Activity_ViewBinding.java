package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.SmoothCheckBox;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for Cmp_sp_Activity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class Cmp_sp_Activity_ViewBinding implements Unbinder {
  private Cmp_sp_Activity target;

  private View ivLeftView;

  private View tvBootomTgView;

  private View tvBootomBhView;

  @UiThread
  public Cmp_sp_Activity_ViewBinding(Cmp_sp_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Cmp_sp_Activity_ViewBinding(final Cmp_sp_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_ok_price = Utils.findRequiredViewAsType(source, R.id.tv_ok_price, "field 'tv_ok_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
    target.tv_sq_time = Utils.findRequiredViewAsType(source, R.id.tv_sq_time, "field 'tv_sq_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bootom_tg, "field 'tv_bootom_tg' and method 'onViewClicked'");
    target.tv_bootom_tg = Utils.castView(view, R.id.tv_bootom_tg, "field 'tv_bootom_tg'", TextView.class);
    tvBootomTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bootom_bh, "field 'tv_bootom_bh' and method 'onViewClicked'");
    target.tv_bootom_bh = Utils.castView(view, R.id.tv_bootom_bh, "field 'tv_bootom_bh'", TextView.class);
    tvBootomBhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
    target.et_depict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'et_depict'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cmp_sp_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_moddle = null;
    target.tv_state = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_ok_price = null;
    target.tv_name = null;
    target.iv_right = null;
    target.tv_jd = null;
    target.tv_sq_time = null;
    target.tv_bootom_tg = null;
    target.tv_bootom_bh = null;
    target.scb = null;
    target.et_depict = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvBootomTgView.setOnClickListener(null);
    tvBootomTgView = null;
    tvBootomBhView.setOnClickListener(null);
    tvBootomBhView = null;
  }
}
