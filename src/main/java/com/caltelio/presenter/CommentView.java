/*
 * Contract for sending one comment, implemented by CommentPresenter.
 */
package com.caltelio.presenter;

public interface CommentView {
    void requestComment(String currentPhone,String projectId,String commentText);
}
