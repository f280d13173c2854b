/*
 * Converts dp to pixels by the screen density, rounding half up: 10 dp at density 1.75 is 17.5,
 * which becomes 18.
 */
package com.velvaro.woman.fragments.contact;

import android.content.Context;

/**
 * dp to pixels.
 */
public class PixelDensity {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
