/*
 * Stand-in for FingerprintIdentify's BaseFingerprint (com.wei.android.lib.fingerprintidentify.base),
 * a library the registry doesn't serve. Plain stand-in: only the listener interface that
 * FingerprintIdentify reports to.
 */
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    public interface FingerprintIdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
