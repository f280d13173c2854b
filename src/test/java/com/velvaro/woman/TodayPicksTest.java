/*
 * Checks the today's-picks grid against BookServer. Picks load and are cached, and a refresh
 * replaces them. Rows and toolbar buttons open the right screens, and a cached record keeps its
 * full https cover address.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.TjActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.utils.UtilityCache;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TodayPicksTest extends ServerTestBase {

    @Test
    public void picksAreCachedRefreshedAndOpened() {
        TjActivity activity = Robolectric.buildActivity(TjActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recy);
        waitFor(() -> grid.getAdapter() != null);
        // Eight rows, the cap on BookServer's random reply.
        assertEquals(8, grid.getAdapter().getItemCount());
        String cached = UtilityCache.getContent("RandomINDEX");
        assertTrue(cached.contains("bookId"));

        RecyclerView.Adapter<?> before = grid.getAdapter();
        activity.onRefresh();
        // A refresh sets a new adapter rather than updating the old one, so the wait compares
        // identity.
        waitFor(() -> grid.getAdapter() != before);
        // BookServer shuffles its books on each request, so the cached reply changes.
        assertNotEquals(cached, UtilityCache.getContent("RandomINDEX"));

        row(grid, 0).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.historyButton).performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFullHttpsCoverAddressIsKept() {
        UtilityCache.saveContent("url", server.getUrl() + "s1/");
        // With this reply cached under the key the screen reads, the grid is bound during setup,
        // before any server reply is waited for.
        UtilityCache.saveContent("RandomINDEX", "{\"code\":200,\"data\":[" + RECORD + "]}");
        TjActivity activity = Robolectric.buildActivity(TjActivity.class).setup().get();
        // The tag holds the cover address as given, not joined to the cached url.
        assertEquals(COVER, row(activity.findViewById(R.id.recy), 0).findViewById(R.id.image).getTag(R.id.image));
    }
}
