/*
 * Connects an EnterpriseViewActivity to its layout. The two-argument constructor looks up every
 * required view under a root, stores each one in the activity's fields, and wires fifteen of them
 * to the activity's single onViewClicked(View) handler, which must tell them apart by id. Those
 * fifteen clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the activity's fields are cleared. Construction must happen on the UI thread
 * after the layout exists, and unbind may run at most once per instance.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.WrapContentHeightViewPager;
import com.evriren.frame.zswlinternal.R;

import wendu.dsbridge.DWebView;

/**
 * Implements Butter Knife's Unbinder so the owner can release all of these bindings with one
 * unbind call, and holds the activity only until then.
 */
public class EnterpriseViewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled by the constructor; set to null by unbind, which is how a
   * second unbind call is detected.
   */
  private EnterpriseViewActivity target;

  /**
   * Each view2131... field holds one clickable view whose listener the constructor set. These are
   * separate from the activity's fields, so unbind can still reach the views after it has nulled
   * those fields.
   */
  private View view2131756063;

  private View view2131756067;

  private View view2131755251;

  private View view2131755314;

  private View view2131755320;

  private View view2131755451;

  private View view2131755453;

  private View view2131755456;

  private View view2131756822;

  private View view2131756824;

  private View view2131755477;

  private View view2131756827;

  private View view2131755365;

  private View view2131756163;

  private View view2131756065;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups below throw.
   */
  @UiThread
  public EnterpriseViewActivity_ViewBinding(EnterpriseViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. findRequiredView throws IllegalStateException when an id
   * is missing under source, and the quoted description names the field in the message. castView
   * and findRequiredViewAsType throw the same way when the view is of another class, so a layout
   * change that removes or retypes any of these ids fails here at bind time.
   */
  @UiThread
  public EnterpriseViewActivity_ViewBinding(final EnterpriseViewActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, cast into the
    // activity field, remembered in its own field and given a listener.
    View view;
    target.WrapContentHeightViewPager = Utils.findRequiredViewAsType(source, R.id.WrapContentHeightViewPager, "field 'WrapContentHeightViewPager'", WrapContentHeightViewPager.class);
    // The description names both the field and the handler because this single lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'll_choose_date' and method 'onViewClicked'");
    target.ll_choose_date = Utils.castView(view, R.id.ll_choose_date, "field 'll_choose_date'", LinearLayout.class);
    view2131756063 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable runnable posted by
    // the previous click has run on the main thread. Its enabled flag is shared by all such
    // listeners, so two quick taps, even on different views here, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view unchanged, so onViewClicked receives the actual
        // view and must branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_net, "field 'll_choose_net' and method 'onViewClicked'");
    target.ll_choose_net = Utils.castView(view, R.id.ll_choose_net, "field 'll_choose_net'", LinearLayout.class);
    view2131756067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field tvMiddle is filled from id tv_moddle; the field name and the id differ, and only this
    // line ties them together.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onViewClicked'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onViewClicked'");
    target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    view2131755320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'll_three' and method 'onViewClicked'");
    target.ll_three = Utils.castView(view, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    view2131755451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "field 'll_four' and method 'onViewClicked'");
    target.ll_four = Utils.castView(view, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_five, "field 'll_five' and method 'onViewClicked'");
    target.ll_five = Utils.castView(view, R.id.ll_five, "field 'll_five'", LinearLayout.class);
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kehu, "field 'll_kehu' and method 'onViewClicked'");
    target.ll_kehu = Utils.castView(view, R.id.ll_kehu, "field 'll_kehu'", LinearLayout.class);
    view2131756822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaika, "field 'll_kaika' and method 'onViewClicked'");
    target.ll_kaika = Utils.castView(view, R.id.ll_kaika, "field 'll_kaika'", LinearLayout.class);
    view2131756824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chuz, "field 'll_chuz' and method 'onViewClicked'");
    target.ll_chuz = Utils.castView(view, R.id.ll_chuz, "field 'll_chuz'", LinearLayout.class);
    view2131755477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qianf, "field 'll_qianf' and method 'onViewClicked'");
    target.ll_qianf = Utils.castView(view, R.id.ll_qianf, "field 'll_qianf'", LinearLayout.class);
    view2131756827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the lookups are plain bindings with no listener, so unbind only has to clear their
    // fields.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
    // view_one through view_five are bound as plain View with no cast check, so any view class
    // under these ids is accepted.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_four = Utils.findRequiredView(source, R.id.view_four, "field 'view_four'");
    target.view_five = Utils.findRequiredView(source, R.id.view_five, "field 'view_five'");
    target.tv_choosed_date = Utils.findRequiredViewAsType(source, R.id.tv_choosed_date, "field 'tv_choosed_date'", TextView.class);
    target.tv_choose_city = Utils.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'tv_choose_city'", TextView.class);
    target.tv_choose_net = Utils.findRequiredViewAsType(source, R.id.tv_choose_net, "field 'tv_choose_net'", TextView.class);
    target.tv_kehu_num = Utils.findRequiredViewAsType(source, R.id.tv_kehu_num, "field 'tv_kehu_num'", TextView.class);
    target.tv_kaika_num = Utils.findRequiredViewAsType(source, R.id.tv_kaika_num, "field 'tv_kaika_num'", TextView.class);
    target.tv_chuz_num = Utils.findRequiredViewAsType(source, R.id.tv_chuz_num, "field 'tv_chuz_num'", TextView.class);
    target.tv_qianf_num = Utils.findRequiredViewAsType(source, R.id.tv_qianf_num, "field 'tv_qianf_num'", TextView.class);
    // tv_look_more is a TextView, yet it is clickable and goes to the same handler as the layouts
    // above.
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tv_look_more' and method 'onViewClicked'");
    target.tv_look_more = Utils.castView(view, R.id.tv_look_more, "field 'tv_look_more'", TextView.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_question, "field 'img_question' and method 'onViewClicked'");
    target.img_question = Utils.castView(view, R.id.img_question, "field 'img_question'", ImageView.class);
    view2131756163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field webView is filled from id dwebview and must be a DWebView, or the bind fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.dwebview, "field 'webView'", DWebView.class);
    // ll_choose_city is wired after the display fields. Each lookup is independent, so this order
    // does not change behaviour.
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "field 'll_choose_city' and method 'onViewClicked'");
    target.ll_choose_city = Utils.castView(view, R.id.ll_choose_city, "field 'll_choose_city'", LinearLayout.class);
    view2131756065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views and listeners; after it returns, this object holds no view
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseViewActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field resets, so if a later step throws, a retry reports
    // "already cleared" rather than repeating the work.
    this.target = null;

    // Nulls every field the constructor set, including those without listeners, so the activity no
    // longer holds its views.
    target.WrapContentHeightViewPager = null;
    target.ll_choose_date = null;
    target.ll_choose_net = null;
    target.iv_left = null;
    target.tvMiddle = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_three = null;
    target.ll_four = null;
    target.ll_five = null;
    target.ll_kehu = null;
    target.ll_kaika = null;
    target.ll_chuz = null;
    target.ll_qianf = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.view_four = null;
    target.view_five = null;
    target.tv_choosed_date = null;
    target.tv_choose_city = null;
    target.tv_choose_net = null;
    target.tv_kehu_num = null;
    target.tv_kaika_num = null;
    target.tv_chuz_num = null;
    target.tv_qianf_num = null;
    target.tv_look_more = null;
    target.img_question = null;
    target.webView = null;
    target.ll_choose_city = null;

    // Listeners are detached through the stored views because the activity fields were nulled
    // above. Removing each anonymous listener, which captures the activity, stops the view from
    // keeping the activity reachable; the stored view is then dropped too.
    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131756067.setOnClickListener(null);
    view2131756067 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    view2131755451.setOnClickListener(null);
    view2131755451 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131756822.setOnClickListener(null);
    view2131756822 = null;
    view2131756824.setOnClickListener(null);
    view2131756824 = null;
    view2131755477.setOnClickListener(null);
    view2131755477 = null;
    view2131756827.setOnClickListener(null);
    view2131756827 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131756163.setOnClickListener(null);
    view2131756163 = null;
    view2131756065.setOnClickListener(null);
    view2131756065 = null;
  }
}
