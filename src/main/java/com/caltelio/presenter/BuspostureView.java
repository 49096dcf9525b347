/*
 * Contract for requesting figures by time type, region and net type.
 */
package com.caltelio.presenter;

public interface BuspostureView {
	void requestCallAndSMS(String timeType,String regionCode,String netType);
}
