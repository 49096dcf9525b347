/*
 * Contract for removing members from a project.
 */
package com.caltelio.presenter;

public interface DelectView {
    void requestCallAndSMS(String projectId, String delPhoneNums, String memberType);
}
