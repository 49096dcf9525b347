package com.caltelio.model;

import com.caltelio.bean.LsFeedBackBeans;

/**
 * Callback pair: success delivers LsFeedBackBeans, failure an error message string.
 */
public interface LsFeedBackModle {

    void onCJSuccess(LsFeedBackBeans bean);

    void onCJError(String errorMsg);
}
