/*
 * Builds a date-range picker dialog from the timepicker library and shows it at once, using a
 * custom layout with a start label and an end label. Whichever label is selected decides where
 * wheel changes go. Each change is stored in startDateSelected or endDateSelected and shown on
 * that label as yyyy-MM-dd text. Clicking a label switches the selection and moves the wheel to
 * that end's stored date, if it has one. The chosen dates stay in private fields.
 */
package com.caltelio.popupUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.timepicker.CustomListener;
import com.timepicker.OnTimeSelectChangeListener;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePopuoView {
    private Context mContext;
    /**
     * Assigned when the builder chain returns. The label click handlers read it, and they run only
     * on user clicks, after that assignment.
     */
    private TimePickerView pvCustomTime;
    /**
     * Their selected state is the one flag for which end of the range the wheel is editing. Start
     * is selected first, and each click handler leaves exactly one label selected.
     */
    private TextView tvStarttime, tvEndtime;
    /**
     * startDateSelected starts at the current time when the layout is inflated. endDateSelected
     * stays null until the wheel changes while the end label is selected.
     */
    private Date startDateSelected, endDateSelected;

    public TimePopuoView(Context mContext) {
        this.mContext = mContext;
        // Builds and shows the picker straight away, so creating an instance is enough to display
        // it.
        initCustomTimePicker();
    }

    private void initCustomTimePicker() {

        /**
         * 1.通过TimePickerBuilder 的setLayoutRes方法设置自定义布局。
         * 2.在OnTimeSelectChangeListener接口中会得到时间变化的回调
         * 3.setRangDate()方法控制起始终止时间
         */

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Range bounds for setRangDate. Calendar months are zero-based, so the month arguments 1
        // and 2 mean the second and third months, and set keeps the current time of day.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        tvStarttime = (TextView) v.findViewById(R.id.tv_start_time);
                        // Start is selected first, so early wheel changes go to the start date.
                        tvStarttime.setSelected(true);
                        // Seeds the start with the current time, in line with the wheel's initial
                        // setDate(selectedDate), so the label shows a date before any scroll.
                        startDateSelected = new Date(System.currentTimeMillis());
                        tvStarttime.setText(getTime(startDateSelected));

                        tvEndtime = (TextView) v.findViewById(R.id.tv_end_time);

                        tvStarttime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Does nothing when start is already selected, so repeated clicks
                                // don't move the wheel.
                                if (!tvStarttime.isSelected()) {
                                    tvStarttime.setSelected(true);
                                    tvEndtime.setSelected(false);

                                    if (startDateSelected != null) {
                                        // The shared selectedDate Calendar is mutated and reused
                                        // to carry the stored date into setDate.
                                        selectedDate.setTime(startDateSelected);
                                        pvCustomTime.setDate(selectedDate);
                                    }
                                }
                            }
                        });
                        tvEndtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!tvEndtime.isSelected()) {
                                    tvStarttime.setSelected(false);
                                    tvEndtime.setSelected(true);

                                    // endDateSelected is null until the wheel has moved with the
                                    // end label selected. In that case the wheel keeps its current
                                    // position on the first switch to end.
                                    if (endDateSelected != null) {
                                        selectedDate.setTime(endDateSelected);
                                        pvCustomTime.setDate(selectedDate);
                                    }
                                }
                            }
                        });
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Routes each wheel change to the end whose label is selected. With
                        // neither selected the change would be dropped, but the click handlers
                        // always leave one selected.
                        if (tvStarttime.isSelected()) {
                            startDateSelected = date;
                            tvStarttime.setText(getTime(date));
                        } else if (tvEndtime.isSelected()) {
                            endDateSelected = date;
                            tvEndtime.setText(getTime(date));
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.base_color2))
                .build();

        // Displayed immediately, and there is no separate show method, so each new instance opens
        // one picker.
        pvCustomTime.show();
    }

    /**
     * 格式化时间（yyyy-MM-dd）
     */
    private String getTime(Date date) {
        // A new formatter on each call means no SimpleDateFormat instance is shared, since that
        // class is not thread-safe. It uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
