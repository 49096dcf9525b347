package com.caltelio.model;

import com.caltelio.bean.PoolListBean;

/**
 * Callback pair: success delivers a PoolListBean, failure an error message string.
 */
public interface PoolFragmentModle {

    void onSuccess(PoolListBean bean);

    void onError(String errorMsg);
}
