/*
 * Declares the add-member request that carries a role name, implemented by FQAddMemberPresenter.
 */
package com.caltelio.presenter;

public interface FQAndMemberVIew {
    void requestAddMember(String projectId, String addPhoneNum, String expertId, String roleName);
}
