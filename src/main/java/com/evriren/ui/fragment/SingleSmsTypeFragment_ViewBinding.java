/*
 * Binds SingleSmsTypeFragment's input field, start-calculation view and two formula labels by id.
 * It also sends start-calculation clicks to the fragment's onViewClicked. unbind nulls those
 * fields and removes the listener, and it can run only once.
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

public class SingleSmsTypeFragment_ViewBinding implements Unbinder {
    private SingleSmsTypeFragment target;

    /**
     * Holds the clickable view separately so that unbind can detach its listener after the
     * fragment's field is cleared.
     */
    private View tvStartCaculateView;

    @UiThread
    public SingleSmsTypeFragment_ViewBinding(final SingleSmsTypeFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not an EditText, and the
        // quoted field name appears in that message.
        target.mEdtSmsAuth = Utils.findRequiredViewAsType(source, R.id.edt_sms_auth, "field 'mEdtSmsAuth'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_start_caculate, "field 'mTvStartCaculate' and method 'onViewClicked'");
        target.mTvStartCaculate = Utils.castView(view, R.id.tv_start_caculate, "field 'mTvStartCaculate'", TextView.class);
        tvStartCaculateView = view;
        // The debouncing listener drops a repeat click that comes before the previous one's reset,
        // which keeps double taps from sending two requests.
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
        SingleSmsTypeFragment target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtSmsAuth = null;
        target.mTvStartCaculate = null;
        target.mTvFormulaName = null;
        target.mTvFormula = null;

        // Clearing the listener releases the fragment reference that the anonymous listener
        // captured.
        tvStartCaculateView.setOnClickListener(null);
        tvStartCaculateView = null;
    }
}
