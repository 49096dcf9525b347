/*
 * Callback pair for one request: success delivers a WjInfoBean, failure a code string.
 */
package com.caltelio.model;

import com.caltelio.bean.WjInfoBean;

public interface WjModle {
    void onCallSuccess(WjInfoBean detailsBeans);

    void onCallError(String code);
}
