/*
 * Contract for posting a user id and paper id to one endpoint.
 */
package com.caltelio.presenter;

public interface WjDelectView {

    void requestCallAndSMS(String userId, String paperId);

}
