/*
 * A checkable colour swatch. setColor fills the inner rounded image, and setChecked shows the
 * centre mark and switches the outer ring between the accent colour and light grey.
 */
package com.velvaro.woman.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;

/**
 * A page-background swatch of the reader's panel: the colour inside, a ring and a mark when chosen.
 */
public class LightView extends FrameLayout {
    protected RoundedImageView riWgInside;
    protected ImageView ivWgCenter;
    protected RoundedImageView riWgOutside;

    public LightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_light, this, true);
        ButterKnife.bind(this);
        // Every swatch starts unchecked until the panel picks one.
        setChecked(false);
    }

    public void setColor(int color) {
        // A plain ColorDrawable lets the rounded view clip the colour to its shape.
        riWgInside.setImageDrawable(new android.graphics.drawable.ColorDrawable(color));
    }

    public void setChecked(boolean checked) {
        ivWgCenter.setVisibility(checked ? View.VISIBLE : View.GONE);
        riWgOutside.setBorderColor(checked ? getResources().getColor(R.color.colorAccent) : Color.LTGRAY);
    }

    /**
     * The centre mark's visibility is the only checked state kept, so this reads it back instead
     * of a field.
     */
    public boolean isChecked() {
        return ivWgCenter.getVisibility() == View.VISIBLE;
    }
}
