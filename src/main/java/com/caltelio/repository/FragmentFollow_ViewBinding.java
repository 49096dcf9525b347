/*
 * Binds FragmentFollow's three view fields to views in the given root by id, and clears them again
 * on unbind.
 */
package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evriren.frame.zswlinternal.R;

public class FragmentFollow_ViewBinding implements Unbinder {
    private FragmentFollow target;

    @UiThread
    public FragmentFollow_ViewBinding(FragmentFollow target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the id is missing or the view has the
        // wrong type.
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.news_recyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field 'news_recyclerView'", RecyclerView.class);

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentFollow target = this.target;
        // A second unbind call throws, since target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadDataLayout = null;
        target.news_recyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
