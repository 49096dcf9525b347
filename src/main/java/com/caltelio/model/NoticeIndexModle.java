package com.caltelio.model;

import com.caltelio.bean.NoticeIndexBean;

/**
 * Callback pair: success delivers a NoticeIndexBean, failure an error message string.
 */
public interface NoticeIndexModle {

    void onCallSuccess(NoticeIndexBean bean);

    void onCallError(String errorMsg);
}
