package com.caltelio.model;

import com.caltelio.bean.LindanalyBean;

/**
 * Callback pair: success delivers a LindanalyBean, failure an error message string.
 */
public interface LindanalyModle {

    void onCallSuccess(LindanalyBean bean);

    void onCallError(String errorMsg);
}
