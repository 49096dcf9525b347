package com.caltelio.model;

import com.caltelio.bean.Comment_List_Bean;

/**
 * Callback pair: success delivers a Comment_List_Bean, failure an error message string.
 */
public interface Comment_List_Modle {

    void onCommentSuccess(Comment_List_Bean bean);

    void onCommentError(String errorMsg);
}
