package com.rensarex.ppnmerchants.config;

import com.facebook.soloader.SoLoader;

/**
 * What the test host needs before the app's own start: Robolectric has no native library folder,
 * so Fresco's SoLoader runs in test mode. Robolectric picks this class up in place of MyAppLication.
 */
public class TestMyAppLication extends MyAppLication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
