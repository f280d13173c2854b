/*
 * Lazily parses the bundled appConfig.json asset into an AppConfigInfo and keeps it for later
 * calls.
 */
package com.velvaro.woman.utils;

import com.google.gson.Gson;
import com.velvaro.woman.MyApplication;
import com.velvaro.woman.model.standard.AppConfigInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The app config shipped in assets/appConfig.json, read once.
 */
public class UtilityAppConfig {
    private static AppConfigInfo instant;

    /**
     * Synchronized so two threads cannot both parse at once. If reading or parsing fails, the
     * error is printed, null is returned, and the next call tries again.
     */
    public static synchronized AppConfigInfo getInstant() {
        if (instant == null) {
            try (Reader reader = new InputStreamReader(MyApplication.getContext().getAssets().open("appConfig.json"), StandardCharsets.UTF_8)) {
                instant = new Gson().fromJson(reader, AppConfigInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instant;
    }
}
