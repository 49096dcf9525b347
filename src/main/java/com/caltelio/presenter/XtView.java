/*
 * Contract for requesting project data by project id and phone number.
 */
package com.caltelio.presenter;

public interface XtView {

    void requestCallAndSMS(String projectId, String currentPhone);

}
