package com.brivivia.android;

import com.brivivia.framework.base.BaseApplication;

/**
 * The app's Application, named in the manifest.
 */
public class ThisApplication extends BaseApplication {

    private static ThisApplication instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public static ThisApplication getInstance() {
        return instance;
    }
}
