/*
 * The reader: it opens a chapter from the local database, pages its text in PageView, and records
 * the book, chapter and page in a single reading-history row per book. The row is rewritten on
 * every chapter opened and every page turn. Text not yet stored is requested when the chapter
 * opens. When an OnDownloadMenuFinishChangeEvent arrives for this book, the stored text is read
 * again and swapped in if it changed, keeping the current page. Taps on the top bar, the chapter
 * menu and the operation panel all lead back to openChapter or to other screens, and the activity
 * is registered on EventBus from initData until onDestroy.
 */
package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.database.tb.TbBookShelf;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.model.eventBus.OnBookShelfChangeEvent;
import com.velvaro.woman.model.eventBus.OnDownloadMenuFinishChangeEvent;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.pojo.np.BookDetail;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.utils.EditSharedPreferences;
import com.velvaro.woman.utils.UtilityBusiness;
import com.velvaro.woman.utils.UtilityToasty;
import com.velvaro.woman.widget.ChapterMenuList;
import com.velvaro.woman.widget.DetailOperationView;
import com.velvaro.woman.widget.MyListView;
import com.velvaro.woman.widget.page.PageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 阅读: a chapter's text in pages. Every chapter opened is written to the reading history; text not
 * stored yet is fetched and shown when it arrives, and the neighbour chapters are fetched ahead.
 */
