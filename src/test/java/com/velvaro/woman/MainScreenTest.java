/*
 * Robolectric tests of NewMainActivity's top tabs and back handling. The selected() helper treats
 * a tab as chosen when its title is black and its underline is a ColorDrawable of #FF5733. Tab
 * taps and direct page changes must both move that state, and back must be pressed twice to leave.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.velvaro.woman.activitys.NewMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    /**
     * The underline background is cast to ColorDrawable, so an underline with another drawable
     * type throws ClassCastException instead of reading as unselected.
     */
    private static boolean selected(NewMainActivity activity, int text, int line) {
        TextView title = activity.findViewById(text);
        View underline = activity.findViewById(line);
        return title.getCurrentTextColor() == Color.BLACK
                && ((ColorDrawable) underline.getBackground()).getColor() == Color.parseColor("#FF5733");
    }

    @Test
    public void tabsFollowTapsAndPageChanges() {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager);

        activity.findViewById(R.id.menu2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(selected(activity, R.id.menu2_t, R.id.menu2_v));
        assertFalse(selected(activity, R.id.menu1_t, R.id.menu1_v));

        activity.findViewById(R.id.menu1).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(selected(activity, R.id.menu1_t, R.id.menu1_v));

        // a swipe changes the page without a tap
        pager.setCurrentItem(1);
        // The page change reaches the tabs through queued work, so they are checked only after
        // idling.
        idle();
        assertTrue(selected(activity, R.id.menu2_t, R.id.menu2_v));
        assertFalse(selected(activity, R.id.menu1_t, R.id.menu1_v));
    }

    /**
     * The first back press only shows the toast and leaves the activity running; the second one
     * finishes it.
     */
    @Test
    public void backPressedTwiceLeaves() {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
