/*
 * Robolectric tests of RankActivity: paging the rank list to its last page, opening a book,
 * switching to the second rank menu entry, and the search, history and back buttons. Replies are
 * cached under AllRank keys, and the tests poll the cache or the adapter data to know when a reply
 * has landed.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.RankActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.utils.UtilityCache;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RankTest extends ServerTestBase {

    @Test
    public void ranksPageOnToTheEndAndOpenABook() {
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rankListRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // The first reply is cached under AllRank1 and must hold a records array.
        assertTrue(UtilityCache.getContent("AllRank1").contains("\"records\""));
        // the footer row asks for page two, the last
        row(list, 10);
        // The second page adds 3 rows, making 13; row 13 after them must show the end text.
        waitFor(() -> adapter.getData().size() == 13);
        assertEquals("没有更多了", ((TextView) row(list, 13)).getText().toString());

        row(list, 0).findViewById(R.id.bookTitle).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // 完本榜: the finished books only
        row(activity.findViewById(R.id.rankMenuRecyclerView), 1).findViewById(R.id.rankMenuL).performClick();
        // Once the AllRank2 cache holds text, every record in the adapter must have chapterStatus
        // END.
        waitFor(() -> !UtilityCache.getContent("AllRank2").isEmpty());
        for (Object record : (List<?>) adapter.getData()) {
            assertEquals("END", ((BookCityRankModel.DataDTO.RecordsDTO) record).chapterStatus);
        }
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.historyButton).performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oddRecordsAndRepliesLeaveTheListRight() throws Exception {
        // Runs the same shared checks as the fragment test, with the activity itself as host and
        // its own loading view.
        checkRankList(() -> Robolectric.buildActivity(RankActivity.class).setup().get(), host -> ((RankActivity) host).getLoadingView());
    }
}
