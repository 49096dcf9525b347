package com.caltelio.model;

import com.caltelio.bean.BookInfoBean;

/**
 * Callback pair: success delivers a BookInfoBean, failure an error message string.
 */
public interface BookInfoModle {

    void onSuccess(BookInfoBean bean);

    void onError(String errorMsg);
}
