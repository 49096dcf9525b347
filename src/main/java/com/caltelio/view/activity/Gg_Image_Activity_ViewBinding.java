package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.selectphoto.view.PhotoPreview;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for Gg_Image_Activity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class Gg_Image_Activity_ViewBinding implements Unbinder {
  private Gg_Image_Activity target;

  private View ivLeftView;

  @UiThread
  public Gg_Image_Activity_ViewBinding(Gg_Image_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Gg_Image_Activity_ViewBinding(final Gg_Image_Activity target, View source) {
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
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'ivQR'", PhotoPreview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gg_Image_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_moddle = null;
    target.ivQR = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
