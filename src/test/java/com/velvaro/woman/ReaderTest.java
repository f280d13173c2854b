/*
 * Robolectric tests of ReadDetailActivity and its PageView. Before each test the app starts and
 * waits until the book source is cached and chapter 10101 of book 101 has stored content. Tests
 * open the reader from the shelf, from the history screen or from an intent, turn pages with taps
 * near the right or left edge, and check what reading writes: the history's chapter and page, the
 * shelf's readChap and the current book in the preferences.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaro.woman.activitys.ChapterSelectDownloadListActivity;
import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.NewMainActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.ReadDetailActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.fragments.NewBookSelfFragment;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.utils.EditSharedPreferences;
import com.velvaro.woman.utils.UtilityBusiness;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.widget.DetailOperationView;
import com.velvaro.woman.widget.page.PageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Text is measured for real, so that pages hold what fits.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest extends ServerTestBase {

    /**
     * Each test starts only when the bookSource cache is non-empty and chapter 10101 of book 101
     * has content, because the tests read that chapter straight from the database.
     */
    @Before
    public void startApp() {
        startFirst();
        waitFor(() -> !UtilityCache.getContent("bookSource").isEmpty()
                && AppDatabase.getInstance().ChapterDao().getEntity(101, 10101).content != null);
    }

    /**
     * Builds a minimal BookBaseInfo holding only id, stype and title, and opens the reader at
     * chapterId, passing null and false for getIntent's last two arguments.
     */
    private static ReadDetailActivity open(long bookId, int stype, String title, long chapterId) {
        BookBaseInfo book = new BookBaseInfo();
        book.bookId = bookId;
        book.stype = stype;
        book.title = title;
        Intent intent = ReadDetailActivity.getIntent(MyApplication.getContext(), book, chapterId, null, false);
        return Robolectric.buildActivity(ReadDetailActivity.class, intent).setup().get();
    }

    /**
     * A down and an up at the same instant and point make a tap at x, halfway down the view. The
     * tests tap near the right edge to turn forward, near the left edge to turn back, and in the
     * middle to open the panel.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    /**
     * Joins the current page's lines and drops U+3000 spaces, which pages hold but the comparisons
     * ignore, so a slice of the result can be looked up in the stored chapter text.
     */
    private static String shown(ReadDetailActivity reader) {
        return String.join("", ((PageView) reader.findViewById(R.id.pvDiContent)).getPageLines()).replace("\u3000", "");
    }

    @Test
    public void aShelfBookOpensInTheReaderAndIsRemembered() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        RecyclerView shelf = main.findViewById(R.id.bsRecyclerView);
        // The second-to-last shelf row is used, and the assertions below need it to be book 101.
        int position = shelf.getAdapter().getItemCount() - 2;
        row(shelf, position).findViewById(R.id.rivAdiBsImg).performClick();
        Intent intent = nextStarted(main);
        ReadDetailActivity reader = Robolectric.buildActivity(ReadDetailActivity.class, intent).setup().get();

        String text = AppDatabase.getInstance().ChapterDao().getEntity(101, 10101).content;
        // Only the first 10 characters are matched, which holds wherever the page breaks.
        assertTrue(text.contains(shown(reader).substring(0, 10)));
        // Opening the chapter must record it in three places: the newest history row, the shelf's
        // readChap, and the current book in the preferences.
        TbReadHistory history = AppDatabase.getInstance().ReadHistoryDao().getFirst();
        assertEquals(10101, history.chapterId);
        assertEquals("第一章 约定", AppDatabase.getInstance().BookShelfDao().getEntity(101).readChap);
        assertEquals(101, EditSharedPreferences.getNowReadBook().bookId);

        // onResume is called by hand so the shelf fragment rereads the current book and shows the
        // history banner with its title.
        fragment(main, NewBookSelfFragment.class).onResume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.selfHistory).getVisibility());
        assertEquals("霸道总裁的契约妻", ((TextView) main.findViewById(R.id.title)).getText().toString());

        // left on the 2nd page, reading on from the history opens that page, and keeps it
        PageView page = reader.findViewById(R.id.pvDiContent);
        assertTrue(page.getPageCount() > 1);
        // One tap near the right edge moves to page index 1 before the reader closes.
        tap(page, page.getWidth() - 5);
        reader.finish();
        // The book is reopened from history twice, to check both that page 1 is restored and that
        // restoring it writes page 1 back to the history.
        for (int i = 0; i < 2; i++) {
            HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            row(screen.findViewById(R.id.rvCcnList), 0).performClick();
            reader = Robolectric.buildActivity(ReadDetailActivity.class, nextStarted(screen)).setup().get();
            assertEquals(1, ((PageView) reader.findViewById(R.id.pvDiContent)).getPage());
            assertEquals(1, AppDatabase.getInstance().ReadHistoryDao().getEntity(101).page);
            reader.finish();
        }
    }

    /**
     * At text size 30 the chapter spans several pages, and pages - 1 forward taps reach the last
     * one; for example, 4 pages take 3 taps to reach index 3.
     */
    @Test
    public void pagesAndChaptersTurnBothWays() {
        ReadDetailActivity reader = open(101, 1, "霸道总裁的契约妻", 10101);
        PageView page = reader.findViewById(R.id.pvDiContent);
        page.setTextSize(30);
        assertTrue(page.getPageCount() > 1);
        int pages = page.getPageCount();
        for (int i = 1; i < pages; i++) {
            tap(page, page.getWidth() - 5);
        }
        assertEquals(pages - 1, page.getPage());
        // Waits for chapter 10102's content so the next forward tap moves into it at page 0.
        waitFor(() -> AppDatabase.getInstance().ChapterDao().getEntity(101, 10102).content != null);
        tap(page, page.getWidth() - 5);
        assertEquals(10102, AppDatabase.getInstance().ReadHistoryDao().getEntity(101).chapterId);
        assertEquals(0, page.getPage());
        // back from the first page: the previous chapter's last page
        tap(page, 5);
        // A backward tap from page 0 must return to chapter 10101 at its last page, and book 101
        // must still have a single history row, updated in place.
        assertEquals(10101, AppDatabase.getInstance().ReadHistoryDao().getEntity(101).chapterId);
        assertEquals(pages - 1, page.getPage());
        assertEquals(1, AppDatabase.getInstance().ReadHistoryDao().getAllList().size());
    }

    @Test
    public void aChapterNotStoredArrivesFromItsWebPage() {
        // Downloads book 102's menu first so chapter 10204 has a row; its content stays empty
        // until the reader fetches it.
        UtilityBusiness.toDownloadMenuList(102, 1, 99999, null);
        waitFor(() -> AppDatabase.getInstance().ChapterDao().getEntity(102, 10204) != null);
        ReadDetailActivity reader = open(102, 1, "星光下的约定", 10204);
        waitFor(() -> AppDatabase.getInstance().ChapterDao().getEntity(102, 10204).content != null);
        // The page shows loading text until the content arrives, so the test waits for the text to
        // change.
        waitFor(() -> !shown(reader).equals("正在加载..."));
        String text = AppDatabase.getInstance().ChapterDao().getEntity(102, 10204).content;
        assertTrue(text.contains(shown(reader).substring(0, 10)));
    }

    @Test
    public void thePanelsControlsChangeWhatTheyName() {
        ReadDetailActivity reader = open(101, 1, "霸道总裁的契约妻", 10101);
        PageView page = reader.findViewById(R.id.pvDiContent);
        // A tap in the middle must show both the operation panel and the top bar.
        tap(page, page.getWidth() / 2f);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.dovDiOperation).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rlDiTop).getVisibility());

        int pages = page.getPageCount();
        // Opens the font panel and presses next font 8 times; the shown size must reach 26 and the
        // bigger text must need more pages.
        reader.findViewById(R.id.llWgDpFront).performClick();
        for (int i = 0; i < 8; i++) {
            reader.findViewById(R.id.nextFont).performClick();
        }
        assertEquals("26", ((TextView) reader.findViewById(R.id.fontNumber)).getText().toString());
        assertTrue(page.getPageCount() > pages);
        reader.findViewById(R.id.font3).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.font_i3).getVisibility());
        reader.findViewById(R.id.tvWgDpAnim2).performClick();
        assertEquals(reader.getColor(R.color.colorAccent), ((TextView) reader.findViewById(R.id.tvWgDpAnim2)).getCurrentTextColor());
        reader.findViewById(R.id.lvWgDpLight5).performClick();
        // Draws the page into a bitmap so the pixel at (1, 1) can be compared with BACKGROUNDS[4],
        // the one chosen by lvWgDpLight5.
        Bitmap drawn = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(drawn));
        assertEquals(DetailOperationView.BACKGROUNDS[4], drawn.getPixel(1, 1));

        // the panel's menu and the reader's own open a chapter alike
        reader.findViewById(R.id.llWgDpMenu).performClick();
        ListView menu = reader.findViewById(R.id.lvWgDpMenuList);
        // The panel's chapter list holds 4 entries, and item 2 must open chapter 10103.
        assertEquals(4, menu.getAdapter().getCount());
        menu.performItemClick(null, 2, 0);
        assertEquals(10103, AppDatabase.getInstance().ReadHistoryDao().getEntity(101).chapterId);
        reader.findViewById(R.id.muluButton).performClick();
        // After rlWgDpMenuListOrders, item 0 opens 10104 where item 2 opened 10103 before, so the
        // order is reversed; the pick must also hide the list.
        reader.findViewById(R.id.rlWgDpMenuListOrders).performClick();
        ((ListView) reader.findViewById(R.id.lvWgDpMenuLists)).performItemClick(null, 0, 0);
        assertEquals(10104, AppDatabase.getInstance().ReadHistoryDao().getEntity(101).chapterId);
        assertEquals(View.GONE, reader.findViewById(R.id.rlWgDpMenuLists).getVisibility());

        reader.findViewById(R.id.tvDiDownLoad).performClick();
        assertEquals(ChapterSelectDownloadListActivity.class.getName(), nextStarted(reader).getComponent().getClassName());
        reader.findViewById(R.id.tvDiPre).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(reader).getComponent().getClassName());
        // The shelf row is deleted first, so the add-to-shelf button has something to add back.
        AppDatabase.getInstance().BookShelfDao().deleteByBookId(101);
        reader.findViewById(R.id.tvDiAddShelf).performClick();
        assertNotNull(AppDatabase.getInstance().BookShelfDao().getEntity(101));
        reader.findViewById(R.id.tvDiLeft).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aLongChapterIsLaidOutInPagesThatHoldAllItsText() {
        // A bare PageView laid out at 480 by 800 with no activity. Its 60 paragraphs must split
        // over more than 3 pages, and reading page by page must give back the whole text once
        // newlines and U+3000 are removed, with nothing lost or repeated at the breaks.
        PageView page = new PageView(MyApplication.getContext(), null);
        page.layout(0, 0, 480, 800);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            text.append("第").append(i).append("段，风吹过来的时候，仿佛连时间都慢了下来。\n");
        }
        page.setContent("第一章", text.toString(), 0);
        assertTrue(page.getPageCount() > 3);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < page.getPageCount(); i++) {
            all.append(String.join("", page.getPageLines()));
            page.nextPage();
        }
        assertEquals(text.toString().replace("\n", ""), all.toString().replace("\u3000", ""));
        // A page argument of -1 must open the content at its last page.
        page.setContent("第一章", text.toString(), -1);
        assertEquals(page.getPageCount() - 1, page.getPage());
    }
}
