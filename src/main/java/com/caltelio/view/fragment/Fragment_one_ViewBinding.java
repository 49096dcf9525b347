/*
 * Assigns each of Fragment_one's 18 @BindView text views by looking up its id in the source view.
 * unbind nulls them all again. No click listeners are set here: tv_bootom_desc's handler is
 * attached by Fragment_one.initView, so unbind leaves it in place.
 */
package com.caltelio.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class Fragment_one_ViewBinding implements Unbinder {
  private Fragment_one target;

  @UiThread
  public Fragment_one_ViewBinding(Fragment_one target, View source) {
    this.target = target;

    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cp_name = Utils.findRequiredViewAsType(source, R.id.tv_cp_name, "field 'tv_cp_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_cp_state = Utils.findRequiredViewAsType(source, R.id.tv_cp_state, "field 'tv_cp_state'", TextView.class);
    target.tv_bootom_name = Utils.findRequiredViewAsType(source, R.id.tv_bootom_name, "field 'tv_bootom_name'", TextView.class);
    // Only the field is bound here. Its click handler comes from Fragment_one.initView, not from
    // this class.
    target.tv_bootom_desc = Utils.findRequiredViewAsType(source, R.id.tv_bootom_desc, "field 'tv_bootom_desc'", TextView.class);
    target.tv_cp_id = Utils.findRequiredViewAsType(source, R.id.tv_cp_id, "field 'tv_cp_id'", TextView.class);
    target.tv_cp_bm = Utils.findRequiredViewAsType(source, R.id.tv_cp_bm, "field 'tv_cp_bm'", TextView.class);
    target.tv_cp_sxsj = Utils.findRequiredViewAsType(source, R.id.tv_cp_sxsj, "field 'tv_cp_sxsj'", TextView.class);
    target.tv_cq_khbm = Utils.findRequiredViewAsType(source, R.id.tv_cq_khbm, "field 'tv_cq_khbm'", TextView.class);
    target.tv_ffms = Utils.findRequiredViewAsType(source, R.id.tv_ffms, "field 'tv_ffms'", TextView.class);
    target.tv_ktsj = Utils.findRequiredViewAsType(source, R.id.tv_ktsj, "field 'tv_ktsj'", TextView.class);
    target.tv_jhsj = Utils.findRequiredViewAsType(source, R.id.tv_jhsj, "field 'tv_jhsj'", TextView.class);
    target.tv_smztjbs = Utils.findRequiredViewAsType(source, R.id.tv_smztjbs, "field 'tv_smztjbs'", TextView.class);
    target.tv_kpmc = Utils.findRequiredViewAsType(source, R.id.tv_kpmc, "field 'tv_kpmc'", TextView.class);
    target.tv_klx = Utils.findRequiredViewAsType(source, R.id.tv_klx, "field 'tv_klx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_one target = this.target;
    // Clearing target before the fields makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card = null;
    target.tv_city = null;
    target.tv_name = null;
    target.tv_cp_name = null;
    target.tv_number = null;
    target.tv_cp_state = null;
    target.tv_bootom_name = null;
    target.tv_bootom_desc = null;
    target.tv_cp_id = null;
    target.tv_cp_bm = null;
    target.tv_cp_sxsj = null;
    target.tv_cq_khbm = null;
    target.tv_ffms = null;
    target.tv_ktsj = null;
    target.tv_jhsj = null;
    target.tv_smztjbs = null;
    target.tv_kpmc = null;
    target.tv_klx = null;
  }
}
