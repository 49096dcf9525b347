/*
 * Contract for requesting a paged project log view for a phone.
 */
package com.caltelio.presenter;

public interface LookView {
    void requestLook(String currentPhone,String showType,String pageNo,String pageSize,String logPageSize);
}
