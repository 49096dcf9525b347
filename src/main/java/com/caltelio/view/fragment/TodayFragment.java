/*
 * Shows the current month in a calendar, a header with the user's name and avatar read from shared
 * preferences, and a list of overtime entries for one day. requestData asks the presenter for this
 * month's records. Its success callback turns each day into a CalanderViewData and records its
 * date string, then marks those days on the calendar and fills the list with today's entries.
 * Tapping a day later refills the same list from the stored records. dateStrs and
 * calanderViewDatas are filled only by that callback, so a tap before it arrives shows the empty
 * view.
 */
package com.caltelio.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.caltelio.adapter.TodayAdapter;
import com.caltelio.bean.TodayBeans;
import com.caltelio.model.CalendarModle;
import com.caltelio.presenter.CalendarPresenter;
import com.evriren.bean.CalanderViewData;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.DateUtil;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarInterceptListener {


    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_week_day)
    TextView tv_week_day;
    @BindView(R.id.ll_no_data_view)
    LinearLayout llNodataView;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private TodayAdapter adapter;
    /**
     * Handed to the adapter in initView. Later updates clear and refill this same list and then
     * call notifyDataSetChanged, instead of passing a new one.
     */
    private List<TodayBeans.ReValueBean.TimeInfo2Bean.OvertimeInfoBean> dayList = new ArrayList<>();
    private List<String> dateStrs = new ArrayList<>();
    private List<CalanderViewData> calanderViewDatas = new ArrayList<>();

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_to_day;
    }

    /**
     * 初始化日历
     */
    @Override
    public void initView() {
        calendarView.getCurMonth();
        // Limits the calendar to the current year and month, from day 1 to day 31.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), 1, calendarView.getCurYear(), calendarView.getCurMonth(), 31);
        PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        String name = PreferencesUtils.getSharePreStr(getActivity(), "STAR_LOGIN_NAME");
        String imgPath = PreferencesUtils.getSharePreStr(getActivity(), "STAR_FILE_URL");
        tv_user_name.setText(name);
        // With no avatar URL, the name is shown as text in its place. Otherwise the text is hidden
        // and the URL is loaded into the drawee view.
        if (TextUtils.isEmpty(imgPath)){
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(name);
        }
        else{
            tv_name.setVisibility(View.GONE);
            sdvHead.setImageURI(imgPath);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TodayAdapter(getActivity());
        adapter.setDatas(dayList);
        recyclerView.setAdapter(adapter);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);
    }

    @Override
    public void requestData() {
        CalendarPresenter presenter = new CalendarPresenter(getActivity(), new CalendarModle() {
            @Override
            public void onCallSuccess(TodayBeans mPoolBean) {
                // Each timeInfo2 entry adds one record and its date string. Neither list is
                // cleared here, so a second successful response appends to what the first added.
                for (int i = 0; i < mPoolBean.re_value.timeInfo2.size(); i++) {
                    List<TodayBeans.ReValueBean.TimeInfo2Bean.OvertimeInfoBean> overtimeInfo = mPoolBean.re_value.timeInfo2.get(i).overtimeInfo;
                    CalanderViewData calanderViewData = new CalanderViewData(mPoolBean.re_value.timeInfo2.get(i).date, overtimeInfo, true);
                    calanderViewDatas.add(calanderViewData);
                    dateStrs.add(calanderViewData.date);
                }
                setCalanderViewData(calanderViewDatas);
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });

        // The month is sent in yyyy-MM form, taken from the device clock.
        presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(), "PHONE"), DateUtil.datechange(new java.util.Date(System.currentTimeMillis()), "yyyy-MM"));

    }

    /**
     * 设置假期数据
     */
    private void setCalanderViewData(List<CalanderViewData> calanderViewDatas) {

        // Only the day number comes from each record. Year and month are the calendar's current
        // ones, so every record is marked in the month shown.
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        Map<String, Calendar> map = new HashMap<>();
        String curr_date = DateUtil.datechange(new java.util.Date(System.currentTimeMillis()), "yyyy-MM-dd");

        for (int i = 0; i < calanderViewDatas.size(); i++) {
            CalanderViewData calanderViewData = calanderViewDatas.get(i);
            int i_date = DateUtil.StrToDay(calanderViewData.date);
            // Key and value are two Calendar objects built from the same arguments, and the map
            // keeps one entry per distinct key string.
            map.put(getSchemeCalendar(year, month, i_date,
                    0xFF40db25, "假").toString(), getSchemeCalendar(year, month, i_date, 0xFF40db25, "假"));
            // This check does not depend on the record, so it repeats for each one. When today has
            // no record, the list is hidden and the empty view is shown. If the response had no
            // days, the loop never runs and visibility is left as it was.
            if (!dateStrs.contains(curr_date)) {
                recyclerView.setVisibility(View.GONE);
                llNodataView.setVisibility(View.VISIBLE);
            } else {
                // Only the record whose date equals today's yyyy-MM-dd string fills the list. A
                // matching record with no entries shows the empty view instead.
                if (curr_date.equals(calanderViewData.date)) {
                    List<TodayBeans.ReValueBean.TimeInfo2Bean.OvertimeInfoBean> dayList_today = calanderViewData.dayList;
                    if (dayList_today != null && dayList_today.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        llNodataView.setVisibility(View.GONE);
                        dayList.clear();
                        dayList.addAll(dayList_today);
                        adapter.notifyDataSetChanged();


                    } else {
                        recyclerView.setVisibility(View.GONE);
                        llNodataView.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // All markers are passed in one call after the loop.
        calendarView.setSchemeDate(map);
    }


    /**
     * Builds a marked Calendar for one day. The given color and text form its main scheme, and
     * three more entries go into its scheme list: an empty Scheme and two labelled ones in a fixed
     * color.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        com.haibin.calendarview.Calendar.Scheme scheme = new Calendar.Scheme();
        calendar.addScheme(scheme);
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * Choosing a date outside the range set in initView triggers nothing here.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Formatted the same way as curr_date, so a match needs the record dates in yyyy-MM-dd
        // form.
        String date = DateUtil.datechange(new java.util.Date(calendar.getTimeInMillis()), "yyyy-MM-dd");
        tv_date.setText(date);
        tv_week_day.setText(DateUtil.dateToWeek(date));
        // The header follows every selection, but the list changes only when isClick is true.
        if (isClick) {
            if (!dateStrs.contains(date)) {
                recyclerView.setVisibility(View.GONE);
                llNodataView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llNodataView.setVisibility(View.GONE);
                for (int i = 0; i < calanderViewDatas.size(); i++) {
                    CalanderViewData calanderViewData = calanderViewDatas.get(i);
                    // If two records share a date, each match clears and refills the list, so the
                    // last one wins.
                    if (date.equals(calanderViewData.date)) {
                        dayList.clear();
                        dayList.addAll(calanderViewData.dayList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false for every date means no date is intercepted.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }
}
