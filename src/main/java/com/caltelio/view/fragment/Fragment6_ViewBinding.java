/*
 * Butter Knife binding for Fragment6: the constructor finds each view by id in the given root
 * view, casts it, stores it in the matching fragment field, and wires ll_city and tv_commint to
 * onViewClicked. unbind must be called once, after which the fragment fields are null and the
 * click listeners are removed.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.SmoothCheckBox;
import com.evriren.frame.zswlinternal.R;

public class Fragment6_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private Fragment6 target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131755230;

  private View view2131755594;

  @UiThread
  public Fragment6_ViewBinding(final Fragment6 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names both the field and the method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view2131755230 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, and throws if the view is missing or is of another type.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commint, "field 'tv_commint' and method 'onViewClicked'");
    target.tv_commint = Utils.castView(view, R.id.tv_commint, "field 'tv_commint'", TextView.class);
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_depict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'et_depict'", EditText.class);
    target.ed_ptzh = Utils.findRequiredViewAsType(source, R.id.ed_ptzh, "field 'ed_ptzh'", EditText.class);
    target.ed_qymc = Utils.findRequiredViewAsType(source, R.id.ed_qymc, "field 'ed_qymc'", EditText.class);
    target.ed_apizh = Utils.findRequiredViewAsType(source, R.id.ed_apizh, "field 'ed_apizh'", EditText.class);
    target.ed_qylxrxm = Utils.findRequiredViewAsType(source, R.id.ed_qylxrxm, "field 'ed_qylxrxm'", EditText.class);
    target.ed_sjh = Utils.findRequiredViewAsType(source, R.id.ed_sjh, "field 'ed_sjh'", EditText.class);
    target.ed_yx = Utils.findRequiredViewAsType(source, R.id.ed_yx, "field 'ed_yx'", EditText.class);
    target.ed_bgdh = Utils.findRequiredViewAsType(source, R.id.ed_bgdh, "field 'ed_bgdh'", EditText.class);
    target.ed_cz = Utils.findRequiredViewAsType(source, R.id.ed_cz, "field 'ed_cz'", EditText.class);
    target.ed_qydz = Utils.findRequiredViewAsType(source, R.id.ed_qydz, "field 'ed_qydz'", EditText.class);
    target.ed_khjlxm = Utils.findRequiredViewAsType(source, R.id.ed_khjlxm, "field 'ed_khjlxm'", EditText.class);
    target.ed_khjllxdh = Utils.findRequiredViewAsType(source, R.id.ed_khjllxdh, "field 'ed_khjllxdh'", EditText.class);
    target.ed_khjlyx = Utils.findRequiredViewAsType(source, R.id.ed_khjlyx, "field 'ed_khjlyx'", EditText.class);
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment6 target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_city = null;
    target.tv_city = null;
    target.tv_commint = null;
    target.et_depict = null;
    target.ed_ptzh = null;
    target.ed_qymc = null;
    target.ed_apizh = null;
    target.ed_qylxrxm = null;
    target.ed_sjh = null;
    target.ed_yx = null;
    target.ed_bgdh = null;
    target.ed_cz = null;
    target.ed_qydz = null;
    target.ed_khjlxm = null;
    target.ed_khjllxdh = null;
    target.ed_khjlyx = null;
    target.scb = null;

    // The listeners capture the fragment, so removing them keeps the views from holding it after
    // unbind.
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
  }
}
