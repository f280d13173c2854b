/*
 * Drives the book city tab of the main screen through Robolectric, against the server that
 * ServerTestBase provides. One test seeds the cache before the activity is built and checks the
 * cover tags and a one-character category label. The other lets the sections load over HTTP and
 * checks how many items each list holds. It then clicks a row and five buttons and checks which
 * activity each click starts, by reading the started intent's class name.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.MoreListActivity;
import com.velvaro.woman.activitys.NewMainActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.RankActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.activitys.TjActivity;
import com.velvaro.woman.fragments.NewBookCityFragment;
import com.velvaro.woman.utils.UtilityCache;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BookCityTest extends ServerTestBase {

    /**
     * Gives the item count of the RecyclerView with this id, or 0 while it has no adapter, so
     * waitFor can poll a list before the server's reply has filled it.
     */
    private static int count(NewMainActivity activity, int list) {
        RecyclerView recyclerView = activity.findViewById(list);
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void fullHttpsCoversAndOneLetterCategoriesAreShown() {
        // Seeds the cache before the activity is built: the base url under the server's s1/ path,
        // and an index reply with four records in a type 1 section and one record in a type 5
        // section.
        UtilityCache.saveContent("url", server.getUrl() + "s1/");
        String four = String.join(",", Collections.nCopies(4, RECORD));
        UtilityCache.saveContent("findIndex", "{\"code\":200,\"data\":[{\"type\":1,\"data\":[" + four + "]},{\"type\":5,\"data\":[" + RECORD + "]}]}");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.menu2).performClick();
        // Moves the paused main looper's clock on 600 ms, so work posted with a delay runs before
        // the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The cover is checked through the tag the image view holds under the key R.id.image, not
        // through its drawable.
        assertEquals(COVER, row(main.findViewById(R.id.recy1), 0).findViewById(R.id.image).getTag(R.id.image));
        View row = row(main.findViewById(R.id.recy5), 0);
        assertEquals(COVER, row.findViewById(R.id.image).getTag(R.id.image));
        // The type 5 row's category cell must hold exactly one character.
        assertEquals("武", ((TextView) row.findViewById(R.id.cate)).getText().toString());
    }

    @Test
    public void sectionsFillFromTheServerAndButtonsOpenTheirScreens() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.menu2).performClick();
        idle();
        // waitFor idles the looper between polls, so this returns once the HTTP reply has given
        // the first list its adapter and items.
        waitFor(() -> count(main, R.id.recy1) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Expected sizes: 4 items in the first section and 8 in each of the next three; the last
        // three lists only need to be non-empty.
        assertEquals(4, count(main, R.id.recy1));
        for (int list : new int[]{R.id.recy2, R.id.recy3, R.id.recy4}) {
            assertEquals(8, count(main, list));
        }
        for (int list : new int[]{R.id.recy5, R.id.recy6, R.id.recy8}) {
            assertTrue(count(main, list) > 0);
        }
        // only a pull to refresh keeps the sections
        assertEquals("", UtilityCache.getContent("findIndex"));
        // onRefresh is called on the fragment directly rather than through a swipe; the assertion
        // above shows the index is not cached until this runs.
        fragment(main, NewBookCityFragment.class).onRefresh();
        waitFor(() -> !UtilityCache.getContent("findIndex").isEmpty());

        row(main.findViewById(R.id.recy1), 0).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        int[] buttons = {R.id.more1, R.id.top, R.id.today, R.id.search, R.id.historyButton};
        // buttons and screens are parallel arrays, so entry i of one pairs with entry i of the
        // other; both must keep the same length and order.
        Class<?>[] screens = {MoreListActivity.class, RankActivity.class, TjActivity.class, SearchActivity.class, HistoryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Moves the looper clock on one second before each click, so no click closely follows
            // the one before it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            fragment(main, NewBookCityFragment.class).requireView().findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }
}
