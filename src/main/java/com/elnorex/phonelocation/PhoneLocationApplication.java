/*
 * Exposes the running Application statically for code that has no Context; getInstance returns
 * null until onCreate has run.
 */
package com.elnorex.phonelocation;

import android.app.Application;

public class PhoneLocationApplication extends Application {
    private static PhoneLocationApplication instance;

    public static PhoneLocationApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
