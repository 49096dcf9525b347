/*
 * Stand-in for the GZT face/ID-card SDK's ResultListener (com.gzt.faceid5sdk.listener), a vendor
 * SDK the registry doesn't serve. Plain stand-in: what DetectionAuthentic reports captures and
 * failures to.
 */
package com.gzt.faceid5sdk.listener;

import com.oliveapp.libimagecapture.datatype.DetectedRect;

public interface ResultListener {

    void onIDCardImageCaptured(byte[] idImg, DetectedRect faceRect);

    void onIDCardAutoCaptured(byte[] idImg);

    void onFaceImageCaptured(byte[] faceImage);

    void onSDKUsingFail(String errorMessage, String errorCode);
}
