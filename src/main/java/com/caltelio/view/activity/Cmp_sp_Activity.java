/*
 * Shows one CMP account application, passed in as a serialized CmpListBean entry, and lets the
 * user approve or reject it through CmpApprovePresenter. The pass button submits at once with
 * situationType 1. The reject button first requires a reason from et_depict and stores it in
 * approvalContent. Each submit shows a loading dialog that both callbacks dismiss, and on a 0 code
 * the screen broadcasts MY_CMP_SP. The reason box is set up so its text can scroll inside a
 * scrolling parent.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.CmpListBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CmpApproveModle;
import com.caltelio.presenter.CmpApprovePresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

public class Cmp_sp_Activity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_ok_price)
    TextView tv_ok_price;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_jd)
    TextView tv_jd;
    @BindView(R.id.tv_sq_time)
    TextView tv_sq_time;
    @BindView(R.id.tv_bootom_tg)
    TextView tv_bootom_tg;
    @BindView(R.id.tv_bootom_bh)
    TextView tv_bootom_bh;
    @BindView(R.id.scb)
    SmoothCheckBox scb;
    @BindView(R.id.et_depict)
    EditText et_depict;

    private String phoneNum;
    private Dialog logingDialog;
    /**
     * Read from the cmpaccountListBean extra in initView without a null check, so callers must
     * always pass it.
     */
    private CmpListBean.ReValueBean.CmpaccountListBean cmpaccountListBean;
    private String situationType;//1 通过 2 驳回
    private String approvalContent;
    /**
     * Always sent as 1: nothing here changes it, and the checkbox is shown checked and disabled to
     * match.
     */
    private String isSms="1";

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_cmp_sp;
    }

    @Override
    public void initView() {
        cmpaccountListBean = (CmpListBean.ReValueBean.CmpaccountListBean) getIntent().getSerializableExtra("cmpaccountListBean");
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        tv_title.setText(cmpaccountListBean.cusName);
        tv_state.setText(cmpaccountListBean.possStatusName);
        tv_price.setText(cmpaccountListBean.ptzh);
        tv_time.setText(cmpaccountListBean.comanyJieRu);
        tv_ok_price.setText(cmpaccountListBean.cusProCity);
        tv_name.setText(cmpaccountListBean.cusManagerName);
        tv_sq_time.setText(cmpaccountListBean.launchTime);
        initEdListener();
        scb.setEnabled(false);
        scb.setChecked(true);
        tv_moddle.setText(cmpaccountListBean.cusName);
    }

    private void initEdListener() {
        // While the reason text can scroll, the parent is told not to intercept touches, so drags
        // scroll the text, and on ACTION_UP the parent gets them back. Returning false lets the
        // EditText handle the touch as usual.
        et_depict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_depict) {
                    if (canVerticalScroll(et_depict)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Tells whether the text is taller than its visible area. Example: layout 500 px, view 220 px
     * and paddings of 10 each give an extent of 200 and a difference of 300, so scrollY 0 returns
     * true because 0 is less than 299. If the content is shorter, say a difference of -50, scrollY
     * 0 fails both tests and returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area leaves nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_left, R.id.tv_bootom_tg, R.id.tv_bootom_bh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_bootom_tg:
                // approvalContent is sent as it stands: null until a reject stores a reason, or
                // the last such reason afterwards.
                situationType = "1";
                requestCommint();
                break;
            case R.id.tv_bootom_bh:
                situationType = "2";
                // Only rejection requires a reason, and a blank or whitespace-only one stops here
                // without a request.
                if ("".equals(et_depict.getText().toString().trim())) {
                    ToastUtils.showTextToast(Cmp_sp_Activity.this, "请填写驳回原因");
                    return;
                } else {
                    approvalContent = et_depict.getText().toString().trim();
                }
                requestCommint();

                break;
        }
    }

    private void requestCommint() {
        // A new dialog is created on each submit and stored in the field that the callbacks
        // dismiss.
        logingDialog = DialogUtils.createLogingDialog(Cmp_sp_Activity.this);

        logingDialog.show();
        CmpApprovePresenter ordinaryPresenter = new CmpApprovePresenter(this, new CmpApproveModle() {
            @Override
            public void onCallSuccess(final SuccessBean mPoolBean) {
                // On success the screen stays open. It only broadcasts MY_CMP_SP and shows the
                // server's re_msg, which is also shown for failure codes.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_CMP_SP);
                    Cmp_sp_Activity.this.sendBroadcast(intent);
                    ToastUtils.showTextToast(Cmp_sp_Activity.this, mPoolBean.re_msg);
                } else
                    ToastUtils.showTextToast(Cmp_sp_Activity.this, mPoolBean.re_msg);

                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(Cmp_sp_Activity.this, "网络异常!稍后重试");
                logingDialog.dismiss();
            }
        });
        // possId picks the application, and phoneNum comes from the stored PHONE preference read
        // in initView.
        ordinaryPresenter.requestCallAndSMS(phoneNum, cmpaccountListBean.possId, situationType, approvalContent,isSms);
    }
}
