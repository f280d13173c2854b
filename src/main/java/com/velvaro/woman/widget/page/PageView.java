package com.velvaro.woman.widget.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder until the reader is written.
 */
public class PageView extends View {

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
