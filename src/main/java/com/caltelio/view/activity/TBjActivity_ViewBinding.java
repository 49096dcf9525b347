/*
 * Attaches TBjActivity's views to its fields and sends taps on the left icon to onViewClicked. The
 * constructor looks up nine required ids under the source view and assigns them directly to the
 * activity's fields. Of these views, only the left icon gets a debouncing click listener. That
 * view is also kept here so unbind can remove the listener. unbind nulls every field it set and
 * then detaches the listener. A second call throws because target has already been cleared.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class TBjActivity_ViewBinding implements Unbinder {
  private TBjActivity target;

  /**
   * The only view with a listener, so it is the only one unbind has to reach after the activity's
   * fields are nulled.
   */
  private View ivLeftView;

  @UiThread
  public TBjActivity_ViewBinding(TBjActivity target) {
    // The decor view holds the whole window, so any id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBjActivity_ViewBinding(TBjActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first because the same View is used both for the field cast and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The listener ignores a tap that arrives while a previous one is still pending, so finish
    // runs once on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id tv_moddle fills the field tvMiddle; the description names the field, so a lookup
    // error points to the Java side.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    // The three et_depict views are bound as plain TextView, which matches the field types
    // declared in TBjActivity.
    target.et_depict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'et_depict'", TextView.class);
    target.et_depict1 = Utils.findRequiredViewAsType(source, R.id.et_depict1, "field 'et_depict1'", TextView.class);
    target.et_depict2 = Utils.findRequiredViewAsType(source, R.id.et_depict2, "field 'et_depict2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBjActivity target = this.target;
    // Makes a repeat call fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tvMiddle = null;
    target.tv_right = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.et_depict = null;
    target.et_depict1 = null;
    target.et_depict2 = null;

    // Clearing the listener after the fields keeps the icon from holding the finished activity
    // through the anonymous class.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
