/*
 * Contract for requesting one prepaid recharge record's details from four string parameters.
 */
package com.caltelio.presenter;

public interface PrepayDetailsView {

    void requestCallAndSMS(String currentPhone, String accessType, String processId, String auditId);

}
