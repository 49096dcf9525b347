/*
 * Contract for loading one project's details with paged log and member lists.
 */
package com.caltelio.presenter;

public interface ProjectDetailsView {
    void requestProjectDetails(String projectId, String logPageSize, String memberPageSize, String currentPhone);
}
