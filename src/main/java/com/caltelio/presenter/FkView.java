/*
 * Declares the feedback list request by project id, implemented by FkPresenter.
 */
package com.caltelio.presenter;

public interface FkView {
    void requestCallAndSMS(String projectId);
}
