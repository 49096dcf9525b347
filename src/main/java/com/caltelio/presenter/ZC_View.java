/*
 * Contract for requesting one page of data for a project and phone.
 */
package com.caltelio.presenter;

public interface ZC_View {

    void requestCallAndSMS(String currentPhone, String projectId, String pageNo, String pageSize);
}
