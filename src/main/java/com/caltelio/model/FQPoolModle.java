package com.caltelio.model;

import com.caltelio.bean.FQBean;

/**
 * Callback pair: success delivers a FQBean, failure an error message string.
 */
public interface FQPoolModle {

    void onSuccess(FQBean bean);

    void onError(String errorMsg);
}
