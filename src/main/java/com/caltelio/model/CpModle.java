package com.caltelio.model;

import com.caltelio.bean.CpInfosBean;

/**
 * Callback pair: success delivers a CpInfosBean, failure an error message string.
 */
public interface CpModle {

    void onSuccess(CpInfosBean bean);

    void onError(String errorMsg);
}
