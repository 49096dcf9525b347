/*
 * Binds the views of a ZskListInfosActivity into its fields and routes clicks on the back icon to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the activity's decor
 * view, and the two-argument one accepts any root that holds the same ids. Each lookup is
 * required, so a layout that lacks one of these ids fails here instead of leaving a field null.
 * The clickable view is kept in its own field so that unbind can detach its listener after the
 * activity's fields have been cleared.
 */
package com.caltelio.repository;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

public class ZskListInfosActivity_ViewBinding implements Unbinder {
    private ZskListInfosActivity target;

    private View ivLeftView;

    @UiThread
    public ZskListInfosActivity_ViewBinding(ZskListInfosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZskListInfosActivity_ViewBinding(final ZskListInfosActivity target, View source) {
        this.target = target;

        View view;
        // The view found once is stored both in the field and in the local variable, so the
        // listener below goes on the same instance that iv_left holds.
        target.iv_left = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'"), R.id.iv_left, "field 'iv_left'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.news_recyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field 'news_recyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZskListInfosActivity target = this.target;
        // Clearing target first marks this binding as spent, so a second unbind call fails fast
        // instead of running on a null activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.tvMiddle = null;
        target.loadDataLayout = null;
        target.news_recyclerView = null;
        target.mSmartRefreshLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it reachable.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
