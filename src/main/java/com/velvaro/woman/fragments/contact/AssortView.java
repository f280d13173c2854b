package com.velvaro.woman.fragments.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder until the index list is written.
 */
public class AssortView extends View {
    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchAssortListener(OnTouchAssortListener listener) {
    }

    public interface OnTouchAssortListener {
        void onTouchAssortListener(String s);

        void onTouchAssortUP();
    }
}
