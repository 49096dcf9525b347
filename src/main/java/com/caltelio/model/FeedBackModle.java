package com.caltelio.model;

import com.caltelio.bean.SuccessBean;

/**
 * Callback pair: success delivers a SuccessBean, failure an error message string.
 */
public interface FeedBackModle {

    void onSuccess(SuccessBean bean);

    void onError(String errorMsg);
}
