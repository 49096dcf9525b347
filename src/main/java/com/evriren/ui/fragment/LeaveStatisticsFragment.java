/*
 * Shows leave statistics for the user whose phone number is stored under the "PHONE" preference.
 * It has two modes: a paged list of leave records between a start date and an end date, and a
 * month calendar that marks days with leave entries and lists the chosen day's entries below it.
 * initView wires the views and adapters, builds the date picker and the listeners, then initData
 * sends the month request and the first list page. Both requests post an encoded JSON body and
 * decode the reply. They treat re_code "0" as success and "-3", "-4" or "-5" as a reason to return
 * to login. The picker, the tab switch, pull-to-refresh and load-more all share pageNum,
 * detailBeanList and the two date strings, and each resets or advances pageNum before calling the
 * list request.
 */
package com.evriren.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.haibin.calendarview.CalendarView;
import com.evriren.bean.CalanderViewData;
import com.evriren.bean.LeaveCalendarBean;
import com.evriren.bean.LeaveEventBean;
import com.evriren.frame.LeaveCalendarAdapter;
import com.evriren.frame.LeaveEventAdapter;
import com.evriren.frame.PushMsgItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.LeaveDetailActivity;
import com.evriren.util.DateUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请假统计;
 */
public class LeaveStatisticsFragment extends BaseFragment implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarInterceptListener {

    private static final String TAG = "LeaveStatisticsFragment";
    private LoadingDialog loadingDialog;

    private TextView tv_date;
    private TextView tv_week_day;
    private TextView tv_selected_date;
    private TextView tv_end_date;

    private TextView tv_user_name;	//用户名称
    private TextView tv_name;
    private SimpleDraweeView sdvHead;   //头像
    private LinearLayout ll_no_today_data_view;
    private LinearLayout llNodataView;
    private LinearLayout ll_choose_date;   //选取日期的布局;
    private LinearLayout ll_choose_end_date;    //选取日期的布局;
    private LinearLayout ll_today;     //选取当天的布局
    private LinearLayout ll_calander;  //选择月历;
    private LinearLayout ll_today_choose;
    private LinearLayout ll_calander_choose;
    private LinearLayout ll_today_content;  //内容布局
    private LinearLayout ll_calander_content;

    private SwipeToLoadLayout swipeToLoadLayout;    //加载;

    private RecyclerView rv_travel_list;    //请假详情列表
    private LeaveEventAdapter enevtAdapter;    //请假列表

    private CalendarView calendarView;
    private RecyclerView recyclerView;
    private LeaveCalendarAdapter adapter;

    private String imgPath; //头像地址;
    private String userName;    //用户名称
    /**
     * Start of the list range as "yyyy-MM-dd". It starts at today in initView and is replaced by
     * the picker when dateType is 1.
     */
    private String currentDate;
    /**
     * End of the list range in the same format. It starts at today and is replaced by the picker
     * when dateType is 2.
     */
    private String endDateStr;

    private RelativeLayout rvContent;
    private TimePickerView pickerView;
    /**
     * Tells onTimeSelect which field the picker edits: 1 for the start date, 2 for the end date.
     * onClick sets it just before it shows the picker.
     */
    private int dateType;
    /**
     * One-based page number for the list request. A new query resets it to 1, load-more raises it,
     * and a failed request lowers it again so the same page is asked for next time.
     */
    private int pageNum = 1;

