/*
 * Binds ExamDetailsActivity's annotated view fields by id and routes clicks on the back and
 * mistake-analysis views to onViewClicked(View). Every lookup is required and fails on a missing
 * id or a wrong type, so the activity's layout must already be set when the constructor runs.
 * unbind reverses the binding once, nulling the target, every field and both click listeners; a
 * second call throws.
 */
package com.evriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class ExamDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on null to detect a repeated call.
   */
  private ExamDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View backView;

  private View mistakeAnalysisView;

  @UiThread
  public ExamDetailsActivity_ViewBinding(ExamDetailsActivity target) {
    // Uses the window's decor view as the search root, so the ids must be in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDetailsActivity_ViewBinding(final ExamDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the view is an
    // ImageView. The description string appears in those error messages.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses a repeat click that fires before the previous one has
    // been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display-only fields need no listener, so each is found and cast to TextView in a single
    // call.
    target.mTvExamineeeName = Utils.findRequiredViewAsType(source, R.id.tv_examineee_name, "field 'mTvExamineeeName'", TextView.class);
    target.mTvExamineeeScores = Utils.findRequiredViewAsType(source, R.id.tv_examineee_scores, "field 'mTvExamineeeScores'", TextView.class);
    target.mTvBatchTime = Utils.findRequiredViewAsType(source, R.id.tv_batch_time, "field 'mTvBatchTime'", TextView.class);
    target.mTvBatchTeacher = Utils.findRequiredViewAsType(source, R.id.tv_batch_teacher, "field 'mTvBatchTeacher'", TextView.class);
    target.mTvExamDuration = Utils.findRequiredViewAsType(source, R.id.tv_exam_duration, "field 'mTvExamDuration'", TextView.class);
    target.mTvExamCode = Utils.findRequiredViewAsType(source, R.id.tv_exam_code, "field 'mTvExamCode'", TextView.class);
    target.mTvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'mTvExamNum'", TextView.class);
    target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
    target.mTvDurationDate = Utils.findRequiredViewAsType(source, R.id.tv_duration_date, "field 'mTvDurationDate'", TextView.class);
    target.mTvExamIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_exam_introduction, "field 'mTvExamIntroduction'", TextView.class);
    target.mTvIsEaxmMuchTime = Utils.findRequiredViewAsType(source, R.id.tv_is_eaxm_much_time, "field 'mTvIsEaxmMuchTime'", TextView.class);
    target.mTvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'mTvIsOpen'", TextView.class);
    target.mTvIsEaxmDuration = Utils.findRequiredViewAsType(source, R.id.tv_is_eaxm_duration, "field 'mTvIsEaxmDuration'", TextView.class);
    target.mTvABFraction = Utils.findRequiredViewAsType(source, R.id.tv_a_b_fraction, "field 'mTvABFraction'", TextView.class);
    target.mTvExamStatus = Utils.findRequiredViewAsType(source, R.id.tv_exam_status, "field 'mTvExamStatus'", TextView.class);
    // Looked up as a plain View first so that the same reference can be cast, stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_mistake_analysis, "field 'mTvMistakeAnalysis' and method 'onViewClicked'");
    target.mTvMistakeAnalysis = Utils.castView(view, R.id.tv_mistake_analysis, "field 'mTvMistakeAnalysis'", TextView.class);
    mistakeAnalysisView = view;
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
    ExamDetailsActivity target = this.target;
    // Guards against a second unbind. target is cleared first so this check triggers on the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvExamineeeName = null;
    target.mTvExamineeeScores = null;
    target.mTvBatchTime = null;
    target.mTvBatchTeacher = null;
    target.mTvExamDuration = null;
    target.mTvExamCode = null;
    target.mTvExamNum = null;
    target.mTvExamName = null;
    target.mTvDurationDate = null;
    target.mTvExamIntroduction = null;
    target.mTvIsEaxmMuchTime = null;
    target.mTvIsOpen = null;
    target.mTvIsEaxmDuration = null;
    target.mTvABFraction = null;
    target.mTvExamStatus = null;
    target.mTvMistakeAnalysis = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    mistakeAnalysisView.setOnClickListener(null);
    mistakeAnalysisView = null;
  }
}
