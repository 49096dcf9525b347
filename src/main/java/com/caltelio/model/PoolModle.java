package com.caltelio.model;

import com.caltelio.bean.PoolBean;

/**
 * Callback pair: success delivers a PoolBean, failure an error message string.
 */
public interface PoolModle {

    void onSuccess(PoolBean bean);

    void onError(String errorMsg);
}
