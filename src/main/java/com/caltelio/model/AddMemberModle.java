package com.caltelio.model;

import com.caltelio.bean.SuccessBean;

/**
 * Callback pair: success delivers a SuccessBean, failure an error message string.
 */
public interface AddMemberModle {

    void onAddMemberSuccess(SuccessBean bean);

    void onAddMemberError(String errorMsg);
}
