/*
 * Checks how screens behave when replies go wrong: an empty body, a stopped server, and a chapter
 * whose content request answers code 1. It also checks the case of a single book source. Most
 * tests put gate in front of BookServer, which answers some requests itself and passes the rest on
 * by returning null.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvaro.woman.activitys.FirstActivity;
import com.velvaro.woman.activitys.RankActivity;
import com.velvaro.woman.activitys.TjActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.utils.UtilityBusiness;
import com.velvaro.woman.utils.UtilityCache;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ServerErrorsTest extends ServerTestBase {

    @Test
    public void anEmptyBodyStopsTheSpinnerAndKeepsTheScreen() throws Exception {
        // Counts the requests the gate sees, so each wait below knows which load has been
        // answered.
        AtomicInteger answered = new AtomicInteger();
        gate(request -> {
            answered.incrementAndGet();
            // An empty string makes the gate send a 200 with no body at all, since a length of 0
            // is passed on as -1.
            return "";
        });
        TjActivity activity = Robolectric.buildActivity(TjActivity.class).setup().get();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srlBsList);
        waitFor(() -> answered.get() == 1);
        // Turning the spinner on first mimics a pull, so the later wait proves the failed refresh
        // turned it off.
        refresh.setRefreshing(true);
        activity.onRefresh();
        waitFor(() -> answered.get() == 2 && !refresh.isRefreshing());
        // With empty replies the grid never gets an adapter, and nothing is cached under
        // RandomINDEX.
        assertNull(((RecyclerView) activity.findViewById(R.id.recy)).getAdapter());
        assertEquals("", UtilityCache.getContent("RandomINDEX"));
    }

    @Test
    public void aSingleBookSourceIsCachedAsTheDefault() throws Exception {
        String source = server.getUrl() + "s1/";
        // Only book-source requests get the one-source reply; every other request returns null and
        // goes on to BookServer.
        gate(request -> request.startsWith("/book/source") ? "{\"code\":200,\"data\":[{\"id\":1,\"url\":\"" + source + "\"}]}" : null);
        Robolectric.buildActivity(FirstActivity.class).setup();
        waitFor(() -> !UtilityCache.getContent("bookSource").isEmpty());
        assertEquals(source, UtilityCache.getContent("url"));
    }

    @Test
    public void aStoppedServerLeavesWhatTheScreensShow() {
        // Stopped before the screen opens, with no gate, so each request fails to connect.
        server.stop();
        TjActivity picks = Robolectric.buildActivity(TjActivity.class).setup().get();
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwipeRefreshLayout) picks.findViewById(R.id.srlBsList)).isRefreshing());

        // the app config's ranks stay while nothing is cached
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        BaseQuickAdapter<?, ?> ranks = (BaseQuickAdapter<?, ?>) ((RecyclerView) rank.findViewById(R.id.rankListRecyclerView)).getAdapter();
        assertEquals(3, ranks.getData().size());
    }

    @Test
    public void codeOneFallsBackToTheChaptersWebPage() {
        // the start caches the book sources, which give the chapter page's address
        Robolectric.buildActivity(FirstActivity.class).setup();
        waitFor(() -> !UtilityCache.getContent("bookSource").isEmpty());
        // The last argument is the chapter page path, in the book/{bookId}/{chapterId}.html form
        // BookServer serves under a source's path.
        UtilityBusiness.startDownloadOneContent(1, 102, 10204, "book/102/10204.html");
        waitFor(() -> AppDatabase.getInstance().ChapterDao().getEntity(102, 10204) != null);
        String text = AppDatabase.getInstance().ChapterDao().getEntity(102, 10204).content;
        assertTrue(text.length() > 20);
        // Text longer than 20 characters with no '<' shows the page was fetched and its markup
        // removed before storing.
        assertFalse(text.contains("<"));
    }
}
