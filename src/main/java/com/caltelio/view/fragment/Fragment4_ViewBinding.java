/*
 * Binds the Fragment4 layout's views into the fragment's fields and sends clicks on ll_city and
 * tv_commint to Fragment4.onViewClicked, matching that method's @OnClick ids. The constructor
 * looks up every view once on the UI thread and fails fast if any id is missing or has the wrong
 * type. unbind reverses this by nulling all sixteen fields and detaching both listeners, and may
 * be called only once.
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

public class Fragment4_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private Fragment4 target;

  /**
   * Held only so unbind can detach the listener it set; the cast fields on the fragment are nulled
   * separately.
   */
  private View llCityView;

  private View tvCommintView;

  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then throws if the view is not a
    // LinearLayout, so a layout mismatch surfaces at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    llCityView = view;
    // Both click listeners forward to the same fragment method, which switches on the clicked
    // view's id; the debouncing base class swallows rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commint, "field 'tv_commint' and method 'onViewClicked'");
    target.tv_commint = Utils.castView(view, R.id.tv_commint, "field 'tv_commint'", TextView.class);
    tvCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_ptzh = Utils.findRequiredViewAsType(source, R.id.ed_ptzh, "field 'ed_ptzh'", EditText.class);
    target.ed_qymc = Utils.findRequiredViewAsType(source, R.id.ed_qymc, "field 'ed_qymc'", EditText.class);
    target.ed_jrh = Utils.findRequiredViewAsType(source, R.id.ed_jrh, "field 'ed_jrh'", EditText.class);
    target.ed_qylxrxm = Utils.findRequiredViewAsType(source, R.id.ed_qylxrxm, "field 'ed_qylxrxm'", EditText.class);
    target.ed_yx = Utils.findRequiredViewAsType(source, R.id.ed_yx, "field 'ed_yx'", EditText.class);
    target.ed_cz = Utils.findRequiredViewAsType(source, R.id.ed_cz, "field 'ed_cz'", EditText.class);
    target.ed_sjh = Utils.findRequiredViewAsType(source, R.id.ed_sjh, "field 'ed_sjh'", EditText.class);
    target.ed_bgdh = Utils.findRequiredViewAsType(source, R.id.ed_bgdh, "field 'ed_bgdh'", EditText.class);
    target.ed_qydz = Utils.findRequiredViewAsType(source, R.id.ed_qydz, "field 'ed_qydz'", EditText.class);
    target.ed_khjlxm = Utils.findRequiredViewAsType(source, R.id.ed_khjlxm, "field 'ed_khjlxm'", EditText.class);
    target.ed_khjllxdh = Utils.findRequiredViewAsType(source, R.id.ed_khjllxdh, "field 'ed_khjllxdh'", EditText.class);
    target.ed_khjlyx = Utils.findRequiredViewAsType(source, R.id.ed_khjlyx, "field 'ed_khjlyx'", EditText.class);
    // scb is bound but gets no listener here; Fragment4 sets its enabled and checked state itself.
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws instead of nulling twice.
    this.target = null;

    target.ll_city = null;
    target.tv_city = null;
    target.tv_commint = null;
    target.ed_ptzh = null;
    target.ed_qymc = null;
    target.ed_jrh = null;
    target.ed_qylxrxm = null;
    target.ed_yx = null;
    target.ed_cz = null;
    target.ed_sjh = null;
    target.ed_bgdh = null;
    target.ed_qydz = null;
    target.ed_khjlxm = null;
    target.ed_khjllxdh = null;
    target.ed_khjlyx = null;
    target.scb = null;

    // Detaching the listeners drops the reference to the fragment that each anonymous listener
    // captured.
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvCommintView.setOnClickListener(null);
    tvCommintView = null;
  }
}
