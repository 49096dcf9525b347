/*
 * Contract for requesting one page of feedback history.
 */
package com.caltelio.presenter;

public interface LsFeedBackView {
    void requestCJ(String currentPage);
}
