/*
 * Draws the letters stacked in equal slots over the view's height and maps a touch's y to a slot
 * index clamped to the ends. The selected slot paints red and the rest dark gray. The listener
 * hears a letter only when the slot changes, and any action other than down or move clears the
 * selection and reports the end.
 */
package com.velvaro.woman.fragments.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the index list: touching it reports the letter under the finger, and
 * lifting the finger reports that the touch ended.
 */
public class AssortView extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchAssortListener listener;
    private int selected = -1;

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(PixelDensity.dip2px(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchAssortListener(OnTouchAssortListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slot, with its baseline a quarter slot above the slot's
        // bottom: at a height of 540, a slot is 20 px and letter A sits at 15.
        float height = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.RED : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 1) - height / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At a height of 540, y 110 gives 110 / 540 * 27 = 5.5, truncated to 5, which is F. The
        // clamp covers a finger dragged above or below the view, where y is negative or past the
        // height.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    if (listener != null) listener.onTouchAssortListener(LETTERS[index]);
                    invalidate();
                }
                // Returning true keeps the later move and up events coming to this view.
                return true;
            // Up, cancel and every other action clear the highlight and report the end of the
            // touch.
            default:
                selected = -1;
                if (listener != null) listener.onTouchAssortUP();
                invalidate();
                return true;
        }
    }

    public interface OnTouchAssortListener {
        void onTouchAssortListener(String s);

        void onTouchAssortUP();
    }
}
