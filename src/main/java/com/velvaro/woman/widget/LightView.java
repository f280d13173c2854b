package com.velvaro.woman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Placeholder until the reader is written.
 */
public class LightView extends LinearLayout {
    protected RoundedImageView riWgInside;
    protected ImageView ivWgCenter;
    protected RoundedImageView riWgOutside;

    public LightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
