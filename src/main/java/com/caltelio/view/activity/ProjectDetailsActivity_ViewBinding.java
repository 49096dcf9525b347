/*
 * Connects a ProjectDetailsActivity to the widgets of its layout with ButterKnife. The constructor
 * finds each view by resource id, casts it to the field's type and stores it in the activity. For
 * 22 of those views it also attaches a debounced click listener that calls the activity's single
 * onViewClicked method, and keeps the view in a private field of this binder. Binding must run on
 * the main thread once the views exist. Unbind must run exactly once; it detaches those listeners
 * and sets both the activity's fields and the binder's own references to null.
 */
package com.caltelio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

/**
 * Implements Unbinder so the caller can hold one object and release every view reference and
 * listener it created through a single unbind call.
 */
public class ProjectDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind sets it to null; unbind also checks
     * it for null to detect a second call.
     */
    private ProjectDetailsActivity target;

    /**
     * Each of these 22 fields holds one clickable view whose listener this binder installed, and
     * only unbind reads them, to remove those listeners. Their names play no part in the lookup,
     * so trace each one through the assignment that follows its lookup in the constructor.
     */
    private View view88;
    private View view168;
    private View view242;
    private View view98;
    private View view298;
    private View view11;
    private View view226;
    private View view128_1;
    private View view40;
    private View view232;
    private View view133;
    private View view35;
    private View view111;
    private View view161;
    private View view297;
    private View view292;
    private View view297_2;
    private View view90;
    private View view90_1;
    private View view296;
    private View view185;
    private View view186;

    /**
     * Uses the whole window of the activity as the search root, so any view anywhere in the
     * activity's hierarchy can be found.
     */
    @UiThread
    public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
        // getDecorView returns the window's top-level view. If the activity's content has not been
        // set yet, the first required lookup below fails with an exception.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below is searched for under source. Passing a narrower root than the decor view
     * works only if all of these ids lie beneath it.
     */
    @UiThread
    public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable that is reused for each clickable view. It holds the found view long
        // enough to cast it, remember it in a binder field and attach the listener.
        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // so every id here must exist in the inflated layout. Lookups run in order, so a missing
        // id stops binding at that point, with earlier fields already set and their listeners
        // already attached.
        view = Utils.findRequiredView(source, R.id.rl_tab_pl, "field 'rl_tab_pl' and method 'onViewClicked'");
        // castView throws IllegalStateException if the found view is not a RelativeLayout. The
        // description string is used only in that error message.
        target.rl_tab_pl = Utils.castView(view, R.id.rl_tab_pl, "field 'rl_tab_pl'", RelativeLayout.class);
        view161 = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the next main-thread pass. Its enabled flag is shared by all such listeners, so a
        // near-simultaneous tap on another bound view is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view funnels into this same method, so onViewClicked must tell
                // the views apart by the id of p0. The listener captures the constructor's target
                // parameter rather than the field, so it keeps calling the activity until the
                // listener itself is removed.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_fk, "field 'rl_tab_fk' and method 'onViewClicked'");
        target.rl_tab_fk = Utils.castView(view, R.id.rl_tab_fk, "field 'rl_tab_fk'", RelativeLayout.class);
        view111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_dz, "field 'rl_tab_dz' and method 'onViewClicked'");
        target.rl_tab_dz = Utils.castView(view, R.id.rl_tab_dz, "field 'rl_tab_dz'", RelativeLayout.class);
        view35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_fx, "field 'rl_tab_fx' and method 'onViewClicked'");
        target.rl_tab_fx = Utils.castView(view, R.id.rl_tab_fx, "field 'rl_tab_fx'", RelativeLayout.class);
        view133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row of ll_ views gets listeners separate from the rl_tab_ row above. Both rows call
        // the same handler, which receives a different view id for each.
        view = Utils.findRequiredView(source, R.id.ll_pl, "field 'll_pl' and method 'onViewClicked'");
        target.ll_pl = Utils.castView(view, R.id.ll_pl, "field 'll_pl'", LinearLayout.class);
        view232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pf, "field 'll_pf' and method 'onViewClicked'");
        target.ll_pf = Utils.castView(view, R.id.ll_pf, "field 'll_pf'", LinearLayout.class);
        view40 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fk, "field 'll_fk' and method 'onViewClicked'");
        target.ll_fk = Utils.castView(view, R.id.ll_fk, "field 'll_fk'", LinearLayout.class);
        view128_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dz, "field 'll_dz' and method 'onViewClicked'");
        target.ll_dz = Utils.castView(view, R.id.ll_dz, "field 'll_dz'", LinearLayout.class);
        view226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gz, "field 'll_gz' and method 'onViewClicked'");
        target.ll_gz = Utils.castView(view, R.id.ll_gz, "field 'll_gz'", LinearLayout.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step with findRequiredViewAsType. It
        // applies the same missing-id and wrong-type checks but keeps no binder reference, because
        // there is no listener to remove later.
        target.tv_fs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tv_fs'", TextView.class);
        // These RecyclerViews are bound only by reference. No adapter or layout manager is set
        // here, so the activity must attach both before any items can show.
        target.textRecyclerView = Utils.findRequiredViewAsType(source, R.id.textRecyclerView, "field 'textRecyclerView'", RecyclerView.class);
        target.suggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestRecyclerView, "field 'suggestRecyclerView'", RecyclerView.class);
        target.team_RecyclerView = Utils.findRequiredViewAsType(source, R.id.team_RecyclerView, "field 'team_RecyclerView'", RecyclerView.class);
        target.head_recyclerView = Utils.findRequiredViewAsType(source, R.id.head_recyclerView, "field 'head_recyclerView'", RecyclerView.class);
        // The field name differs from the id here (tvRight for tv_right). The description names
        // the field, so an error message points at the activity member rather than the layout id.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view98 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_team, "field 'rl_team' and method 'onViewClicked'");
        target.rl_team = Utils.castView(view, R.id.rl_team, "field 'rl_team'", RelativeLayout.class);
        view88 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text views get no listener; they are held only so the activity can read or change
        // them.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
        target.tv_title_time1 = Utils.findRequiredViewAsType(source, R.id.tv_title_time1, "field 'tv_title_time1'", TextView.class);
        target.tv_old_time = Utils.findRequiredViewAsType(source, R.id.tv_old_time, "field 'tv_old_time'", TextView.class);
        target.tv_new_time = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tv_new_time'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_gd, "field 'tv_look_gd' and method 'onViewClicked'");
        target.tv_look_gd = Utils.castView(view, R.id.tv_look_gd, "field 'tv_look_gd'", TextView.class);
        view297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_not_rz = Utils.findRequiredViewAsType(source, R.id.tv_not_rz, "field 'tv_not_rz'", TextView.class);
        // The id good is bound to the field mGoods. Renaming either side means updating the lookup
        // and the castView call, which repeats the id, as well as the unbind line.
        view = Utils.findRequiredView(source, R.id.good, "field 'mGoods' and method 'onViewClicked'");
        target.mGoods = Utils.castView(view, R.id.good, "field 'mGoods'", ImageView.class);
        view168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // LoadDataLayout is an app class from com.caltelio.utils. castView checks the found view
        // against it, so the layout must use this class or a subclass of it for this id.
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.mAppbar, "field 'mAppbar'", AppBarLayout.class);
        target.tv_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'tv_commentCount'", TextView.class);
        target.tv_fk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tv_fk'", TextView.class);
        target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
        target.tv_fx = Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'tv_fx'", TextView.class);
        // view1 to view4 are stored as plain View with no cast, so any widget type in the layout
        // satisfies them.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.lcb_RecyclerView = Utils.findRequiredViewAsType(source, R.id.lcb_RecyclerView, "field 'lcb_RecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_lcb, "field 'tv_look_lcb' and method 'onViewClicked'");
        target.tv_look_lcb = Utils.castView(view, R.id.tv_look_lcb, "field 'tv_look_lcb'", TextView.class);
        view292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_not_lcb = Utils.findRequiredViewAsType(source, R.id.tv_not_lcb, "field 'tv_not_lcb'", TextView.class);
        target.xm_RecyclerView = Utils.findRequiredViewAsType(source, R.id.xm_RecyclerView, "field 'xm_RecyclerView'", RecyclerView.class);
        target.fx_recyclerView = Utils.findRequiredViewAsType(source, R.id.fx_recyclerView, "field 'fx_recyclerView'", RecyclerView.class);
        // The comment input is bound without a listener. Only the send view that follows is
        // clickable through this binder.
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        view297_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_bootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'll_bootom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_look_xm, "field 'tv_look_xm' and method 'onViewClicked'");
        target.tv_look_xm = Utils.castView(view, R.id.tv_look_xm, "field 'tv_look_xm'", TextView.class);
        view90 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_not_xm = Utils.findRequiredViewAsType(source, R.id.tv_not_xm, "field 'tv_not_xm'", TextView.class);
        target.tv_not_pl = Utils.findRequiredViewAsType(source, R.id.tv_not_pl, "field 'tv_not_pl'", TextView.class);
        // ll_bootom_dz and ll_bootom_gz are clickable, while ll_bootom and ll_bootom_commint
        // beside them are bound only as references.
        view = Utils.findRequiredView(source, R.id.ll_bootom_dz, "field 'll_bootom_dz' and method 'onViewClicked'");
        target.ll_bootom_dz = Utils.castView(view, R.id.ll_bootom_dz, "field 'll_bootom_dz'", LinearLayout.class);
        view90_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bootom_gz, "field 'll_bootom_gz' and method 'onViewClicked'");
        target.ll_bootom_gz = Utils.castView(view, R.id.ll_bootom_gz, "field 'll_bootom_gz'", LinearLayout.class);
        view296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_bootom_good = Utils.findRequiredViewAsType(source, R.id.iv_bootom_good, "field 'iv_bootom_good'", ImageView.class);
        target.tv_bootom_number = Utils.findRequiredViewAsType(source, R.id.tv_bootom_number, "field 'tv_bootom_number'", TextView.class);
        target.tv_fx_number = Utils.findRequiredViewAsType(source, R.id.tv_fx_number, "field 'tv_fx_number'", TextView.class);
        target.iv_bootom_gz = Utils.findRequiredViewAsType(source, R.id.iv_bootom_gz, "field 'iv_bootom_gz'", ImageView.class);
        target.ll_bootom_commint = Utils.findRequiredViewAsType(source, R.id.ll_bootom_commint, "field 'll_bootom_commint'", LinearLayout.class);
        // tv_bj_st and tv_bj both route to onViewClicked, so the handler must check for both ids
        // to react to either one.
        view = Utils.findRequiredView(source, R.id.tv_bj_st, "field 'tv_bj_st' and method 'onViewClicked'");
        target.tv_bj_st = Utils.castView(view, R.id.tv_bj_st, "field 'tv_bj_st'", TextView.class);
        view185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tv_bj' and method 'onViewClicked'");
        target.tv_bj = Utils.castView(view, R.id.tv_bj, "field 'tv_bj'", TextView.class);
        view186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups are display-only. The binder adds a listener only for ids whose
        // description ends with "and method 'onViewClicked'".
        target.tv_painText = Utils.findRequiredViewAsType(source, R.id.tv_painText, "field 'tv_painText'", TextView.class);
        target.tv_demandText = Utils.findRequiredViewAsType(source, R.id.tv_demandText, "field 'tv_demandText'", TextView.class);
        target.tv_sebsitiveText = Utils.findRequiredViewAsType(source, R.id.tv_sebsitiveText, "field 'tv_sebsitiveText'", TextView.class);
        target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        target.ll_b_one = Utils.findRequiredViewAsType(source, R.id.ll_b_one, "field 'll_b_one'", LinearLayout.class);
        target.ll_b_two = Utils.findRequiredViewAsType(source, R.id.ll_b_two, "field 'll_b_two'", LinearLayout.class);
        target.ll_b_three = Utils.findRequiredViewAsType(source, R.id.ll_b_three, "field 'll_b_three'", LinearLayout.class);
        target.tv_viewProjectText = Utils.findRequiredViewAsType(source, R.id.tv_viewProjectText, "field 'tv_viewProjectText'", TextView.class);
        target.tv_viewPathText = Utils.findRequiredViewAsType(source, R.id.tv_viewPathText, "field 'tv_viewPathText'", TextView.class);
        target.tv_viewKeyPersonText = Utils.findRequiredViewAsType(source, R.id.tv_viewKeyPersonText, "field 'tv_viewKeyPersonText'", TextView.class);
        target.tv_title_pf = Utils.findRequiredViewAsType(source, R.id.tv_title_pf, "field 'tv_title_pf'", TextView.class);
        // Last clickable view. Its listener is detached last in unbind, but that order has no
        // effect because each listener is removed on its own.
        view = Utils.findRequiredView(source, R.id.tv_ckgd, "field 'tv_ckgd' and method 'onViewClicked'");
        target.tv_ckgd = Utils.castView(view, R.id.tv_ckgd, "field 'tv_ckgd'", TextView.class);
        view242 = view;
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
        // Copies the field into a local so the activity's fields can still be cleared through it
        // after this.target has been set to null.
        ProjectDetailsActivity target = this.target;
        // A second unbind finds target null and throws, so callers must track whether they have
        // already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means that if a later step throws, the binding still counts as
        // cleared and a repeat call throws at the check above.
        this.target = null;

        // All 73 activity fields assigned by the constructor are set to null here, and any new
        // binding added above needs a matching line. Activity code that touches these fields after
        // unbind gets a NullPointerException.
        target.rl_tab_pl = null;
        target.rl_tab_fk = null;
        target.rl_tab_dz = null;
        target.rl_tab_fx = null;
        target.ll_pl = null;
        target.ll_pf = null;
        target.ll_fk = null;
        target.ll_dz = null;
        target.ll_gz = null;
        target.tv_fs = null;
        target.textRecyclerView = null;
        target.suggestRecyclerView = null;
        target.team_RecyclerView = null;
        target.head_recyclerView = null;
        target.tvRight = null;
        target.tvModdle = null;
        target.iv_left = null;
        target.rl_team = null;
        target.tv_title = null;
        target.tv_title_time = null;
        target.tv_title_time1 = null;
        target.tv_old_time = null;
        target.tv_new_time = null;
        target.tv_city = null;
        target.tv_desc = null;
        target.tv_number = null;
        target.tv_look_gd = null;
        target.tv_not_rz = null;
        target.mGoods = null;
        target.loadDataLayout = null;
        target.mAppbar = null;
        target.tv_commentCount = null;
        target.tv_fk = null;
        target.tv_dz = null;
        target.tv_fx = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.lcb_RecyclerView = null;
        target.tv_look_lcb = null;
        target.tv_not_lcb = null;
        target.xm_RecyclerView = null;
        target.fx_recyclerView = null;
        target.et_comment = null;
        target.tv_send = null;
        target.ll_bootom = null;
        target.tv_look_xm = null;
        target.tv_not_xm = null;
        target.tv_not_pl = null;
        target.ll_bootom_dz = null;
        target.ll_bootom_gz = null;
        target.iv_bootom_good = null;
        target.tv_bootom_number = null;
        target.tv_fx_number = null;
        target.iv_bootom_gz = null;
        target.ll_bootom_commint = null;
        target.tv_bj_st = null;
        target.tv_bj = null;
        target.tv_painText = null;
        target.tv_demandText = null;
        target.tv_sebsitiveText = null;
        target.ll_one = null;
        target.ll_two = null;
        target.ll_three = null;
        target.ll_b_one = null;
        target.ll_b_two = null;
        target.ll_b_three = null;
        target.tv_viewProjectText = null;
        target.tv_viewPathText = null;
        target.tv_viewKeyPersonText = null;
        target.tv_title_pf = null;
        target.tv_ckgd = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // holds the activity. The binder's own view field is then cleared, so it keeps no views
        // either. These 22 pairs match the 22 listeners attached in the constructor.
        view161.setOnClickListener(null);
        view161 = null;
        view111.setOnClickListener(null);
        view111 = null;
        view35.setOnClickListener(null);
        view35 = null;
        view133.setOnClickListener(null);
        view133 = null;
        view232.setOnClickListener(null);
        view232 = null;
        view40.setOnClickListener(null);
        view40 = null;
        view128_1.setOnClickListener(null);
        view128_1 = null;
        view226.setOnClickListener(null);
        view226 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view298.setOnClickListener(null);
        view298 = null;
        view98.setOnClickListener(null);
        view98 = null;
        view88.setOnClickListener(null);
        view88 = null;
        view297.setOnClickListener(null);
        view297 = null;
        view168.setOnClickListener(null);
        view168 = null;
        view292.setOnClickListener(null);
        view292 = null;
        view297_2.setOnClickListener(null);
        view297_2 = null;
        view90.setOnClickListener(null);
        view90 = null;
        view90_1.setOnClickListener(null);
        view90_1 = null;
        view296.setOnClickListener(null);
        view296 = null;
        view185.setOnClickListener(null);
        view185 = null;
        view186.setOnClickListener(null);
        view186 = null;
        // If any view field were already null, this call would throw NullPointerException. That
        // cannot happen on the single permitted unbind, because the constructor assigns all 22.
        view242.setOnClickListener(null);
        view242 = null;
    }
}
