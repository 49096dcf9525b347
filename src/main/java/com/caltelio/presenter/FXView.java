/*
 * Declares the share-member list request by project id, implemented by FXPresenter.
 */
package com.caltelio.presenter;

public interface FXView {
    void requestCallAndSMS(String projectId);
}
