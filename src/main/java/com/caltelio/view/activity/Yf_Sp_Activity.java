/*
 * Shows one prepaid-recharge record, passed in the starting Intent under "D_Bean", and lets the
 * user reject or approve it. initView fills the read-only fields from that record and wires the
 * SMS switch. requestData needs bean from initView and uses the record's approvalType to pick
 * which sections to show, fetching extra data through Six_Presenter for type "6". The handler row
 * loads its candidate list once through HjPresenter and caches it in cardItem and userList, so
 * later taps reopen the picker without a request. Both buttons call requestSP_Data, which collects
 * the opinion, date, result, chosen handler and SMS flag and submits them via Sp_Presenter;
 * success broadcasts MY_PREPAY_SP and closes the screen.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.bean.HjclrBean;
import com.caltelio.bean.PrepayListBean;
import com.caltelio.bean.SixBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.ZsBean;
import com.caltelio.model.HjModle;
import com.caltelio.model.Six_Modle;
import com.caltelio.model.Sp_Modle;
import com.caltelio.presenter.HjPresenter;
import com.caltelio.presenter.Six_Presenter;
import com.caltelio.presenter.Sp_Presenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SwitchButton;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description：预付审批界面
 */
public class Yf_Sp_Activity extends BaseActivity {

    @BindView(R.id.iv_left) ImageView iv_left;


    @BindView(R.id.tv_moddle) TextView tvModdle;

    @BindView(R.id.rl_time) RelativeLayout rl_time;
    @BindView(R.id.rl_clr) RelativeLayout rl_clr;
    @BindView(R.id.tv_b_time) TextView tv_b_time;
    @BindView(R.id.tv_clr) TextView tv_clr;//处理人

