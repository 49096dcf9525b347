package com.caltelio.model;

import com.caltelio.bean.CheckMoreBean;

/**
 * Callback pair: success delivers a CheckMoreBean, failure an error message string.
 */
public interface CheckMoreModle {

    void onCallSuccess(CheckMoreBean bean);

    void onCallError(String errorMsg);
}
