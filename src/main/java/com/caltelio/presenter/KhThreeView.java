/*
 * Declares the project-scoped request KhThreePresenter sends for one projectId.
 */
package com.caltelio.presenter;

public interface KhThreeView {
    void requestCallAndSMS(String projectId);
}
