package com.brivivia.framework.base;

import android.app.Application;
import android.content.Context;

import lifecycle.AppActivityTracker;

/**
 * Base of the app's Application: holds the application context for code that has no other.
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(AppActivityTracker.getInstance());
    }

    public static Context getAppContext() {
        return appContext;
    }
}
