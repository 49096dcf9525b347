/*
 * Connects SharePeopleActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id, stores it in the target, and sends clicks on iv_left and
 * tv_commint_number to onViewClicked; unbind reverses both.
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

public class SharePeopleActivity_ViewBinding implements Unbinder {
    private SharePeopleActivity target;

    /**
     * These two fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view2131755251;
    private View view2131755213;

    @UiThread
    public SharePeopleActivity_ViewBinding(SharePeopleActivity target) {
        // Searches from the window's decor view, so it must run after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePeopleActivity_ViewBinding(final SharePeopleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and its message names the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view2131755251 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before passing one on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
        target.book_recyclerView = Utils.findRequiredViewAsType(source, R.id.book_recyclerView, "field 'book_recyclerView'", RecyclerView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.tv_select_number = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tv_select_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commint_number, "field 'tv_commint_number' and method 'onViewClicked'");
        target.tv_commint_number = Utils.castView(view, R.id.tv_commint_number, "field 'tv_commint_number'", TextView.class);
        view2131755213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePeopleActivity target = this.target;
        // A second call throws because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.tvMiddle = null;
        target.book_recyclerView = null;
        target.loadDataLayout = null;
        target.tv_select_number = null;
        target.tv_commint_number = null;

        // Removing the listeners drops their references to the activity.
        view2131755251.setOnClickListener(null);
        view2131755251 = null;
        view2131755213.setOnClickListener(null);
        view2131755213 = null;
    }
}
