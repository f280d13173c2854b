/*
 * Covers the bookshelf tab, and the start-up work behind it, against the server from
 * ServerTestBase. Before each test, startApp runs startFirst and waits until both the bookSource
 * and totalDate cache entries are filled. It then builds the main screen and keeps the screen and
 * its shelf list in fields. Tests change shelf or history rows through the DAOs and call the
 * fragment's onRefresh or onResume directly to make it reload. They then check rows, visibility,
 * started intents, toasts and the server's recorded feedback. position maps a book id to its row,
 * so checks don't depend on a fixed order.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velvaro.woman.activitys.NewMainActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.ReadDetailActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookShelf;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.fragments.NewBookSelfFragment;
import com.velvaro.woman.utils.UtilityCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BookshelfTest extends ServerTestBase {
    /**
     * Set in startApp before every test; JUnit makes a new instance for each test method, so these
     * fields are never shared between tests.
     */
    private NewMainActivity main;
    private RecyclerView shelf;

    @Before
    public void startApp() {
        startFirst();
        // Both entries must be filled before the main screen is built; waiting on only one of them
        // would let the screen start too early.
        waitFor(() -> !UtilityCache.getContent("bookSource").isEmpty() && !UtilityCache.getContent("totalDate").isEmpty());
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        shelf = main.findViewById(R.id.bsRecyclerView);
    }

    /** The shelf lists the books in the order of getAllList. */
    private int position(long bookId) {
        // Returns the index of the first book with this id in getAllList order. A missing book
        // throws AssertionError naming the id, rather than a later index error.
        List<TbBookShelf> books = AppDatabase.getInstance().BookShelfDao().getAllList();
        for (int i = 0; i < books.size(); i++) {
            if (books.get(i).bookId == bookId) {
                return i;
            }
        }
        throw new AssertionError("not on the shelf: " + bookId);
    }

    @Test
    public void startCachesSourcesAndDateAndFetchesFirstChapters() {
        assertTrue(UtilityCache.getContent("url").startsWith(server.getUrl()));
        // totalDate holds today's date as yyyyMMdd in the default time zone.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), UtilityCache.getContent("totalDate"));
        // Waits until the first chapter of book 101 has stored content.
        waitFor(() -> AppDatabase.getInstance().ChapterDao().getEntity(101, 10101).content != null);
    }

    @Test
    public void pullToRefreshMarksGrownBooks() {
        // readChap is set before the refresh so the check afterwards shows the refresh keeps the
        // chapter the reader is on.
        TbBookShelf book = AppDatabase.getInstance().BookShelfDao().getEntity(102);
        book.readChap = "第一章";
        AppDatabase.getInstance().BookShelfDao().addOrUpdate(book);
        fragment(main, NewBookSelfFragment.class).onRefresh();
        waitFor(() -> AppDatabase.getInstance().BookShelfDao().getEntity(102).hasUpdate);
        TbBookShelf updated = AppDatabase.getInstance().BookShelfDao().getEntity(102);
        // After the refresh, book 102 has 4 chapters and is flagged as updated, while book 101
        // stays unflagged.
        assertEquals(4, updated.znum);
        assertEquals("第一章", updated.readChap);
        assertFalse(AppDatabase.getInstance().BookShelfDao().getEntity(101).hasUpdate);
        // Waits for the spinner to stop before reading the row, so the list shows the refreshed
        // rows.
        waitFor(() -> !((SwipeRefreshLayout) main.findViewById(R.id.srlIbsList)).isRefreshing());
        assertEquals(View.VISIBLE, row(shelf, position(102)).findViewById(R.id.ivAdiBsUpdate).getVisibility());

        // an empty shelf asks for nothing, and the spinner stops
        for (TbBookShelf each : AppDatabase.getInstance().BookShelfDao().getAllList()) {
            // Deletes every book through the DAO, leaving the shelf empty.
            AppDatabase.getInstance().BookShelfDao().deleteByBookId(each.bookId);
        }
        SwipeRefreshLayout refresh = main.findViewById(R.id.srlIbsList);
        // The spinner is set by hand, and onRefresh must clear it at once, since the check follows
        // with no waitFor.
        refresh.setRefreshing(true);
        fragment(main, NewBookSelfFragment.class).onRefresh();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void tappingABookWithoutChaptersFetchesThemAndReads() {
        // Book 105 gets an addTime one second ahead of now, and the test then expects it in row 0.
        TbBookShelf book = new TbBookShelf();
        book.bookId = 105;
        book.title = "时光与你都很甜";
        book.coverImg = COVER;
        book.stype = 2;
        book.addTime = System.currentTimeMillis() + 1000;
        AppDatabase.getInstance().BookShelfDao().addOrUpdate(book);
        main.findViewById(R.id.menu1).performClick();
        // The shelf is looked up again after the tab click, and onResume makes the fragment reload
        // the row just added.
        shelf = main.findViewById(R.id.bsRecyclerView);
        fragment(main, NewBookSelfFragment.class).onResume();
        assertEquals(COVER, row(shelf, 0).findViewById(R.id.rivAdiBsImg).getTag(R.id.image));
        row(shelf, 0).findViewById(R.id.rivAdiBsImg).performClick();
        Intent reader = nextStarted(main);
        assertEquals(ReadDetailActivity.class.getName(), reader.getComponent().getClassName());
        // By the time the tap returns, all 4 chapters of book 105 are stored and the first one has
        // text.
        assertEquals(4, AppDatabase.getInstance().ChapterDao().getList(105).size());
        assertTrue(AppDatabase.getInstance().ChapterDao().getEntity(105, 10501).content.length() > 0);
    }

    @Test
    public void tappingAnUpdatedBookStoresItsNewChapterText() {
        // Waits until book 110 is flagged as updated before tapping it.
        waitFor(() -> AppDatabase.getInstance().BookShelfDao().getEntity(110).hasUpdate);
        row(shelf, position(110)).findViewById(R.id.rivAdiBsImg).performClick();
        assertEquals(ReadDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Both checks are needed, because the chapter row can be missing or can exist without
        // content.
        waitFor(() -> AppDatabase.getInstance().ChapterDao().getEntity(110, 11004) != null
                && AppDatabase.getInstance().ChapterDao().getEntity(110, 11004).content != null);
        assertTrue(AppDatabase.getInstance().ChapterDao().getEntity(110, 11004).content.contains("林晚站在小镇的石桥边，把信纸折好放进怀里。"));
        // Opening the updated book clears its update flag.
        assertFalse(AppDatabase.getInstance().BookShelfDao().getEntity(110).hasUpdate);
    }

    @Test
    public void lastReadCardReadsTheLatestHistoryBook() {
        // The cover is set afterwards through update, so the last-read card's image tag can be
        // checked against it.
        readHistory(101, 10102, "霸道总裁的契约妻", 1);
        TbReadHistory history = AppDatabase.getInstance().ReadHistoryDao().getEntity(101);
        history.coverImg = COVER;
        AppDatabase.getInstance().ReadHistoryDao().update(history);
        fragment(main, NewBookSelfFragment.class).onResume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.selfHistory).getVisibility());
        assertEquals(COVER, main.findViewById(R.id.rivAdiBsImg).getTag(R.id.image));
        // Waits until the history chapter's text is stored before pressing read.
        waitFor(() -> AppDatabase.getInstance().ChapterDao().getEntity(101, 10102).content != null);
        main.findViewById(R.id.read).performClick();
        assertEquals(ReadDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void longPressDialogDeletesOrOpensTheBookPage() {
        int position = position(110);
        // idle lets the dialog fragment's transaction run before its view is read.
        row(shelf, position).findViewById(R.id.bookSelfView).performLongClick();
        idle();
        View dialog = main.getSupportFragmentManager().findFragmentByTag("").requireView();
        dialog.findViewById(R.id.tvBdPreview).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The same position is reused, because opening the preview left the shelf unchanged.
        row(shelf, position).findViewById(R.id.bookSelfView).performLongClick();
        idle();
        main.getSupportFragmentManager().findFragmentByTag("").requireView().findViewById(R.id.tvBdDelete).performClick();
        assertNull(AppDatabase.getInstance().BookShelfDao().getEntity(110));
        // two books and the "find books" cell
        assertEquals(3, shelf.getAdapter().getItemCount());
    }

    @Test
    public void findBooksCellPrivacyLinkAndVersion() {
        // The last row is the find-books cell; its add button switches the pager to page 1.
        row(shelf, shelf.getAdapter().getItemCount() - 1).findViewById(R.id.add).performClick();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Goes back to the shelf tab before clicking the privacy link.
        main.findViewById(R.id.menu1).performClick();
        main.findViewById(R.id.ys).performClick();
        Intent policy = nextStarted(main);
        // The privacy link starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("当前版本: 1.0.0", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void feedbackIsPostedAndThankedButNotWhenEmpty() {
        main.findViewById(R.id.tvScFeedBack).performClick();
        // The first answer is empty. The clock then moves on one second before the second tap, and
        // only the non-empty answer reaches the server, so exactly one feedback entry is recorded.
        answerInputDialog("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.tvScFeedBack).performClick();
        answerInputDialog("很好看");
        waitFor(() -> "感谢反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.feedback.size());
        assertEquals("很好看", server.feedback.get(0));
    }
}
