package com.caltelio.model;

import com.caltelio.bean.PeopleListBean;

/**
 * Callback pair: success delivers a PeopleListBean, failure an error message string.
 */
public interface PeopleListModle {

    void onSuccess(PeopleListBean bean);

    void onError(String errorMsg);
}
