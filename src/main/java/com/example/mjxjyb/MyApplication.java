/*
 * Application entry point: onCreate hands the context to SystemParams.init before any activity
 * starts, and the static getters return fixed package and channel IDs as strings.
 */
package com.example.mjxjyb;

import android.app.Application;

import com.example.mjxjyb.util.config.SystemParams;

public class MyApplication extends Application {
    private static final String APP_PACKAGE_ID = "1";
    private static final String CHANNEL_ID = "1";

    @Override
    public void onCreate() {
        super.onCreate();
        SystemParams.init(this);
    }

    public static String getAppPackageID() {
        return APP_PACKAGE_ID;
    }

    public static String getChannelID() {
        return CHANNEL_ID;
    }
}
