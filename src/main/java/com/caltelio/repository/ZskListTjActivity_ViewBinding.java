/*
 * Fills the five view fields of a ZskListTjActivity from its layout, and unbind sets them back to
 * null. Each lookup is required and typed, so a missing id or a view of the wrong class fails when
 * the binding is constructed. No listeners are attached here; the activity sets its own
 * back-button handler in initView.
 */
package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

public class ZskListTjActivity_ViewBinding implements Unbinder {
    private ZskListTjActivity target;

    @UiThread
    public ZskListTjActivity_ViewBinding(ZskListTjActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZskListTjActivity_ViewBinding(ZskListTjActivity target, View source) {
        this.target = target;

        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.news_recyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field 'news_recyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZskListTjActivity target = this.target;
        // The null check makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; code that reads them
        // after unbind sees null.
        target.iv_left = null;
        target.tvModdle = null;
        target.loadDataLayout = null;
        target.news_recyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
