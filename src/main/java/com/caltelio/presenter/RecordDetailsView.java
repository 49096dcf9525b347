/*
 * Contract for saving one project log entry with attached file ids.
 */
package com.caltelio.presenter;

public interface RecordDetailsView {
    void requestRecord(String projectId, String startTime, String endTime, String logDetails, String currentPhone,String fields);
}
