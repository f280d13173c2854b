/*
 * Lets the user tick chapters of a book and fills in their text one chapter at a time. Checked
 * rows are gathered into queue. downloadNext takes the head of the queue, shows the progress and
 * starts that chapter's download, and passes itself as the completion callback, so each download
 * begins only after the previous one reports back. Each step reloads the list from the database so
 * new "downloaded" marks appear. When the queue runs out after a non-empty run, the title shows
 * that the download has finished and an OnDownloadMenuFinishChangeEvent for the book is posted.
 */
package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.model.eventBus.OnDownloadMenuFinishChangeEvent;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.utils.UtilityBusiness;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载: choose chapters and download them one after another into the database. Stored chapters
 * are marked.
 */
public class ChapterSelectDownloadListActivity extends BaseActivity {
    private static final String extra_book = "book";

    @BindView(R.id.tvSdTitle)
    protected TextView tvSdTitle;
    @BindView(R.id.lvSdList)
    protected ListView lvSdList;

    private BookBaseInfo book;
    /**
     * Parallel to names: row i of the list view is chapters.get(i), so checked positions can be
     * read back as chapters.
     */
    private List<TbBookChapter> chapters = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Chapters still waiting to download. While it is not empty, a run is in progress.
     */
    private final List<TbBookChapter> queue = new ArrayList<>();
    /**
     * Size of the current run, fixed when it starts, used for the "n of total" progress text.
     */
    private int total;

    public static Intent getIntent(Context context, BookBaseInfo book) {
        return new Intent(context, ChapterSelectDownloadListActivity.class).putExtra(extra_book, book);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_select_download;
    }

    @Override
    protected void initExtra() {
        book = (BookBaseInfo) getIntent().getSerializableExtra(extra_book);
    }

    @Override
    protected void initListener() {
        lvSdList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.tvSdDownload).setOnClickListener(v -> download());
    }

    @Override
    protected void initData() {
        tvSdTitle.setText(book.title);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names);
        lvSdList.setAdapter(adapter);
        loadChapters();
        loadChapterList(book, this::loadChapters);
    }

    private void loadChapters() {
        chapters = AppDatabase.getInstance().ChapterDao().getList(book.bookId);
        names.clear();
        for (TbBookChapter chapter : chapters) {
            // A chapter counts as downloaded once its stored content is not empty; the marker
            // string is appended to its name.
            names.add(chapter.chapterName + (UtilitySecurity.isEmpty(chapter.content) ? "" : getString(R.string.downloaded)));
        }
        adapter.notifyDataSetChanged();
    }

    private void download() {
        // A second tap during a run is ignored, so two chains of downloads never work on the same
        // queue.
        if (!queue.isEmpty()) {
            return;
        }
        for (int i = 0; i < chapters.size(); i++) {
            if (lvSdList.isItemChecked(i)) {
                queue.add(chapters.get(i));
            }
        }
        total = queue.size();
        // Choices are cleared because loadChapters rebuilds the rows and the next selection starts
        // fresh.
        lvSdList.clearChoices();
        downloadNext();
    }

    private void downloadNext() {
        loadChapters();
        // With nothing ticked, total is 0 and nothing is announced.
        if (queue.isEmpty()) {
            if (total > 0) {
                tvSdTitle.setText(R.string.download_finish);
                OnDownloadMenuFinishChangeEvent event = new OnDownloadMenuFinishChangeEvent();
                event.bookId = book.bookId;
                EventBus.getDefault().post(event);
            }
            return;
        }
        // Computed before the head is removed. With total 3, the first call shows 1 of 3 (3 - 3 +
        // 1) and the next shows 2 of 3.
        tvSdTitle.setText(getString(R.string.download_progress, total - queue.size() + 1, total));
        TbBookChapter chapter = queue.remove(0);
        UtilityBusiness.startDownloadOneContentL(book.stype, book.bookId, chapter.chapterId, chapter.murl, this::downloadNext);
    }
}
