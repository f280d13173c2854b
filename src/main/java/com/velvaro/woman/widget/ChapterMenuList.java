/*
 * Drives a chapter list inside views it is given, showing chapter names in book order or reversed.
 * show stores the chapters and the current chapter id, then calls fill. fill rebuilds shown, the
 * chapters in display order, and names, its parallel list of titles that backs the adapter. Taps
 * map back through shown, so the order toggle never changes which chapter a row stands for.
 */
package com.velvaro.woman.widget;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvaro.woman.R;
import com.velvaro.woman.database.tb.TbBookChapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reader's chapter menu: the book's chapters with the one being read marked, their count, an
 * order toggle, and a close area. The reader and its operation panel each hold one over their own
 * views.
 */
public class ChapterMenuList {
    private final View root;
    private final TextView title;
    private final TextView count;
    private final ListView list;
    private final ImageView orderIcon;
    /**
     * Has the same order and length as names after each fill, so a row's position indexes both.
     */
    private final List<TbBookChapter> shown = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private List<TbBookChapter> chapters = new ArrayList<>();
    private long currentId;
    private boolean isReverse;

    public ChapterMenuList(View root, TextView title, TextView count, ListView list, View order, ImageView orderIcon, View close, OnChapterListener listener) {
        this.root = root;
        this.title = title;
        this.count = count;
        this.list = list;
        this.orderIcon = orderIcon;
        adapter = new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_activated_1, names);
        list.setAdapter(adapter);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // With chapters A, B, C reversed, row 0 is C, so C's chapterId is reported.
        list.setOnItemClickListener((parent, view, position, id) -> {
            hide();
            listener.onChapter(shown.get(position).chapterId);
        });
        order.setOnClickListener(v -> {
            // Toggling rebuilds the rows from the chapters last passed to show.
            isReverse = !isReverse;
            fill();
        });
        close.setOnClickListener(v -> hide());
    }

    public void show(String bookTitle, List<TbBookChapter> chapters, long currentId) {
        this.chapters = chapters;
        this.currentId = currentId;
        title.setText(bookTitle);
        count.setText(count.getContext().getString(R.string.chapter_count, chapters.size()));
        fill();
        root.setVisibility(View.VISIBLE);
    }

    public void hide() {
        root.setVisibility(View.GONE);
    }

    private void fill() {
        // The icon turns half a circle when the order is reversed.
        orderIcon.setRotation(isReverse ? 180 : 0);
        shown.clear();
        shown.addAll(chapters);
        if (isReverse) {
            Collections.reverse(shown);
        }
        names.clear();
        for (TbBookChapter chapter : shown) {
            names.add(chapter.chapterName);
            if (chapter.chapterId == currentId) {
                // The check is set by position in display order, so with A, B, C reversed and B
                // current, row 1 is checked.
                list.setItemChecked(names.size() - 1, true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnChapterListener {
        void onChapter(long chapterId);
    }
}
