/*
 * Declares the type-keyed data request, implemented by HjPresenter.
 */
package com.caltelio.presenter;

public interface HjView {
    void requestHjData(String typeId);
}