    /**
     * Rows shown by enevtAdapter. Each page is appended here, and the list is cleared whenever the
     * query restarts at page 1.
     */
    private List<LeaveEventBean> detailBeanList = new ArrayList<>();
    /**
     * One entry per day in the last month response. It is cleared at the start of every month
     * request.
     */
    private List<CalanderViewData> calanderViewDatas = new ArrayList<>();
    /**
     * The date strings of calanderViewDatas, in the same order. It is kept so that a day can be
     * found with contains without scanning the beans.
     */
    private List<String> dateStrs = new ArrayList<>();
    /**
     * Its contents are cleared and refilled in place, then the adapter is notified, each time a
     * day's entries are shown.
     */
    private List<LeaveCalendarBean> eventList = new ArrayList<>();  //日历对应的event集合;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave_statistics;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // One dialog serves both requests. Each request shows it before posting and dismisses it
        // in its callbacks.
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);

        tv_date = (TextView) view.findViewById(R.id.tv_date);
        sdvHead = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        llNodataView = (LinearLayout) view.findViewById(R.id.ll_no_data_view);
        ll_no_today_data_view = (LinearLayout) view.findViewById(R.id.ll_no_today_data_view);
        tv_week_day = (TextView) view.findViewById(R.id.tv_week_day);
        ll_today_content = (LinearLayout) view.findViewById(R.id.ll_today_content);
        ll_calander_content = (LinearLayout) view.findViewById(R.id.ll_calander_content);
        ll_today = (LinearLayout) view.findViewById(R.id.ll_today);
        ll_calander = (LinearLayout) view.findViewById(R.id.ll_calander);

        ll_today_choose = (LinearLayout) view.findViewById(R.id.ll_toady_choose);
        ll_calander_choose = (LinearLayout) view.findViewById(R.id.ll_calander_choose);

        ll_choose_date = (LinearLayout) view.findViewById(R.id.ll_choose_start_date);
        ll_choose_end_date = (LinearLayout) view.findViewById(R.id.ll_choose_end_date);

        calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        calendarView.getCurMonth();
        // Limits the calendar to the current month, from day 1 to day 31 of the current year and
        // month.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), 1, calendarView.getCurYear(), calendarView.getCurMonth(), 31);

        // The today tab starts selected, so tapping ll_today does nothing until the calendar tab
        // has been chosen.
        ll_today_choose.setSelected(true);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LeaveCalendarAdapter(mActivity);
        adapter.setDatas(eventList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        tv_selected_date = (TextView) view.findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) view.findViewById(R.id.tv_end_date);

        // Both ends of the range start at today, so the first list request covers only today.
        currentDate = DateUtil.datechange(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        endDateStr = DateUtil.datechange(new Date(System.currentTimeMillis()), "yyyy-MM-dd");

        tv_selected_date.setText(currentDate);
        tv_end_date.setText(endDateStr);


        // The list is the swipe_target view of the SwipeToLoadLayout, so its pull and load
        // gestures drive this list.
        rv_travel_list = (RecyclerView) view.findViewById(R.id.swipe_target);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        enevtAdapter = new LeaveEventAdapter(mActivity);
        enevtAdapter.setDatas(detailBeanList);
        rv_travel_list.addItemDecoration(new PushMsgItemDecoration(mActivity));
        rv_travel_list.setLayoutManager(layoutManager);
        rv_travel_list.setAdapter(enevtAdapter);

        // The picker and listeners are set up before initData, so the adapters and the dialog
        // already exist when the first responses arrive.
        initLunarPicker();
        initListener();
        initData();
    }

    //日期选择器
    private void initLunarPicker() {
        // The picker opens on the current day. Its allowed range is set from startDate to endDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments here are one less than the
        // calendar month they select.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        pickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked day is formatted the same way as currentDate and endDateStr so the
                // strings can be compared and sent unchanged.
                String dateStr = DateUtil.datechange(date, "yyyy-MM-dd");
                if (dateType == 1) {
                    currentDate = dateStr;
                    tv_selected_date.setText(dateStr);
                    // The list is reloaded from page 1 only when DateUtil.compareDate accepts the
                    // new start and end pair. Otherwise only the label changes.
                    if (DateUtil.compareDate(currentDate, endDateStr)) {
                        pageNum = 1;
                        detailBeanList.clear();
                        enevtAdapter.notifyDataSetChanged();
                        requestTodayListUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"), currentDate, endDateStr, pageNum, "10");
                    }
                } else if (dateType == 2) {
                    endDateStr = dateStr;
                    tv_end_date.setText(dateStr);
                    // This is the same reload as for the start date, run after the end date
                    // changes.
                    if (DateUtil.compareDate(currentDate, endDateStr)) {
                        pageNum = 1;
                        detailBeanList.clear();
                        enevtAdapter.notifyDataSetChanged();
                        requestTodayListUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"), currentDate, endDateStr, pageNum, "10");
                    }

                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
    }

    //设置监听
    private void initListener() {
        // Both tabs and both date rows go to onClick, which tells them apart by view id.
        ll_today.setOnClickListener(this);
        ll_calander.setOnClickListener(this);
        ll_choose_date.setOnClickListener(this);
        ll_choose_end_date.setOnClickListener(this);

        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);

        // Refresh and load-more each run through a listener class that waits 300 ms before sending
        // the list request.
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
        swipeToLoadLayout.setOnClickListener(this);
        enevtAdapter.setOnEventItemClickListener(new LeaveEventAdapter.OnEventItemClickListener() {
            @Override
            public void onEventItemClickListener(LeaveEventBean leaveEventBean) {
                // Opens the detail screen for the tapped row, passing only its leaveId under the
                // "leaveId" extra.
                Intent intent = new Intent(mActivity, LeaveDetailActivity.class);
                intent.putExtra("leaveId", leaveEventBean.leaveId);
                startActivity(intent);
                // The slide animation is applied right after startActivity, because that is when
                // overridePendingTransition takes effect.
                mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
            }
        });
    }

    private void initData() {
        // The calendar is asked for the current month as "yyyy-MM", and the list for the current
        // range at page 1.
        requestMonthCalanderUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"),
                DateUtil.datechange(new Date(System.currentTimeMillis()), "yyyy-MM"));
        requestTodayListUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"), currentDate, endDateStr, pageNum, "10");
    }

    /**
     * Fetches one month of leave days for the given phone and month. It rebuilds calanderViewDatas
     * and dateStrs, updates the user header, and hands the days to setCalanderViewData.
     */
    private void requestMonthCalanderUrl(String currentPhone, String time) {
        loadingDialog.show();
        // Both lists are emptied before posting, so after a failed request a tap on the calendar
        // finds no day data.
        calanderViewDatas.clear();
        dateStrs.clear();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("time", time);
            // If building or encoding throws, param stays empty and the request is still posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This request passes null where the list request passes the dialog, and it dismisses the
        // dialog itself in both callbacks.
        OkHttpUtil.postAddHeader(mActivity, null, "http://iotapp.example:9090/uapi/api/UappAttendanceReport/leave/getLeaveMonthlyCalendar", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        try {
                            // The reply is decoded with Des3.decode before JSON parsing. Any
                            // decode or parse error falls to the catch below and shows the
                            // time_out toast.
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                JSONObject valueObj = resultObj.optJSONObject("re_value");
                                // The avatar path and user name come with the month data, so the
                                // header refreshes every time the month is reloaded.
                                imgPath = valueObj.optString("imgPath");
                                userName = valueObj.optString("userName");
                                setUserInfoView(imgPath, userName);
                                // timeInfo2 holds one object per day, each with a "date" string
                                // and a "leaveInfo" array of leaveType and leaveRemake pairs.
                                JSONArray infos = valueObj.optJSONArray("timeInfo2");
                                if (infos != null && infos.length() > 0) {
                                    for (int i = 0; i < infos.length(); i++) {
                                        // Each day gets its own list. A day without leaveInfo
                                        // keeps an empty list but is still recorded in dateStrs
                                        // and marked on the calendar.
                                        List<LeaveCalendarBean> beanList = new ArrayList<>();
                                        JSONObject infoObj = (JSONObject) infos.get(i);
                                        String date = infoObj.optString("date");
                                        JSONArray travels = infoObj.optJSONArray("leaveInfo");

                                        if (travels != null && travels.length() > 0) {

                                            for (int j = 0; j < travels.length(); j++) {
                                                JSONObject travelObj = (JSONObject) travels.get(j);
                                                String leaveType = travelObj.optString("leaveType");
                                                String leaveRemake = travelObj.optString("leaveRemake");

                                                LeaveCalendarBean leaveCalendarben = new LeaveCalendarBean(leaveType, leaveRemake);
                                                beanList.add(leaveCalendarben);
                                            }
                                        }
                                        CalanderViewData calanderViewData = new CalanderViewData(date, beanList, "");
                                        calanderViewDatas.add(calanderViewData);
                                        dateStrs.add(calanderViewData.date);
                                    }
                                    setCalanderViewData(calanderViewDatas);
                                } else {    //无数据
                                    // With no days returned, setCalanderViewData is not called, so
                                    // setSchemeDate is not called and the earlier marks stay on
                                    // the calendar.
                                    recyclerView.setVisibility(View.GONE);
                                    llNodataView.setVisibility(View.VISIBLE);
                                }

                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                ToastUtil.showToast(mActivity, re_msg);
                                SysUtils.backLoginActivity(mActivity);

                            } else {
                                ToastUtil.showToast(mActivity, re_msg);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing re_value makes valueObj null, so the optString call throws
                            // and the error ends here with the time_out toast.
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
     * 网络请求请假列表
     */
    private void requestTodayListUrl(String currentPhone, String startDate, String endDate, int pageNo, String pageSize) {
        // Requests one page of leave records for the phone and date range, appends them to
        // detailBeanList and switches between the list and the empty view.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            jsonParam.put("startTime", startDate);
            jsonParam.put("endTime", endDate);
            // pageNo is sent as a string, like pageSize.
            jsonParam.put("pageNo", String.valueOf(pageNo));
            jsonParam.put("pageSize", pageSize);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(mActivity, loadingDialog, "http://iotapp.example:9090/uapi/api/UappAttendanceReport/leave/getLeaveInfoList", param, new OkHttpRequestCallback() {

            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                // Both swipe indicators are stopped on every success, before the reply is even
                // parsed.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");

                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // Each element of leavelList carries a "leaveInfo" string array together
                        // with leaveTitle, imgPath, leaveId and userName.
                        JSONArray leavelList = valueObj.optJSONArray("leavelList");

                        if (leavelList != null && leavelList.length() > 0) {

                            for (int i = 0; i < leavelList.length(); i++) {
                                JSONObject leaveObj = (JSONObject) leavelList.get(i);
                                JSONArray strokeList = leaveObj.optJSONArray("leaveInfo");
                                // stringList stays null when leaveInfo is missing or empty, so the
                                // bean can receive null rather than an empty list.
                                List<String> stringList = null;
                                if (strokeList != null && strokeList.length() > 0) {
                                    stringList = new ArrayList<>();
                                    for (int j = 0; j < strokeList.length(); j++) {
                                        // Each leaveInfo element is cast to String. Any other type
                                        // throws and is handled by the catch below.
                                        String stroke = (String) strokeList.get(j);
                                        stringList.add(stroke);
                                    }

                                }
                                String leaveTitle = leaveObj.optString("leaveTitle");
                                String imgPath = leaveObj.optString("imgPath");
                                String leaveId = leaveObj.optString("leaveId");
                                String userName = leaveObj.optString("userName");

                                LeaveEventBean detailBean = new LeaveEventBean(leaveId, userName, imgPath, leaveTitle, stringList);

                                // Rows accumulate across pages. With pageSize "10", page 1
                                // followed by page 2 leaves up to 20 rows.
                                detailBeanList.add(detailBean);
                            }
                            rv_travel_list.setVisibility(View.VISIBLE);
                            ll_no_today_data_view.setVisibility(View.GONE);
                            enevtAdapter.notifyDataSetChanged();
                        } else {
                            // An empty reply on page 1 means the range has no records and shows
                            // the empty view. On a later page it means the list is exhausted and
                            // only shows a toast.
                            if (pageNum == 1) {
                                rv_travel_list.setVisibility(View.GONE);
                                ll_no_today_data_view.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_more_data));
                            }
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);

                    } else {
                        // The page is rolled back on a server error. If load-more raised pageNum
                        // to 3 and the call fails, it returns to 2, so the next load-more asks for
                        // page 3 again. Page 1 is never lowered.
                        if (pageNum > 1) pageNum--;
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rows added before the exception stay in detailBeanList, so the adapter is
                    // notified to show them.
                    enevtAdapter.notifyDataSetChanged();
                    if (pageNum > 1) pageNum--;
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure rolls the page back with the same rule as a server error.
                if (pageNum > 1) {
                    pageNum--;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                loadingDialog.dismiss();
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
            }

        });
    }

    /**
     * Marks every returned day on the calendar view and loads today's entries into the list under
     * it.
     */
    private void setCalanderViewData(List<CalanderViewData> calanderViewDatas) {
        // Year and month come from the calendar's current date, and only the day number is taken
        // from each date string. All marks therefore fall in the current month, which matches the
        // range set in initView.
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        String currentDay = DateUtil.datechange(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        for (int i = 0; i < calanderViewDatas.size(); i++) {
            CalanderViewData calanderViewData = calanderViewDatas.get(i);
            // DateUtil.StrToDay gives the day number for this entry's date string.
            int day = DateUtil.StrToDay(calanderViewData.date);
            //点标记
            map.put(getSchemeCalendar(year, month, day, 0xFF40db25, "假").toString(),
                    getSchemeCalendar(year, month, day, 0xFF40db25, "假"));

            // This check runs on every pass. If the days are the 3rd and the 10th and today is the
            // 10th, the first pass changes nothing and the second fills eventList with the 10th's
            // entries.
            if (!dateStrs.contains(currentDay)) {   //没有当天数据时
                recyclerView.setVisibility(View.GONE);
                llNodataView.setVisibility(View.VISIBLE);
            } else if (currentDay.equals(calanderViewData.date)) {
                List<LeaveCalendarBean> eventBeanList = calanderViewData.leaveEventBeanList;
                if (eventBeanList != null && eventBeanList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNodataView.setVisibility(View.GONE);
                    eventList.clear();
                    eventList.addAll(eventBeanList);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llNodataView.setVisibility(View.VISIBLE);
                }
            }


        }

        // All marks are applied in one call after the loop.
        calendarView.setSchemeDate(map);


    }

    /**
     * Without an avatar path, the name is shown as text in place of the image. Otherwise tv_name
     * is hidden and the image is loaded from the path.
     */
    private void setUserInfoView(String imgPath, String userName) {
        tv_user_name.setText(userName);
        if (TextUtils.isEmpty(imgPath)) {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(userName);
        } else {
            tv_name.setVisibility(View.GONE);
            sdvHead.setImageURI(imgPath);
        }
    }

    /**
     * Builds the CalendarView marker for one day. The color argument goes to setSchemeColor and
     * the text to setScheme, and the fixed schemes below are added to every mark.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色;
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The isSelected guard makes tapping the active tab a no-op. Entering the today tab
            // always clears the rows and reloads page 1 of the current range.
            case R.id.ll_today:
                if (!ll_today_choose.isSelected()) {
                    ll_today_choose.setSelected(true);
                    ll_calander_choose.setSelected(false);
                    ll_today_content.setVisibility(View.GONE);
                    ll_calander_content.setVisibility(View.VISIBLE);
                    detailBeanList.clear();
                    enevtAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    requestTodayListUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"), currentDate, endDateStr, pageNum, "10");
                }

                break;
            // The calendar tab only swaps visibility. Its data comes from initData and
            // onHiddenChanged, not from this tap.
            case R.id.ll_calander:
                if (!ll_calander_choose.isSelected()) {
                    ll_today_choose.setSelected(false);
                    ll_calander_choose.setSelected(true);
                    ll_today_content.setVisibility(View.VISIBLE);
                    ll_calander_content.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_choose_start_date:
                // dateType must be set before show, because onTimeSelect reads it to decide which
                // date to replace.
                dateType = 1;   //开始时间选择
                pickerView.show();
                break;
            case R.id.ll_choose_end_date:
                dateType = 2;   //结束时间选择
                pickerView.show();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The labels update on every selection, including ones the calendar makes itself, while
        // the list below changes only when isClick is true.
        String dateStr = DateUtil.datechange(new Date(calendar.getTimeInMillis()), "yyyy-MM-dd");
        tv_date.setText(dateStr);
        tv_week_day.setText(DateUtil.dateToWeek(dateStr));
        if (isClick) {
            // A day not in dateStrs shows the empty view. A listed day has its entries copied into
            // eventList, even when that day's entry list is empty.
            if (!dateStrs.contains(dateStr)) {
                recyclerView.setVisibility(View.GONE);
                llNodataView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llNodataView.setVisibility(View.GONE);
                for (int i = 0; i < calanderViewDatas.size(); i++) {
                    CalanderViewData calanderViewData = calanderViewDatas.get(i);
                    if (dateStr.equals(calanderViewData.date)) {
                        eventList.clear();
                        eventList.addAll(calanderViewData.leaveEventBeanList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }


    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Returning false intercepts no day, so every day in the allowed range can be selected.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    /**
     * Each time the fragment is shown again, the month calendar is reloaded for the month at that
     * moment. The leave list is not reloaded here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestMonthCalanderUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"),
                    DateUtil.datechange(new Date(System.currentTimeMillis()), "yyyy-MM"));
        }
    }

    /**
     * 下拉刷新
     */
    private class MyRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh() {
            // The reload waits 300 ms, then restarts at page 1 with the rows cleared, so the list
            // is rebuilt from the current date range.
            swipeToLoadLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    pageNum = 1;
                    detailBeanList.clear();
                    enevtAdapter.notifyDataSetChanged();
                    requestTodayListUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"), currentDate, endDateStr, pageNum, "10");

                }
            }, 300);
        }
    }

    private class MyLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore() {
            // pageNum is raised before the request, and the failure paths in requestTodayListUrl
            // lower it again if the page cannot be loaded.
            swipeToLoadLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    pageNum++;
                    requestTodayListUrl(PreferencesUtils.getSharePreStr(mActivity, "PHONE"), currentDate, endDateStr, pageNum, "10");
                }
            }, 300);
        }
    }
}
