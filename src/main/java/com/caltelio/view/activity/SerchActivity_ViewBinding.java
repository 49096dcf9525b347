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

/**
 * Butter Knife binder for SerchActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class SerchActivity_ViewBinding implements Unbinder {
  private SerchActivity target;

  private View ivLeftView;

  private View ivSerchView;

  @UiThread
  public SerchActivity_ViewBinding(SerchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchActivity_ViewBinding(final SerchActivity target, View source) {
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
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_serch, "field 'iv_serch' and method 'onViewClicked'");
    target.iv_serch = Utils.castView(view, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
    ivSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serch_recyclerView = Utils.findRequiredViewAsType(source, R.id.serch_recyclerView, "field 'serch_recyclerView'", RecyclerView.class);
    target.et_serch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'et_serch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_moddle = null;
    target.tv_note = null;
    target.iv_serch = null;
    target.serch_recyclerView = null;
    target.et_serch = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSerchView.setOnClickListener(null);
    ivSerchView = null;
  }
}
