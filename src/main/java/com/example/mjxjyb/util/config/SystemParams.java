/*
 * Keeps app settings such as the login flag and user ID in a private SharedPreferences file
 * through one shared instance.
 */
package com.example.mjxjyb.util.config;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemParams {
    private static SystemParams instance;
    private SharedPreferences preferences;

    private SystemParams(Context context) {
        preferences = context.getSharedPreferences("system_params", Context.MODE_PRIVATE);
    }

    /**
     * Must run before getInstance, which otherwise returns null; each call replaces the instance.
     */
    public static void init(Context context) {
        instance = new SystemParams(context);
    }

    public static SystemParams getInstance() {
        return instance;
    }

    public void setBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Reads the isLogin key that the login screen sets, false until then.
     */
    public boolean isLoginiIn() {
        return preferences.getBoolean("isLogin", false);
    }
}
