package com.velvaro.woman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Placeholder until the reader is written.
 */
public class DetailOperationView extends LinearLayout {
    protected TextView fontNumber;
    protected TextView muluButton;
    protected LinearLayout font1;
    protected LinearLayout font2;
    protected LinearLayout font3;
    protected LinearLayout font4;
    protected TextView font1_t2;
    protected TextView font1_t3;
    protected TextView font1_t4;
    protected ImageView font_i1;
    protected ImageView font_i2;
    protected ImageView font_i3;
    protected ImageView font_i4;
    protected TextView tvWgDpCount;
    protected LinearLayout closeFont;
    protected RelativeLayout checkFont;
    protected TextView checkFontTv;
    protected RelativeLayout rlWgDpMenuList;
    protected View viewWgDpMenuListClose;
    protected LinearLayout llWgDpMenuListData;
    protected LinearLayout lastFont;
    protected LinearLayout nextFont;
    protected TextView tvWgDpMenuListTitle;
    protected RelativeLayout rlWgDpMenuListOrder;
    protected ImageView ivWgDpMenuListOrder;
    protected MyListView lvWgDpMenuList;
    protected LinearLayout llWgDpMenu;
    protected LinearLayout llWgDpDown;
    protected ImageView ivWgDpMenu;
    protected ImageView ivWgDpDown;
    protected LinearLayout llWgDpProcessContent;
    protected TextView tvWgDpProcessTitle;
    protected SeekBar skWgDpProcess;
    protected LinearLayout llWgDpProcess;
    protected ImageView ivWgDpProcess;
    protected LinearLayout llWgDpOperation;
    protected LinearLayout llWgDpLightContent;
    protected SeekBar skWgDpLight;
    protected LightView lvWgDpLight1;
    protected LightView lvWgDpLight2;
    protected LightView lvWgDpLight3;
    protected LightView lvWgDpLight4;
    protected LightView lvWgDpLight5;
    protected LinearLayout llWgDpLight;
    protected ImageView ivWgDpLight;
    protected TextView lastChar;
    protected TextView nextChar;
    protected LinearLayout fontView;
    protected LinearLayout llWgDpFrontContent;
    protected SeekBar skWgDpFront;
    protected TextView tvWgDpAnim1;
    protected TextView tvWgDpAnim2;
    protected TextView tvWgDpAnim3;
    protected TextView tvWgDpAnim4;
    protected LinearLayout llWgDpFront;
    protected ImageView ivWgDpFront;

    public DetailOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
