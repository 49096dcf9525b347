/*
 * Connects a SingleFolwPoolTypeFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's package-visible fields, and sends clicks on the
 * start-calculation view to the fragment's onViewClicked. unbind reverses this by nulling every
 * bound field and detaching the listener, and it may run only once per binding instance.
 */
package com.evriren.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class SingleFolwPoolTypeFragment_ViewBinding implements Unbinder {
    private SingleFolwPoolTypeFragment target;

    /**
     * Kept apart from the fragment's own field so that unbind can still remove the click listener
     * after the target's fields are nulled.
     */
    private View tvStartCaculateView;

    @UiThread
    public SingleFolwPoolTypeFragment_ViewBinding(final SingleFolwPoolTypeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class, and the quoted text names the field in that error.
        target.mEdtDirectionalFlow = Utils.findRequiredViewAsType(source, R.id.edt_directional_flow, "field 'mEdtDirectionalFlow'", EditText.class);
        target.mEdtSimPlus = Utils.findRequiredViewAsType(source, R.id.edt_sim_plus, "field 'mEdtSimPlus'", EditText.class);
        target.mEdtAreaLimit = Utils.findRequiredViewAsType(source, R.id.edt_area_limit, "field 'mEdtAreaLimit'", EditText.class);
        // This view is cast to TextView rather than EditText, so the layout may hold either one
        // here, because EditText extends TextView.
        target.mEdtPreStorage = Utils.findRequiredViewAsType(source, R.id.edt_pre_storage, "field 'mEdtPreStorage'", TextView.class);
        target.mEdtFlowAuth = Utils.findRequiredViewAsType(source, R.id.edt_flow_auth, "field 'mEdtFlowAuth'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_start_caculate, "field 'mTvStartCaculate' and method 'onViewClicked'");
        target.mTvStartCaculate = Utils.castView(view, R.id.tv_start_caculate, "field 'mTvStartCaculate'", TextView.class);
        tvStartCaculateView = view;
        // The debouncing listener ignores a click that comes before the previous click's reset has
        // run, so a fast double tap starts only one calculation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvFormulaName = Utils.findRequiredViewAsType(source, R.id.tv_formula_name, "field 'mTvFormulaName'", TextView.class);
        target.mTvFormula = Utils.findRequiredViewAsType(source, R.id.tv_formula, "field 'mTvFormula'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleFolwPoolTypeFragment target = this.target;
        // A second call finds target already null and fails here instead of writing to a cleared
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtDirectionalFlow = null;
        target.mEdtSimPlus = null;
        target.mEdtAreaLimit = null;
        target.mEdtPreStorage = null;
        target.mEdtFlowAuth = null;
        target.mTvStartCaculate = null;
        target.mTvFormulaName = null;
        target.mTvFormula = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment.
        tvStartCaculateView.setOnClickListener(null);
        tvStartCaculateView = null;
    }
}
