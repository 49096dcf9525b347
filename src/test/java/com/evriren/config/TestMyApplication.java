package com.evriren.config;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application on the JVM host: Fresco's native libraries can't be loaded here, so
 * SoLoader loads none; everything else is MyApplication's own start.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
