/*
 * Binds HistoryActivity's back button, clear-all text and history RecyclerView into its fields,
 * and unbind clears them again. The one-argument constructor searches the window's decor view, and
 * the other constructor accepts any root view.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing under source or the
        // view is not of the expected class.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", LinearLayout.class);
        target.clearAll = Utils.findRequiredViewAsType(source, R.id.clearAll, "field 'clearAll'", TextView.class);
        target.rvCcnList = Utils.findRequiredViewAsType(source, R.id.rvCcnList, "field 'rvCcnList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        // Nulling target before the fields makes any second unbind call throw, so the fields are
        // cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.clearAll = null;
        target.rvCcnList = null;
    }
}
