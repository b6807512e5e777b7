/*
 * Application entry point that runs the base setup first, then registers crash reporting for the
 * whole app.
 */
package com.rensarex.ppnmerchants.config;

import com.android.frame.application.BaseApplication;
import com.pgyersdk.crash.PgyCrashManager;

/**
 * 该应用的Application
 */
public class MyAppLication extends BaseApplication{

    @Override
    public void onCreate() {
        super.onCreate();
        PgyCrashManager.register(this);  
    }
}
