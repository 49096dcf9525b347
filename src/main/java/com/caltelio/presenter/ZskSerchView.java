/*
 * Declares the one paged search request that ZskSerchPresenter implements.
 */
package com.caltelio.presenter;

public interface ZskSerchView {
    public void requestCallAndSMS(String searchText, String pageNo, String pageSize);
}
