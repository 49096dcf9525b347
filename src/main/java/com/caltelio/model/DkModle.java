package com.caltelio.model;

import com.caltelio.bean.DkytBean;

/**
 * Callback pair: success delivers a DkytBean, failure an error message string.
 */
public interface DkModle {

    void onSuccess(DkytBean bean);

    void onError(String errorMsg);
}
