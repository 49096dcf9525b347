package com.caltelio.model;

import com.caltelio.bean.LikeInfoListBean;

/**
 * Callback pair: success delivers a LikeInfoListBean, failure an error message string.
 */
public interface DzModle {

    void onCallSuccess(LikeInfoListBean bean);

    void onCallError(String errorMsg);
}
