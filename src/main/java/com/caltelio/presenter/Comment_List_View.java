/*
 * Contract for requesting one page of a project's comments.
 */
package com.caltelio.presenter;

public interface Comment_List_View {
	void requestComment(String projectId, String pageNo, String pageSize);
}