public class ReadDetailActivity extends BaseActivity implements View.OnClickListener, PageView.IPageListener,
        DetailOperationView.IDetailOperationListener {
    private static final String extra_book = "book";
    /**
     * Chapter to open. It defaults to 0 when absent, and then openChapter finds no row and shows
     * nothing.
     */
    private static final String extra_chapterId = "chapterId";
    private static final String extra_bookDetail = "bookDetail";
    /**
     * Written by getIntent but not read anywhere in this activity, like extra_bookDetail.
     */
    private static final String extra_allDown = "allDown";

    @BindView(R.id.flContainer)
    protected FrameLayout flContainer;
    @BindView(R.id.tvWgDpMenuListTitles)
    protected TextView tvWgDpMenuListTitles;
    @BindView(R.id.lvWgDpMenuLists)
    protected MyListView lvWgDpMenuLists;
    @BindView(R.id.rlWgDpMenuListOrders)
    protected RelativeLayout rlWgDpMenuListOrders;
    @BindView(R.id.ivWgDpMenuListOrders)
    protected ImageView ivWgDpMenuListOrders;
    @BindView(R.id.viewWgDpMenuListCloses)
    protected View viewWgDpMenuListCloses;
    @BindView(R.id.rlWgDpMenuLists)
    protected RelativeLayout rlWgDpMenuLists;
    @BindView(R.id.muluButton)
    protected LinearLayout muluButton;
    @BindView(R.id.tvDiDownLoad)
    protected ImageView tvDiDownLoad;
    @BindView(R.id.tvDiUpdateContent)
    protected ImageView tvDiUpdateContent;
    @BindView(R.id.tvDiAddShelf)
    protected ImageView tvDiAddShelf;
    @BindView(R.id.tvDiPre)
    protected ImageView tvDiPre;
    @BindView(R.id.pvDiContent)
    protected PageView pvDiContent;
    @BindView(R.id.rlDiTop)
    protected RelativeLayout rlDiTop;
    @BindView(R.id.tvDiLeft)
    protected TextView tvDiLeft;
    @BindView(R.id.tvWgDpCounts)
    protected TextView tvWgDpCounts;
    @BindView(R.id.dovDiOperation)
    protected DetailOperationView dovDiOperation;

    private BookBaseInfo book;
    /**
     * The chapter on screen; null until openChapter finds a stored row.
     */
    private TbBookChapter chapter;
    /**
     * Stored chapters of the book, handed to the chapter menu and the operation panel. They are
     * reloaded when a download-finished event arrives.
     */
    private List<TbBookChapter> chapters;
    private ChapterMenuList menu;

    public static Intent getIntent(Context context, BookBaseInfo bookBaseInfo, long chapterId, BookDetail bookDetail, boolean allDown) {
        return new Intent(context, ReadDetailActivity.class)
                .putExtra(extra_book, bookBaseInfo)
                .putExtra(extra_chapterId, chapterId)
                .putExtra(extra_bookDetail, bookDetail)
                .putExtra(extra_allDown, allDown);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_detail;
    }

    @Override
    protected void initExtra() {
        book = (BookBaseInfo) getIntent().getSerializableExtra(extra_book);
    }

    @Override
    protected void initListener() {
        for (View view : new View[]{tvDiLeft, tvDiAddShelf, tvDiDownLoad, tvDiUpdateContent, tvDiPre, muluButton}) {
            view.setOnClickListener(this);
        }
        // The menu calls onChapter with the picked id, which opens that chapter at page 0.
        menu = new ChapterMenuList(rlWgDpMenuLists, tvWgDpMenuListTitles, tvWgDpCounts, lvWgDpMenuLists, rlWgDpMenuListOrders,
                ivWgDpMenuListOrders, viewWgDpMenuListCloses, this::onChapter);
        pvDiContent.setListener(this);
        dovDiOperation.setListener(this);
    }

    @Override
    protected void initData() {
        // Registered before the first chapter opens, so an event posted for a download started by
        // openChapter can reach onEvent.
        EventBus.getDefault().register(this);
        chapters = AppDatabase.getInstance().ChapterDao().getList(book.bookId);
        // the chapter that the reading history holds opens at the page kept there
        long chapterId = getIntent().getLongExtra(extra_chapterId, 0);
        TbReadHistory history = AppDatabase.getInstance().ReadHistoryDao().getEntity(book.bookId);
        // Example: if the history holds chapter 7 at page 4, opening chapter 7 starts on page 4,
        // and opening chapter 8 starts on page 0.
        openChapter(chapterId, history != null && history.chapterId == chapterId ? history.page : 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the chapter at page (-1 for its last page), fetching its text when it is not stored.
     */
    private void openChapter(long chapterId, int page) {
        TbBookChapter next = AppDatabase.getInstance().ChapterDao().getEntity(book.bookId, chapterId);
        // An id with no stored row leaves the current chapter and page unchanged.
        if (next == null) {
            return;
        }
        chapter = next;
        dovDiOperation.setChapters(book.title, chapters, chapter.chapterId);
        if (UtilitySecurity.isEmpty(chapter.content)) {
            // A placeholder page stands in until text is stored; onEvent swaps in the real text if
            // a download-finished event for this book arrives.
            pvDiContent.setContent(chapter.chapterName, getString(R.string.loading), 0);
            UtilityBusiness.startDownloadOneContent(this, book.stype, book.bookId, chapter.chapterId, chapter.murl, null);
        } else {
            pvDiContent.setContent(chapter.chapterName, chapter.content, page);
        }
        // Written before the neighbour downloads start, so the history already names the new
        // chapter.
        writeHistory();
        for (Long id : UtilityBusiness.getAutoDownLoadChapterId(chapter)) {
            TbBookChapter neighbour = AppDatabase.getInstance().ChapterDao().getEntity(book.bookId, id);
            // The current chapter was requested above if it needed fetching, so it is skipped
            // here, as are ids with no stored row.
            if (id != chapter.chapterId && neighbour != null) {
                UtilityBusiness.startDownloadOneContent(book.stype, book.bookId, id, neighbour.murl);
            }
        }
    }

    /**
     * One history row a book, at the chapter and page being read; a book on the shelf also keeps
     * the chapter as read to.
     */
    private void writeHistory() {
        TbBookShelf shelf = AppDatabase.getInstance().BookShelfDao().getEntity(book.bookId);
        TbReadHistory history = AppDatabase.getInstance().ReadHistoryDao().getEntity(book.bookId);
        // There is at most one history row per book, found by bookId; it is inserted the first
        // time and updated after that.
        boolean isNew = history == null;
        if (isNew) {
            history = new TbReadHistory();
        }
        history.bookId = book.bookId;
        history.title = book.title;
        history.descs = book.descs;
        history.author = book.author;
        history.categoryName = book.categoryName;
        history.coverImg = book.coverImg;
        history.zcontent = book.zcontent;
        history.znum = book.znum;
        history.stype = book.stype;
        // until the pages are laid out, the history's own chapter keeps the page asked for
        if (pvDiContent.getPageCount() > 0 || history.chapterId != chapter.chapterId) {
            history.page = pvDiContent.getPage();
        }
        // Set after the page check above, which compares the row's previous chapter with the one
        // now open.
        history.chapterId = chapter.chapterId;
        history.readCha = chapter.chapterName;
        history.lastReadTime = System.currentTimeMillis();
        // Mirrors shelf membership at the moment of writing.
        history.addBookShelf = shelf != null;
        if (isNew) {
            AppDatabase.getInstance().ReadHistoryDao().insert(history);
        } else {
            AppDatabase.getInstance().ReadHistoryDao().update(history);
        }
        if (shelf != null) {
            // Only books already on the shelf get their read-to chapter updated; this never adds a
            // book to the shelf.
            shelf.readChap = chapter.chapterName;
            AppDatabase.getInstance().BookShelfDao().addOrUpdate(shelf);
        }
        EditSharedPreferences.setNowReadBook(book);
    }

    @Subscribe
    public void onEvent(OnDownloadMenuFinishChangeEvent event) {
        // Events for other books, or events that arrive before any chapter is open, are ignored.
        if (event.bookId != book.bookId || chapter == null) {
            return;
        }
        TbBookChapter stored = AppDatabase.getInstance().ChapterDao().getEntity(book.bookId, chapter.chapterId);
        // The page is rebuilt only when stored text exists and differs from what is shown, and the
        // current page index is kept.
        if (stored != null && !UtilitySecurity.isEmpty(stored.content) && !stored.content.equals(chapter.content)) {
            chapter = stored;
            pvDiContent.setContent(chapter.chapterName, chapter.content, pvDiContent.getPage());
        }
        // The chapter list is reloaded even when the open chapter's text did not change.
        chapters = AppDatabase.getInstance().ChapterDao().getList(book.bookId);
    }

    private void togglePanel() {
        // The top bar's state decides, and the operation panel follows it, so the two always show
        // or hide together.
        int visibility = rlDiTop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        rlDiTop.setVisibility(visibility);
        dovDiOperation.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDiLeft:
                finish();
                break;
            case R.id.tvDiAddShelf:
                BookDetail.DataDTO detail = new BookDetail.DataDTO();
                detail.bookId = book.bookId;
                detail.title = book.title;
                detail.author = book.author;
                detail.coverImg = book.coverImg;
                detail.descs = book.descs;
                detail.categoryName = book.categoryName;
                detail.zcontent = book.zcontent;
                detail.znum = book.znum;
                detail.stype = book.stype;
                // Adds the book with the current chapter's name as the read-to chapter; the toast
                // shows whatever the stored state was before.
                UtilityBusiness.addBookShelf(detail, chapter.chapterName, true);
                EventBus.getDefault().post(new OnBookShelfChangeEvent());
                UtilityToasty.success(R.string.add_shelf_done);
                break;
            case R.id.tvDiDownLoad:
                onDownload();
                break;
            case R.id.tvDiUpdateContent:
                // Fetches the open chapter again with this activity as context; the new text is
                // shown through onEvent.
                UtilityBusiness.startDownloadOneContent(this, book.stype, book.bookId, chapter.chapterId, chapter.murl, null);
                break;
            case R.id.tvDiPre:
                // An empty chapter status is passed, so the detail screen labels the book as
                // serializing.
                startActivity(PreviewDetailActivity.getIntent(this, book.bookId, book.coverImg, book.descs, book.author, book.categoryName,
                        book.title, book.zcontent, book.znum, book.stype, ""));
                break;
            case R.id.muluButton:
                menu.show(book.title, chapters, chapter.chapterId);
                break;
        }
    }

    @Override
    public void onCenterClick() {
        togglePanel();
    }

    @Override
    public void onNextChapter() {
        // The next chapter comes from the database order after the current id. If there is none, a
        // message is shown and the current chapter stays open.
        List<TbBookChapter> after = AppDatabase.getInstance().ChapterDao().getAfterChapterId(book.bookId, chapter.chapterId, 1);
        if (after.isEmpty()) {
            UtilityToasty.success(R.string.last_chapter);
        } else {
            openChapter(after.get(0).chapterId, 0);
        }
    }

    @Override
    public void onPreChapter() {
        List<TbBookChapter> before = AppDatabase.getInstance().ChapterDao().getBeforeChapterId(book.bookId, chapter.chapterId, 1);
        if (before.isEmpty()) {
            UtilityToasty.success(R.string.first_chapter);
        } else {
            // Going back opens the previous chapter at its last page (-1), so reading runs on
            // backwards without a jump to its start.
            openChapter(before.get(0).chapterId, -1);
        }
    }

    @Override
    public void onPageChange(int page) {
        // Every page turn rewrites the history row, so reopening the book resumes on this page.
        writeHistory();
    }

    @Override
    public void onChapter(long chapterId) {
        openChapter(chapterId, 0);
    }

    @Override
    public void onFontSize(int sp) {
        pvDiContent.setTextSize(sp);
    }

    @Override
    public void onFontFace(Typeface typeface) {
        pvDiContent.setTypeface(typeface);
    }

    @Override
    public void onBackground(int backgroundColor, int textColor) {
        pvDiContent.setPageBackground(backgroundColor, textColor);
    }

    @Override
    public void onLight(int light) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Values are taken as percent and floored at 1. For example, 0 becomes 0.01 and 50 becomes
        // 0.5.
        params.screenBrightness = Math.max(1, light) / 100f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onAnim(int anim) {
        pvDiContent.setAnimMode(anim);
    }

    @Override
    public void onDownload() {
        // Shared by the download button in the top bar and by the operation panel.
        startActivity(ChapterSelectDownloadListActivity.getIntent(this, book));
    }
}
