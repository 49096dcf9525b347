/*
 * Lets the user file a missed-punch (补卡) request for a chosen date. The "day" extra picks the
 * morning or afternoon punch and decides which server list of punch types is loaded. requestData
 * fetches the types and builds the type picker. The user then picks a date and a type, plus free
 * text when the type is 其他原因. The submit button checks these inputs in order before sending the
 * request, and a successful send returns result code 1 to the caller and closes the screen.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.caltelio.bean.PatchTypeBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.ZsBean;
import com.caltelio.model.DkBkModle;
import com.caltelio.model.PatchTypeModle;
import com.caltelio.presenter.DkBkPresenter;
import com.caltelio.presenter.PatchTypePresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ApplyPunchTheClockActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.ll_leave_type)
    LinearLayout ll_leave_type;
    @BindView(R.id.tv_leave_type)
    TextView tv_leave_type;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.edt_leave_cause)
    EditText edtLeavecause;
    private TimePickerView pickerView;
    private Dialog logingDialog;
    /**
     * type is null until a type is picked, then "1" for 其他原因 (free text) or "0" for any other
     * type; day holds the raw "day" extra.
     */
    private String type, phoneNum, day;
    //补卡类型
    private List<ZsBean> leaveTypes = new ArrayList<>();
    private OptionsPickerView typePicker;
    @BindView(R.id.ll_why)
    LinearLayout ll_why;//其他原因显示layout
    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交申请
    /**
     * Fixed coordinate strings; nothing in this class updates them, so every submission sends
     * these values.
     */
    private String longitude = "118.76473131", latitude = "32.04545552";
    /**
     * patchCardTimeType is fixed once in initView; patchCardRemake is filled at submit time with
     * either the free-text cause or the chosen type label.
     */
    private String patchCardTimeType = "", patchCardRemake = "";

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_apply_punch_the_clock;
    }

    @Override
    public void initView() {
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        tvMiddle.setText("补卡申请");
        String time = null;
        try {
            day = getIntent().getStringExtra("day");
            time = getIntent().getStringExtra("time");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "1" selects the morning punch; any other value, including a missing extra (null),
        // falls through to the afternoon punch.
        if ("1".equals(day)) {
            tv_title.setText("默认上班时间" + time);
            patchCardTimeType = "上午上班卡";
        } else {
            tv_title.setText("默认下班时间" + time);
            patchCardTimeType = "下午下班卡";
        }
        // The date picker must exist before any click, because the ll_start_time branch calls
        // pickerView.show() without a null check.
        initTimePicker();
    }

    @Override
    public void requestData() {
        requestBkTypeData();
    }

    @OnClick({R.id.iv_left, R.id.ll_start_time, R.id.tv_submit, R.id.ll_leave_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.ll_start_time:
                hideInputMethod(view);
                pickerView.show();
                break;
            // typePicker stays null until the types request succeeds; in that case a tap only
            // starts a new request, and the picker appears only on the next tap after the data
            // arrives.
            case R.id.ll_leave_type:
                if (typePicker != null) {
                    typePicker.show();
                } else {
                    requestBkTypeData();
                }
                break;
            case R.id.tv_submit:
                // All validation happens inside requestCommintData; the click handler does not
                // check any input.
                requestCommintData();
                break;
        }
    }

    /**
     * 获取补卡类型数据
     */
    private void requestBkTypeData() {
        // On success this rebuilds leaveTypes from the list matching the current day and then
        // replaces typePicker; on failure it only shows a toast, so typePicker may remain null.
        PatchTypePresenter patchTypePresenter = new PatchTypePresenter(this, new PatchTypeModle() {
            @Override
            public void onCallSuccess(PatchTypeBean mPoolBean) {
                // Clearing the list first means a repeated request replaces the options instead of
                // appending duplicates.
                leaveTypes.clear();
                if ("1".equals(day)) {
                    List<String> sw = mPoolBean.re_value.上午上班卡;
                    for (int i = 0; i < sw.size(); i++) {
                        ZsBean zsBean = new ZsBean();
                        zsBean.setName(sw.get(i));
                        leaveTypes.add(zsBean);
                    }
                } else {
                    List<String> xw = mPoolBean.re_value.下午下班卡;
                    for (int i = 0; i < xw.size(); i++) {
                        ZsBean zsBean = new ZsBean();
                        zsBean.setName(xw.get(i));
                        leaveTypes.add(zsBean);
                    }
                }

                //初始化选择器
                initTypesPicker(leaveTypes);

            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(ApplyPunchTheClockActivity.this,"网络异常!稍后重试");
            }
        });
        patchTypePresenter.requestCallAndSMS();
    }

    private void initTypesPicker(final List<ZsBean> leaveTypes) {
        // options1 is the row index in leaveTypes; only the first column is used because setPicker
        // gets a single list.
        typePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String leaveType = leaveTypes.get(options1).getName();
                tv_leave_type.setText(leaveType);
                // Choosing 其他原因 reveals ll_why so the user can type a cause, and it switches
                // submission to the free-text branch; any other choice hides the box again.
                if ("其他原因".equals(leaveType)) {
                    type = "1";
                    ll_why.setVisibility(View.VISIBLE);
                } else {
                    type = "0";
                    ll_why.setVisibility(View.GONE);
                }
            }
        }).setTitleText("补卡类型")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        typePicker.setPicker(leaveTypes);
    }


    /**
     * 提交补卡申请
     */
    private void requestCommintData() {
        // The checks run in a fixed order: the date must be set first, then either the free-text
        // cause (type "1") or a chosen type label (any other type, including null when nothing is
        // picked).
        if (TextUtils.isEmpty(tv_start_time.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择补卡日期");
        } else if ("1".equals(type)) {//自填原因
            // When the cause is required, it comes from the edit box, and an empty box stops the
            // request before the loading dialog is shown.
            patchCardRemake = edtLeavecause.getText().toString().trim();
            if (TextUtils.isEmpty(edtLeavecause.getText().toString().trim())) {
                ToastUtil.showToast(this, "请填写缺卡原因");
            } else {
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                DkBkPresenter dkBkPresenter = new DkBkPresenter(this, new DkBkModle() {
                    @Override
                    public void onCallSuccess(SuccessBean mPoolBean) {
                        // Only re_code "0" sets result 1 and finishes the screen; on any code the
                        // server's re_msg is shown and the dialog is dismissed.
                        if ("0".equals(mPoolBean.re_code)) {
                            Intent intent = new Intent();
                            setResult(1, intent);
                            ApplyPunchTheClockActivity.this.finish();
                        }
                        ToastUtils.showTextToast(ApplyPunchTheClockActivity.this,mPoolBean.re_msg);
                        logingDialog.dismiss();
                    }

                    @Override
                    public void onCallError(String mMassage) {
                        ToastUtils.showTextToast(ApplyPunchTheClockActivity.this,"网络异常!稍后重试");
                        logingDialog.dismiss();
                    }
                });
                // 手机号码、补卡的时间、经度、纬度、案卷类型、补卡原因、补卡日期
                dkBkPresenter.requestCallAndSMS(phoneNum, patchCardTimeType, longitude, latitude, "2", patchCardRemake, tv_start_time.getText().toString().trim());
            }
        } else {
            // When nothing has been picked yet, type is null and the label is empty, so the
            // request is refused with the 请选择补卡类型 prompt.
            patchCardRemake = tv_leave_type.getText().toString().trim();
            if (TextUtils.isEmpty(tv_leave_type.getText().toString().trim())) {
                ToastUtil.showToast(this, "请选择补卡类型");
            } else {
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                DkBkPresenter dkBkPresenter = new DkBkPresenter(this, new DkBkModle() {
                    @Override
                    public void onCallSuccess(SuccessBean mPoolBean) {
                        // This branch uses the same success handling as the free-text branch; the
                        // two differ only in where patchCardRemake comes from.
                        if ("0".equals(mPoolBean.re_code)) {
                            Intent intent = new Intent();
                            setResult(1, intent);
                            ApplyPunchTheClockActivity.this.finish();
                        }
                        ToastUtils.showTextToast(ApplyPunchTheClockActivity.this,mPoolBean.re_msg);
                        logingDialog.dismiss();
                    }

                    @Override
                    public void onCallError(String mMassage) {
                        ToastUtils.showTextToast(ApplyPunchTheClockActivity.this,"网络异常!稍后重试");
                        logingDialog.dismiss();
                    }
                });
                // 手机号码、补卡的时间、经度、纬度、案卷类型、补卡原因、补卡日期
                dkBkPresenter.requestCallAndSMS(phoneNum, patchCardTimeType, longitude, latitude, "2", patchCardRemake, tv_start_time.getText().toString().trim());
            }
        }
    }

    /**
     * 初始化日期选择器
     */
    private void initTimePicker() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments here are one less than the
        // calendar month they select.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                tv_start_time.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();

    }
    /**
     隐藏键盘
     * @param v
     */
    private void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports it is active, so the date
        // picker is not covered by it.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//关闭软键盘
        }
    }

    /**
     * Formats the date as a four-digit year with two-digit month and day; submission sends this
     * string as it stands.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
