package com.velvaro.woman.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvaro.woman.MyApplication;
import com.velvaro.woman.model.standard.BookBaseInfo;

/**
 * The reader's settings, kept in shared preferences.
 */
public class EditSharedPreferences {
    private static final String NAME = "setting";
    private static final String NOW_READ_BOOK = "nowReadBook";
    public static final String READ_FONT_SIZE = "readFontSize";
    public static final String READ_FONT_FACE = "readFontFace";
    public static final String READ_BACKGROUND = "readBackground";
    public static final String READ_LIGHT = "readLight";
    public static final String READ_ANIM = "readAnim";

    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The book being read, or null when none was kept.
     */
    public static BookBaseInfo getNowReadBook() {
        return new Gson().fromJson(getPreferences().getString(NOW_READ_BOOK, ""), BookBaseInfo.class);
    }

    public static void setNowReadBook(BookBaseInfo book) {
        getPreferences().edit().putString(NOW_READ_BOOK, new Gson().toJson(book)).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
