/*
 * Contract for requesting a page of a project's log entries.
 */
package com.caltelio.presenter;

public interface LogListView {
    void requestCallAndSMS(String projectId,String pageNo,String pageSize);
}
