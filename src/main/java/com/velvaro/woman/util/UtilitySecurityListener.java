/*
 * Listener setters that skip null views, so one call can wire several views even when some of them
 * are null.
 */
package com.velvaro.woman.util;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Sets listeners, passing over views that are not there.
 */
public class UtilitySecurityListener {

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        // The same listener goes to every non-null view; an empty array sets nothing.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setOnRefreshListener(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        if (layout != null) {
            layout.setOnRefreshListener(listener);
        }
    }
}
