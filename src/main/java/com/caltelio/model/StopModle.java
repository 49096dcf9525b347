package com.caltelio.model;

import com.caltelio.bean.SuccessBean;

/**
 * Callback pair: success delivers a SuccessBean, failure an error message string.
 */
public interface StopModle {

    void onCommentSuccess(SuccessBean bean);

    void onCommentError(String errorMsg);
}
