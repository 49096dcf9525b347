/*
 * Ties one date string to one of four event lists, picked by constructor overload: travel events,
 * leave events with an extra string, a second leave-event type, or overtime entries; the lists not
 * chosen stay null.
 */
package com.evriren.bean;

import com.caltelio.bean.TodayBeans;

import java.util.List;

public class CalanderViewData {
	public String date;
	public List<TravelEventBean> eventBeanList;
	public String exrea;
	public List<LeaveCalendarBean> leaveEventBeanList;
	public List<LeaveCalendarBean1> leaveEventBeanList1;
	public List<TodayBeans.ReValueBean.TimeInfo2Bean.OvertimeInfoBean> dayList;

	public CalanderViewData(String date, List<TravelEventBean> eventBeanList) {
		this.date = date;
		this.eventBeanList = eventBeanList;
	}

	public CalanderViewData(String date, List<LeaveCalendarBean> eventBeanList1, String exrea) {
		this.date = date;
		this.leaveEventBeanList = eventBeanList1;
		this.exrea = exrea;
	}

	// the int parameter only distinguishes this overload and is not stored
	public CalanderViewData(String date, List<LeaveCalendarBean1> eventBeanList1, int exrea) {
		this.date = date;
		this.leaveEventBeanList1 = eventBeanList1;
	}

	/**
	 * The boolean only selects this overload and is never stored.
	 */
	public CalanderViewData(String date, List<TodayBeans.ReValueBean.TimeInfo2Bean.OvertimeInfoBean> eventBeanList1, boolean isOvertime) {
		this.date = date;
		this.dayList = eventBeanList1;
	}
}
