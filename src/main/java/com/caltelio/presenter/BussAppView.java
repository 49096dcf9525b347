/*
 * Contract for requesting data by time type, region and net type.
 */
package com.caltelio.presenter;

public interface BussAppView {
	void requestCallAndSMS(String timeType,String regionCode,String netType);
}
