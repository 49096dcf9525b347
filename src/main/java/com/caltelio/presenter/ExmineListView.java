/*
 * Declares the paged approval-list request, implemented by ExmineListPresenter.
 */
package com.caltelio.presenter;

public interface ExmineListView {
    void requestCallAndSMS(String currentPhone, String approvalShowPage, String approvalShowType, String projectName, String custName, String sponsorName, String pageNo, String pageSize);
}
