/*
 * Contract for requesting order tracking by phone, customer, dates and type.
 */
package com.caltelio.presenter;

public interface OrderView {
    void requestBookInfoData(String phoneNum, String custNumber, String startDt,String endDt,String custSoNumber,String type);
}
