/*
 * Connects LogDetailsActivity's annotated fields to the views of its layout and routes back-button
 * clicks to onViewClicked, using ButterKnife's helpers. The constructor looks up each view by id
 * under the source view and assigns it to the activity's matching field. unbind reverses this by
 * nulling every field and removing the click listener, and it may run only once per binding.
 */
package com.caltelio.view.front_line_support.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

public class LogDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the binding as already cleared.
     */
    private LogDetailsActivity target;

    /**
     * Kept separately so unbind can still reach the view and remove its listener after the
     * activity's iv_left field is nulled.
     */
    private View ivLeftView;

    @UiThread
    public LogDetailsActivity_ViewBinding(LogDetailsActivity target) {
        // Uses the window's decor view as the search root, so views are found only if the content
        // layout is already set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogDetailsActivity_ViewBinding(final LogDetailsActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error message.
        target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
        // One lookup serves both the iv_left field and the click binding, which is why the
        // description names the field and the method.
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        ivLeftView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
        target.tv_title_time1 = Utils.findRequiredViewAsType(source, R.id.tv_title_time1, "field 'tv_title_time1'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_depict = Utils.findRequiredViewAsType(source, R.id.tv_depict, "field 'tv_depict'", TextView.class);
        target.tv_d = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tv_d'", TextView.class);
        target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.ll_piuck = Utils.findRequiredViewAsType(source, R.id.ll_piuck, "field 'll_piuck'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogDetailsActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvModdle = null;
        target.iv_left = null;
        target.tv_title = null;
        target.tv_title_time = null;
        target.tv_title_time1 = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_depict = null;
        target.tv_d = null;
        target.store_photo_recycler = null;
        target.loadDataLayout = null;
        target.ll_piuck = null;

        // Removing the listener stops the click from reaching an activity whose fields are already
        // null.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
