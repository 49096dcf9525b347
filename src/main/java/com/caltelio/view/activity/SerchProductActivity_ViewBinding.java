/*
 * Binds SerchProductActivity's views. The constructor looks each required id up in the given
 * source view, casts it into the matching activity field, and sends clicks on iv_left and iv_serch
 * to onViewClicked. unbind may run once; it clears all seven view fields and removes both click
 * listeners, and a second call throws.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

public class SerchProductActivity_ViewBinding implements Unbinder {
  private SerchProductActivity target;

  /**
   * The two clickable views are held here so their listeners can still be removed in unbind after
   * the activity fields are nulled.
   */
  private View ivLeftView;
  private View ivSerchView;

  @UiThread
  public SerchProductActivity_ViewBinding(SerchProductActivity target) {
    // Views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchProductActivity_ViewBinding(final SerchProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // Debouncing drops repeat clicks that arrive before clicks are re-enabled, so a quick double
    // tap on iv_serch starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_moddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tv_moddle'", TextView.class);
    target.serchRecyclerView = Utils.findRequiredViewAsType(source, R.id.serchRecyclerView, "field 'serchRecyclerView'", RecyclerView.class);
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
    target.ll_notData = Utils.findRequiredViewAsType(source, R.id.ll_notData, "field 'll_notData'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchProductActivity target = this.target;
    // this.target is nulled right after, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_moddle = null;
    target.serchRecyclerView = null;
    target.iv_serch = null;
    target.et_serch = null;
    target.ll_notData = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners drops the references to the activity that they hold through target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSerchView.setOnClickListener(null);
    ivSerchView = null;
  }
}
