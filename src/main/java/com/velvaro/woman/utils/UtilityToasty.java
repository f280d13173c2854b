/*
 * Shows short toasts on the application context, taking either text or a string resource id that
 * is resolved to text first.
 */
package com.velvaro.woman.utils;

import android.widget.Toast;

import com.velvaro.woman.MyApplication;

/**
 * Short toasts.
 */
public class UtilityToasty {

    public static void success(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void success(int resId) {
        success(MyApplication.getContext().getString(resId));
    }
}
