package com.caltelio.model;

import com.caltelio.bean.OrderListInfoBean;

/**
 * Callback pair: success delivers an OrderListInfoBean, failure an error message string.
 */
public interface OrderModle {

    void onSuccess(OrderListInfoBean bean);

    void onError(String errorMsg);
}
