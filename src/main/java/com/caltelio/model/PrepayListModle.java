package com.caltelio.model;

import com.caltelio.bean.PrepayListBean;

/**
 * Callback pair: success delivers a PrepayListBean, failure an error message string.
 */
public interface PrepayListModle {

    void onCallSuccess(PrepayListBean bean);

    void onCallError(String errorMsg);
}
