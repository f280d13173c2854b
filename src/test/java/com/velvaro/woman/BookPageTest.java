/*
 * Exercises the book detail page, the chapter menu and the chapter download list against the
 * server from ServerTestBase. A screen is reached either by clicking through from the main screen,
 * or by building it directly from its getIntent helper. In either case, the intent a click
 * launched is taken with nextStarted and fed back into Robolectric.buildActivity to go one screen
 * deeper. Assertions read shown text, adapter counts and rows stored through AppDatabase's DAOs.
 * Any step that waits on an HTTP reply goes through waitFor, which idles the main looper until the
 * condition holds.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaro.woman.activitys.ChapterMenuListActivity;
import com.velvaro.woman.activitys.ChapterSelectDownloadListActivity;
import com.velvaro.woman.activitys.FirstActivity;
import com.velvaro.woman.activitys.NewMainActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.ReadDetailActivity;
import com.velvaro.woman.adapters.BookPreviewRecommendAdapter;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.dao.ChapterDao;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.utils.UtilityCache;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BookPageTest extends ServerTestBase {

    /**
     * Reads the text of the view with this id; the view must be a TextView, or the cast throws
     * ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the smallest BookBaseInfo the getIntent helpers are given here: only bookId, stype
     * and title are set, and every other field keeps its Java default.
     */
    private static BookBaseInfo book(long bookId, int stype, String title) {
        BookBaseInfo book = new BookBaseInfo();
        book.bookId = bookId;
        book.stype = stype;
        book.title = title;
        return book;
    }

    @Test
    public void aCityBookOpensItsPageWithItsShelfStateAndLinks() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The shelf list is taken before the tab switch so its count can be checked later, while
        // the detail page adds the book to the shelf and removes it again.
        RecyclerView shelf = main.findViewById(R.id.bsRecyclerView);
        main.findViewById(R.id.menu2).performClick();
        idle();
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recy1)).getAdapter() != null);
        row(main.findViewById(R.id.recy1), 0).performClick();
        // The page is built from the intent the row click started, so it opens with exactly the
        // extras the main screen put in.
        PreviewDetailActivity page = Robolectric.buildActivity(PreviewDetailActivity.class, nextStarted(main)).setup().get();

        assertEquals("桃花渡", text(page, R.id.tvDpTitle));
        assertEquals("完结", text(page, R.id.tvDpIsEnd));
        page.findViewById(R.id.allOpen).performClick();
        // After the expand click the description has no line limit, which TextView reports as
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, ((TextView) page.findViewById(R.id.tvDpDesc)).getMaxLines());
        waitFor(() -> text(page, R.id.tvDpMenuTotal).equals("共4章"));
        GridView recommend = page.findViewById(R.id.wgvDpRecommend);
        // Once the recommend grid holds 3 books, clicking replace must change the first item's id;
        // ids are compared because the position stays 0.
        waitFor(() -> recommend.getAdapter().getCount() == 3);
        long first = ((BookPreviewRecommendAdapter) recommend.getAdapter()).getItemId(0);
        page.findViewById(R.id.llDpReplace).performClick();
        waitFor(() -> ((BookPreviewRecommendAdapter) recommend.getAdapter()).getItemId(0) != first);

        // the shelf tab follows the page's add and remove
        int shelfSize = shelf.getAdapter().getItemCount();
        // Each click flips the shelf state. The first click stores a row for book 115 and sets the
        // label to remove; the second click deletes the row and sets the label back. The shelf
        // tab's count follows each change without being resumed.
        page.findViewById(R.id.llDpAddBookShelf).performClick();
        assertNotNull(AppDatabase.getInstance().BookShelfDao().getEntity(115));
        assertEquals("移出书架", text(page, R.id.tvDpAddBookShelf));
        assertEquals(shelfSize + 1, shelf.getAdapter().getItemCount());
        page.findViewById(R.id.llDpAddBookShelf).performClick();
        assertNull(AppDatabase.getInstance().BookShelfDao().getEntity(115));
        assertEquals("加入书架", text(page, R.id.tvDpAddBookShelf));
        assertEquals(shelfSize, shelf.getAdapter().getItemCount());

        page.findViewById(R.id.llDpMenu).performClick();
        assertEquals(ChapterMenuListActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.findViewById(R.id.llDpDownload).performClick();
        assertEquals(ChapterSelectDownloadListActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // Clicks the first grid child at position 0 with id 0, which must open another detail
        // page.
        recommend.performItemClick(recommend.getChildAt(0), 0, 0);
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.findViewById(R.id.tvDpRead).performClick();
        assertEquals(ReadDetailActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void theChapterListTogglesItsOrderAndReadsAChapter() {
        // Opens the menu straight from its intent for book 109 with stype 2, skipping the detail
        // page.
        Intent intent = ChapterMenuListActivity.getIntent(MyApplication.getContext(), book(109, 2, "凤归朝"));
        ChapterMenuListActivity menu = Robolectric.buildActivity(ChapterMenuListActivity.class, intent).setup().get();
        waitFor(() -> text(menu, R.id.tvCount).equals("共4章"));
        RecyclerView list = menu.findViewById(R.id.lvBmList);
        String firstName = ((TextView) row(list, 0).findViewById(R.id.tvAibmName)).getText().toString();
        // One toggle must put the stored last chapter, as given by getLastChapter(109), at the
        // top, and a second toggle must restore the original first row.
        menu.findViewById(R.id.ivBmOrder).performClick();
        assertEquals(AppDatabase.getInstance().ChapterDao().getLastChapter(109).chapterName,
                ((TextView) row(list, 0).findViewById(R.id.tvAibmName)).getText().toString());
        menu.findViewById(R.id.ivBmOrder).performClick();
        assertEquals(firstName, ((TextView) row(list, 0).findViewById(R.id.tvAibmName)).getText().toString());

        row(list, 1).findViewById(R.id.tvAibmName).performClick();
        assertEquals(ReadDetailActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        // No waitFor comes before this check, so chapter 10902's text must already be stored by
        // the time the click has been handled.
        assertNotNull(AppDatabase.getInstance().ChapterDao().getEntity(109, 10902).content);
    }

    @Test
    public void aSeededBooksListsGainTheServersNewerChapters() {
        // Waits until the three stored chapters of book 102 exist before its page is opened, so
        // the later count of 4 can only come from the server.
        startFirst();
        waitFor(() -> AppDatabase.getInstance().ChapterDao().getList(102).size() == 3);
        // The extras are positional, and the page is told the book has 3 chapters and is
        // serializing.
        Intent intent = PreviewDetailActivity.getIntent(MyApplication.getContext(), 102, "cover/2.png", "简介", "苏晚", "现代言情", "星光下的约定", "第三章 初遇", 3, 1, "SERIALIZE");
        PreviewDetailActivity page = Robolectric.buildActivity(PreviewDetailActivity.class, intent).setup().get();
        page.findViewById(R.id.llDpMenu).performClick();
        ChapterMenuListActivity menu = Robolectric.buildActivity(ChapterMenuListActivity.class, nextStarted(page)).setup().get();
        // The menu lists 4 chapters, one more than stored, and the fourth row is the newly fetched
        // one.
        waitFor(() -> text(menu, R.id.tvCount).equals("共4章"));
        assertEquals("第四章 别离", ((TextView) row(menu.findViewById(R.id.lvBmList), 3).findViewById(R.id.tvAibmName)).getText().toString());
        page.findViewById(R.id.llDpDownload).performClick();
        ChapterSelectDownloadListActivity download = Robolectric.buildActivity(ChapterSelectDownloadListActivity.class, nextStarted(page)).setup().get();
        // The download list must show the same 4 chapters.
        waitFor(() -> ((ListView) download.findViewById(R.id.lvSdList)).getAdapter().getCount() == 4);
    }

    @Test
    public void chosenChaptersDownloadIntoTheDatabaseWebPagesToo() {
        // FirstActivity is set up only so that the bookSource entry gets cached; the next line
        // waits for it.
        Robolectric.buildActivity(FirstActivity.class).setup();
        waitFor(() -> !UtilityCache.getContent("bookSource").isEmpty());
        Intent intent = ChapterSelectDownloadListActivity.getIntent(MyApplication.getContext(), book(120, 1, "九天剑歌"));
        ChapterSelectDownloadListActivity download = Robolectric.buildActivity(ChapterSelectDownloadListActivity.class, intent).setup().get();
        ListView list = download.findViewById(R.id.lvSdList);
        waitFor(() -> list.getAdapter().getCount() == 4);
        // the second chapter and all after it
        for (int i = 1; i < 4; i++) {
            // Choosing positions 1 to 3 with a null view leaves position 0, chapter 12001,
            // unchosen.
            list.performItemClick(null, i, i);
        }
        download.findViewById(R.id.tvSdDownload).performClick();
        waitFor(() -> text(download, R.id.tvSdTitle).equals("下载完成"));
        ChapterDao chapters = AppDatabase.getInstance().ChapterDao();
        // The unchosen chapter keeps null content, while each of 12002 to 12004 gets non-empty
        // text.
        assertNull(chapters.getEntity(120, 12001).content);
        for (long id = 12002; id <= 12004; id++) {
            assertTrue(chapters.getEntity(120, id).content.length() > 0);
        }
        // Adapter items are plain strings; a downloaded chapter's entry gains the "（已下载）" suffix.
        assertTrue(((String) list.getAdapter().getItem(3)).endsWith("（已下载）"));
    }
}
