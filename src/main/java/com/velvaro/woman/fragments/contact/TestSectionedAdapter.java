/*
 * Feeds a pinned-header list. setDataSource rebuilds the letter map, and each count, item and
 * header is then looked up by section position through the map's iteration order. Sections follow
 * the first appearance of each letter in the list, not alphabetical order. Item and header views
 * are plain TextViews built in code and reused when the list hands one back.
 */
package com.velvaro.woman.fragments.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.skyfox.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * The names grouped under the initial letter of their pinyin, in the order of the list given; a
 * name that starts with no Chinese character or letter goes under #.
 */
public class TestSectionedAdapter extends SectionedBaseAdapter {
    /** Letter to its names; the insertion order is the order of the sections. */
    public LinkedHashMap<String, List<Contact>> linkedHashMap = new LinkedHashMap<>();
    private final Context context;

    public TestSectionedAdapter(Context context, List<Contact> list) {
        this.context = context;
        setDataSource(list);
    }

    /**
     * Replaces the map rather than clearing it, and a null list gives no sections; the list view
     * is not notified here.
     */
    public void setDataSource(List<Contact> list) {
        linkedHashMap = new LinkedHashMap<>();
        if (list != null) {
            for (Contact contact : list) {
                linkedHashMap.computeIfAbsent(initial(contact.name), key -> new ArrayList<>()).add(contact);
            }
        }
    }

    /**
     * For example, "张三" has the first reading "zhang1", giving Z; "apple" has no pinyin, so its
     * own first character gives A; "3rd" gives #. Only the first reading of a character with
     * several readings is used.
     */
    static String initial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        char letter = pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : first;
        letter = Character.toUpperCase(letter);
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    /**
     * Copies the map's values on every call to index them by position; there are at most 27
     * sections, A to Z plus #.
     */
    private List<Contact> section(int section) {
        return new ArrayList<>(linkedHashMap.values()).get(section);
    }

    @Override
    public int getSectionCount() {
        return linkedHashMap.size();
    }

    @Override
    public int getCountForSection(int section) {
        return section(section).size();
    }

    @Override
    public Object getItem(int section, int position) {
        return section(section).get(position);
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new white item row is
        // built.
        TextView view = convertView instanceof TextView ? (TextView) convertView : text(16, Color.WHITE);
        view.setText(section(section).get(position).name);
        return view;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : text(13, 0xFFEEEEEE);
        // Keys are read in the same iteration order as section(), so each header matches its rows.
        view.setText(new ArrayList<>(linkedHashMap.keySet()).get(section));
        return view;
    }

    private TextView text(int size, int background) {
        TextView view = new TextView(context);
        view.setTextSize(size);
        view.setTextColor(0xFF333333);
        view.setBackgroundColor(background);
        int padding = PixelDensity.dip2px(context, 10);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }
}
