/*
 * Contract for a single request that takes no arguments.
 */
package com.caltelio.presenter;

public interface ZxView {
    void requestCallAndSMS();
}
