/*
 * Stand-in for the com.timepicker module (a copy of the time picker of Android-PickerView 4.x),
 * which is not in the sources and which the registry doesn't serve. It hands on to the
 * framework: a dialog at the bottom of the screen with an android.widget.DatePicker (spinner
 * mode) and, for the hour, minute and second the type asks for, android.widget.NumberPicker
 * columns.
 */
package com.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A time picker. Above the pickers stands either a cancel / confirm bar (confirm calls
 * onTimeSelect and closes the dialog) or the caller's custom layout, whose own buttons call
 * dismiss(). Each turn of a column by the user calls onTimeSelectChanged; setDate() does not.
 */
public class TimePickerView {

    private final OnTimeSelectListener timeSelectListener;
    private final OnTimeSelectChangeListener timeSelectChangeListener;
    private final Calendar startDate;
    private final Calendar endDate;
    /** The time shown; fields without a column keep their value from setDate(). */
    private final Calendar current = Calendar.getInstance();
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;
    /** True while the pickers are set from code, so their listeners stay quiet. */
    private boolean updating;

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener,
                          OnTimeSelectChangeListener timeSelectChangeListener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type, int dividerColor,
                          int layoutRes, CustomListener customListener) {
        this.timeSelectListener = timeSelectListener;
        this.timeSelectChangeListener = timeSelectChangeListener;
        this.startDate = startDate;
        this.endDate = endDate;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        View customView = null;
        if (layoutRes != 0) {
            customView = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(customView);
        } else {
            root.addView(defaultBar(context, density), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        // Holo's date picker style is the spinner one, close to the library's wheels.
        Context pickerContext = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light);
        datePicker = new DatePicker(pickerContext);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(datePicker, dateParams);

        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        timeRow.setGravity(Gravity.CENTER_HORIZONTAL);
        hourPicker = shown(type, 3) ? timeColumn(pickerContext, timeRow, 24, "时") : null;
        minutePicker = shown(type, 4) ? timeColumn(pickerContext, timeRow, 60, "分") : null;
        secondPicker = shown(type, 5) ? timeColumn(pickerContext, timeRow, 60, "秒") : null;
        if (timeRow.getChildCount() > 0) {
            root.addView(timeRow, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        datePicker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        onUserChange();
                    }
                });
        setDate(date != null ? date : Calendar.getInstance());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (customView != null && customListener != null) {
            customListener.customLayout(customView);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Turns the pickers to this time (kept within the range) without calling any listener. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(clamp(date.getTimeInMillis()));
        updating = true;
        datePicker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH));
        if (hourPicker != null) {
            hourPicker.setValue(current.get(Calendar.HOUR_OF_DAY));
        }
        if (minutePicker != null) {
            minutePicker.setValue(current.get(Calendar.MINUTE));
        }
        if (secondPicker != null) {
            secondPicker.setValue(current.get(Calendar.SECOND));
        }
        updating = false;
    }

    /** The time the pickers show, kept within the range. */
    private Date getTime() {
        Calendar picked = (Calendar) current.clone();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (hourPicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        }
        if (minutePicker != null) {
            picked.set(Calendar.MINUTE, minutePicker.getValue());
        }
        if (secondPicker != null) {
            picked.set(Calendar.SECOND, secondPicker.getValue());
        }
        return new Date(clamp(picked.getTimeInMillis()));
    }

    private void onUserChange() {
        if (!updating && timeSelectChangeListener != null) {
            timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    private void returnData(View v) {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getTime(), v);
        }
    }

    private long clamp(long millis) {
        if (startDate != null && millis < startDate.getTimeInMillis()) {
            return startDate.getTimeInMillis();
        }
        if (endDate != null && millis > endDate.getTimeInMillis()) {
            return endDate.getTimeInMillis();
        }
        return millis;
    }

    private static boolean shown(boolean[] type, int index) {
        return type != null && type.length > index && type[index];
    }

    private NumberPicker timeColumn(Context context, LinearLayout row, int count, String label) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.format(Locale.US, "%02d", i) + label;
        }
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(values);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onUserChange();
            }
        });
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        picker.setPadding(padding, 0, padding, 0);
        row.addView(picker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return picker;
    }

    private View defaultBar(Context context, float density) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barButton(context, "取消", density);
        TextView submit = barButton(context, "确定", density);
        bar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        return bar;
    }

    private static TextView barButton(Context context, String text, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF057DFF);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }
}
