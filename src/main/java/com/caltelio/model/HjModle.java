package com.caltelio.model;

import com.caltelio.bean.HjclrBean;

/**
 * Callback pair: success delivers a HjclrBean, failure an error message string.
 */
public interface HjModle {

    void onSuccess(HjclrBean bean);

    void onError(String errorMsg);
}
