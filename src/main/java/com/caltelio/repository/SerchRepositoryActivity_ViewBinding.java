/*
 * Connects SerchRepositoryActivity's annotated view fields to the views found under a source view,
 * and routes clicks on iv_delect, iv_history_delect, tv_finsh and iv_yytx to onViewClicked. Each
 * required lookup uses a description naming the field, which appears in the exception when a view
 * is missing. The four clickable views are kept in fields so unbind can detach their listeners.
 * unbind nulls every target field and the stored views, and may be called only once.
 */
package com.caltelio.repository;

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

public class SerchRepositoryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which later makes a second unbind call throw.
   */
  private SerchRepositoryActivity target;

  /**
   * Holds the iv_delect view so unbind can remove its click listener.
   */
  private View view2131755955;

  /**
   * Holds the iv_history_delect view so unbind can remove its click listener.
   */
  private View view2131755950;

  /**
   * Holds the tv_finsh view so unbind can remove its click listener.
   */
  private View view2131755952;

  /**
   * Holds the iv_yytx view so unbind can remove its click listener.
   */
  private View view2131755951;

  @UiThread
  public SerchRepositoryActivity_ViewBinding(SerchRepositoryActivity target) {
    // With no source view given, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchRepositoryActivity_ViewBinding(final SerchRepositoryActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.serch_recyclerView = Utils.findRequiredViewAsType(source, R.id.serch_recyclerView, "field 'serch_recyclerView'", RecyclerView.class);
    target.history_recyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerView, "field 'history_recyclerView'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delect, "field 'iv_delect' and method 'onViewClicked'");
    target.iv_delect = Utils.castView(view, R.id.iv_delect, "field 'iv_delect'", ImageView.class);
    view2131755955 = view;
    // A debouncing listener from Butter Knife drops repeated clicks that arrive in quick
    // succession before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_delect, "field 'iv_history_delect' and method 'onViewClicked'");
    target.iv_history_delect = Utils.castView(view, R.id.iv_history_delect, "field 'iv_history_delect'", ImageView.class);
    view2131755950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finsh, "field 'tv_finsh' and method 'onViewClicked'");
    target.tv_finsh = Utils.castView(view, R.id.tv_finsh, "field 'tv_finsh'", TextView.class);
    view2131755952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSerch = Utils.findRequiredViewAsType(source, R.id.llSerch, "field 'llSerch'", LinearLayout.class);
    target.ll_ontData = Utils.findRequiredViewAsType(source, R.id.ll_ontData, "field 'll_ontData'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yytx, "field 'iv_yytx' and method 'onViewClicked'");
    target.iv_yytx = Utils.castView(view, R.id.iv_yytx, "field 'iv_yytx'", ImageView.class);
    view2131755951 = view;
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
    SerchRepositoryActivity target = this.target;
    // A second call fails instead of silently clearing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.serch_recyclerView = null;
    target.history_recyclerView = null;
    target.et_title = null;
    target.iv_delect = null;
    target.iv_history_delect = null;
    target.tv_finsh = null;
    target.llSerch = null;
    target.ll_ontData = null;
    target.rl_root = null;
    target.iv_yytx = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view2131755955.setOnClickListener(null);
    view2131755955 = null;
    view2131755950.setOnClickListener(null);
    view2131755950 = null;
    view2131755952.setOnClickListener(null);
    view2131755952 = null;
    view2131755951.setOnClickListener(null);
    view2131755951 = null;
  }
}
