/*
 * Walks the app's start path with Robolectric, printing the book server address the app uses, each
 * screen reached and the shelf at the end.
 */
package com.velvaro.woman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookShelf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android's launcher does, follows the screens it opens, and says what it
 * reached. Not part of the test suite: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = MyApplication.getContext().getPackageManager().getLaunchIntentForPackage("com.velvaro.woman");
        System.out.println("book server: " + com.velvaro.woman.model.httpModel.BaseHttpModel.getServer());
        Activity activity = null;
        // Follows at most three screens, and stops early once a screen starts nothing.
        for (int i = 0; i < 3 && intent != null; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("reached " + screen.getSimpleName());
            // Thirty rounds advance the main looper's clock by 3 seconds in all. The short real
            // sleeps let background threads run for about 0.6 seconds of wall time.
            for (int t = 0; t < 30; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // Read from the database after the walk, so it lists what the start left on the shelf.
        for (TbBookShelf book : AppDatabase.getInstance().BookShelfDao().getAllList()) {
            System.out.println("on the shelf: " + book.title + " (" + book.znum + " chapters" + (book.hasUpdate ? ", updated" : "") + ")");
        }
    }
}
