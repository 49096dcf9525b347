/*
 * Declares the milestone details request keyed by milestone ID and phone.
 */
package com.caltelio.presenter;

public interface LandMarkDetailsView {
    void requestCallAndSMS(String milestoneId, String currentPhone);
}
