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

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for BookDetailsActivity. The constructor looks up each bound view in source
 * and assigns it to the target's field and routes clicks to onViewClicked. A missing view or one of
 * another type throws; unbind undoes it all.
 */
public class BookDetailsActivity_ViewBinding implements Unbinder {
  private BookDetailsActivity target;

  private View ivLeftView;

  private View ivSerchView;

  @UiThread
  public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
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
    target.tvTitleNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_number, "field 'tvTitleNumber'", TextView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_serch, "field 'iv_serch' and method 'onViewClicked'");
    target.iv_serch = Utils.castView(view, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
    ivSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_serch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'et_serch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvTitleNumber = null;
    target.tvMiddle = null;
    target.iv_serch = null;
    target.et_serch = null;
    target.recyclerView = null;
    target.loadDataLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSerchView.setOnClickListener(null);
    ivSerchView = null;
  }
}
