/*
 * Connects SpecialistMemberActivity to its layout by looking up each annotated field's view in the
 * source view and casting it to the declared type. Clicks on the back image, the select-all box,
 * the submit label and the role row are all routed to the activity's onViewClicked. Those four
 * views are kept in fields so unbind can detach their listeners. unbind clears the activity's view
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.caltelio.view.activity;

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
import com.caltelio.utils.SmoothCheckBox;
import com.evriren.frame.zswlinternal.R;

public class SpecialistMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private SpecialistMemberActivity target;

    /**
     * Holds the iv_left view so unbind can remove its click listener; the three fields below do
     * the same for the scb, tv_commint_number and ll_zs views.
     */
    private View view2131755251;
    private View view2131755206;
    private View view2131755213;
    private View view2131755210;

    @UiThread
    public SpecialistMemberActivity_ViewBinding(SpecialistMemberActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout; the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialistMemberActivity_ViewBinding(final SpecialistMemberActivity target, View source) {
        this.target = target;

        View view;
        // When the id is missing or the view has another type, findRequiredViewAsType fails with a
        // message naming the field instead of leaving the field null.
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view2131755251 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
        target.team_member_recyclerView = Utils.findRequiredViewAsType(source, R.id.team_member_recyclerView, "field 'team_member_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.scb, "field 'mAllCheckBox' and method 'onViewClicked'");
        target.mAllCheckBox = Utils.castView(view, R.id.scb, "field 'mAllCheckBox'", SmoothCheckBox.class);
        view2131755206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_select_number = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tv_select_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commint_number, "field 'tv_commint_number' and method 'onViewClicked'");
        target.tv_commint_number = Utils.castView(view, R.id.tv_commint_number, "field 'tv_commint_number'", TextView.class);
        view2131755213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zs, "field 'll_zs' and method 'onViewClicked'");
        target.ll_zs = Utils.castView(view, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
        view2131755210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialistMemberActivity target = this.target;
        // Reading target and then nulling it means only the first unbind call gets past this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadDataLayout = null;
        target.iv_left = null;
        target.tvMiddle = null;
        target.team_member_recyclerView = null;
        target.mAllCheckBox = null;
        target.tv_select_number = null;
        target.tv_commint_number = null;
        target.ll_zs = null;
        target.tv_zs = null;

        // Removing the listeners drops the anonymous classes, which reference the activity through
        // target.
        view2131755251.setOnClickListener(null);
        view2131755251 = null;
        view2131755206.setOnClickListener(null);
        view2131755206 = null;
        view2131755213.setOnClickListener(null);
        view2131755213 = null;
        view2131755210.setOnClickListener(null);
        view2131755210 = null;
    }
}
