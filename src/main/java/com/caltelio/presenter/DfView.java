/*
 * Contract for fetching one project's score data by project id.
 */
package com.caltelio.presenter;

public interface DfView {
    void requestCallAndSMS( String projectId );
}
