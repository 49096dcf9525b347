package com.caltelio.model;

import com.caltelio.bean.TodayBeans;

/**
 * Callback pair: success delivers TodayBeans, failure an error message string.
 */
public interface CalendarModle {

    void onCallSuccess(TodayBeans bean);

    void onCallError(String errorMsg);
}
