/*
 * Stand-in for PinnedHeaderListView (org.skyfox.pinnedheaderlistview), which no registry here
 * serves. Placeholder until the index list is written.
 */
package org.skyfox.pinnedheaderlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelection(int section, int position) {
    }
}
