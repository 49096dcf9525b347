/*
 * Declares the one paged request that ZskListPresenter implements.
 */
package com.caltelio.presenter;

public interface ZskListView {
    public void requestCallAndSMS(String id, String pageNo, String pageSize);
}
