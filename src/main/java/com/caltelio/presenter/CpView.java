/*
 * Contract for loading the product home page, implemented by CpPresenter.
 */
package com.caltelio.presenter;

public interface CpView {
    void requestBookInfoData();
}
