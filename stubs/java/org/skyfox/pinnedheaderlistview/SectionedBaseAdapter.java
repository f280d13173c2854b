/*
 * Stand-in for PinnedHeaderListView's section adapter base (org.skyfox.pinnedheaderlistview), which
 * no registry here serves. Own code: sections of rows laid out flat, each section led by its header.
 */
package org.skyfox.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Each header and each row gets a single view type, and counts are found by walking every section
 * on each call; the library caches section positions and lets a subclass declare more view types.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int position);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /** The flat position of row position of section; position -1 is the section's header. */
    public int getFlatPosition(int section, int position) {
        int flat = 0;
        for (int i = 0; i < section; i++) {
            flat += getCountForSection(i) + 1;
        }
        return flat + 1 + position;
    }

    public int getSectionForPosition(int flatPosition) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            start += getCountForSection(section) + 1;
            if (flatPosition < start) {
                return section;
            }
        }
        return getSectionCount() - 1;
    }

    /** The row within its section, -1 for a header. */
    public int getPositionInSectionForPosition(int flatPosition) {
        int section = getSectionForPosition(flatPosition);
        return flatPosition - getFlatPosition(section, -1) - 1;
    }

    public boolean isSectionHeader(int flatPosition) {
        return getPositionInSectionForPosition(flatPosition) == -1;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int flatPosition) {
        int position = getPositionInSectionForPosition(flatPosition);
        return position < 0 ? null : getItem(getSectionForPosition(flatPosition), position);
    }

    @Override
    public long getItemId(int flatPosition) {
        // The flat position is the id here; the library instead asks the subclass for a
        // per-section getItemId.
        return flatPosition;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int flatPosition) {
        return isSectionHeader(flatPosition) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int flatPosition) {
        return !isSectionHeader(flatPosition);
    }

    @Override
    public View getView(int flatPosition, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(flatPosition);
        int position = getPositionInSectionForPosition(flatPosition);
        return position < 0 ? getSectionHeaderView(section, convertView, parent) : getItemView(section, position, convertView, parent);
    }
}
