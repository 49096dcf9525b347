package com.caltelio.model;

import com.caltelio.bean.QueryHeaderBean;

/**
 * Callback pair: success delivers a QueryHeaderBean, failure an error message string.
 */
public interface QueryHeaderModle {

    void onSuccess(QueryHeaderBean bean);

    void onError(String errorMsg);
}
