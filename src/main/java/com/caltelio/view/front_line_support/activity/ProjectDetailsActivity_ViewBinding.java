/*
 * Wires a ProjectDetailsActivity to its layout: the constructor finds each view by resource id,
 * stores it in the matching activity field, and attaches click listeners to the clickable ones;
 * unbind later undoes that wiring. Every listener forwards to the activity's one
 * onViewClicked(View) method, so that method has to tell the clicks apart by the view it receives.
 * Clickable views are also kept in private fields here, because unbind nulls the activity's fields
 * first and still needs those views to detach their listeners. Construct it once the layout is in
 * place. Call unbind at most once; a second call throws.
 */
package com.caltelio.view.front_line_support.activity;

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
 * Implements ButterKnife's Unbinder, so the activity can keep this object and later release every
 * view reference it set with one unbind call.
 */
public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a repeated
   * unbind is detected and rejected.
   */
  private ProjectDetailsActivity target;

  /**
   * From here on, each field holds one view that got a click listener. Non-clickable views are
   * stored only on the activity. These are kept separately so unbind can still reach the views
   * after it has cleared the activity's fields.
   */
  private View rlTabPlView;
  private View rlTabFkView;
  private View rlTabDzView;
  private View rlTabFxView;
  private View llPlView;
  private View llPfView;
  private View llFkView;
  private View llDzView;
  private View llGzView;
  private View tvRightView;
  private View ivLeftView;
  private View rlTeamView;
  private View tvLookGdView;
  private View goodView;
  private View tvLookLcbView;
  private View tvSendView;
  private View tvLookXmView;
  private View llBootomDzView;
  private View llBootomGzView;
  private View tvBjStView;
  private View tvBjView;
  private View tvCkgdView;

  /**
   * Convenience constructor for binding against the activity's whole window.
   */
  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // The decor view is the root of the window, so every id below is searched across the full view
    // tree. If setContentView has not run yet, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups and listener setup in one pass, on the UI thread. If any required id is
   * missing, or has the wrong type, ButterKnife throws here. The activity is then left only partly
   * bound.
   */
  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so that the same instance can be cast, remembered and given
    // a listener.
    View view;
    // The description string only goes into the exception message when the id is not found. It
    // names both the field and the handler, so a layout mismatch points straight at what depends
    // on it.
    view = Utils.findRequiredView(source, R.id.rl_tab_pl, "field 'rl_tab_pl' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before storing it. A layout change
    // to another widget type therefore fails at bind time, not later as a ClassCastException in
    // activity code.
    target.rl_tab_pl = Utils.castView(view, R.id.rl_tab_pl, "field 'rl_tab_pl'", RelativeLayout.class);
    // Kept here so unbind can clear this view's listener even after the activity's rl_tab_pl has
    // been set to null.
    rlTabPlView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not reach onViewClicked twice. The anonymous class captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the activity's handler can branch on its id. The same
        // call is made for every clickable view in this constructor.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_fk, "field 'rl_tab_fk' and method 'onViewClicked'");
    target.rl_tab_fk = Utils.castView(view, R.id.rl_tab_fk, "field 'rl_tab_fk'", RelativeLayout.class);
    rlTabFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_dz, "field 'rl_tab_dz' and method 'onViewClicked'");
    target.rl_tab_dz = Utils.castView(view, R.id.rl_tab_dz, "field 'rl_tab_dz'", RelativeLayout.class);
    rlTabDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_fx, "field 'rl_tab_fx' and method 'onViewClicked'");
    target.rl_tab_fx = Utils.castView(view, R.id.rl_tab_fx, "field 'rl_tab_fx'", RelativeLayout.class);
    rlTabFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the tab rows above, applied to the linear layouts. Each one again forwards
    // to the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ll_pl, "field 'll_pl' and method 'onViewClicked'");
    target.ll_pl = Utils.castView(view, R.id.ll_pl, "field 'll_pl'", LinearLayout.class);
    llPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pf, "field 'll_pf' and method 'onViewClicked'");
    target.ll_pf = Utils.castView(view, R.id.ll_pf, "field 'll_pf'", LinearLayout.class);
    llPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fk, "field 'll_fk' and method 'onViewClicked'");
    target.ll_fk = Utils.castView(view, R.id.ll_fk, "field 'll_fk'", LinearLayout.class);
    llFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dz, "field 'll_dz' and method 'onViewClicked'");
    target.ll_dz = Utils.castView(view, R.id.ll_dz, "field 'll_dz'", LinearLayout.class);
    llDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gz, "field 'll_gz' and method 'onViewClicked'");
    target.ll_gz = Utils.castView(view, R.id.ll_gz, "field 'll_gz'", LinearLayout.class);
    llGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and type-checked in one call, and nothing is kept on
    // this object for them. Unbind only nulls the activity field.
    target.tv_fs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tv_fs'", TextView.class);
    // RecyclerViews are stored as the support library type. A layout that uses a different list
    // widget under this id would fail the type check here.
    target.textRecyclerView = Utils.findRequiredViewAsType(source, R.id.textRecyclerView, "field 'textRecyclerView'", RecyclerView.class);
    target.suggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestRecyclerView, "field 'suggestRecyclerView'", RecyclerView.class);
    target.team_RecyclerView = Utils.findRequiredViewAsType(source, R.id.team_RecyclerView, "field 'team_RecyclerView'", RecyclerView.class);
    target.head_recyclerView = Utils.findRequiredViewAsType(source, R.id.head_recyclerView, "field 'head_recyclerView'", RecyclerView.class);
    // The id tv_right is bound to a field named tvRight. The description string uses the field
    // name, so an error message names the Java field, not the XML id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_moddle is looked up only for display, so it gets no listener and no local copy.
    target.tvModdle = Utils.findRequiredViewAsType(source, R.id.tv_moddle, "field 'tvModdle'", TextView.class);
    // iv_left is cast to ImageView and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team, "field 'rl_team' and method 'onViewClicked'");
    target.rl_team = Utils.castView(view, R.id.rl_team, "field 'rl_team'", RelativeLayout.class);
    rlTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, time, city, description and number text views are plain lookups. Each must exist
    // in the layout, or binding stops with an exception at that line.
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
    tvLookGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_not_rz = Utils.findRequiredViewAsType(source, R.id.tv_not_rz, "field 'tv_not_rz'", TextView.class);
    // The id good is bound to the activity field mGoods. Its stored view uses the id-derived name
    // goodView, so the id, the activity field and the local field differ here.
    view = Utils.findRequiredView(source, R.id.good, "field 'mGoods' and method 'onViewClicked'");
    target.mGoods = Utils.castView(view, R.id.good, "field 'mGoods'", ImageView.class);
    goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is spelled LoadDataLayout with a capital letter and is checked against the app's own
    // LoadDataLayout class, not a framework widget.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.LoadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.mAppbar, "field 'mAppbar'", AppBarLayout.class);
    target.tv_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'tv_commentCount'", TextView.class);
    target.tv_fk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tv_fk'", TextView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.tv_fx = Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'tv_fx'", TextView.class);
    // view1 to view4 are stored as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.lcb_RecyclerView = Utils.findRequiredViewAsType(source, R.id.lcb_RecyclerView, "field 'lcb_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_lcb, "field 'tv_look_lcb' and method 'onViewClicked'");
    target.tv_look_lcb = Utils.castView(view, R.id.tv_look_lcb, "field 'tv_look_lcb'", TextView.class);
    tvLookLcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_not_lcb = Utils.findRequiredViewAsType(source, R.id.tv_not_lcb, "field 'tv_not_lcb'", TextView.class);
    target.xm_RecyclerView = Utils.findRequiredViewAsType(source, R.id.xm_RecyclerView, "field 'xm_RecyclerView'", RecyclerView.class);
    target.fx_recyclerView = Utils.findRequiredViewAsType(source, R.id.fx_recyclerView, "field 'fx_recyclerView'", RecyclerView.class);
    // The comment input is only bound, not given a listener. Sending goes through the tv_send
    // click below, which the activity handles in onViewClicked.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bootom is looked up without a listener, unlike ll_bootom_dz and ll_bootom_gz further
    // down.
    target.ll_bootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'll_bootom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_xm, "field 'tv_look_xm' and method 'onViewClicked'");
    target.tv_look_xm = Utils.castView(view, R.id.tv_look_xm, "field 'tv_look_xm'", TextView.class);
    tvLookXmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_not_xm = Utils.findRequiredViewAsType(source, R.id.tv_not_xm, "field 'tv_not_xm'", TextView.class);
    target.tv_not_pl = Utils.findRequiredViewAsType(source, R.id.tv_not_pl, "field 'tv_not_pl'", TextView.class);
    // This bottom row and ll_bootom_gz are both clickable and share onViewClicked. Their icons and
    // counters below are separate, non-clickable fields.
    view = Utils.findRequiredView(source, R.id.ll_bootom_dz, "field 'll_bootom_dz' and method 'onViewClicked'");
    target.ll_bootom_dz = Utils.castView(view, R.id.ll_bootom_dz, "field 'll_bootom_dz'", LinearLayout.class);
    llBootomDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bootom_gz, "field 'll_bootom_gz' and method 'onViewClicked'");
    target.ll_bootom_gz = Utils.castView(view, R.id.ll_bootom_gz, "field 'll_bootom_gz'", LinearLayout.class);
    llBootomGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons and counters inside the bottom rows are bound separately from the clickable rows.
    // The activity can update them directly, while taps land on the enclosing layout.
    target.iv_bootom_good = Utils.findRequiredViewAsType(source, R.id.iv_bootom_good, "field 'iv_bootom_good'", ImageView.class);
    target.tv_bootom_number = Utils.findRequiredViewAsType(source, R.id.tv_bootom_number, "field 'tv_bootom_number'", TextView.class);
    target.tv_fx_number = Utils.findRequiredViewAsType(source, R.id.tv_fx_number, "field 'tv_fx_number'", TextView.class);
    target.iv_bootom_gz = Utils.findRequiredViewAsType(source, R.id.iv_bootom_gz, "field 'iv_bootom_gz'", ImageView.class);
    target.ll_bootom_commint = Utils.findRequiredViewAsType(source, R.id.ll_bootom_commint, "field 'll_bootom_commint'", LinearLayout.class);
    // tv_bj_st and tv_bj are two distinct clickable text views. Each gets its own listener and its
    // own stored view.
    view = Utils.findRequiredView(source, R.id.tv_bj_st, "field 'tv_bj_st' and method 'onViewClicked'");
    target.tv_bj_st = Utils.castView(view, R.id.tv_bj_st, "field 'tv_bj_st'", TextView.class);
    tvBjStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tv_bj' and method 'onViewClicked'");
    target.tv_bj = Utils.castView(view, R.id.tv_bj, "field 'tv_bj'", TextView.class);
    tvBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views and ll_one to ll_b_three layouts below are display-only lookups with no
    // handler.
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
    // The last clickable view. Its stored reference is the final one that unbind detaches.
    view = Utils.findRequiredView(source, R.id.tv_ckgd, "field 'tv_ckgd' and method 'onViewClicked'");
    target.tv_ckgd = Utils.castView(view, R.id.tv_ckgd, "field 'tv_ckgd'", TextView.class);
    tvCkgdView = view;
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
    // Copied to a local before clearing this.target, so the activity's fields can still be reached
    // for nulling below.
    ProjectDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    // Callers must therefore make sure unbind runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, a retry is rejected rather than running again
    // on half-cleared state.
    this.target = null;

    // Nulls every activity field this binding set. Activity code that touches these views after
    // unbind gets a NullPointerException rather than acting on a stale view.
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

    // Each listener captures the activity. Setting it to null breaks the link from the view back
    // to the activity, and the local field is then dropped as well.
    rlTabPlView.setOnClickListener(null);
    rlTabPlView = null;
    rlTabFkView.setOnClickListener(null);
    rlTabFkView = null;
    rlTabDzView.setOnClickListener(null);
    rlTabDzView = null;
    rlTabFxView.setOnClickListener(null);
    rlTabFxView = null;
    llPlView.setOnClickListener(null);
    llPlView = null;
    llPfView.setOnClickListener(null);
    llPfView = null;
    llFkView.setOnClickListener(null);
    llFkView = null;
    llDzView.setOnClickListener(null);
    llDzView = null;
    llGzView.setOnClickListener(null);
    llGzView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlTeamView.setOnClickListener(null);
    rlTeamView = null;
    tvLookGdView.setOnClickListener(null);
    tvLookGdView = null;
    // goodView is the view stored for the good id, which the activity knows as mGoods; its field
    // was already nulled above.
    goodView.setOnClickListener(null);
    goodView = null;
    tvLookLcbView.setOnClickListener(null);
    tvLookLcbView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvLookXmView.setOnClickListener(null);
    tvLookXmView = null;
    llBootomDzView.setOnClickListener(null);
    llBootomDzView = null;
    llBootomGzView.setOnClickListener(null);
    llBootomGzView = null;
    tvBjStView.setOnClickListener(null);
    tvBjStView = null;
    tvBjView.setOnClickListener(null);
    tvBjView = null;
    // The last detach. After this, neither this object nor any bound view keeps a reference to the
    // activity.
    tvCkgdView.setOnClickListener(null);
    tvCkgdView = null;
  }
}
