/*
 * Connects AlterProjectActivity to its layout. It looks up every view the activity uses by id,
 * stores each in the matching field, and wires seven clickable views to the activity's single
 * onViewClicked handler, which tells them apart by the view passed in. A lookup throws if its view
 * is missing or of the wrong class, so the layout must contain every listed id. Each clicked view
 * is also kept in a private field so that unbind, called once when the views go away, can remove
 * its listener before dropping every reference.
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

import com.evriren.frame.zswlinternal.R;

public class AlterProjectActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private AlterProjectActivity target;

  /**
   * There is one field per clickable view, kept only so unbind can clear its listener. Views
   * without a listener are reachable only through the activity's fields.
   */
  private View view2131756121;

  private View view2131755251;

  private View view2131755230;

  private View view2131755210;

  private View view2131755235;

  private View view2131755247;

  private View view2131755237;

  @UiThread
  public AlterProjectActivity_ViewBinding(AlterProjectActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterProjectActivity_ViewBinding(final AlterProjectActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_right makes findRequiredView throw with this description, which names both the
    // field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131756121 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable view goes through the same four steps: find it, cast it into the field,
    // remember it for unbind, then attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id tv_moddle fills the field tvMiddle. The description uses the field name, so
    // errors point at tvMiddle.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view2131755230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zs, "field 'll_zs' and method 'onViewClicked'");
    target.ll_zs = Utils.castView(view, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
    view2131755210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    // ll_lx is bound like ll_city but gets no listener, so taps on it reach nothing in this class.
    target.ll_lx = Utils.findRequiredViewAsType(source, R.id.ll_lx, "field 'll_lx'", LinearLayout.class);
    target.ed_lx = Utils.findRequiredViewAsType(source, R.id.ed_lx, "field 'ed_lx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cj, "field 'll_cj' and method 'onViewClicked'");
    target.ll_cj = Utils.castView(view, R.id.ll_cj, "field 'll_cj'", LinearLayout.class);
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cj = Utils.findRequiredViewAsType(source, R.id.tv_cj, "field 'tv_cj'", TextView.class);
    target.et_yj_price = Utils.findRequiredViewAsType(source, R.id.et_yj_price, "field 'et_yj_price'", EditText.class);
    target.et_depict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'et_depict'", EditText.class);
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.store_photo_add, "field 'store_photo_add' and method 'onViewClicked'");
    target.store_photo_add = Utils.castView(view, R.id.store_photo_add, "field 'store_photo_add'", ImageView.class);
    view2131755247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id photo_recycler fills the field bootom_recycler, so searching for either name
    // alone misses this link.
    target.bootom_recycler = Utils.findRequiredViewAsType(source, R.id.photo_recycler, "field 'bootom_recycler'", RecyclerView.class);
    target.ed_project_name = Utils.findRequiredViewAsType(source, R.id.ed_project_name, "field 'ed_project_name'", EditText.class);
    target.ed_qianyue = Utils.findRequiredViewAsType(source, R.id.ed_qianyue, "field 'ed_qianyue'", EditText.class);
    target.ed_kehu_name = Utils.findRequiredViewAsType(source, R.id.ed_kehu_name, "field 'ed_kehu_name'", EditText.class);
    target.ed_dangniang_card = Utils.findRequiredViewAsType(source, R.id.ed_dangniang_card, "field 'ed_dangniang_card'", EditText.class);
    target.ed_ok_card = Utils.findRequiredViewAsType(source, R.id.ed_ok_card, "field 'ed_ok_card'", EditText.class);
    // tv_bootom_add fills tv_bootomAdd and gets no click listener here.
    target.tv_bootomAdd = Utils.findRequiredViewAsType(source, R.id.tv_bootom_add, "field 'tv_bootomAdd'", TextView.class);
    target.et_xmjh = Utils.findRequiredViewAsType(source, R.id.et_xmjh, "field 'et_xmjh'", EditText.class);
    target.et_syms = Utils.findRequiredViewAsType(source, R.id.et_syms, "field 'et_syms'", EditText.class);
    target.et_khjj = Utils.findRequiredViewAsType(source, R.id.et_khjj, "field 'et_khjj'", EditText.class);
    target.et_khxq = Utils.findRequiredViewAsType(source, R.id.et_khxq, "field 'et_khxq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_fqr, "field 'll_fqr' and method 'onViewClicked'");
    target.ll_fqr = Utils.castView(view, R.id.ll_fqr, "field 'll_fqr'", LinearLayout.class);
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any earlier lookup throws, the constructor never completes, so no binding exists to
    // unbind and the fields set so far remain on the activity.
    target.tv_fqr = Utils.findRequiredViewAsType(source, R.id.tv_fqr, "field 'tv_fqr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterProjectActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object lives
    // on. Code in the activity that uses these fields afterwards sees null.
    target.tvRight = null;
    target.iv_left = null;
    target.tvMiddle = null;
    target.ll_city = null;
    target.tv_city = null;
    target.ll_zs = null;
    target.tv_zs = null;
    target.ll_lx = null;
    target.ed_lx = null;
    target.ll_cj = null;
    target.tv_cj = null;
    target.et_yj_price = null;
    target.et_depict = null;
    target.store_photo_recycler = null;
    target.store_photo_add = null;
    target.bootom_recycler = null;
    target.ed_project_name = null;
    target.ed_qianyue = null;
    target.ed_kehu_name = null;
    target.ed_dangniang_card = null;
    target.ed_ok_card = null;
    target.tv_bootomAdd = null;
    target.et_xmjh = null;
    target.et_syms = null;
    target.et_khjj = null;
    target.et_khxq = null;
    target.ll_fqr = null;
    target.tv_fqr = null;

    // Every view field used below is assigned in the constructor, so none is null on the first
    // unbind, and clearing its listener drops the listener's reference to the activity.
    view2131756121.setOnClickListener(null);
    view2131756121 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755210.setOnClickListener(null);
    view2131755210 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755247.setOnClickListener(null);
    view2131755247 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
  }
}
