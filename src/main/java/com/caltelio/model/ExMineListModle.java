package com.caltelio.model;

import com.caltelio.bean.ZcBean;

/**
 * Callback pair: success delivers a ZcBean, failure an error message string.
 */
public interface ExMineListModle {

    void onSuccess(ZcBean bean);

    void onError(String errorMsg);
}
