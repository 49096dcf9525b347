package com.caltelio.model;

import com.caltelio.bean.NoticeDetailBean;

/**
 * Callback pair: success delivers a NoticeDetailBean, failure an error message string.
 */
public interface NoticeModle {

    void onCallSuccess(NoticeDetailBean bean);

    void onCallError(String errorMsg);
}
