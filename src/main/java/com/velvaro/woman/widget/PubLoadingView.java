/*
 * A full-screen overlay holding a centred spinner. attach lays it over an activity's content, and
 * showProgress and hideProgress toggle it.
 */
package com.velvaro.woman.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over the whole screen that also swallows taps while it shows.
 */
public class PubLoadingView extends FrameLayout {

    public PubLoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable so that touches stop here instead of reaching the views underneath.
        setClickable(true);
        // Starts hidden; attach does not show it.
        setVisibility(GONE);
    }

    /**
     * Adds a hidden loading view over the activity's content.
     */
    public static PubLoadingView attach(Activity activity) {
        // Added last to the content frame, so it draws over everything already there and fills the
        // frame.
        PubLoadingView view = new PubLoadingView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void showProgress() {
        setVisibility(VISIBLE);
    }

    public void hideProgress() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
