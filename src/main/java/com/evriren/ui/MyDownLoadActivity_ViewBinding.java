/*
 * Connects MyDownLoadActivity to its layout: it fills mTvBack and mRvFileList from the view tree
 * and sends back-button clicks to onViewClicked. unbind reverses all of this and can be called
 * only once.
 */
package com.evriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class MyDownLoadActivity_ViewBinding implements Unbinder {
  private MyDownLoadActivity target;

  private View tvBackView;

  @UiThread
  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target) {
    // Without an explicit root, the window's decor view is searched, so it works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownLoadActivity_ViewBinding(final MyDownLoadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given message if the id is missing, so a renamed layout id
    // shows up right away.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    tvBackView = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap on back calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'mRvFileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mRvFileList = null;

    // Removing the listener drops its reference to the activity held through the anonymous class.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
