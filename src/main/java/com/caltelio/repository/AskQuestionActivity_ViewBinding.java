/*
 * Connects AskQuestionActivity's annotated fields to the views in its layout and routes clicks on
 * three of them to onViewClicked. The constructor looks up every view by id and fails with an
 * exception naming the field if one is missing or of the wrong type. unbind clears every field and
 * detaches the listeners, and it may be called only once.
 */
package com.caltelio.repository;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private AskQuestionActivity target;

  /**
   * View references are kept so unbind can remove the click listeners it attached.
   */
  private View tvLeftTextView;

  private View tvRightTextView;

  private View storePhotoAddView;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.et_feedbackText = Utils.findRequiredViewAsType(source, R.id.et_feedbackText, "field 'et_feedbackText'", EditText.class);
    target.et_bq = Utils.findRequiredViewAsType(source, R.id.et_bq, "field 'et_bq'", EditText.class);
    // This view carries both a field and a click method, so it is looked up once and then cast,
    // and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tv_left_text' and method 'onViewClicked'");
    target.tv_left_text = Utils.castView(view, R.id.tv_left_text, "field 'tv_left_text'", TextView.class);
    tvLeftTextView = view;
    // A debounced listener drops a second click that arrives before the first has been handled, so
    // a double tap cannot, for example, call finish or open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onViewClicked'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", TagsLayout.class);
    target.nomalLabelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout_nomal, "field 'nomalLabelLayout'", TagsLayout.class);
    target.tv_small = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tv_small'", TextView.class);
    target.tv_big = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tv_big'", TextView.class);
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.store_photo_add, "field 'store_photo_add' and method 'onViewClicked'");
    target.store_photo_add = Utils.castView(view, R.id.store_photo_add, "field 'store_photo_add'", ImageView.class);
    storePhotoAddView = view;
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
    // The local copy lets the fields be cleared after this.target is nulled, which marks the
    // bindings as spent.
    AskQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedbackText = null;
    target.et_bq = null;
    target.tv_left_text = null;
    target.tv_right_text = null;
    target.labelLayout = null;
    target.nomalLabelLayout = null;
    target.tv_small = null;
    target.tv_big = null;
    target.store_photo_recycler = null;
    target.store_photo_add = null;

    // Removing the listeners stops a stray click from reaching the activity after its fields are
    // null.
    tvLeftTextView.setOnClickListener(null);
    tvLeftTextView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    storePhotoAddView.setOnClickListener(null);
    storePhotoAddView = null;
  }
}
