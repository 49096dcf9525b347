/*
 * Declares one no-argument, no-result operation that every implementing view must supply.
 */
package com.caltelio.presenter;

public interface PatchTypeView {
    
    void requestCallAndSMS();

   
}
