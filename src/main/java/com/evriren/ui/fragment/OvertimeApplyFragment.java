/*
 * Hosts an overtime application form that gathers an accounting method, start and end times, an
 * hour count, a reason and a switch flag, then submits them through Jb_tj_Presenter. The
 * accounting methods are fetched through Jb_fs_Presenter each time the type row is tapped, and
 * each successful reply rebuilds and shows an options picker. One shared time picker serves both
 * time rows, and timeType records which row opened it so the selection callback knows which field
 * to fill. Submission runs only after every field is filled and CommenUtils.isDateOneBigger2 does
 * not flag the start/end pair.
 */
package com.evriren.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.bean.JbfsBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.ZsBean;
import com.caltelio.model.Jb_fs_Modle;
import com.caltelio.model.Jb_tj_Modle;
import com.caltelio.presenter.Jb_fs_Presenter;
import com.caltelio.presenter.Jb_tj_Presenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.SwitchButton;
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

public class OvertimeApplyFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_leave_type;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private LinearLayout llChooseleavetype;
    private LinearLayout llChoosestarttime;
    private LinearLayout llChooseendtime;
    private EditText edtLeavecause;
    private TextView tvSubmit;
    private TimePickerView pickerView;
    /**
     * Filled from the latest accounting-method reply and read by index when the options picker
     * reports a selection.
     */
    private List<ZsBean> leaveTypes = new ArrayList<>();
    /**
     * Incremented on each fetch so that only the newest reply rebuilds the picker.
     */
    private int leaveTypeRequestSeq;
    private OptionsPickerView typePicker;
    /**
     * startTime and endTime hold the same formatted strings written into the two time TextViews,
     * and these are the values sent on submit.
     */
    private String startTime;
    private String endTime;
    private String phoneNum;
    /**
     * Set to 1 or 2 just before the shared time picker is shown; any other value makes the
     * selection callback ignore the chosen time.
     */
    private int timeType;
    /**
     * Created anew on each submit and dismissed by whichever presenter callback runs.
     */
    private Dialog logingDialog;
    private SwitchButton sb;
    /**
     * Sent with the submission; the switch sets it to "0" when checked and "1" when unchecked, and
     * it starts at "1" to match the switch being unchecked in initView.
     */
    private String isVacations ="1";
    /**
     * Hour count typed by the user, sent as the trimmed text with no numeric check here.
     */
    private EditText ed_HoustTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overtime;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Phone number stored under "PHONE" in preferences; it is sent as the first submission
        // argument.
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        //请假类型
        llChooseleavetype = (LinearLayout) view.findViewById(R.id.ll_leave_type);
        //开始时间
        llChoosestarttime = (LinearLayout) view.findViewById(R.id.ll_start_time);
        //结束时间
        llChooseendtime = (LinearLayout) view.findViewById(R.id.ll_end_time);
        //请假事由
        edtLeavecause = (EditText) view.findViewById(R.id.edt_leave_cause);
        //提交
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);

        tv_leave_type = (TextView) view.findViewById(R.id.tv_leave_type);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        ed_HoustTime = (EditText) view.findViewById(R.id.ed_HoustTime);


        sb=(SwitchButton) view.findViewById(R.id.sb);


        llChooseleavetype.setOnClickListener(this);
        llChoosestarttime.setOnClickListener(this);
        llChooseendtime.setOnClickListener(this);

        tvSubmit.setOnClickListener(this);
        // Unchecked at start, which keeps the switch consistent with the initial isVacations value
        // of "1".
        sb.setChecked(false);

        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    isVacations = "0";

                }else
                {
                    isVacations = "1";

                }
            }

        });

        //初始化时间选择器
        initTimePicker();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_leave_type://请假类型
                // Hides the keyboard first so the picker is not covered by the soft input window.
                hideInputMethod(v);
                // Makes a network request on every tap, so the list shown always comes from a
                // fresh reply rather than a cached one.
                requestLeaveTypeUrl();
                break;
            case R.id.ll_start_time://开始时间
                hideInputMethod(v);
                timeType = 1;
                pickerView.show();
                break;
            case R.id.ll_end_time://结束时间
                hideInputMethod(v);
                timeType = 2;
                pickerView.show();
                break;

            case R.id.tv_submit://提交
                requestSubmitData();
                break;
        }
    }

    /**
     * 提交加班数据
     */
    private void requestSubmitData() {
        // Checks run in form order and stop at the first empty field, so only one toast appears
        // per tap, and the order of checks sets which message the user sees first.
        if (TextUtils.isEmpty(tv_leave_type.getText().toString().trim())) {
            ToastUtil.showToast(mActivity, "请选择核算方式");
        } else if (TextUtils.isEmpty(tv_start_time.getText().toString().trim())) {
            ToastUtil.showToast(mActivity, "请选择开始时间");
        } else if (TextUtils.isEmpty(tv_end_time.getText().toString().trim())) {
            ToastUtil.showToast(mActivity, "请选择结束时间");
        } else if (TextUtils.isEmpty(ed_HoustTime.getText().toString().trim())) {
            ToastUtil.showToast(mActivity, "请填写加班时长");
        } else if (TextUtils.isEmpty(edtLeavecause.getText().toString().trim())) {
            ToastUtil.showToast(mActivity, "请填写加班事由");
        } else {
            // When isDateOneBigger2 returns true for (start, end), the end-earlier toast is shown
            // and no request is sent.
            boolean dateOneBigger = CommenUtils.isDateOneBigger2(
                    tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());
            if (dateOneBigger) {
                ToastUtil.showToast(getActivity(), "结束日期比开始日期小");
            } else {
                //提交加班数据
                logingDialog = DialogUtils.createLogingDialog(getActivity());
                logingDialog.show();
                // Each callback dismisses the loading dialog; an error shows a generic network
                // toast and ignores the message passed in.
                Jb_tj_Presenter tj_presenter = new Jb_tj_Presenter(getActivity(), new Jb_tj_Modle() {
                    @Override
                    public void onCallSuccess(SuccessBean mPoolBean) {
                        ToastUtil.showToast(getActivity(), mPoolBean.re_msg);
                        logingDialog.dismiss();
                    }

                    @Override
                    public void onCallError(String mMassage) {
                        ToastUtil.showToast(getActivity(), "网络异常!稍后重试");
                        logingDialog.dismiss();
                    }
                });
                // Argument order is phone, start, end, hour count, isVacations, accounting method,
                // reason, which the presenter method relies on positionally.
                tj_presenter.requestCallAndSMS(phoneNum, startTime, endTime,
                        ed_HoustTime.getText().toString().trim(),isVacations,
                        tv_leave_type.getText().toString().trim(),
                        edtLeavecause.getText().toString().trim());
            }
        }
    }

    /**
     * 获取核算方式
     */
    private void requestLeaveTypeUrl() {
        // For example, two quick taps give ids 1 and 2; if reply 1 arrives after reply 2, the
        // comparison below drops it and leaves the picker from reply 2.
        final int requestId = ++leaveTypeRequestSeq;
        Jb_fs_Presenter jb_fs_presenter = new Jb_fs_Presenter(getActivity(), new Jb_fs_Modle() {
            @Override
            public void onCallSuccess(JbfsBean mPoolBean) {
                if (requestId != leaveTypeRequestSeq) {
                    return;
                }
                // Cleared before refilling so that repeated fetches replace the list rather than
                // append to it.
                leaveTypes.clear();

                for (int i = 0; i < mPoolBean.re_value.calculateList.size(); i++)        //循环获取数据
                {
                    ZsBean zsBean = new ZsBean();
                    zsBean.setName(mPoolBean.re_value.calculateList.get(i));
                    leaveTypes.add(zsBean);
                }

                initTypesPicker(leaveTypes);
            }
            // Failures are silent, so no picker appears and the user gets no message.
            @Override
            public void onCallError(String mMassage) {

            }
        });
        jb_fs_presenter.requestCallAndSMS();
    }

    //选择核算方式
    private void initTypesPicker(final List<ZsBean> leaveTypes) {
        // Only options1 is used because the picker is set up with a single list, and the chosen
        // name is copied into tv_leave_type, which is later both validated and submitted.
        typePicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String leaveType = leaveTypes.get(options1).getName();
                tv_leave_type.setText(leaveType);
            }
        }).setTitleText("核算方式").setTitleSize(16).setTitleColor(getResources().getColor(R.color.tab_text_normal)).
                setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();

        typePicker.setPicker(leaveTypes);
        typePicker.show();
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method manager reports itself active, using
        // HIDE_NOT_ALWAYS.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            // 隐藏键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //初始化时间选择器
    private void initTimePicker() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 here is February and month 2 below is March;
        // these two calendars bound the selectable range.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        pickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Each selection writes the formatted time to both the TextView and the matching
                // field, so the validated text and the submitted value stay equal.
                switch (timeType) {
                    case 1:
                        tv_start_time.setText(getTime(date));
                        startTime = getTime(date);
                        break;
                    case 2:
                        tv_end_time.setText(getTime(date));
                        endTime = getTime(date);
                        break;
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
    }

    /**
     * Builds a new formatter on each call, using the "yyyy-MM-dd HH:mm" pattern with the default
     * locale and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

}
