package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for FeedBackActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View tvLeftTextView;

  private View tvRightTextView;

  private View storePhotoAddView;

  private View rlZcxView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tv_left_text' and method 'onViewClicked'");
    target.tv_left_text = Utils.castView(view, R.id.tv_left_text, "field 'tv_left_text'", TextView.class);
    tvLeftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_create_text = Utils.findRequiredViewAsType(source, R.id.tv_create_text, "field 'tv_create_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onViewClicked'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_supportExpert = Utils.findRequiredViewAsType(source, R.id.tv_supportExpert, "field 'tv_supportExpert'", TextView.class);
    target.et_feedbackText = Utils.findRequiredViewAsType(source, R.id.et_feedbackText, "field 'et_feedbackText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.store_photo_add, "field 'store_photo_add' and method 'onViewClicked'");
    target.store_photo_add = Utils.castView(view, R.id.store_photo_add, "field 'store_photo_add'", ImageView.class);
    storePhotoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_zcx, "field 'rl_zcx' and method 'onViewClicked'");
    target.rl_zcx = Utils.castView(view, R.id.rl_zcx, "field 'rl_zcx'", RelativeLayout.class);
    rlZcxView = view;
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left_text = null;
    target.tv_create_text = null;
    target.tv_right_text = null;
    target.tv_supportExpert = null;
    target.et_feedbackText = null;
    target.store_photo_add = null;
    target.store_photo_recycler = null;
    target.rl_zcx = null;

    tvLeftTextView.setOnClickListener(null);
    tvLeftTextView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    storePhotoAddView.setOnClickListener(null);
    storePhotoAddView = null;
    rlZcxView.setOnClickListener(null);
    rlZcxView = null;
  }
}
