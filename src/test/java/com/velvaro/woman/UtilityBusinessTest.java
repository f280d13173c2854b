/*
 * Tests helpers of UtilityBusiness. One checks storing one page of a book's chapter list. The
 * others check opening two other apps, which must start nothing when the apps are absent and the
 * registered launcher screen when present.
 */
package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.interfaces.IDownloadMenuListListener;
import com.velvaro.woman.utils.UtilityBusiness;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UtilityBusinessTest extends ServerTestBase {

    @Test
    public void chapterListPagesStoreOnlyTheirChapters() {
        int[] received = {-1};
        // The failure callback is empty, so a failed download leaves received at -1 and the wait
        // below is never met.
        UtilityBusiness.toDownloadMenuList(109, 2, 2, new IDownloadMenuListListener() {
            @Override
            public void onDownloadSuccess(int count) {
                received[0] = count;
            }

            @Override
            public void onDownloadLoadFail(String message) {
            }
        });
        waitFor(() -> received[0] == 2);
        // Only the list is stored. The first stored chapter is 10903, with no content, and just
        // the page's two chapters are in the table.
        assertNull(AppDatabase.getInstance().ChapterDao().getFirstChapter(109).content);
        assertEquals(10903, AppDatabase.getInstance().ChapterDao().getFirstChapter(109).chapterId);
        assertEquals(2, AppDatabase.getInstance().ChapterDao().getList(109).size());
    }

    @Test
    public void weChatAndQqOpenNothingWhenAbsent() {
        // Makes starting an intent that no installed activity handles fail, as on a device without
        // these apps.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UtilityBusiness.openWeChatApp(activity);
        UtilityBusiness.openQQApp(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void qqStartsItsLauncherWhenInstalled() {
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers an activity for the package with a MAIN/LAUNCHER filter, so the package
        // manager can resolve a launcher screen for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qq, launcher);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UtilityBusiness.openQQApp(activity);
        assertEquals(qq, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
