/*
 * Contract, implemented by both WbCommint presenters, for posting six member fields for a project.
 */
package com.caltelio.presenter;

public interface WbCommintView {

    void requestCallAndSMS(String projectId, String phoneNum, String userName, String roleName, String userEmail, String userRemake);

}
