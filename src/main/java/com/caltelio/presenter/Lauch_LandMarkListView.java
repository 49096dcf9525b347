/*
 * Declares the five-string milestone release request implemented by Lauch_LandMarkListPresenter.
 */
package com.caltelio.presenter;

public interface Lauch_LandMarkListView {
    void requestCallAndSMS(String milestoneName, String releasePhone, String remake, String projectId, String fields);
}
