/*
 * Binds FragmentHdCg's list field to the view with id myQuzi_recyclerView in the given root, and
 * clears it on unbind; unbinding twice throws.
 */
package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class FragmentHdCg_ViewBinding implements Unbinder {
    private FragmentHdCg target;

    @UiThread
    public FragmentHdCg_ViewBinding(FragmentHdCg target, View source) {
        this.target = target;

        // The lookup throws if the view is absent or is not a RecyclerView.
        target.myQuzi_recyclerView = Utils.findRequiredViewAsType(source, R.id.myQuzi_recyclerView, "field 'myQuzi_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHdCg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myQuzi_recyclerView = null;
    }
}
