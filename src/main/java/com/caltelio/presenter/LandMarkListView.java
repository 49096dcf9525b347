/*
 * Declares the paged milestone list request, with page values as strings.
 */
package com.caltelio.presenter;

public interface LandMarkListView {
    void requestCallAndSMS(String currentPhone, String projectId, String pageNo, String pageSize);
}
