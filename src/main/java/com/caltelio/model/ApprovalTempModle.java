package com.caltelio.model;

import com.caltelio.repository.bean.ApprovalTemplListBeans;

/**
 * Callback pair: success delivers ApprovalTemplListBeans, failure an error message string.
 */
public interface ApprovalTempModle {

    void onCallSuccess(ApprovalTemplListBeans bean);

    void onCallError(String errorMsg);
}
