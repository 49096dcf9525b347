/*
 * Contract for loading the money-use options; it takes no arguments.
 */
package com.caltelio.presenter;

public interface DkView {
    void requestDkData();
}
