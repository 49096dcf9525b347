/*
 * Contract for requesting the CheckMoreBean of a project id.
 */
package com.caltelio.presenter;

public interface CheckMoreView {
	void requestCheckMore(String projectId);
}
