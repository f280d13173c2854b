/*
 * Binds the views of ChapterMenuListActivity's layout into that activity's fields and later clears
 * them. The one-argument constructor uses the activity window's decor view as the root for the
 * lookup and passes it to the two-argument constructor. That constructor finds each view by id and
 * casts it. unbind nulls the same five fields and works only once per binding.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class ChapterMenuListActivity_ViewBinding implements Unbinder {
    private ChapterMenuListActivity target;

    @UiThread
    public ChapterMenuListActivity_ViewBinding(ChapterMenuListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChapterMenuListActivity_ViewBinding(ChapterMenuListActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.tvBmTitle = Utils.findRequiredViewAsType(source, R.id.tvBmTitle, "field 'tvBmTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.ivBmOrder = Utils.findRequiredViewAsType(source, R.id.ivBmOrder, "field 'ivBmOrder'", ImageView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", LinearLayout.class);
        target.lvBmList = Utils.findRequiredViewAsType(source, R.id.lvBmList, "field 'lvBmList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterMenuListActivity target = this.target;
        // Clearing target before nulling the fields makes a second call find null and throw, so
        // each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBmTitle = null;
        target.tvCount = null;
        target.ivBmOrder = null;
        target.backButton = null;
        target.lvBmList = null;
    }
}
