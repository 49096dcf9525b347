package com.caltelio.model;

import com.caltelio.bean.LdrBean;

/**
 * Callback pair: success delivers a LdrBean, failure an error message string.
 */
public interface TitleModle {

    void onCallSuccess(LdrBean bean);

    void onCallError(String errorMsg);
}
