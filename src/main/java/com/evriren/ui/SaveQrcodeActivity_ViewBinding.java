package com.evriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.selectphoto.view.PhotoPreview;
import com.evriren.view.IotImageView;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for SaveQrcodeActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class SaveQrcodeActivity_ViewBinding implements Unbinder {
  private SaveQrcodeActivity target;

  private View tvBackView;

  private View iotImgChooseView;

  @UiThread
  public SaveQrcodeActivity_ViewBinding(SaveQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveQrcodeActivity_ViewBinding(final SaveQrcodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoHead = Utils.findRequiredViewAsType(source, R.id.photo_head, "field 'photoHead'", PhotoPreview.class);
    view = Utils.findRequiredView(source, R.id.iot_img_choose, "field 'iotImgChoose' and method 'onViewClicked'");
    target.iotImgChoose = Utils.castView(view, R.id.iot_img_choose, "field 'iotImgChoose'", IotImageView.class);
    iotImgChooseView = view;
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
    SaveQrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.photoHead = null;
    target.iotImgChoose = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    iotImgChooseView.setOnClickListener(null);
    iotImgChooseView = null;
  }
}
