package com.caltelio.utils.gpsutils;

/**
 * The location source of the punch screen, next to GPSLocationListener and GPSProviderStatus.
 * PunchTheClockActivity holds a field of this type but calls no member of it: it sends its fixed
 * longitude and latitude with each punch.
 */
public class GPSLocationManager {
}
