package com.evriren.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.frame.zswlinternal.R;

/**
 * Butter Knife binder for ResponsibleStepFourActivity. The constructor looks up each bound view in
 * source and assigns it to the target's field and routes clicks to onViewClicked. A missing view or
 * one of another type throws; unbind undoes it all.
 */
public class ResponsibleStepFourActivity_ViewBinding implements Unbinder {
  private ResponsibleStepFourActivity target;

  private View tvBackView;

  private View btnCompleteView;

  @UiThread
  public ResponsibleStepFourActivity_ViewBinding(ResponsibleStepFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponsibleStepFourActivity_ViewBinding(final ResponsibleStepFourActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.llCerResult = Utils.findRequiredViewAsType(source, R.id.ll_cer_result, "field 'llCerResult'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tvIdcardNum'", TextView.class);
    target.tvCompanyCardType = Utils.findRequiredViewAsType(source, R.id.tv_company_card_type, "field 'tvCompanyCardType'", TextView.class);
    target.tvCompanyCardNum = Utils.findRequiredViewAsType(source, R.id.tv_company_card_num, "field 'tvCompanyCardNum'", TextView.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOpenFirst = Utils.findRequiredViewAsType(source, R.id.ll_open_first, "field 'llOpenFirst'", LinearLayout.class);
    target.tvOcontactName = Utils.findRequiredViewAsType(source, R.id.tv_ocontact_name, "field 'tvOcontactName'", TextView.class);
    target.tvOperatorIdCard = Utils.findRequiredViewAsType(source, R.id.tv_operator_id_card, "field 'tvOperatorIdCard'", TextView.class);
    target.llOpenSecondCmp = Utils.findRequiredViewAsType(source, R.id.ll_open_second_cmp, "field 'llOpenSecondCmp'", LinearLayout.class);
    target.tvIccidNum = Utils.findRequiredViewAsType(source, R.id.tv_iccid_num, "field 'tvIccidNum'", TextView.class);
    target.llOpenSecondDcp = Utils.findRequiredViewAsType(source, R.id.ll_open_second_dcp, "field 'llOpenSecondDcp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibleStepFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.imgResult = null;
    target.tvResult = null;
    target.llCerResult = null;
    target.tvName = null;
    target.tvIdcardNum = null;
    target.tvCompanyCardType = null;
    target.tvCompanyCardNum = null;
    target.tvCustomName = null;
    target.btnComplete = null;
    target.llOpenFirst = null;
    target.tvOcontactName = null;
    target.tvOperatorIdCard = null;
    target.llOpenSecondCmp = null;
    target.tvIccidNum = null;
    target.llOpenSecondDcp = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
