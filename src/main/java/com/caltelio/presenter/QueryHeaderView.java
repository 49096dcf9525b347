/*
 * Declares one void method that implementers supply, taking an orgId string.
 */
package com.caltelio.presenter;

public interface QueryHeaderView {
    void requestQueryHeader(String orgId);
}
