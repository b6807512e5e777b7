package com.android.frame.application;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Sets up Fresco for the SimpleDraweeViews and keeps the application context for helpers that
 * take none (SPUtils).
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
