/*
 * Contract for sending a click type and dialed number.
 */
package com.caltelio.presenter;

public interface CallView {
	void requestCallAndSMS(String clickType,String dialedPhoneNum);
}
