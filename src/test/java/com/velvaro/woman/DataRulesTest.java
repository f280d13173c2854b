/*
 * Checks rules of the data layer without the server, on the fresh database that AppTestBase gives
 * each test. The cache returns empty text for a key never saved and the last value saved for any
 * other key. addOrUpdate keys shelf rows by bookId. The chapter DAO orders and counts chapters by
 * chapterId, whatever order they were inserted in.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.dao.ChapterDao;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.database.tb.TbBookShelf;
import com.velvaro.woman.utils.UtilityCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DataRulesTest extends AppTestBase {

    @Test
    public void cacheGivesEmptyTextUntilSavedThenTheLatestValue() {
        // A key that was never saved reads as empty text, not null.
        assertEquals("", UtilityCache.getContent("url"));
        UtilityCache.saveContent("url", "a");
        UtilityCache.saveContent("url", "b");
        assertEquals("b", UtilityCache.getContent("url"));
    }

    @Test
    public void shelfAddOrUpdateInsertsThenUpdatesTheSameBook() {
        TbBookShelf book = new TbBookShelf();
        book.bookId = 7;
        book.title = "旧";
        AppDatabase.getInstance().BookShelfDao().addOrUpdate(book);
        TbBookShelf again = new TbBookShelf();
        again.bookId = 7;
        again.title = "新";
        // The second save has the same bookId, so it replaces the row: one row remains, titled
        // "新".
        AppDatabase.getInstance().BookShelfDao().addOrUpdate(again);
        List<TbBookShelf> all = AppDatabase.getInstance().BookShelfDao().getAllList();
        assertEquals(1, all.size());
        assertEquals("新", all.get(0).title);
    }

    @Test
    public void chapterNeighboursFollowChapterOrder() {
        ChapterDao dao = AppDatabase.getInstance().ChapterDao();
        List<TbBookChapter> chapters = new ArrayList<>();
        // The ids go in out of order on purpose, so the checks below test ordering by chapterId.
        for (long id : new long[]{103, 101, 104, 102}) {
            TbBookChapter chapter = new TbBookChapter();
            chapter.bookId = 1;
            chapter.chapterId = id;
            chapters.add(chapter);
        }
        dao.addChapter(chapters);
        // Inserting the same list a second time still leaves 4 rows.
        dao.addChapter(chapters);
        assertEquals(4, dao.getList(1).size());
        assertEquals(101, dao.getFirstChapter(1).chapterId);
        assertEquals(104, dao.getLastChapter(1).chapterId);
        // The limit only caps the result. After 102, a limit of 1 gives 103, and a limit of 5
        // gives just 103 and 104. Before 102, a limit of 2 gives only 101, and before 101 there is
        // nothing.
        assertEquals(103, dao.getAfterChapterId(1, 102, 1).get(0).chapterId);
        assertEquals(2, dao.getAfterChapterId(1, 102, 5).size());
        assertEquals(101, dao.getBeforeChapterId(1, 102, 2).get(0).chapterId);
        assertEquals(0, dao.getBeforeChapterId(1, 101, 2).size());
        // A book with no chapters gives null, not an exception.
        assertNull(dao.getFirstChapter(2));
    }
}
