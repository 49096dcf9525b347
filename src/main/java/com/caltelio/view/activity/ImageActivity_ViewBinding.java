package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.selectphoto.view.PreviewPager;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for ImageActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View ivLeftView;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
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
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", PreviewPager.class);
    target.tvsmall = Utils.findRequiredViewAsType(source, R.id.tvsmall, "field 'tvsmall'", TextView.class);
    target.tvbig = Utils.findRequiredViewAsType(source, R.id.tvbig, "field 'tvbig'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_moddle = null;
    target.vp = null;
    target.tvsmall = null;
    target.tvbig = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
