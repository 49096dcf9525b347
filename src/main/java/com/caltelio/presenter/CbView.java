/*
 * Contract for sending a phone, type and process id.
 */
package com.caltelio.presenter;

public interface CbView {
	void requestComment(String currentPhone,String type,String processId);
}
