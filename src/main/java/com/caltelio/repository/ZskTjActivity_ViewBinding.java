/*
 * Fills the five view fields of a ZskTjActivity from its layout, and unbind clears them. The
 * lookups are required and typed, so a missing id or a view of the wrong class fails during
 * construction. Only field references are handled here, so unbind has no listener to remove.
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

public class ZskTjActivity_ViewBinding implements Unbinder {
    private ZskTjActivity target;

    @UiThread
    public ZskTjActivity_ViewBinding(ZskTjActivity target) {
        // Uses the decor view as the root, so the activity's content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZskTjActivity_ViewBinding(ZskTjActivity target, View source) {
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
        ZskTjActivity target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so view code that runs later must not
        // touch them.
        target.iv_left = null;
        target.tvModdle = null;
        target.loadDataLayout = null;
        target.news_recyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
