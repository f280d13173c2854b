package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.ReadDetailActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookChapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryTest extends ServerTestBase {

    @Test
    public void historyRowsReadOnOpenTheBookPageAndClear() {
        readHistory(109, 10902, "凤归朝", 2);
        // the reader wrote the history after the chapters were stored
        List<TbBookChapter> chapters = new ArrayList<>();
        for (long id = 10901; id <= 10904; id++) {
            TbBookChapter chapter = new TbBookChapter();
            chapter.bookId = 109;
            chapter.chapterId = id;
            chapter.murl = "book/109/" + id + ".html";
            chapters.add(chapter);
        }
        AppDatabase.getInstance().ChapterDao().addChapter(chapters);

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
}
