package com.caltelio.model;

import com.caltelio.bean.LindanalyListBean;

/**
 * Callback pair: success delivers a LindanalyListBean, failure an error message string.
 */
public interface LindanalyTopModle {

    void onCallSuccess(LindanalyListBean bean);

    void onCallError(String errorMsg);
}
