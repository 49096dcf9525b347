/*
 * A form screen for adding an external member that collects a name, phone, role, email and
 * description, checks them in a fixed order, and submits through one of two presenters chosen by
 * the "type" intent extra. The first tap on the role row fetches roles through JsPresenter into
 * cardItem and shows a picker; later taps reuse cardItem. Picking a role writes its name into
 * tv_zs and stores its index, so the picker reopens at that role. Each submit path shows a loading
 * dialog that its callbacks dismiss, and on success calls MyApplication.getInstance().clearn() and
 * then finishes.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.bean.FQ_Bean;
import com.caltelio.bean.JsBean;
import com.caltelio.bean.JsBeanList;
import com.caltelio.model.JsModle;
import com.caltelio.model.WbCommintModle;
import com.caltelio.presenter.JsPresenter;
import com.caltelio.presenter.WbCommintPresenter;
import com.caltelio.presenter.WbCommintPresenter2;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.VertificationUtil;

import java.util.ArrayList;
import java.util.List;

public class WbMemberActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.ed_kehu_name)
    EditText ed_kehu_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.et_depict)
    EditText et_depict;
    @BindView(R.id.tv_commint)
    TextView tv_commint;
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;

    /**
     * setZSData rebuilds this on every opening, so it always reflects the current cardItem and
     * selectPosition.
     */
    private OptionsPickerView pvOptions1;
    /**
     * Empty means the roles are not loaded yet; onViewClicked fetches them in that case and
     * otherwise just reopens the picker.
     */
    private ArrayList<JsBean> cardItem = new ArrayList<JsBean>();//角色
    /**
     * Index into cardItem of the last picked role, used to preselect the picker; it is 0 until a
     * choice is made.
     */
    private int selectPosition = 0;
    /**
     * Only the value "1" routes a valid submission to requestCommintData1; null or any other value
     * uses requestCommintData.
     */
    private String type;
    private Dialog logingDialog;
    /**
     * Read from the "project_Id" preference and sent with each submission; on success,
     * requestCommintData overwrites that preference with the id from the reply.
     */
    private String project_id;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_wb_member;
    }

    @Override
    public void initView() {
        // A missing extra leaves type null, which selects requestCommintData.
        try {
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        project_id = PreferencesUtils.getSharePreStr(this, "project_Id");
        tvMiddle.setText("添加外部成员");
        // While the description box holds more text than it can show, a touch asks the parent not
        // to intercept, so a drag scrolls the text and not the enclosing container; ACTION_UP
        // gives control back. Returning false lets the EditText still handle the touch itself.
        et_depict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_depict) {
                    if (canVerticalScroll(et_depict)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void requestData() {
    }

    /**
     * Compares the laid-out text height with the visible height inside the padding. Example: a 300
     * px layout in a 220 px view with 10 px padding top and bottom gives an extent of 200 and a
     * difference of 100. scrollY 0 then passes because 0 < 99. Text that fits exactly gives a
     * difference of 0 and false.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop()-editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if(scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @OnClick({R.id.iv_left, R.id.tv_commint, R.id.ll_zs})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any branch runs; the name field's window token serves for
        // every field because they share one window.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_kehu_name.getWindowToken(), 0) ;
        switch (view.getId()) {
            case R.id.ll_zs:
                // When no roles are loaded yet, the picker opens from the fetch callback instead
                // of here.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commint:
                // Checks run in order, and the first failure shows its toast and stops. A tv_zs
                // that still shows the prompt text counts as no role chosen. The email is checked
                // only for being empty.
                if ("".equals(ed_kehu_name.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请输入客户名称");
                } else if ("".equals(ed_phone.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请输入手机号码");
                } else if (!VertificationUtil.VerPhone(ed_phone.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请输入正确的手机号");
                } else if ("请选择角色名称".equals(tv_zs.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请选择角色名称");
                } else if (TextUtils.isEmpty(ed_email.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请输入邮箱");
                } else {
                    if ("1".equals(type)) {
                        requestCommintData1();
                    } else {
                        requestCommintData();
                    }
                }
                break;
        }
    }

    /**
     * On re_code "0", clearn() runs, the reply's projectId replaces the "project_Id" preference,
     * its memberList is added through addFQ_Data, and the screen closes; any other code shows
     * re_msg. The dialog is dismissed in both cases and on error.
     */
    private void requestCommintData() {
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        WbCommintPresenter commintPresenter = new WbCommintPresenter(this, new
                WbCommintModle() {
                    @Override
                    public void onCallSuccess(FQ_Bean mPoolBean) {
                        if ("0".equals(mPoolBean.re_code)) {
                            MyApplication.getInstance().clearn();
                            List<FQ_Bean.ReValueBean.MemberListBean> memberList = mPoolBean.re_value.memberList;
                            PreferencesUtils.putSharePre(WbMemberActivity.this, "project_Id", mPoolBean.re_value.projectId);
                            MyApplication.getInstance().addFQ_Data(memberList);
                            finish();
                        } else {
                            ToastUtils.showTextToast(WbMemberActivity.this, mPoolBean.re_msg);
                        }
                        logingDialog.dismiss();
                    }

                    @Override
                    public void onCallError(String mMassage) {
                        logingDialog.dismiss();
                        ToastUtils.showTextToast(WbMemberActivity.this, "网络异常！稍后重试");
                        return;
                    }
                });
        // The arguments go in this order: project id, phone, name, role name, email, description.
        // The role is sent as its displayed name, not its index.
        commintPresenter.requestCallAndSMS(project_id, ed_phone.getText().toString().trim(), ed_kehu_name.getText().toString().trim(), tv_zs.getText().toString().trim(), ed_email.getText().toString().trim(), et_depict.getText().toString().trim());
    }

    /**
     * Same flow through WbCommintPresenter2, but success only calls clearn() and finishes, storing
     * no project id or member list.
     */
    private void requestCommintData1() {
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        WbCommintPresenter2 commintPresenter = new WbCommintPresenter2(this, new WbCommintModle() {
            @Override
            public void onCallSuccess(FQ_Bean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    MyApplication.getInstance().clearn();
                    finish();
                } else {
                    ToastUtils.showTextToast(WbMemberActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(WbMemberActivity.this, "网络异常！稍后重试");
            }
        });
        commintPresenter.requestCallAndSMS(project_id, ed_phone.getText().toString().trim(), ed_kehu_name.getText().toString().trim(), tv_zs.getText().toString().trim(), ed_email.getText().toString().trim(), et_depict.getText().toString().trim());
    }

    private void showZsDialog() {
        JsPresenter jsPresenter = new JsPresenter(this, new
                JsModle() {
                    @Override
                    public void onCallSuccess(JsBeanList mPoolBean) {
                        // Roles replace any earlier reply, and this callback is the only place
                        // that fills cardItem.
                        cardItem.clear();
                        for (int i = 0; i < mPoolBean.re_value.roleList.size(); i++) {
                            cardItem.add(new JsBean(mPoolBean.re_value.roleList.get(i)));
                        }
                        // The picker opens only after the list has been filled.
                        setZSData();
                    }

                    @Override
                    public void onCallError(String mMassage) {
                        // cardItem stays empty on failure, so the next tap on the role row fetches
                        // again.
                        ToastUtils.showTextToast(WbMemberActivity.this, "网络异常！稍后重试");
                    }
                });
        jsPresenter.requestCallAndSMS();
    }

    /**
     * Builds a new picker each time over the single-level list cardItem, preselected at
     * selectPosition.
     */
    private void setZSData() {
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes cardItem because cardItem is the only level given to setPicker;
                // options2 and options3 are not read.
                selectPosition = options1;
                tv_zs.setText(cardItem.get(options1).name);
            }
        })
                .setTitleText("角色选择")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))//标题字体颜色
                .setDividerColor(getResources().getColor(R.color.gray_bg))//分割线颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .setSelectOptions(selectPosition)
                .build();
        pvOptions1.setPicker(cardItem);
        pvOptions1.show();
    }
}
