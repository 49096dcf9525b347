/*
 * Connects CmpDetailsActivity's annotated fields to the views in its layout and wires the back
 * button to onViewClicked. The constructor looks up each view by resource id in the given source
 * view and stores it in the matching field of the target. unbind later clears those fields and the
 * click listener. Binding needs the content view to exist already, and unbind may run only once.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

public class CmpDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. It becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private CmpDetailsActivity target;

    /**
     * The back button, kept so unbind can remove the click listener it was given.
     */
    private View view2131755251;

    @UiThread
    public CmpDetailsActivity_ViewBinding(CmpDetailsActivity target) {
        // Without a given source, the ids are searched for in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CmpDetailsActivity_ViewBinding(final CmpDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source or the view has another type.
        // The quoted text names the field in that error message.
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
        // iv_left is looked up as a plain View first because it serves both as a field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view2131755251 = view;
        // The debouncing listener forwards the click to onViewClicked, where the iv_left case
        // calls finish.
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
        target.tv_jrh = Utils.findRequiredViewAsType(source, R.id.tv_jrh, "field 'tv_jrh'", TextView.class);
        target.tv_right_time = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tv_right_time'", TextView.class);
        target.tv_right_mc = Utils.findRequiredViewAsType(source, R.id.tv_right_mc, "field 'tv_right_mc'", TextView.class);
        target.tv_right_price = Utils.findRequiredViewAsType(source, R.id.tv_right_price, "field 'tv_right_price'", TextView.class);
        target.tv_lcid = Utils.findRequiredViewAsType(source, R.id.tv_lcid, "field 'tv_lcid'", TextView.class);
        target.tv_khjlsj = Utils.findRequiredViewAsType(source, R.id.tv_khjlsj, "field 'tv_khjlsj'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_right_apizh = Utils.findRequiredViewAsType(source, R.id.tv_right_apizh, "field 'tv_right_apizh'", TextView.class);
        target.tv_problemDesc = Utils.findRequiredViewAsType(source, R.id.tv_problemDesc, "field 'tv_problemDesc'", TextView.class);
        target.rl_apizh = Utils.findRequiredViewAsType(source, R.id.rl_apizh, "field 'rl_apizh'", RelativeLayout.class);
        target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
        target.tv_notData = Utils.findRequiredViewAsType(source, R.id.tv_notData, "field 'tv_notData'", TextView.class);
        target.text_recyclerView = Utils.findRequiredViewAsType(source, R.id.text_recyclerView, "field 'text_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CmpDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadDataLayout = null;
        target.tvModdle = null;
        target.iv_left = null;
        target.tv_project_name = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_number = null;
        target.tv_jrh = null;
        target.tv_right_time = null;
        target.tv_right_mc = null;
        target.tv_right_price = null;
        target.tv_lcid = null;
        target.tv_khjlsj = null;
        target.tv_desc = null;
        target.tv_right_apizh = null;
        target.tv_problemDesc = null;
        target.rl_apizh = null;
        target.store_photo_recycler = null;
        target.tv_notData = null;
        target.text_recyclerView = null;

        // Removing the listener drops its reference to the activity together with the stored view.
        view2131755251.setOnClickListener(null);
        view2131755251 = null;
    }
}
