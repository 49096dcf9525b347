/*
 * Integer codes for GPS state: two say whether GPS is on or off, and three give its availability.
 */
package com.caltelio.utils.gpsutils;

public class GPSProviderStatus
{
	/** GPS开启  */
	public final static int GPS_ENABLED=0;
	/** GPS关闭  */
	public final static int GPS_DISABLED=1;
	/** GPS不工作（GPS状态位）  */
	public final static int GPS_OUT_OF_SERVICE=2;
	/** GPS暂时不能用（GPS状态位）   */
	public final static int GPS_TEMPORARILY_UNAVAILABLE=3;
	/** GPS可用（GPS状态位）  */
	public final static int GPS_AVAILABLE=4;
}
