/*
 * Contract for fetching a project's like list for a phone number.
 */
package com.caltelio.presenter;

public interface DzView {
	void requestCallAndSMS(String projectId, String currentPhone);
}
