/*
 * Contract for requesting one log entry's details by its id.
 */
package com.caltelio.presenter;

public interface LogDetailsView {
    void requestCallAndSMS(String logId);
}
