/*
 * Collects a leave request (a type, a start and end hour, and a reason) and posts it to the server
 * as JSON encoded with Des3. Tapping the type row fetches the type list from the server, then
 * builds and shows an options picker from it. The start and end rows share one time picker, and
 * timeType, set just before the picker is shown, decides which field the chosen time fills. Chosen
 * values are kept in leaveType, startTime and endTime, which the submit handler checks in order
 * before sending. Both requests decode the reply with Des3. They treat re_code "0" as success and
 * "-3", "-4" or "-5" as a reason to go back to login.
 */
package com.evriren.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.bean.ZsBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：请假申请界面
 */
public class LeaveApplyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared by both requests: the submit sets its title and shows it, while the type request only
     * hands it to OkHttpUtil and dismisses it in each callback.
     */
    private LoadingDialog loadingDialog;

    private LinearLayout llChooseleavetype;//请假类型 控件
    private LinearLayout llChoosestarttime;//开始时间 控件
    private LinearLayout llChooseendtime;//结束时间 控件
    private EditText edtLeavecause;//请假原因 编辑框
    private TextView tvSubmit;//提交 文本框

    private TextView tv_leave_type;//请假类型 文本框
    private TextView tv_start_time;//开始时间 文本框
    private TextView tv_end_time;//结束时间 文本框

    private OptionsPickerView typePicker;//类型选择器
    private TimePickerView pickerView;//日期选择器

    /**
     * Stay null until the user picks a value; startTime and endTime hold getTime output in the
     * "yyyy-MM-dd HH" shape.
     */
    private String leaveType;
    private String startTime;
    private String endTime;

    /**
     * Reused across loads: it is cleared at the start of each current type reply and refilled from
     * roleList, and the type picker's listener reads from this same list object.
     */
    private List<ZsBean> leaveTypes = new ArrayList<>();
    /**
     * Incremented once per type request; a reply whose captured id no longer matches is dropped,
     * so only the latest tap's list reaches the picker.
     */
    private int leaveTypeRequestSeq;
    /**
     * Set by onClick just before the shared time picker opens; the picker's listener writes to the
     * start or end field by this value and does nothing for 0.
     */
    private int timeType;//0 默认，1 开始时间，2 结束时间

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave_apply;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mActivity);
        // Starts with an empty title; requestLeaveApplyUrl later sets the submitting text, which
        // then stays for any later type request too.
        loadingDialog.setTitle("");
        llChooseleavetype = (LinearLayout) view.findViewById(R.id.ll_leave_type);
        llChoosestarttime = (LinearLayout) view.findViewById(R.id.ll_start_time);
        llChooseendtime = (LinearLayout) view.findViewById(R.id.ll_end_time);
        edtLeavecause = (EditText) view.findViewById(R.id.edt_leave_cause);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        tv_leave_type = (TextView) view.findViewById(R.id.tv_leave_type);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);

        initListener();

        // Built once here and reused for both start and end times, whereas the options picker is
        // rebuilt on each type load.
        initTimePicker();
    }

    private void initListener() {
        llChooseleavetype.setOnClickListener(this);
        llChoosestarttime.setOnClickListener(this);
        llChooseendtime.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * Builds a fresh options picker from the loaded names on each successful type load and shows
     * it at once; a selection copies the name at the first-level index into leaveType and the type
     * label, and the two lower levels are unused.
     */
    private void initTypesPicker(final List<ZsBean> leaveTypes) {
        typePicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                leaveType = leaveTypes.get(options1).getName();
                tv_leave_type.setText(leaveType);
            }
        })
                .setTitleText(getString(R.string.chosse_travel_type))
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        typePicker.setPicker(leaveTypes);
        typePicker.show();
    }

    /**
     * Sets the range and default position of the shared time picker, which opens at the current
     * time; Calendar months are zero-based, so the month arguments 1 and 2 mean the second and
     * third month.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器
        pickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The field that receives the date depends on timeType at the moment of selection;
                // the label and the stored string both get the same "yyyy-MM-dd HH" text.
                switch (timeType) {
                    case 1:
                        tv_start_time.setText(getTime(date));
                        startTime = getTime(date);
                        break;
                    case 2:
                        tv_end_time.setText(getTime(date));
                        endTime = getTime(date);
                        break;

                    default:
                        break;
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, false, false})//分别控制显示年 月 日 时 分 秒
                .isCenterLabel(false) //是否显示标签
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();

    }

    @Override
    public void onClick(View v) {
        // Rows that open a picker first hide the keyboard so it does not cover the picker.
        switch (v.getId()) {
            case R.id.ll_start_time:
                hideInputMethod(v);
                // Must be set before show so that the shared picker's listener fills the start
                // field.
                timeType = 1;
                pickerView.show();
                break;
            case R.id.ll_leave_type:
                hideInputMethod(v);
                // Re-fetches the list on every tap; the picker appears only after a successful,
                // non-empty reply.
                requestLeaveTypeUrl();
                break;
            case R.id.tv_submit:
                // The checks run in a fixed order and stop at the first failure with a toast:
                // type, start, end, end not before start, then a non-blank trimmed reason.
                String leaveCause = edtLeavecause.getText().toString().trim();
                if (TextUtils.isEmpty(leaveType)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_choose_leave_type));
                    return;
                }

                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_choose_start_time));
                    return;
                }

                if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_choose_end_time));
                    return;
                }

                // Plain string comparison works because getTime yields fixed-width, zero-padded
                // fields from year down to hour. For example, hours "09" and "14" on the same day
                // differ first at '0' < '1', so 14 counts as later. Equal strings pass, so start
                // and end may be the same hour.
                if (endTime.compareTo(startTime) < 0) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_choose_end_time));
                    return;
                }

                if (TextUtils.isEmpty(leaveCause)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_input_leave_cause));
                    return;
                }

                // The phone saved under "PHONE" in preferences identifies the user; the form is
                // not cleared afterwards, so another tap sends the same values again.
                requestLeaveApplyUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"), leaveType, startTime, endTime, leaveCause);

                break;

            case R.id.ll_end_time:
                hideInputMethod(v);
                // Set before show so that the picker's listener fills the end field.
                timeType = 2;
                pickerView.show();
                break;

            default:
                break;
        }
    }

    /**
     * Sends the five fields as one JSON object encoded with Des3 and reports the outcome only
     * through toasts.
     */
    private void requestLeaveApplyUrl(String currentPhone, String leaveType, String startTime,
                                      String endTime, String leaveRemake) {
        loadingDialog.setTitle(getString(R.string.submiting));
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("leaveType", leaveType);
            jsonParam.put("startTime", startTime);
            jsonParam.put("endTime", endTime);
            jsonParam.put("leaveRemake", leaveRemake);
            // If building or encoding throws, param stays the empty string and the request is
            // still sent.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, loadingDialog,
                "http://app.example:9090/uapi/api/UappAttendanceReport/leave/addLeaveInfo", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        try {
                            // The reply is decoded with Des3 before parsing; any decode or JSON
                            // error lands in the catch and shows the timeout toast.
                            JSONObject resultObj = new JSONObject(Des3.decode(result));

                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                ToastUtil.showToast(mActivity, re_msg);
                            } else {
                                // These three codes send the user back to the login screen after
                                // showing the server message; any other non-zero code only shows
                                // the message.
                                if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                    ToastUtil.showToast(mActivity, re_msg);
                                    SysUtils.backLoginActivity(mActivity);
                                } else {
                                    ToastUtil.showToast(mActivity, re_msg);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A network failure shows the same timeout text as a parse error.
                        loadingDialog.dismiss();
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                    }
                });
    }

    /**
     * Fetches the leave type names with an empty body; requestId captures this call's sequence
     * number for the staleness check in onSuccess.
     */
    private void requestLeaveTypeUrl() {
        final int requestId = ++leaveTypeRequestSeq;
        OkHttpUtil.postAddHeader(mActivity, loadingDialog,
                "http://app.example:9090/uapi/api/UappAttendanceReport/leave/getLeaveType", "", new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The dismissal comes before the staleness check, so it also runs for
                        // replies that are then dropped.
                        loadingDialog.dismiss();
                        if (requestId != leaveTypeRequestSeq) {
                            return;
                        }
                        // Cleared only for the current reply, so a non-zero or unparsable reply
                        // also leaves the list empty until the next load.
                        leaveTypes.clear();
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));

                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                // A missing re_value throws on the next line, and a roleList entry
                                // that is not a String fails the cast; both land in the catch with
                                // its timeout toast.
                                JSONObject reValueObj = resultObj.optJSONObject("re_value");
                                JSONArray roleList = reValueObj.optJSONArray("roleList");
                                // An empty or absent roleList shows nothing: no picker and no
                                // message.
                                if (roleList != null && roleList.length() > 0) {
                                    for (int i = 0; i < roleList.length(); i++) {
                                        ZsBean zsBean = new ZsBean();
                                        zsBean.setName((String) roleList.get(i));
                                        leaveTypes.add(zsBean);
                                    }
                                    initTypesPicker(leaveTypes);
                                }
                            } else {
                                if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                    ToastUtil.showToast(mActivity, re_msg);
                                    SysUtils.backLoginActivity(mActivity);
                                } else {
                                    ToastUtil.showToast(mActivity, re_msg);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                    }
                });
    }

    /**
     * 功能描述：时间格式转换
     */
    private String getTime(Date date) {
        // Truncates to the hour (24-hour HH), matching the picker, which shows year through hour
        // only; the same text is displayed and sent to the server.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        String format = simpleDateFormat.format(date);
        return format;
    }

    //隐藏软键盘
    private void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether the input method is active at all;
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown forced.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
