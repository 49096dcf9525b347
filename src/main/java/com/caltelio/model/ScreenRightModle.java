package com.caltelio.model;

import com.caltelio.bean.DialogScreenBean;

/**
 * Callback pair: success delivers a DialogScreenBean, failure an error message string.
 */
public interface ScreenRightModle {

    void onCallSuccess(DialogScreenBean bean);

    void onCallError(String errorMsg);
}
