/*
 * Null-tolerant helpers. The isEmpty pair treats null like an empty string or collection, equals
 * counts two nulls as equal, and the view setters do nothing when given a null view.
 */
package com.velvaro.woman.util;

import android.view.View;
import android.widget.TextView;

import java.util.Collection;

/**
 * Null-safe checks and view setters.
 */
public class UtilitySecurity {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            // Null text is replaced by an empty string before it reaches the view.
            textView.setText(text == null ? "" : text);
        }
    }

    public static void resetVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
