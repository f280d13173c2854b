/*
 * Binds RankActivity's two RecyclerViews and its search and history buttons from the window's view
 * tree, and clears them again in unbind. The constructor must run after the layout is set, because
 * each required lookup throws when its id is missing or holds another view type. unbind drops its
 * target reference first, so calling it a second time throws.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class RankActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there detects a repeated call.
     */
    private RankActivity target;

    public RankActivity_ViewBinding(RankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankActivity_ViewBinding(RankActivity target, View source) {
        this.target = target;

        target.rankMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rankMenuRecyclerView, "field 'rankMenuRecyclerView'", RecyclerView.class);
        target.rankListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rankListRecyclerView, "field 'rankListRecyclerView'", RecyclerView.class);
        target.historyButton = Utils.findRequiredViewAsType(source,
                R.id.historyButton, "field 'historyButton'", RelativeLayout.class);
        target.searchButton = Utils.findRequiredViewAsType(source,
                R.id.searchButton, "field 'searchButton'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rankMenuRecyclerView = null;
        target.rankListRecyclerView = null;

        target.historyButton = null;

        target.searchButton = null;

    }
}
