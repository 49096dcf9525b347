package com.caltelio.model;

import com.caltelio.bean.FQ_Bean;

/**
 * Callback pair: success delivers a FQ_Bean, failure an error message string.
 */
public interface FQAddMemberModle {

    void onAddMemberSuccess(FQ_Bean bean);

    void onAddMemberError(String errorMsg);
}
