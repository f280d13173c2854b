package com.velvaro.woman;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the context-free helpers (AppDatabase.getInstance(),
 * UtilityCache, UtilityToasty, UtilityAppConfig).
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
