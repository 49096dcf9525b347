package com.caltelio.model;

import com.caltelio.bean.LandMarkListBean;

/**
 * Callback pair: success delivers a LandMarkListBean, failure an error message string.
 */
public interface LandMarkListModle {

    void onCallSuccess(LandMarkListBean bean);

    void onCallError(String errorMsg);
}
