/*
 * Binds the views of a WbMemberActivity layout to that activity's fields and forwards clicks on
 * three of them to onViewClicked. Construction looks up each id under the source view and casts it
 * to its widget type. It also remembers the three clickable views so their listeners can be
 * removed later. unbind nulls every bound field and detaches those listeners; it must follow
 * construction and may run only once, since it clears target.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class WbMemberActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on it.
     */
    private WbMemberActivity target;

    /**
     * Stored solely so unbind can call setOnClickListener(null) on them.
     */
    private View ivLeftView;
    private View llZsView;
    private View tvCommintView;

    @UiThread
    public WbMemberActivity_ViewBinding(WbMemberActivity target) {
        // Uses the window decor view as the lookup root, covering the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WbMemberActivity_ViewBinding(final WbMemberActivity target, View source) {
        this.target = target;

        View view;
        // A missing iv_left makes findRequiredView fail with this description in its message, so
        // binding does not go on.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        ivLeftView = view;
        // All three click listeners call the same onViewClicked, which must branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zs, "field 'll_zs' and method 'onViewClicked'");
        target.ll_zs = Utils.castView(view, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
        llZsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commint, "field 'tv_commint' and method 'onViewClicked'");
        target.tv_commint = Utils.castView(view, R.id.tv_commint, "field 'tv_commint'", TextView.class);
        tvCommintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings with no listener; unbind only nulls these.
        target.ed_kehu_name = Utils.findRequiredViewAsType(source, R.id.ed_kehu_name, "field 'ed_kehu_name'", EditText.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
        target.et_depict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'et_depict'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WbMemberActivity target = this.target;
        // Guards against unbinding twice; the first call leaves target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call fails at the guard.
        this.target = null;

        target.iv_left = null;
        target.tvMiddle = null;
        target.ll_zs = null;
        target.tv_zs = null;
        target.tv_commint = null;
        target.ed_kehu_name = null;
        target.ed_phone = null;
        target.ed_email = null;
        target.et_depict = null;

        // The anonymous listeners hold target, so detaching them lets the views stop referencing
        // the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        llZsView.setOnClickListener(null);
        llZsView = null;
        tvCommintView.setOnClickListener(null);
        tvCommintView = null;
    }
}
