/*
 * Stand-in for OliveApp's DetectedRect (com.oliveapp.libimagecapture.datatype), part of a vendor
 * SDK the registry doesn't serve. Plain stand-in: the face area found on an ID card; callers only
 * test it for null, and the stand-in capture never finds one.
 */
package com.oliveapp.libimagecapture.datatype;

public class DetectedRect {
}
