/*
 * Contract for one request taking a file id and a type.
 */
package com.caltelio.presenter;

public interface ZskYlView {
    void requestCallAndSMS(String fileId, String type);

}
