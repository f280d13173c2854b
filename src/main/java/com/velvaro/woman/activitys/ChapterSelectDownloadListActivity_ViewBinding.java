/*
 * Binds the title TextView and the ListView of ChapterSelectDownloadListActivity's layout into its
 * fields, and clears them on unbind. Without an explicit root, the constructor searches from the
 * window's decor view.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class ChapterSelectDownloadListActivity_ViewBinding implements Unbinder {
    private ChapterSelectDownloadListActivity target;

    @UiThread
    public ChapterSelectDownloadListActivity_ViewBinding(ChapterSelectDownloadListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChapterSelectDownloadListActivity_ViewBinding(ChapterSelectDownloadListActivity target, View source) {
        this.target = target;

        // Both lookups fail with an exception naming the field if the id is absent or the view has
        // another type, so the layout must contain both ids.
        target.tvSdTitle = Utils.findRequiredViewAsType(source, R.id.tvSdTitle, "field 'tvSdTitle'", TextView.class);
        target.lvSdList = Utils.findRequiredViewAsType(source, R.id.lvSdList, "field 'lvSdList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterSelectDownloadListActivity target = this.target;
        // target is set to null first, so calling unbind again throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSdTitle = null;
        target.lvSdList = null;
    }
}
