/*
 * Drives the search screen against the local BookServer. A keyword lists books, and a result opens
 * the detail page. Emptied input brings back history and hot words, a hot word searches again, and
 * history can be cleared. Blank and unmatched keywords are checked by their toasts. Each test
 * reaches SearchActivity through the main screen's search button, so it gets the intent the app
 * builds.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaro.woman.activitys.NewMainActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.SearchActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends ServerTestBase {
    private SearchActivity search;

    @Before
    public void openSearchFromTheMainScreen() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.search_b).performClick();
        Intent intent = nextStarted(main);
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Takes a view id; a list whose adapter is still null throws here rather than giving 0.
     */
    private int count(int list) {
        return ((RecyclerView) search.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Submits through the keyboard's search action, unlike the first test, which taps the search
     * button.
     */
    private void searchFor(String keyword) {
        EditText input = search.findViewById(R.id.etScContent);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndOpensABook() {
        ((EditText) search.findViewById(R.id.etScContent)).setText("凤");
        search.findViewById(R.id.tvScSearch).performClick();
        // Replies arrive asynchronously, so the test polls until exactly one row is bound.
        waitFor(() -> count(R.id.rvScSearchList) == 1);
        RecyclerView results = search.findViewById(R.id.rvScSearchList);
        assertEquals("凤归朝", ((TextView) row(results, 0).findViewById(R.id.bookTitle)).getText().toString());
        row(results, 0).performClick();
        // nextStarted removes the intent from the activity's queue of started screens, so later
        // checks see only newer screens.
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(search).getComponent().getClassName());

        // emptying the input shows the history, holding the keyword, and the hot words again
        assertEquals(View.GONE, search.findViewById(R.id.historyL).getVisibility());
        ((EditText) search.findViewById(R.id.etScContent)).setText("");
        // Only the text changed, with no tap, so the screen switches views on the input's content
        // alone.
        assertEquals(View.VISIBLE, search.findViewById(R.id.historyL).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals("凤", ((TextView) row(search.findViewById(R.id.rvScHisList), 0).findViewById(R.id.rankMenuTitle)).getText().toString());

        // a hot word searches again, and both keywords are kept, newest first
        waitFor(() -> count(R.id.rvScHotList) > 0);
        String word = ((TextView) row(search.findViewById(R.id.rvScHotList), 0).findViewById(R.id.rankMenuTitle)).getText().toString();
        row(search.findViewById(R.id.rvScHotList), 0).performClick();
        // Waiting for the loading view to close as well keeps the checks below from running
        // mid-search.
        waitFor(() -> count(R.id.rvScSearchList) >= 1 && !search.getLoadingView().isShowing());
        assertEquals(View.VISIBLE, results.getVisibility());
        RecyclerView history = search.findViewById(R.id.rvScHisList);
        assertEquals(2, count(R.id.rvScHisList));
        assertEquals(word, ((TextView) row(history, 0).findViewById(R.id.rankMenuTitle)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search.findViewById(R.id.clearSearchHistory).performClick();
        assertEquals(0, count(R.id.rvScHisList));
        assertEquals(View.GONE, search.findViewById(R.id.hisL).getVisibility());
    }

    @Test
    public void anEmptyKeywordAsksNothing() {
        // Whitespace alone counts as empty: a toast, no loading view, and nothing added to
        // history.
        searchFor("  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.getLoadingView().isShowing());
        assertEquals(0, count(R.id.rvScHisList));
    }

    @Test
    public void noResultSaysSo() {
        searchFor("不存在的书");
        waitFor(() -> "没有找到相关书籍".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(R.id.rvScSearchList));
        search.findViewById(R.id.backButton).performClick();
        assertTrue(search.isFinishing());
    }
}
