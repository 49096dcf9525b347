/*
 * Declares one void method that implementers supply, taking the current phone string.
 */
package com.caltelio.presenter;

public interface PunchTheClockView {
    void requestCallAndSMS(String currentPhone);
}
