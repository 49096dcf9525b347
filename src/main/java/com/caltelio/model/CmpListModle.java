package com.caltelio.model;

import com.caltelio.bean.CmpListBean;

/**
 * Callback pair: success delivers a CmpListBean, failure an error message string.
 */
public interface CmpListModle {

    void onCallSuccess(CmpListBean bean);

    void onCallError(String errorMsg);
}
