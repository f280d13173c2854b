package com.velvaro.woman.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvaro.woman.MyApplication;
import com.velvaro.woman.model.standard.BookBaseInfo;

/**
 * The book being read, kept in shared preferences.
 */
public class EditSharedPreferences {
    private static final String NAME = "setting";
    private static final String NOW_READ_BOOK = "nowReadBook";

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
}
