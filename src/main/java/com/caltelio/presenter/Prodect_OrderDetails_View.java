/*
 * Contract for requesting order-tracking details for one customer order number.
 */
package com.caltelio.presenter;

public interface Prodect_OrderDetails_View {
    void requestCallAndSMS(String custSoNumber);
}
