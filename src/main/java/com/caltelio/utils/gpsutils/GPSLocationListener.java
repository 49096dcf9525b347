/*
 * Callback interface that receives new locations, provider status changes, and a GPS status code
 * such as those in GPSProviderStatus.
 */
package com.caltelio.utils.gpsutils;

import android.location.Location;
import android.os.Bundle;

public interface GPSLocationListener
{
	/** 得到最新位置  */
	public void UpdateLocation(Location location);
	
	/** 变更Provider状态  */
	public void UpdateStatus(String provider,int status,Bundle extras);
	
	/** 更新GPS位置状态   */
	public void UpdateGPSProviderStatus(int gpsStatus);
}
