/*
 * Stand-in for the GZT face/ID-card SDK's DetectionAuthentic (com.gzt.faceid5sdk), a vendor SDK
 * the registry doesn't serve. The camera capture is a device, so this is a plain stand-in: a
 * capture "takes" the picture a test gave through the static *ForTest setters and reports it to
 * the listener on the main thread (ID card: onIDCardAutoCaptured; face: onFaceImageCaptured);
 * with no picture given it reports onSDKUsingFail.
 */
package com.gzt.faceid5sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gzt.faceid5sdk.listener.ResultListener;

public class DetectionAuthentic {
    private static final String ERROR_NO_IMAGE = "-1";

    private static byte[] sIdCardImage;
    private static byte[] sFaceImage;

    private final ResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DetectionAuthentic(ResultListener listener) {
        this.listener = listener;
    }

    public static DetectionAuthentic getInstance(Context context, ResultListener listener) {
        return new DetectionAuthentic(listener);
    }

    /** For tests: the JPEG bytes every ID-card capture returns; null makes captures fail. */
    public static void setIdCardImageForTest(byte[] image) {
        sIdCardImage = image;
    }

    /** For tests: the JPEG bytes every face capture returns; null makes captures fail. */
    public static void setFaceImageForTest(byte[] image) {
        sFaceImage = image;
    }

    /** Captures an ID card; the two ints choose the card side and capture mode in the SDK. */
    public void autenticateToAutoCaptureIdCard(Context context, int captureMode, int flags) {
        final byte[] image = sIdCardImage;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (image == null) {
                    listener.onSDKUsingFail("未获取到身份证图像", ERROR_NO_IMAGE);
                } else {
                    listener.onIDCardAutoCaptured(image.clone());
                }
            }
        });
    }

    /** Captures the user's face. */
    public void autenticateToCaptureAction(Context context) {
        final byte[] image = sFaceImage;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (image == null) {
                    listener.onSDKUsingFail("未获取到人脸图像", ERROR_NO_IMAGE);
                } else {
                    listener.onFaceImageCaptured(image.clone());
                }
            }
        });
    }
}
