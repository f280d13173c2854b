package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.RankActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.model.httpModel.BaseHttpModel;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.utils.UtilityCache;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RankTest extends ServerTestBase {

    @Test
    public void ranksPageOnToTheEndAndOpenABook() {
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rankListRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        assertTrue(UtilityCache.getContent("AllRank1").contains("\"records\""));
        // the footer row asks for page two, the last
        row(list, 10);
        waitFor(() -> adapter.getData().size() == 13);
        assertEquals("没有更多了", ((TextView) row(list, 13)).getText().toString());

        row(list, 0).findViewById(R.id.bookTitle).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // 完本榜: the finished books only
        row(activity.findViewById(R.id.rankMenuRecyclerView), 1).findViewById(R.id.rankMenuL).performClick();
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

    private static String footer(RankActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rankListRecyclerView);
        return ((TextView) row(list, list.getAdapter().getItemCount() - 1)).getText().toString();
    }

    private static void tapRank(RankActivity activity, int position) {
        row(activity.findViewById(R.id.rankMenuRecyclerView), position).findViewById(R.id.rankMenuL).performClick();
        assertTrue(activity.getLoadingView().isShowing());
    }

    @Test
    public void aReplyForAnEarlierRankIsDropped() throws Exception {
        CountDownLatch firstRank = new CountDownLatch(1);
        int[] sent = {0};
        gate(request -> {
            if (request.contains("type=1&")) {
                try {
                    firstRank.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                sent[0]++;
            }
            return null;
        });
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rankListRecyclerView)).getAdapter();
        // 完本榜 is tapped while the 推荐榜 request waits
        tapRank(activity, 1);
        waitFor(() -> !activity.getLoadingView().isShowing());
        firstRank.countDown();
        waitFor(() -> sent[0] == 1);
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals("", UtilityCache.getContent("AllRank1"));
        assertFalse(UtilityCache.getContent("AllRank2").contains("SERIALIZE"));
        for (Object record : (List<?>) adapter.getData()) {
            assertEquals("END", ((BookCityRankModel.DataDTO.RecordsDTO) record).chapterStatus);
        }
    }

    @Test
    public void oddRecordsAndRepliesLeaveTheListUsable() throws Exception {
        // a cached record with a full https cover and a one-character category
        UtilityCache.saveContent("url", server.getUrl() + "s1/");
        UtilityCache.saveContent("AllRank1", "{\"code\":200,\"data\":{\"records\":[" + RECORD + "]}}");
        String[] reply = {"{\"code\":500}"};
        gate(request -> reply[0]);
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        View row = row(activity.findViewById(R.id.rankListRecyclerView), 0);
        assertEquals(COVER, row.findViewById(R.id.rivAdiBsImg).getTag(R.id.image));
        assertEquals("作者 | 武", ((TextView) row.findViewById(R.id.bookUpdate)).getText().toString());
        row.findViewById(R.id.bookTitle).performClick();
        PreviewDetailActivity page = Robolectric.buildActivity(PreviewDetailActivity.class, nextStarted(activity)).setup().get();
        assertEquals(COVER, page.findViewById(R.id.rivDpCoverImg).getTag(R.id.image));

        // a non-200 reply, an empty page and a failed request each end the loading view
        tapRank(activity, 1);
        waitFor(() -> !activity.getLoadingView().isShowing());
        assertEquals("加载失败，点击重试", footer(activity));
        reply[0] = "{\"code\":200,\"data\":{\"records\":[]}}";
        tapRank(activity, 2);
        waitFor(() -> !activity.getLoadingView().isShowing());
        assertEquals("没有更多了", footer(activity));
        server.stop();
        System.setProperty(BaseHttpModel.SERVER_SETTING, server.getUrl());
        tapRank(activity, 3);
        waitFor(() -> !activity.getLoadingView().isShowing());
    }
}
