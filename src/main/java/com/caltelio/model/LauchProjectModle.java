package com.caltelio.model;

import com.caltelio.bean.WlBean;

/**
 * Callback pair: success delivers a WlBean, failure an error message string.
 */
public interface LauchProjectModle {

    void onSuccess(WlBean bean);

    void onError(String errorMsg);
}
