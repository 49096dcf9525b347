/*
 * Connects StartExamActivity to its layout. It looks up six views by id, assigns them to the
 * activity's fields, and routes clicks on the back and submit views to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and detaching both click
 * listeners, and it can run only once.
 */
package com.evriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class StartExamActivity_ViewBinding implements Unbinder {
  private StartExamActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131755302;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131755974;

  @UiThread
  public StartExamActivity_ViewBinding(StartExamActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartExamActivity_ViewBinding(final StartExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'mTvAnswerNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mTvEaxmTimer = Utils.findRequiredViewAsType(source, R.id.tv_eaxm_timer, "field 'mTvEaxmTimer'", TextView.class);
    target.mRvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'mRvExamList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_exam, "field 'mTvSubmitExam' and method 'onViewClicked'");
    target.mTvSubmitExam = Utils.castView(view, R.id.tv_submit_exam, "field 'mTvSubmitExam'", TextView.class);
    view2131755974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartExamActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvAnswerNum = null;
    target.mTvTotalNum = null;
    target.mTvEaxmTimer = null;
    target.mRvExamList = null;
    target.mTvSubmitExam = null;

    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755974.setOnClickListener(null);
    view2131755974 = null;
  }
}
