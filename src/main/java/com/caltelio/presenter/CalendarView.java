/*
 * Contract for requesting calendar data by phone and time.
 */
package com.caltelio.presenter;

public interface CalendarView {
	void requestCallAndSMS(String currentPhone,String time);
}
