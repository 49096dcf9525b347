/*
 * Declares the feedback submission request, implemented by FeedBackPresenter.
 */
package com.caltelio.presenter;

public interface FeedBackView {
    void requestRecord(String currentPhone, String projectId, String feedbackText, String supportId, String fields);
}