    @BindView(R.id.tv_project_name) TextView tv_project_name;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_number) TextView tv_number;
    @BindView(R.id.tv_bc_price) TextView tv_bc_price;
    @BindView(R.id.tv_bootom_bh) TextView tv_bootom_bh;
    @BindView(R.id.tv_bootom_tg) TextView tv_bootom_tg;


    @BindView(R.id.tv_right_time) TextView tv_right_time;
    @BindView(R.id.tv_right_mc) TextView tv_right_mc;
    @BindView(R.id.tv_right_price) TextView tv_right_price;

    @BindView(R.id.ll_six) LinearLayout ll_six;
    @BindView(R.id.ll_one) LinearLayout ll_one;
    @BindView(R.id.ll_two) LinearLayout ll_two;
    @BindView(R.id.LoadDataLayout) LoadDataLayout loadDataLayout;

    @BindView(R.id.tv_six_time) TextView tv_six_time;
    @BindView(R.id.tv_six_desc) TextView tv_six_desc;
    @BindView(R.id.rl_sms) RelativeLayout rl_sms;

    /**
     * Read from preferences under "PHONE" and passed as the first argument to both the type-6
     * request and the submit request.
     */
    private String phoneNum;
    /**
     * The record being reviewed; every displayed value and every id sent to the server comes from
     * it.
     */
    private PrepayListBean.ReValueBean.PrepaidRechargeList bean;
    private Dialog logingDialog;

    /**
     * These fields are filled only inside requestSP_Data, just before the submit call, and are
     * passed straight into it.
     */
    private String auditOpinion;//意见
    private String processId;
    private String auditId;
    private String approvalType;//类型
    private String operateTimeFormat;//时间
    private String operateResult;//检查结果
    /**
     * Set only by the handler picker; if the user never picks, it is still null when submitted.
     */
    private String nextUserId;//下一个处理人ID
    /**
     * Same order as cardItem, so a picker index selects the matching user here.
     */
    private List<HjclrBean.ReValueBean.UserListBean> userList;
    @BindView(R.id.et_yj) EditText et_yj;
    @BindView(R.id.et_jg) EditText et_jg;

    @BindView(R.id.sb1) SwitchButton sb1;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_yff_sp;
    }


    @Override
    public void initView() {
        // The loading state stays until a branch in requestData sets SUCCESS; for any approvalType
        // other than "1", "2" or "6" it is never changed.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        phoneNum = PreferencesUtils.getSharePreStr(Yf_Sp_Activity.this, "PHONE");
        bean = (PrepayListBean.ReValueBean.PrepaidRechargeList) getIntent().getSerializableExtra("D_Bean");
        tvModdle.setText(bean.custName);
        tv_project_name.setText(bean.custName);
        tv_name.setText(bean.custName);
        tv_time.setText(bean.createTime);
        tv_number.setText(bean.processInstanceId);
        tv_bc_price.setText(bean.amountOfUse);

        tv_right_time.setText(bean.dateDeposit);
        tv_right_mc.setText(bean.nameParty);
        tv_right_price.setText(bean.sumMoney);

        logingDialog = DialogUtils.createLogingDialog(Yf_Sp_Activity.this);
        // Unchecked matches the default isSms of "1"; it is set before the listener is attached,
        // so it does not fire the listener.
        sb1.setChecked(false);
        sb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isSms = "0";
                } else {
                    isSms = "1";
                }

            }
        });

    }

    @Override
    public void requestData() {
        // Type "6" must wait for a server response; types "1" and "2" only switch sections on and
        // finish loading at once.
        if ("6".equals(bean.approvalType)) {//施工结束
            requestSixData();
        } else if ("1".equals(bean.approvalType)) {
            ll_one.setVisibility(View.VISIBLE);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

        } else if ("2".equals(bean.approvalType)) {
            // Type "2" shows both sections but hides the handler row, so no next handler can be
            // chosen for it.
            ll_two.setVisibility(View.VISIBLE);
            ll_one.setVisibility(View.VISIBLE);
            rl_clr.setVisibility(View.GONE);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

        }

    }

    /**
     * 请求施工结束数据
     */
    private void requestSixData() {
        Six_Presenter six_presenter = new Six_Presenter(this, new Six_Modle() {
            @Override
            public void onCallSuccess(SixBean mPoolBean) {
                // Only a re_code of "0" updates the screen; any other code leaves it in the
                // loading state with no message.
                if ("0".equals(mPoolBean.re_code)) {
                    ll_six.setVisibility(View.VISIBLE);
                    ll_one.setVisibility(View.VISIBLE);
                    rl_clr.setVisibility(View.GONE);
                    rl_sms.setVisibility(View.GONE);
                    tv_six_time.setText(mPoolBean.re_value.operateTime);
                    tv_six_desc.setText(mPoolBean.re_value.operateResult);
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                }
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(Yf_Sp_Activity.this, "网络异常!");
            }
        });
        // The current audit step is identified by bean.processId and bean.currentAuditId.
        six_presenter.requestCallAndSMS(phoneNum, bean.processId, bean.currentAuditId);
    }


    @OnClick({R.id.iv_left, R.id.tv_bootom_bh, R.id.tv_bootom_tg, R.id.rl_time, R.id.rl_clr})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any click is handled, using et_jg's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_jg.getWindowToken(), 0); //强制隐藏键盘
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_bootom_bh://审批驳回
                // "0" means reject and "1" means approve, matching the isPass values that
                // requestSP_Data sends.
                requestSP_Data("0");
                break;
            case R.id.tv_bootom_tg://审批通过
                requestSP_Data("1");
                break;
            case R.id.rl_time:
                showTimeDialog();
                break;
            case R.id.rl_clr:
                // An empty cache means the list has not been loaded yet, or the last load failed
                // or came back empty, so it is fetched again.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
        }
    }

    /**
     * Holds only the display names for the picker, one per entry in userList.
     */
    private ArrayList<ZsBean> cardItem = new ArrayList<>();

    private void showZsDialog() {
        logingDialog.show();
        HjPresenter presenter = new HjPresenter(this, new HjModle() {
            @Override
            public void onSuccess(HjclrBean mPoolBean) {
                // The cache is filled only for re_code "0" with at least one user; otherwise
                // re_msg is shown and the next tap retries.
                if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value.userList.size() > 0) {
                    for (int i = 0; i < mPoolBean.re_value.userList.size(); i++) {
                        // userList gets the same list on every pass; the loop's real effect is
                        // that cardItem gets names in the same order.
                        userList = mPoolBean.re_value.userList;
                        cardItem.add(new ZsBean(mPoolBean.re_value.userList.get(i).userName));
                    }
                    setZSData();
                } else {
                    ToastUtils.showTextToast(Yf_Sp_Activity.this, mPoolBean.re_msg);
                }
                // Dismissed in both branches, so the loading dialog never stays open after a
                // response.
                logingDialog.dismiss();
            }

            @Override
            public void onError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(Yf_Sp_Activity.this, "网络异常");
            }
        });
        // The candidate list depends on the record's itemType.
        presenter.requestHjData(bean.itemType);
    }


    //选择处理人
    private void setZSData() {
        OptionsPickerView pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists. For example, picking the third name gives options1
                // = 2, which shows cardItem.get(2).name and sets nextUserId to
                // userList.get(2).userId.
                tv_clr.setText(cardItem.get(options1).name);
                nextUserId = userList.get(options1).userId;
            }
        })
                .setTitleText("处理人")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions1.setPicker(cardItem);
        pvOptions1.show();
    }

    //设置时间
    private void showTimeDialog() {
        // The picker opens on the current date. Calendar months are zero-based, so the month
        // arguments 1 and 2 below mean the second and third month.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is formatted by CommenUtils.getTime and then read back from
                // tv_b_time as text when the form is submitted.
                String time = CommenUtils.getTime(date);
                tv_b_time.setText(time);
            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
        pickerView.show();
    }


    /**
     * "1" while the switch is off and "0" while it is on; sent as the last submit argument.
     */
    private String isSms = "1";

    /**
     * 调用审核驳回接口
     * 0驳回1通过
     */
    private void requestSP_Data(String isPass) {
        // Trimming means a whitespace-only opinion also counts as empty; in that case nothing is
        // sent and no dialog appears.
        if ("".equals(et_yj.getText().toString().trim())) {
            ToastUtils.showTextToast(Yf_Sp_Activity.this, "请填写意见");
            return;
        }
        logingDialog.show();
        auditOpinion = et_yj.getText().toString().trim();
        processId = bean.processId;
        auditId = bean.currentAuditId;
        approvalType = bean.approvalType;
        // Sent as whatever text the view shows, whether or not a date was picked.
        operateTimeFormat = tv_b_time.getText().toString().trim();
        operateResult = et_jg.getText().toString().trim();

        Sp_Presenter sp_presenter = new Sp_Presenter(this, new Sp_Modle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // On success the list screen is told through a broadcast, then this screen closes;
                // any other code only shows re_msg, so the user can try again.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_PREPAY_SP);
                    sendBroadcast(intent);
                    finish();
                    ToastUtils.showTextToast(Yf_Sp_Activity.this, mPoolBean.re_msg);
                } else {
                    ToastUtils.showTextToast(Yf_Sp_Activity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                // On failure the dialog is dismissed and a message shown, so the user can submit again.
                logingDialog.dismiss();
                ToastUtils.showTextToast(Yf_Sp_Activity.this, "网络异常!");
            }
        });
        // isPass comes from the tapped button; processId, auditId and approvalType come from bean,
        // while the other values come from the form.
        sp_presenter.requestCallAndSMS(phoneNum, auditOpinion, processId, auditId, isPass, operateTimeFormat, operateResult, nextUserId, approvalType,isSms);

    }
}
