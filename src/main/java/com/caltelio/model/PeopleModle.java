package com.caltelio.model;

import com.caltelio.bean.PeopleInfoBean;

/**
 * Callback pair: success delivers a PeopleInfoBean, failure an error message string.
 */
public interface PeopleModle {

    void onSuccess(PeopleInfoBean bean);

    void onError(String errorMsg);
}
