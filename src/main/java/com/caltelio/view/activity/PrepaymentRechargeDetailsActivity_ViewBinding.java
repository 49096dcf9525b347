/*
 * Connects PrepaymentRechargeDetailsActivity to its layout. The constructors look up each
 * annotated view by id in the given root, store it in the matching activity field and wire the
 * back arrow to onViewClicked. unbind reverses this by clearing those fields and the click
 * listener, so a binding may be unbound only once.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

public class PrepaymentRechargeDetailsActivity_ViewBinding implements Unbinder {
    private PrepaymentRechargeDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back arrow.
     */
    private View ivLeftView;

    @UiThread
    public PrepaymentRechargeDetailsActivity_ViewBinding(PrepaymentRechargeDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrepaymentRechargeDetailsActivity_ViewBinding(final PrepaymentRechargeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_bc_price = Utils.findRequiredViewAsType(source, R.id.tv_bc_price, "field 'tv_bc_price'", TextView.class);
        target.tv_right_time = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tv_right_time'", TextView.class);
        target.tv_right_mc = Utils.findRequiredViewAsType(source, R.id.tv_right_mc, "field 'tv_right_mc'", TextView.class);
        target.tv_right_price = Utils.findRequiredViewAsType(source, R.id.tv_right_price, "field 'tv_right_price'", TextView.class);
        target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
        target.tv_notData = Utils.findRequiredViewAsType(source, R.id.tv_notData, "field 'tv_notData'", TextView.class);
        target.text_recyclerView = Utils.findRequiredViewAsType(source, R.id.text_recyclerView, "field 'text_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepaymentRechargeDetailsActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadDataLayout = null;
        target.tvModdle = null;
        target.iv_left = null;
        target.tv_project_name = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_number = null;
        target.tv_bc_price = null;
        target.tv_right_time = null;
        target.tv_right_mc = null;
        target.tv_right_price = null;
        target.store_photo_recycler = null;
        target.tv_notData = null;
        target.text_recyclerView = null;

        // Removing the listener drops the view's reference back to the activity, which the
        // anonymous listener holds.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
