/*
 * Robolectric tests that add fragments to a bare AppCompatActivity, or bind adapters to a
 * RecyclerView inside one, and then drive them with clicks, touches and layout passes. Lists fill
 * asynchronously from the test server, so each test polls with waitFor until the adapter holds the
 * expected data before acting. Activities that a click starts are read back with nextStarted
 * rather than launched. The rank, channel and contact fragments are checked for paging, opening
 * books, search and index jumps, and the two adapters for what a tap reports or stores.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.adapters.CategoryChannelListAdapter;
import com.velvaro.woman.adapters.ReadHistoryListAdapter;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.fragments.CategoryChannelFragment;
import com.velvaro.woman.fragments.NewContactFragment;
import com.velvaro.woman.fragments.NewRankFragment;
import com.velvaro.woman.fragments.contact.AssortView;
import com.velvaro.woman.fragments.contact.Contact;
import com.velvaro.woman.pojo.Category;
import com.velvaro.woman.utils.UtilityCache;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

public class HostedPartsTest extends ServerTestBase {

    /**
     * Builds and sets up an empty activity, then adds the fragment to its content area with
     * commitNow so the fragment's views exist when this returns; tests find the fragment's views
     * through the returned host.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The adapter bound to a list of a plain activity. */
    private static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        // A RecyclerView lays out no rows until it has a layout manager, so without this line row
        // lookups on the list would find nothing.
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Setting the list as the content view attaches it to the window, so later layout passes
        // create its rows.
        host.setContentView(list);
        return list;
    }

    /**
     * The first page holds 10 ranks. Bringing row 10, the row after the data, into view asks for
     * more, and the data grows to 13. Tapping the first row's item area must then start
     * PreviewDetailActivity.
     */
    @Test
    public void rankFragmentPagesOpensBooksAndSearches() {
        NewRankFragment fragment = new NewRankFragment();
        AppCompatActivity host = host(fragment);
        RecyclerView list = host.findViewById(R.id.rankListRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        row(list, 10);
        waitFor(() -> adapter.getData().size() == 13);
        row(list, 0).findViewById(R.id.iteml).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        // Moves the main looper's clock one second on between the two clicks, running any delayed
        // work the first click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.historyButton).performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    /**
     * Runs the shared rank-list checks against this fragment, hosting it through host() and
     * reading the fragment's own loading view.
     */
    @Test
    public void rankFragmentShowsOddRecordsAndRepliesRight() throws Exception {
        NewRankFragment fragment = new NewRankFragment();
        checkRankList(() -> host(fragment), host -> fragment.getLoadingView());
    }

    /**
     * getFragment must put channel id 3 into the arguments. The grid then fills with 8 picks, and
     * the cached RandomINDEX text must hold bookId.
     */
    @Test
    public void channelFragmentShowsRandomPicks() {
        CategoryChannelFragment fragment = CategoryChannelFragment.getFragment(3, new ArrayList<>());
        AppCompatActivity host = host(fragment);
        assertEquals(3, fragment.requireArguments().getInt("channelId"));
        RecyclerView grid = host.findViewById(R.id.recy);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(8, grid.getAdapter().getItemCount());
        assertTrue(UtilityCache.getContent("RandomINDEX").contains("bookId"));
        row(grid, 0).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.searchButton).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        // The toolbar item searchReader must lead to the same SearchActivity as the search button.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.searchReader));
        assertEquals(SearchActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    /**
     * The cache is seeded with a base URL and a RandomINDEX reply holding RECORD before the
     * fragment is created, so the grid is built from that record; the first image's tag must equal
     * COVER unchanged.
     */
    @Test
    public void channelFragmentKeepsAFullHttpsCover() {
        UtilityCache.saveContent("url", server.getUrl() + "s1/");
        UtilityCache.saveContent("RandomINDEX", "{\"code\":200,\"data\":[" + RECORD + "]}");
        AppCompatActivity host = host(CategoryChannelFragment.getFragment(3, new ArrayList<>()));
        assertEquals(COVER, row(host.findViewById(R.id.recy), 0).findViewById(R.id.image).getTag(R.id.image));
    }

    /**
     * Measures and lays out the view at a fixed 480 by 400, so that it has a size for the touch
     * arithmetic and list drawing below.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
    }

    /**
     * Walks the pinned list's adapter: a null item is a section header whose view text is its
     * letter, and any other item is a Contact whose name is collected.
     */
    @Test
    public void contactIndexGroupsNamesAndJumpsToATouchedLetter() {
        AppCompatActivity host = host(new NewContactFragment());
        ListView list = host.findViewById(R.id.pinnedListView);
        List<String> names = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item == null) {
                headers.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
            } else {
                names.add(((Contact) item).name);
            }
        }
        assertEquals(50, names.size());
        // one section a letter, in the order of the letters
        assertEquals(headers.stream().distinct().sorted().collect(Collectors.toList()), headers);

        AssortView bar = host.findViewById(R.id.addressbook_right);
        // The bar's parent is laid out so that the bar gets a height; without it getHeight is 0
        // and every touch would land at y 0.
        layout((View) bar.getParent());
        // two letters in turn, the list drawn with its pinned header after each
        for (String letter : headers.subList(1, 3)) {
            // Touches the middle of the letter's band; for example, a bar 400 high with 20 letters
            // puts index 2 at (2 + 0.5) * 400 / 20 = 50. The first section is skipped, since its
            // header is already at the top before any touch and would pass without a jump.
            float y = (List.of(AssortView.LETTERS).indexOf(letter) + 0.5f) * bar.getHeight() / AssortView.LETTERS.length;
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
            // ACTION_DOWN must show a popup naming the letter; Robolectric's shadow application
            // keeps the latest popup window.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals(letter, ((TextView) popup.getContentView().findViewById(R.id.addressbook_content)).getText().toString());
            // The list is laid out and drawn again so the jump takes effect, and its first child
            // must be the touched letter's header.
            layout(list);
            list.draw(new Canvas(Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888)));
            assertEquals(letter, ((TextView) list.getChildAt(0)).getText().toString());
            // Lifting the finger at the same point must dismiss the popup.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
            assertTrue(!popup.isShowing());
        }
    }

    /**
     * Checks the first item's name and tap, then rebinds the same holder to an item with bookId
     * 102 and no name, so anything the first bind left behind would still show.
     */
    @Test
    public void channelListAdapterReportsTheTappedItem() {
        Category.DataDTO item = new Category.DataDTO();
        item.bookId = 101;
        item.categoryName = "现代言情";
        item.coverImg = COVER;
        Category.DataDTO unnamed = new Category.DataDTO();
        unnamed.bookId = 102;
        CategoryChannelListAdapter adapter = new CategoryChannelListAdapter(new ArrayList<>(List.of(item, unnamed)));
        Object[] tapped = new Object[1];
        adapter.setListener((data, position) -> tapped[0] = data);
        RecyclerView list = list(adapter);
        View row = row(list, 0);
        assertEquals("现代言情", ((TextView) row.findViewById(R.id.tvAcciName1)).getText().toString());
        row.findViewById(R.id.llAcci1).performClick();
        assertSame(item, tapped[0]);

        // the row recycled for an item without a name keeps nothing of the first
        tapped[0] = null;
        // Binding position 1 into the holder at adapter position 0 reuses that row for the second
        // item, as recycling would.
        adapter.bindViewHolder((BaseViewHolder) list.findViewHolderForAdapterPosition(0), 1);
        assertEquals("", ((TextView) row.findViewById(R.id.tvAcciName1)).getText().toString());
        assertNull(row.findViewById(R.id.ciivAcciImg1).getTag(R.id.image));
        row.findViewById(R.id.llAcci1).performClick();
        assertNull(tapped[0]);
    }

    /**
     * Stores a read history for book 109 and binds it. The add-to-shelf button must write a shelf
     * row, set addBookShelf on the history, show the in-shelf label and make the button INVISIBLE.
     */
    @Test
    public void readHistoryAdapterAddsTheBookToTheShelf() {
        readHistory(109, 10902, "凤归朝", 2);
        TbReadHistory history = AppDatabase.getInstance().ReadHistoryDao().getEntity(109);
        ReadHistoryListAdapter adapter = new ReadHistoryListAdapter(new ArrayList<>(List.of(history)));
        RecyclerView list = list(adapter);
        assertEquals("凤归朝", ((TextView) row(list, 0).findViewById(R.id.tvRhiTitle)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvRhiAddShelf).getVisibility());
        row(list, 0).findViewById(R.id.tvRhiAddShelf).performClick();
        assertNotNull(AppDatabase.getInstance().BookShelfDao().getEntity(109));
        assertTrue(AppDatabase.getInstance().ReadHistoryDao().getEntity(109).addBookShelf);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvRhiInShelf).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tvRhiAddShelf).getVisibility());
    }
}
