/*
 * Robolectric tests of MoreListActivity, reached from the more links on the book city tab or
 * opened directly through getIntent with a title and a type. Each list fills from the server, so
 * the tests wait on the BaseQuickAdapter data that adapter() reads. They check each section's
 * title, opening a book, paging to the end, refresh, and a filter that matches nothing.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvaro.woman.activitys.MoreListActivity;
import com.velvaro.woman.activitys.NewMainActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.fragments.NewBookCityFragment;
import com.velvaro.woman.pojo.np.BookCityRankModel;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreListTest extends ServerTestBase {

    /**
     * Looks up the rvCcnList adapter on every call, so a waitFor condition always sees the
     * activity's current adapter.
     */
    private static BaseQuickAdapter<?, ?> adapter(MoreListActivity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvCcnList)).getAdapter();
    }

    private static MoreListActivity open(String title, int type) {
        Intent intent = MoreListActivity.getIntent(MyApplication.getContext(), title, type);
        return Robolectric.buildActivity(MoreListActivity.class, intent).setup().get();
    }

    @Test
    public void eachMoreLinkShowsItsSectionAndOpensABook() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.menu2).performClick();
        idle();
        // The two arrays pair by index: links[i] must open a list titled titles[i].
        int[] links = {R.id.more1, R.id.more2, R.id.more3, R.id.more4, R.id.more5, R.id.more6, R.id.more8};
        String[] titles = {"主编推荐", "完本精品", "现代言情", "古代情缘", "灵异爱情", "耽美同人", "最近更新"};
        for (int i = 0; i < links.length; i++) {
            // Moves the main looper's clock one second on before each click, running delayed work
            // left from the previous round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            fragment(main, NewBookCityFragment.class).requireView().findViewById(links[i]).performClick();
            // The started intent is built into a real activity, so that its title and its data can
            // be checked.
            MoreListActivity more = Robolectric.buildActivity(MoreListActivity.class, nextStarted(main)).setup().get();
            assertEquals(titles[i], ((TextView) more.findViewById(R.id.categoryTitle)).getText().toString());
            waitFor(() -> adapter(more).getData().size() > 0);
            // In the second section, index 1, every record must have chapterStatus END.
            if (i == 1) {
                for (Object book : adapter(more).getData()) {
                    assertEquals("END", ((BookCityRankModel.DataDTO.RecordsDTO) book).chapterStatus);
                }
            }
        }
        // Type 3 opened directly must load exactly 8 books, and tapping the first starts
        // PreviewDetailActivity.
        MoreListActivity more = open("现代言情", 3);
        waitFor(() -> adapter(more).getData().size() == 8);
        row(more.findViewById(R.id.rvCcnList), 0).performClick();
        assertEquals(PreviewDetailActivity.class.getName(), nextStarted(more).getComponent().getClassName());
        more.findViewById(R.id.backButton).performClick();
        assertTrue(more.isFinishing());
    }

    /**
     * There are 10 rows at first. Binding position 10 loads the second page to 20 rows. Binding
     * position 20 then only turns that row into the end text, leaving 20. onRefresh drops back to
     * the first 10.
     */
    @Test
    public void loadMorePagesOnToTheEndAndRefreshStartsOver() {
        MoreListActivity more = open("最近更新", 8);
        RecyclerView list = more.findViewById(R.id.rvCcnList);
        waitFor(() -> adapter(more).getData().size() == 10);
        row(list, 10);
        waitFor(() -> adapter(more).getData().size() == 20);
        row(list, 20);
        waitFor(() -> "没有更多了".equals(((TextView) row(list, 20)).getText().toString()));
        assertEquals(20, adapter(more).getData().size());
        more.onRefresh();
        waitFor(() -> adapter(more).getData().size() == 10);
    }

    @Test
    public void aFilterThatLeavesNothingEmptiesTheList() {
        MoreListActivity more = open("完本精品", 2);
        waitFor(() -> adapter(more).getData().size() > 0);
        // Tapping the second filter option must leave no data and an item count of 0, so no other
        // rows remain, and must colour the option with colorAccent.
        more.findViewById(R.id.tvCcfiName2).performClick();
        waitFor(() -> adapter(more).getData().isEmpty());
        assertEquals(0, adapter(more).getItemCount());
        assertEquals(more.getResources().getColor(R.color.colorAccent), ((TextView) more.findViewById(R.id.tvCcfiName2)).getCurrentTextColor());
    }
}
