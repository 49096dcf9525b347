/*
 * Declares the three-field add-member request, implemented by FQPresenter.
 */
package com.caltelio.presenter;

public interface FQVIew {
    void requestAddMember(String projectId, String addPhoneNum, String expertId);
}
