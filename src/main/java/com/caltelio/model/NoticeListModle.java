package com.caltelio.model;

import com.caltelio.bean.NoticeListBeanInfos;

/**
 * Callback pair: success delivers NoticeListBeanInfos, failure an error message string.
 */
public interface NoticeListModle {

    void onCallSuccess(NoticeListBeanInfos bean);

    void onCallError(String errorMsg);
}
