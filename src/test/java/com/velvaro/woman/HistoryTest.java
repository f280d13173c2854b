package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.ReadDetailActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.utils.UtilityCache;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryTest extends ServerTestBase {

    @Test
    public void historyRowsReadOnOpenTheBookPageAndClear() {
        readHistory(109, 10902, "凤归朝", 2);
        // the reader wrote the history after the chapters were stored
        for (long id = 10901; id <= 10904; id++) {
            storeChapter(109, id);
        }

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCcnList);
        assertEquals("已读: 第二章", ((TextView) row(list, 0).findViewById(R.id.bookNow)).getText().toString());

        row(list, 0).findViewById(R.id.toDetailButton).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // reading goes on at the history's chapter, its text fetched first
        row(list, 0).performClick();
        assertEquals(ReadDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(AppDatabase.getInstance().ChapterDao().getEntity(109, 10902).content.length() > 0);

        activity.findViewById(R.id.clearAll).performClick();
        assertTrue(AppDatabase.getInstance().ReadHistoryDao().getAllList().isEmpty());
        assertTrue(activity.isFinishing());
    }

    /** Reads on from the only history row: one reader opens, and its chapter is given. */
    private static long readOn() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        row(activity.findViewById(R.id.rvCcnList), 0).performClick();
        long chapterId = nextStarted(activity).getLongExtra("chapterId", 0);
        assertFalse(activity.getLoadingView().isShowing());
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppDatabase.getInstance().ReadHistoryDao().clear();
        return chapterId;
    }

    private static void storeChapter(long bookId, long chapterId) {
        TbBookChapter chapter = new TbBookChapter();
        chapter.bookId = bookId;
        chapter.chapterId = chapterId;
        chapter.murl = "book/" + bookId + "/" + chapterId + ".html";
        AppDatabase.getInstance().ChapterDao().addChapter(List.of(chapter));
    }

    @Test
    public void readingOnOpensOneReaderWhateverTheServerHas() throws Exception {
        // the history's chapter is not stored: the chapter list is fetched first
        readHistory(110, 11002, "长安月下", 1);
        assertEquals(11002, readOn());
        // a stored chapter that the server does not know
        readHistory(109, 10999, "凤归朝", 2);
        storeChapter(109, 10999);
        assertEquals(10999, readOn());
        // the server can't be reached, nor with no source cached the chapter's web page
        gate(request -> null).stop(0);
        storeChapter(109, 10902);
        readHistory(109, 10902, "凤归朝", 2);
        assertEquals(10902, readOn());
        // the web page can be
        UtilityCache.saveContent("bookSource", "{\"code\":200,\"data\":[{\"id\":2,\"url\":\"" + server.getUrl() + "s2/\"}]}");
        readHistory(109, 10902, "凤归朝", 2);
        assertEquals(10902, readOn());
        assertTrue(AppDatabase.getInstance().ChapterDao().getEntity(109, 10902).content.length() > 0);
    }
}
