/*
 * Binds SingleSpeechTypeFragment's speech input, start-calculation view and formula labels from
 * the inflated layout. Clicks on the start view go to onViewClicked. unbind nulls every bound
 * field and detaches the listener, and it is allowed only once per binding.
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

public class SingleSpeechTypeFragment_ViewBinding implements Unbinder {
    private SingleSpeechTypeFragment target;

    /**
     * Keeps the clickable view so its listener can still be removed in unbind once the fragment's
     * fields are nulled.
     */
    private View tvStartCaculateView;

    @UiThread
    public SingleSpeechTypeFragment_ViewBinding(final SingleSpeechTypeFragment target, View source) {
        this.target = target;

        // Fails at bind time if this id is missing or is not an EditText, and names the field in
        // the exception.
        target.mEdtSpeechAuth = Utils.findRequiredViewAsType(source, R.id.edt_speech_auth, "field 'mEdtSpeechAuth'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_start_caculate, "field 'mTvStartCaculate' and method 'onViewClicked'");
        target.mTvStartCaculate = Utils.castView(view, R.id.tv_start_caculate, "field 'mTvStartCaculate'", TextView.class);
        tvStartCaculateView = view;
        // The debouncing wrapper ignores a click that arrives before the previous click's reset
        // has run, so rapid taps trigger one calculation.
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
        SingleSpeechTypeFragment target = this.target;
        // A repeat call throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtSpeechAuth = null;
        target.mTvStartCaculate = null;
        target.mTvFormulaName = null;
        target.mTvFormula = null;

        // Detaching the listener frees the fragment that the anonymous listener holds.
        tvStartCaculateView.setOnClickListener(null);
        tvStartCaculateView = null;
    }
}
