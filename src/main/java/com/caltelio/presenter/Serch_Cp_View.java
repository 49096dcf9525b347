/*
 * Contract for a presenter that runs a paged search request.
 */
package com.caltelio.presenter;

/**
 * 搜索View
 */

public interface Serch_Cp_View {
    void requestCallAndSMS(String custId, String searchText, String pageNo, String pageSize);
}
