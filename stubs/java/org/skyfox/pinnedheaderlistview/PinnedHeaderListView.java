/*
 * Stand-in for PinnedHeaderListView (org.skyfox.pinnedheaderlistview), which no registry here
 * serves. Own code: a ListView over a SectionedBaseAdapter whose current section's header stays
 * pinned at the top while its rows scroll, pushed up by the next header.
 */
package org.skyfox.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
    private SectionedBaseAdapter sectionedAdapter;
    private View header;
    private int headerSection = -1;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionedAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        header = null;
        headerSection = -1;
        super.setAdapter(adapter);
    }

    /** Scrolls to position of section, where position 0 is the section's header and its rows follow from 1. */
    public void setSelection(int section, int position) {
        setSelection(sectionedAdapter.getFlatPosition(section, position - 1));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (sectionedAdapter == null || sectionedAdapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        int section = sectionedAdapter.getSectionForPosition(first);
        if (section != headerSection || header == null) {
            header = sectionedAdapter.getSectionHeaderView(section, header, this);
            // a header without layout params throws when the adapter sets it again for another section
            header.setLayoutParams(generateDefaultLayoutParams());
            header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, getWidth(), header.getMeasuredHeight());
            headerSection = section;
        }
        int top = 0;
        // the next section's header pushes the pinned one up
        View next = getChildAt(1);
        if (next != null && sectionedAdapter.isSectionHeader(first + 1) && next.getTop() < header.getHeight()) {
            top = next.getTop() - header.getHeight();
        }
        canvas.save();
        canvas.translate(0, top);
        header.draw(canvas);
        canvas.restore();
    }
}
