/*
 * Shows a drop-down list of date options built from dayList under an anchor view. Tapping row 2
 * does not select at once: it closes the list and opens a date picker, and only a picked date
 * marks row 2 and is reported. Any other row is marked and reported right away with an empty time
 * string. Reports go through OnSelectItemListener with the row, a formatted time and currentDate,
 * which also remembers the last picked date so the picker reopens on it. The popup appears during
 * construction, so the listener must be set before the first tap.
 */
package com.caltelio.popupUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltelio.adapter.PopupDayAdapter;
import com.caltelio.bean.QueryHeaderBean;
import com.caltelio.utils.CommenUtils;
import com.evriren.frame.zswlinternal.R;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 此页面的入参 传入 popwindow 中需要显示的文字数组
 **/
public class Day_PopupWindow {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private PopupDayAdapter mAdapter;
    private TextView tvpopupwindow;
    private View view;
    private OnSelectItemListener mOnSelectItemListener;
    private List<QueryHeaderBean.ReValueBean.DatelistBean> dayList;
    /**
     * Start date for the picker, replaced by each picked date; may be null.
     */
    private Date currentDate;

    public Day_PopupWindow(Context context, View tv_pop, List<QueryHeaderBean.ReValueBean.DatelistBean> dayList, Date currentDate) {
        mContext = context;
        this.dayList = dayList;
        initPopupWindow(tv_pop);
        // Assigned after the popup is built, but click callbacks that read it run only on later
        // taps, so they see this value.
        this.currentDate = currentDate;
    }

    private void initPopupWindow(View tv_pop) {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_item, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.day_recyclerView);
        tvpopupwindow = (TextView) view.findViewById(R.id.tvpopupwindow);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PopupDayAdapter(mContext, dayList, new PopupDayAdapter.OnDayItemClickListener() {
            @Override
            public void OnItemClickPosition(int position) {
                mPopupWindow.dismiss();
                // Row 2 is the custom-date entry; every other row reports an empty dateTime.
                if (position == 2) {
                    showData();
                } else {
                    setSelectCheck(position);
                    // Called with no null check, so a tap before setOnDaySelectClickListenr
                    // throws.
                    mOnSelectItemListener.selectItem(position, "",currentDate);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        //      点击空白处消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0x00ffffff);
        // Fully transparent background, which together with focus and outside touch lets a tap
        // outside close the list.
        mPopupWindow.setBackgroundDrawable(cd);
//pop动画修改
        mPopupWindow.setAnimationStyle(R.style.style_pop_animation);
//根据view的位置对齐
        mPopupWindow.showAsDropDown(tv_pop);
        tvpopupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

    }

    private void showData() {
        // Falls back to the current time when no date has been chosen yet.
        Calendar selectedDate = Calendar.getInstance();
        if(currentDate != null){
            selectedDate.setTime(currentDate);
        }
        // The picker cannot scroll outside the range between these two calendars.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        TimePickerView pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored so the next opening of the picker starts on this date and the listener
                // receives it.
                currentDate = date;
                String time = CommenUtils.getTime2(date);
                // Row 2 is checked only after a date is confirmed, so closing the picker without
                // choosing leaves the old check in place.
                setSelectCheck(2);
                mOnSelectItemListener.selectItem(2, time,currentDate);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.baseColor))
                .build();
        pickerView.show();
    }

    /**
     * Changes the whole window's alpha; context must be an Activity or the cast throws
     * ClassCastException.
     */
    public static void backgroundAlpha(float bgAlpha, Context context) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 设置 recyclerview item 的点击事件
     */
    public void setOnDaySelectClickListenr(OnSelectItemListener mOnSelectItemListener) {
        this.mOnSelectItemListener = mOnSelectItemListener;
    }

    /**
     * Does nothing when the popup is not showing.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * recyclerview 回调接口
     */
    public interface OnSelectItemListener {
        void selectItem(int position, String dateTime,Date currentDate);
    }



    /**
     * Leaves exactly one day_Flag true, then refreshes the list. Example: 3 rows and position 2
     * give false, false, true; an out-of-range position clears every row.
     */
    public void setSelectCheck(int selectCheckPosition) {
        for (int i = 0; i < dayList.size(); i++) {
            if (i == selectCheckPosition) {
                dayList.get(i).day_Flag = true;
            } else {
                dayList.get(i).day_Flag = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

}
