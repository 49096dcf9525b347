/*
 * Binds LndustryMoreActivity's list, chart, back image and title into its fields and sends taps on
 * iv_left to onViewClicked; unbind clears the fields and that one listener. Every lookup throws if
 * its id is missing from the layout or holds another view type, and unbind may run only once.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.evriren.frame.zswlinternal.R;

public class LndustryMoreActivity_ViewBinding implements Unbinder {
    private LndustryMoreActivity target;
    /**
     * This is the only clickable view, kept solely so unbind can remove its listener.
     */
    private View view2131755251;

    @UiThread
    public LndustryMoreActivity_ViewBinding(LndustryMoreActivity target) {
        // Searching from the decor view requires the activity's content view to be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LndustryMoreActivity_ViewBinding(final LndustryMoreActivity target, View source) {
        this.target = target;

        View view;
        target.zc_RecyclerView = Utils.findRequiredViewAsType(source, R.id.zc_RecyclerView, "field 'zc_RecyclerView'", RecyclerView.class);
        // The view under bar_chart must be a HorizontalBarChart; otherwise the type check throws
        // during binding.
        target.horizontalBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'horizontalBarChart'", HorizontalBarChart.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view2131755251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvMiddle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LndustryMoreActivity target = this.target;
        // A repeat unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zc_RecyclerView = null;
        target.horizontalBarChart = null;
        target.iv_left = null;
        target.tvMiddle = null;

        // Removing the listener drops the callback that holds the activity, so taps on iv_left no
        // longer reach onViewClicked and its finish call.
        view2131755251.setOnClickListener(null);
        view2131755251 = null;
    }
}
