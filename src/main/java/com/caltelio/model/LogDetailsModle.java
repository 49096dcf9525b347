package com.caltelio.model;

import com.caltelio.bean.LogImageBean;

/**
 * Callback pair: success delivers a LogImageBean, failure an error message string.
 */
public interface LogDetailsModle {

    void onCallSuccess(LogImageBean bean);

    void onCallError(String errorMsg);
}
