package com.caltelio.model;

import com.caltelio.bean.JbfsBean;

/**
 * Callback pair: success delivers a JbfsBean, failure an error message string.
 */
public interface Jb_fs_Modle {

    void onCallSuccess(JbfsBean bean);

    void onCallError(String errorMsg);
}
