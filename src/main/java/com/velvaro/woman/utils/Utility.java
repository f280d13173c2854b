package com.velvaro.woman.utils;

import android.content.Context;

import com.velvaro.woman.MyApplication;

/**
 * Sizes of the book covers.
 */
public class Utility {

    /**
     * Width of one cover when count covers share a row of the screen.
     */
    public static int imageWidth(Context context, int count) {
        return imageWidthPad(context, count, 20);
    }

    /**
     * Width of one cover when count covers share a row of the screen less padDp on each side and
     * 8dp between covers.
     */
    public static int imageWidthPad(Context context, int count, int padDp) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return (screenWidth - dip2px(padDp) * 2 - dip2px(8) * count) / count;
    }

    /**
     * A cover is 4:3 high.
     */
    public static int imageHeight(int imageWidth) {
        return imageWidth * 4 / 3;
    }

    public static int dip2px(float dp) {
        float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
