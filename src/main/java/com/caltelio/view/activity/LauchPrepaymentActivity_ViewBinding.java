/*
 * Binds the views of LauchPrepaymentActivity's layout into its fields and sends clicks on six of
 * them to its onViewClicked method, and unbind undoes both. The constructor looks up each id under
 * a root view, checks the view's type and stores it in the activity. Views that also take clicks
 * are kept in private fields so unbind can detach their listeners later. A missing or wrongly
 * typed view throws during construction, so the layout must hold every id used here, and unbind
 * may run only once.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.SmoothCheckBox;
import com.evriren.frame.zswlinternal.R;

public class LauchPrepaymentActivity_ViewBinding implements Unbinder {
    private LauchPrepaymentActivity target;
    /**
     * Each of these fields holds one clickable view found in the constructor. They are used only
     * by unbind to clear that view's click listener, and each is null again once unbinding
     * finishes.
     */
    private View view2131755251;
    private View view2131755586;
    private View view2131755582;
    private View view2131755247;
    private View view2131755590;
    private View view2131755594;

    @UiThread
    public LauchPrepaymentActivity_ViewBinding(LauchPrepaymentActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window; the content view must already be set, or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LauchPrepaymentActivity_ViewBinding(final LauchPrepaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from the layout, using
        // this description in the message. A layout edit that drops the view therefore fails here,
        // not later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view2131755251 = view;
        // The debouncing listener drops taps that arrive before the previous click has been
        // handled. It passes the tapped view on, so onViewClicked can tell the six sources apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field tvMiddle is filled from the id tv_moddle; field and id are named differently,
        // so renaming either one needs the other checked.
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time' and method 'onViewClicked'");
        target.rl_time = Utils.castView(view, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
        view2131755586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The field et_name is filled from the layout id tv_name, and the view under that id must
        // be an EditText or the type check throws.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'et_name'", EditText.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        target.ed_dk_name = Utils.findRequiredViewAsType(source, R.id.ed_dk_name, "field 'ed_dk_name'", EditText.class);
        target.ed_dk_price = Utils.findRequiredViewAsType(source, R.id.ed_dk_price, "field 'ed_dk_price'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_yt, "field 'rl_yt' and method 'onViewClicked'");
        target.rl_yt = Utils.castView(view, R.id.rl_yt, "field 'rl_yt'", RelativeLayout.class);
        view2131755582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_yt = Utils.findRequiredViewAsType(source, R.id.tv_yt, "field 'tv_yt'", TextView.class);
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
        view = Utils.findRequiredView(source, R.id.rl_clr, "field 'rl_clr' and method 'onViewClicked'");
        target.rl_clr = Utils.castView(view, R.id.rl_clr, "field 'rl_clr'", RelativeLayout.class);
        view2131755590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_clr = Utils.findRequiredViewAsType(source, R.id.tv_clr, "field 'tv_clr'", TextView.class);
        // tv_commint is both stored and made clickable, and its clicks reach the same
        // onViewClicked as the other five clickable views.
        view = Utils.findRequiredView(source, R.id.tv_commint, "field 'tv_commint' and method 'onViewClicked'");
        target.tv_commint = Utils.castView(view, R.id.tv_commint, "field 'tv_commint'", TextView.class);
        view2131755594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // scb is bound with no listener here, so any change to its state has to be read or
        // observed by the activity itself.
        target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LauchPrepaymentActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen bound fields are reset to null, so activity code that runs after unbind must
        // not use them.
        target.iv_left = null;
        target.tvMiddle = null;
        target.rl_time = null;
        target.tv_time = null;
        target.et_name = null;
        target.et_price = null;
        target.ed_dk_name = null;
        target.ed_dk_price = null;
        target.rl_yt = null;
        target.tv_yt = null;
        target.store_photo_recycler = null;
        target.store_photo_add = null;
        target.rl_clr = null;
        target.tv_clr = null;
        target.tv_commint = null;
        target.scb = null;

        // Removing each listener releases the anonymous callbacks, which capture target, so the
        // views no longer send clicks into the activity after unbind.
        view2131755251.setOnClickListener(null);
        view2131755251 = null;
        view2131755586.setOnClickListener(null);
        view2131755586 = null;
        view2131755582.setOnClickListener(null);
        view2131755582 = null;
        view2131755247.setOnClickListener(null);
        view2131755247 = null;
        view2131755590.setOnClickListener(null);
        view2131755590 = null;
        view2131755594.setOnClickListener(null);
        view2131755594 = null;
    }
}
