/*
 * Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), a library the
 * registry doesn't serve. The fingerprint sensor is a device, so this is a plain, minimal
 * stand-in that reads no sensor: it reports what a test sets through the static *ForTest
 * setters. Default: hardware present, no fingerprint enrolled, so startIdentify does nothing;
 * with one enrolled, startIdentify reports the next result a test set (none set: it waits and
 * reports nothing, like a sensor no finger touches).
 */
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    /** What the sensor reports when identification starts. */
    public enum Result {
        /** onSucceed() */
        SUCCEED,
        /** onNotMatch(maxTimes - 1) */
        NOT_MATCH,
        /** onFailed(false) */
        FAILED,
        /** onFailed(true) */
        FAILED_DEVICE_LOCKED,
        /** onStartFailedByDeviceLocked() */
        START_FAILED_BY_DEVICE_LOCKED
    }

    private static boolean sHardware = true;
    private static boolean sRegistered = false;
    private static Result sNextResult;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public FingerprintIdentify(Context context) {
    }

    public static void setHardwareForTest(boolean present) {
        sHardware = present;
    }

    public static void setRegisteredFingerprintForTest(boolean registered) {
        sRegistered = registered;
    }

    /** The result the next startIdentify reports (once); null for none. */
    public static void setNextResultForTest(Result result) {
        sNextResult = result;
    }

    public boolean isHardwareEnable() {
        return sHardware;
    }

    public boolean isRegisteredFingerprint() {
        return sHardware && sRegistered;
    }

    /** Reports the test's next result on the main thread, as a sensor would, after returning. */
    public void startIdentify(final int maxAvailableTimes,
                              final BaseFingerprint.FingerprintIdentifyListener listener) {
        if (!isRegisteredFingerprint() || listener == null || sNextResult == null) {
            return;
        }
        final Result result = sNextResult;
        sNextResult = null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (result) {
                    case SUCCEED:
                        listener.onSucceed();
                        break;
                    case NOT_MATCH:
                        listener.onNotMatch(Math.max(0, maxAvailableTimes - 1));
                        break;
                    case FAILED:
                        listener.onFailed(false);
                        break;
                    case FAILED_DEVICE_LOCKED:
                        listener.onFailed(true);
                        break;
                    case START_FAILED_BY_DEVICE_LOCKED:
                        listener.onStartFailedByDeviceLocked();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /** Stops identifying: a result not yet reported is dropped. */
    public void cancelIdentify() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
