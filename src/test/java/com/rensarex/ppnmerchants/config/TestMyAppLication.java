package com.rensarex.ppnmerchants.config;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;

/**
 * What the test host needs before the app's own start: Robolectric has no native library folder,
 * so Fresco's SoLoader runs in test mode, and Fresco is set up again without its native code
 * (its native memory would fail each download before the disk cache keeps it).
 * Robolectric picks this class up in place of MyAppLication.
 */
public class TestMyAppLication extends MyAppLication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}
