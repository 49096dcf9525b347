package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for CommentActivity. The constructor looks up each bound view in source and
 * assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View tvLeftTextView;

  private View tvRightTextView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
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
    target.ed_comment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'ed_comment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left_text = null;
    target.tv_create_text = null;
    target.tv_right_text = null;
    target.ed_comment = null;

    tvLeftTextView.setOnClickListener(null);
    tvLeftTextView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
