/*
 * Declares one method that takes a phone number and a file id.
 */
package com.caltelio.presenter;

public interface ZskBootomDzView {
    public void requestCallAndSMS(String currentPhone, String fileId);
}
