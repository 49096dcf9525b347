/*
 * Declares the single request JsPresenter issues, taking no arguments.
 */
package com.caltelio.presenter;

public interface JsView {
    void requestCallAndSMS();
}
