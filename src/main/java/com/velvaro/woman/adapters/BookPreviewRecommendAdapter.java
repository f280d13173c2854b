package com.velvaro.woman.adapters;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Placeholder until the book page is written.
 */
public class BookPreviewRecommendAdapter {
    protected RoundedImageView rivAdrCoverImg;
    protected TextView tvAdrTitle;
    protected TextView tvAdrAuthor;
}
