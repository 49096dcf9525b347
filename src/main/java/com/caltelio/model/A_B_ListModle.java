package com.caltelio.model;

import com.caltelio.bean.BookListBean;

/**
 * Callback pair: success delivers a BookListBean, failure an error message string.
 */
public interface A_B_ListModle {

    void onSuccess(BookListBean bean);

    void onError(String errorMsg);
}
