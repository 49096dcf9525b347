/*
 * Contract for a presenter that loads a project's support list.
 */
package com.caltelio.presenter;

/**
 * 问题反馈View
 */

public interface SupportListView {
    void requestCallAndSMS(String projectId, String currentPhone);
}
