/*
 * Shows a year-month-day wheel picker in a custom layout with a start label and an end label, so
 * one wheel edits both ends of a date range. onCreate fills the year list, builds the picker once,
 * and opens it whenever the tv_test view is tapped. The custom layout callback makes the two
 * labels act as tabs. Every wheel change goes to whichever label is selected: the change listener
 * stores the date in startDateSelected or endDateSelected and rewrites that label's text. Tapping
 * a tab pushes that tab's stored date back into the wheel through the shared selectedDate
 * calendar.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.timepicker.CustomListener;
import com.timepicker.OnTimeSelectChangeListener;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类说明
 *      日期与时间选择控件（区间）测试
 */
public class WheelViewTestActivity extends BaseActivity{
    private static final String TAG="WheelViewTestActivity";
    /**
     * Filled by initData with fifteen year strings, "2014" through "2028".
     */
    private List<String> optionYears=new ArrayList<>();
    private TextView tvStarttime;
    private TextView tvEndtime;
    private TimePickerView pvCustomTime;
    /**
     * The start date is set to the current moment when the custom layout is built; the end date
     * stays null until the wheel moves while the end label is selected.
     */
    private Date startDateSelected;
    private Date endDateSelected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);

        initData();
        // The picker must exist before the click listener below can call show on it.
        initCustomTimePicker();
        findViewById(R.id.tv_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomTime.show();
            }
        });
    }

    private void initData() {
        for(int i=0;i<15;i++){
            // i runs from 0 to 14, so the first entry is 0+2014 and the last is 14+2014, which is
            // 2028.
            optionYears.add(String.valueOf(i+2014));
        }
    }

    private void initCustomTimePicker() {
        // Also captured by both label listeners and reused to carry a stored Date back into the
        // wheel through setDate.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 here means February and 2 below means March; these
        // two calendars bound the wheel through setRangDate.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            } })

                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        tvStarttime = (TextView) v.findViewById(R.id.tv_start_time);
                        // The start label is selected first, so wheel moves made before any tab
                        // tap update the start date.
                        tvStarttime.setSelected(true);
                        startDateSelected=new Date(System.currentTimeMillis());
                        tvStarttime.setText(getTime(startDateSelected));
                        tvEndtime = (TextView) v.findViewById(R.id.tv_end_time);
                        tvStarttime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This acts only when switching tabs; tapping the label that is
                                // already selected changes nothing.
                                if(!tvStarttime.isSelected()){
                                    tvStarttime.setSelected(true);
                                    tvEndtime.setSelected(false);
                                    // With no stored date, the wheel keeps its current position.
                                    if(startDateSelected!=null){
                                        selectedDate.setTime(startDateSelected);
                                        pvCustomTime.setDate(selectedDate);
                                    }
                                }
                            }
                        });
                        tvEndtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!tvEndtime.isSelected()){
                                    tvStarttime.setSelected(false);
                                    tvEndtime.setSelected(true);
                                    // endDateSelected is null until the wheel has moved with the
                                    // end tab selected. So the first tap on the end label leaves
                                    // the wheel showing the start value, and the end text stays
                                    // empty until the wheel is scrolled.
                                    if(endDateSelected!=null){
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
                        if(tvStarttime.isSelected()){
                            startDateSelected=date;
                            tvStarttime.setText(getTime(date));
                        }else if(tvEndtime.isSelected()){
                            endDateSelected=date;
                            tvEndtime.setText(getTime(date));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
    }
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a four-digit year, two-digit month and two-digit day joined by dashes; a new
        // formatter is created on every call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return   format.format(date);
    }
}
