/*
 * Contract for a presenter that shares a project with others.
 */
package com.caltelio.presenter;

/**
 * 分享View
 */

public interface SharePeopleVIew {

    void requestAddMember(String projectId, String sharePhone, String empNames, String beSharePhones);
}
