package com.caltelio.model;

import com.caltelio.bean.ChangJBean;

/**
 * Callback pair: success delivers a ChangJBean, failure an error message string.
 */
public interface CJModle {

    void onCJSuccess(ChangJBean bean);

    void onCJError(String errorMsg);
}
