package com.caltelio.model;

import com.caltelio.bean.LogsBean;

/**
 * Callback pair: success delivers a LogsBean, failure an error message string.
 */
public interface LogListModle {

    void onSuccess(LogsBean bean);

    void onError(String errorMsg);
}
