package com.evriren.config;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's Application on the JVM host: Fresco's native libraries can't be loaded here, so
 * SoLoader loads none; everything else is MyApplication's own start.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // ButterKnife takes taps again when the main looper runs what it posted after a tap; the
        // looper is reset between tests, so each test starts as a new process would, taking taps
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
