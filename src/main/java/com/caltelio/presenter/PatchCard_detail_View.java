/*
 * Contract for requesting one patch-card record's details by id.
 */
package com.caltelio.presenter;

public interface PatchCard_detail_View {
    
    void requestCallAndSMS(String patchCardId);

   
}
