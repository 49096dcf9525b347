/*
 * Declares the pool query by project, province and show type, implemented by FQPoolPresenter.
 */
package com.caltelio.presenter;

public interface FQPoolView {
    void requestPool(String projectId, String province, String showType);
}
