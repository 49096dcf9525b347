package com.caltelio.model;

import com.caltelio.bean.PunchTheClockBean;

/**
 * Callback pair: success delivers a PunchTheClockBean, failure an error message string.
 */
public interface PunchTheClockModle {

    void onCallSuccess(PunchTheClockBean bean);

    void onCallError(String errorMsg);
}
