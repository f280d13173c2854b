/*
 * Checks the launch path. The first screen seeds the preset books, and timers hand on to the
 * splash and then the main screen. The splash links to the privacy policy, and seeding happens
 * only once.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvaro.woman.activitys.FirstActivity;
import com.velvaro.woman.activitys.NewMainActivity;
import com.velvaro.woman.activitys.SplashActivity;
import com.velvaro.woman.activitys.YsActivity;
import com.velvaro.woman.database.AppDatabase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    /**
     * The launcher's start: FirstActivity seeds the preset books, its timer opens SplashActivity,
     * whose timer opens NewMainActivity with the shelf showing the books.
     */
    @Test
    public void startSeedsShelfAndReachesMainScreen() {
        // Built like the launcher's intent, with MAIN and LAUNCHER, so FirstActivity gets the same
        // intent it gets on a device.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(MyApplication.getContext(), FirstActivity.class);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        // Seeding is done by the end of setup, before any timer runs: three shelf books, and four
        // chapters stored for book 101.
        assertEquals(3, AppDatabase.getInstance().BookShelfDao().getAllList().size());
        assertEquals(4, AppDatabase.getInstance().ChapterDao().getList(101).size());

        // Advancing the clock by 500 ms lets FirstActivity's timer fire, and the activity finishes
        // itself once it starts the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent splash = shadowOf(first).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(first.isFinishing());

        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // The splash is given a full second of clock before its timer's intent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent main = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());

        NewMainActivity mainActivity = Robolectric.buildActivity(NewMainActivity.class, main).setup().get();
        idle();
        RecyclerView shelf = mainActivity.findViewById(R.id.bsRecyclerView);
        // the three preset books and the "find books" cell
        assertEquals(4, shelf.getAdapter().getItemCount());
    }

    @Test
    public void splashLinksToThePrivacyPolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.ys).performClick();
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(YsActivity.class.getName(), policy.getComponent().getClassName());
        YsActivity ys = Robolectric.buildActivity(YsActivity.class, policy).setup().get();
        // Only the opening words of the policy text are checked.
        assertTrue(((TextView) ys.findViewById(R.id.rvCcnList)).getText().toString().startsWith("APP隐私政策"));
        ys.findViewById(R.id.backButton).performClick();
        assertTrue(ys.isFinishing());
    }

    @Test
    public void presetBooksAreSeededOnFirstLaunchOnly() {
        Robolectric.buildActivity(FirstActivity.class).setup();
        // Removing one seeded book and launching again tells re-seeding apart from seeding once: a
        // re-seed would bring the count back to 3.
        AppDatabase.getInstance().BookShelfDao().deleteByBookId(101);
        Robolectric.buildActivity(FirstActivity.class).setup();
        assertEquals(2, AppDatabase.getInstance().BookShelfDao().getAllList().size());
    }
}
